/*
 * Collects a number and a user id, validates them and logs in. Outside production a fixed pair of
 * test credentials succeeds at once; otherwise a hash of both values is sent through LoginService.
 * On HTTP 200 the news channels are fetched, marked selected and saved, and only then is the user
 * marked logged in and StartSetupFragment shown. A 403 or a failed login call shows the error
 * dialog, and other statuses show a no-network toast. Every path that stays on this screen hides
 * the progress bar again, and the tap coordinates are carried through to the next screen.
 */
package com.ixtatia.d4u.android.ui.start;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.StartActivity;
import com.ixtatia.d4u.android.build.Environment;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerButton;
import com.ixtatia.d4u.android.logic.start.AuthenticationHashCreator;
import com.ixtatia.d4u.android.model.external.login.LoginRequest;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.model.local.StartStore;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.services.LoginService;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.ui.settings.SettingsFragment;
import com.ixtatia.d4u.android.util.KeyboardUtil;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;
import com.ixtatia.d4u.android.util.UrlUtil;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartLoginFragment extends BaseFragment {

    // region Inject Views

    @InjectView(R.id.number)
    TextInputEditText number;
    @InjectView(R.id.userId)
    TextInputEditText userId;
    @InjectView(R.id.login)
    DaimlerButton login;
    @InjectView(R.id.loginProgress)
    ProgressBar loginProgress;

    @InjectView(R.id.viewInformation)
    LinearLayout viewInformation;
    @InjectView(R.id.viewSupport)
    LinearLayout viewSupport;

    // endregion

    // region Class lifecycle

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.start_login_fragment, container, false);

        ButterKnife.inject(this, view);

        prepareUi();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    // endregion

    // region UI methods

    private void prepareUi() {
        // The login runs only when validateLogin passes. Both fields are then read again with
        // spaces stripped, so "12 34" is sent as "1234".
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(login, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int absoluteX, int absoluteY) {
                if (validateLogin()) {
                    login(removeSpaces(number.getText().toString()), removeSpaces(userId.getText().toString()), absoluteX, absoluteY);
                }
            }
        });

        // Both link rows open URLs held in string resources and leave the login screen in place.
        viewInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlUtil.openUrl(getActivity(), R.string.start_login_further_link1_url);
            }
        });

        viewSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlUtil.openUrl(getActivity(), R.string.start_login_further_link2_url);
            }
        });

        // INVISIBLE rather than GONE keeps the bar's space in the layout, so showing it during a
        // request does not shift other views.
        loginProgress.setVisibility(View.INVISIBLE);

        number.requestFocus();
    }

    private String removeSpaces(String text) {
        // Removes only the plain space character; tabs and other whitespace stay. For example, " a
        // b " becomes "ab".
        return text.replace(" ", "");
    }

    // endregion

    // region Supporting methods

    private boolean validateLogin() {
        // Both fields are checked before returning, so each empty field gets its own error message
        // in the same pass.
        boolean success = true;

        String numberValue = number.getText().toString();
        String userIdValue = userId.getText().toString();

        if (numberValue.isEmpty()) {
            number.setError(getString(R.string.start_login_number_error));

            success = false;
        }

        if (userIdValue.isEmpty()) {
            userId.setError(getString(R.string.start_login_user_id_error));

            success = false;
        }

        return success;
    }

    /**
     * The parameters shadow the view fields of the same names, so inside this method number and
     * userId are the stripped strings, not the inputs.
     */
    private void login(String number, String userId, final int absoluteX, final int absoluteY) {

        // The keyboard is hidden on every path, including the test login and the no-network
        // branch.
        KeyboardUtil.hideKeyboard(getActivity());

        // login for test environment with default credentials
        if (Environment.getCurrentEnvironment() != Environment.PROD && number.equals("007") && userId.equals("jbond")) {
            loginSuccess(absoluteX, absoluteY);
        } else {
            // Arguments are passed as userId then number, the reverse of this method's parameter
            // order.
            String hash = AuthenticationHashCreator.createHash(userId, number);

            // Without a network no request is made and the progress bar never shows; only a toast
            // appears.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                loginProgress.setVisibility(View.VISIBLE);

                // The request body carries only the hash built above, and the fragment itself is
                // passed along with the callback.
                LoginService.performLogin(getActivity(), new retrofit2.Callback<Void>() {

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        int responseCode = response.code();

                        // Only a 200 response leads on. The channels must load before the login
                        // counts as done, so a channel error ends the login as failed.
                        if (responseCode == HttpURLConnection.HTTP_OK) {

                            // login success, load channels from server
                            NewsService.getNewsChannels(getActivity(), new Callback<List<Channel>>() {
                                @Override
                                public void onResponse(Call<List<Channel>> call, Response<List<Channel>> response) {
                                    // An error status has no channel list; it ends as a failure does.
                                    if (!response.isSuccessful()) {
                                        onFailure(call, null);
                                        return;
                                    }
                                    // On a successful status, the response body is used directly
                                    // as the channel list.
                                    List<Channel> newChannels = response.body();

                                    // Channels are marked before saving, so the stored list
                                    // carries whatever markSelected set.
                                    SettingsFragment.markSelected(newChannels);

                                    NewsService.saveChannels(newChannels);

                                    loginSuccess(absoluteX, absoluteY);
                                }

                                @Override
                                public void onFailure(Call<List<Channel>> call, Throwable t) {
                                    // Reached both for transport failures and, through the status
                                    // check above with a null throwable, for error statuses. The
                                    // throwable t is not read here.
                                    ToastUtil.showNoNetworkConnection(getActivity());

                                    loginFail();

                                    loginProgress.setVisibility(View.INVISIBLE);
                                }

                            }, StartLoginFragment.this);

                        } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                            // A 403 shows only the error dialog, with no toast.
                            loginFail();
                            loginProgress.setVisibility(View.INVISIBLE);
                        } else {
                            // Any other status, for example 500, is shown as a connection problem
                            // rather than a login error.
                            ToastUtil.showNoNetworkConnection(getActivity());
                            loginProgress.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // A transport failure of the login call shows only the error dialog, while
                        // a failure of the channel call also shows a toast.
                        loginFail();

                        loginProgress.setVisibility(View.INVISIBLE);
                    }
                }, StartLoginFragment.this, new LoginRequest(hash));

            } else {
                ToastUtil.showNoNetworkConnection(getActivity());
            }
        }

    }

    private void loginSuccess(int absoluteX, int absoluteY) {
        // The logged-in flag is stored before navigation starts.
        StartStore.setLoggedIn(true);

        // The handler's stack is emptied first, and StartSetupFragment is then set as its starting
        // fragment, receiving the tap coordinates.
        StartActivity.getInstance().getFragmentHandler().popAllFragments();
        StartActivity.getInstance().getFragmentHandler().initWithFragment(new StartSetupFragment(), absoluteX, absoluteY);
    }

    private void loginFail() {
        // Uses the platform AlertDialog with a single OK button that only dismisses it, so the
        // entered values stay in the fields for another try.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.alert_error);
        builder.setMessage(R.string.start_login_error);

        builder.setPositiveButton(R.string.actions_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    // endregion
}
