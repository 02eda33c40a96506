/*
 * Runs the settings screen: a push on/off switch, four news category rows that each show how many
 * channels of that type are selected, and app and device details. onCreateView binds the views,
 * prepares the rows and syncs the switch with NewsStore, then initData draws the rows from stored
 * channels and goes to the network only when none are stored. Network success, network failure and
 * the no-network case all end in fetchChannelsOffline. That method regroups the stored channels by
 * type, redraws the counts, binds the row clicks and stops the refresh spinner. While resumed, the
 * fragment listens on EventBus for ChannelSelectedEvent and redraws from storage.
 */
package com.ixtatia.d4u.android.ui.settings;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.news.ChannelSelectedEvent;
import com.ixtatia.d4u.android.logic.news.NewsPushManager;
import com.ixtatia.d4u.android.logic.news.NewsType;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.model.local.NewsStore;
import com.ixtatia.d4u.android.model.local.PushStore;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.ui.news.NewsChannelsFragment;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;
import com.ixtatia.d4u.android.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * This Fragment is used to manage all settings of the app. Starts static news source selection,
 * push settings and app information
 * </p>
 *
 */
public class SettingsFragment extends BaseFragment {

    /**
     * Both maps are keyed by the channel type string and rebuilt on every fetchChannelsOffline.
     * The selected map only gets a key once a channel of that type is selected, so a missing key
     * means none of that type is selected.
     */
    HashMap<String, List<Channel>> typeChannelMap = new HashMap<>();
    HashMap<String, List<Channel>> typeChannelMapSelected = new HashMap<>();

    @InjectView(R.id.push) SwitchCompat push;
    @InjectView(R.id.pushIcon) ImageView pushIcon;
    @InjectView(R.id.pushContainer) View pushContainer;
    @InjectView(R.id.category1) View category1;
    @InjectView(R.id.category2) View category2;
    @InjectView(R.id.category3) View category3;
    @InjectView(R.id.category4) View category4;
    @InjectView(R.id.appVersion) DaimlerTextView appVersion;
    @InjectView(R.id.systemVersion) DaimlerTextView systemVersion;
    @InjectView(R.id.deviceModel) DaimlerTextView deviceModel;
    @InjectView(R.id.pushId) DaimlerTextView pushId;
    @InjectView(R.id.swipeContainer) SwipeRefreshLayout swipeContainer;
    /**
     * These holders wrap the four injected category views, so they can only be built after
     * ButterKnife.inject has filled those fields.
     */
    CategoryViewHolder category1Holder;
    CategoryViewHolder category2Holder;
    CategoryViewHolder category3Holder;
    CategoryViewHolder category4Holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_fragment, container, false);
        // Must run before any field is used. ButterKnife.reset in onDestroyView undoes it.
        ButterKnife.inject(this, rootView);

        category1Holder = new CategoryViewHolder(category1);
        category2Holder = new CategoryViewHolder(category2);
        category3Holder = new CategoryViewHolder(category3);
        category4Holder = new CategoryViewHolder(category4);

        initCategory(category1Holder, R.string.settings_category1);
        initCategory(category2Holder, R.string.settings_category2);
        initCategory(category3Holder, R.string.settings_category3);
        initCategory(category4Holder, R.string.settings_category4);


        // Tapping anywhere on the row flips the switch, and that flip goes through the
        // checked-change listener below, just as a direct tap on the switch does.
        pushContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                push.toggle();
            }
        });
        push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compares against the stored flag so push is only registered or unregistered on a
                // real change. Example: with push stored as active, setChecked(true) below fires
                // this listener with isChecked true, which equals the stored value, so nothing is
                // registered again.
                if (isChecked != NewsStore.isPushActive()) {
                    if (isChecked) {
                        NewsPushManager.registerPush(getActivity());
                    } else {
                        NewsPushManager.unregisterPush(getActivity());
                    }
                    // The flag is stored before the two updates below, because both read NewsStore
                    // rather than the switch.
                    NewsStore.setPushActive(isChecked);
                }
                updatePushIconState();
                updateInformation();
            }
        });
        // The listener is attached first, so this initial sync passes through the guard above. The
        // two explicit calls that follow cover the case where the switch already matches the
        // stored value and the listener does not fire.
        push.setChecked(NewsStore.isPushActive());
        updatePushIconState();
        updateInformation();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchChannels();
            }
        });
        UiUtil.initSwipeRefreshLayout(swipeContainer);

        // Runs last because fetchChannelsOffline needs the category holders and swipeContainer to
        // be ready.
        initData();

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration and unregistration must stay paired. Greenrobot EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void handleChannelSelectedEvent(ChannelSelectedEvent event) {
        // Redraws from the stored channels only. No network request is made for a selection
        // change.
        fetchChannelsOffline();
    }

    private void initData() {
        List<Channel> channels = NewsService.loadNewsChannels();
        // An empty store triggers a network fetch. Otherwise the list already loaded is passed on,
        // so storage is not read a second time.
        if (channels.isEmpty()) {
            fetchChannels();
        } else {
            fetchChannelsOffline(channels);
        }
    }

    /**
     * Will fetch data from news interface and then the offline data will be loaded
     */
    private void fetchChannels() {
        // Without a network the spinner is never started, but the screen is still drawn from
        // storage and a toast tells the user.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            swipeContainer.setRefreshing(true);
            NewsService.getNewsChannels(getActivity(), new Callback<List<Channel>>() {
                @Override
                public void onResponse(Call<List<Channel>> call, Response<List<Channel>> response) {
                    // An error status has no channel list; it ends as a failure does.
                    if (!response.isSuccessful()) {
                        onFailure(call, null);
                        return;
                    }
                    List<Channel> newChannels = response.body();
                    // Marks each channel whose id was selected before, so the list saved next
                    // keeps the user's earlier choices.
                    markSelected(newChannels);
                    NewsService.saveChannels(newChannels);
                    // Reloads from storage instead of drawing newChannels directly, so the screen
                    // shows exactly what was saved.
                    fetchChannelsOffline();
                }

                @Override
                public void onFailure(Call<List<Channel>> call, Throwable t) {
                    ToastUtil.showNoNetworkConnection(getActivity());
                    // A failed request still draws the stored data and stops the spinner, so the
                    // screen never stays in the refreshing state.
                    fetchChannelsOffline();
                }
            }, this);
        } else {
            ToastUtil.showNoNetworkConnection(getActivity());
            fetchChannelsOffline();
        }
    }

    /**
     * will created local copies of all channels and respective selection, will update the views with updated data
     */
    private void fetchChannelsOffline() {
        fetchChannelsOffline(NewsService.loadNewsChannels());
    }

    private void fetchChannelsOffline(List<Channel> channels) {

        // Both maps are cleared first, so repeated refreshes do not add the same channels twice.
        typeChannelMap.clear();
        typeChannelMapSelected.clear();

        // Example: A (type x, selected), B (type x), C (type y) give typeChannelMap {x: [A, B], y:
        // [C]} and typeChannelMapSelected {x: [A]}.
        for (Channel channel : channels) {
            if (!typeChannelMap.containsKey(channel.getType())) {
                typeChannelMap.put(channel.getType(), new ArrayList<Channel>());
            }
            typeChannelMap.get(channel.getType()).add(channel);

            if (channel.isSelected()) {
                if (!typeChannelMapSelected.containsKey(channel.getType())) {
                    typeChannelMapSelected.put(channel.getType(), new ArrayList<Channel>());
                }
                typeChannelMapSelected.get(channel.getType()).add(channel);
            }
        }

        // Each row is looked up by its NewsType's getName(), so a row only counts channels whose
        // type string equals that name exactly.
        setSelectedCount(typeChannelMapSelected, category1Holder, NewsType.DAIMLER);
        setSelectedCount(typeChannelMapSelected, category2Holder, NewsType.LOCATION);
        setSelectedCount(typeChannelMapSelected, category3Holder, NewsType.AREA);
        setSelectedCount(typeChannelMapSelected, category4Holder, NewsType.OTHER);

        setOnClickListener(category1Holder, NewsType.DAIMLER);
        setOnClickListener(category2Holder, NewsType.LOCATION);
        setOnClickListener(category3Holder, NewsType.AREA);
        setOnClickListener(category4Holder, NewsType.OTHER);

        // Runs on every path, including the first load where the spinner was never started.
        swipeContainer.setRefreshing(false);
    }

    /**
     * will open NewsChannelsFragment with correct NewsType
     */
    private void setOnClickListener(CategoryViewHolder holder, final NewsType type) {
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(holder.rootView, new OnClickListenerWithAbsoluteCoordinates.Callback() {
            @Override
            public void onClicked(int absoluteX, int absoluteY) {
                // Each click builds a new channel list fragment for the row's type and opens it
                // from the tap's screen coordinates.
                BaseFragment fragment = NewsChannelsFragment.newInstance(type);
                MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment, absoluteX, absoluteY);
            }
        });
    }

    /**
     * Puts a row in its starting state: header, icon area and separator are hidden and only the
     * title and the count box show. setSelectedCount later decides whether the count and icon are
     * shown.
     */
    public static void initCategory(CategoryViewHolder holder, @StringRes int label) {
        holder.header.setVisibility(View.GONE);
        holder.iconContainer.setVisibility(View.GONE);

        holder.title.setText(label);
        holder.textBox.setVisibility(View.VISIBLE);

        holder.separator.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public static void setSelectedCount(HashMap<String, List<Channel>> typeChannelMapSelected, CategoryViewHolder holder, NewsType newsType) {
        // Three cases follow. With no key, the count is hidden and a grey blank circle is shown.
        // With an empty list, "0" appears on the passive colour with the same grey icon. Otherwise
        // the size appears on petrol with the marked icon; for example, three selected channels
        // show "3".
        List<Channel> channels = typeChannelMapSelected.get(newsType.getName());

        if (channels == null) {
            holder.textBox.setVisibility(View.GONE);
            holder.iconContainer.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.ic_checkbox_blank_circle_outline_grey_36dp);
        } else if (channels.isEmpty()) {
            holder.textBox.setVisibility(View.VISIBLE);
            holder.textBox.setText("0");
            holder.textBox.setBackgroundResource(R.color.passive);

            holder.iconContainer.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.ic_checkbox_blank_circle_outline_grey_36dp);
        } else {
            holder.textBox.setVisibility(View.VISIBLE);
            holder.textBox.setText(Integer.toString(channels.size()));
            holder.textBox.setBackgroundResource(R.color.petrol);

            holder.iconContainer.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(R.drawable.ic_checkbox_marked_circle_outline_petrol_36dp);
        }
    }

    /**
     * will compare new channels with the selected channels already stored and will set matches to selected state
     */
    public static void markSelected(List<Channel> newChannels) {
        // Earlier selections are indexed by their int id in a SparseArray, so each new channel is
        // matched by id alone. A match only ever sets selected to true, so a channel that already
        // arrives as selected stays selected.
        List<Channel> oldSelectedChannels = NewsService.loadNewsChannelsSelected();
        SparseArray<Channel> oldSelectedChannelsMap = new SparseArray<>();
        for (Channel channel : oldSelectedChannels) {
            oldSelectedChannelsMap.put(channel.getId(), channel);
        }

        for (Channel channel : newChannels) {
            if (oldSelectedChannelsMap.get(channel.getId()) != null) {
                channel.setSelected(true);
            }
        }
    }

    /**
     * will set correct icon for passive and active state
     */
    private void updatePushIconState() {
        // Reads the stored flag, not the switch, so the icon matches what was actually saved.
        if (NewsStore.isPushActive()) {
            pushIcon.setImageResource(R.drawable.ic_message_text_outline_petrol_36dp);
        } else {
            pushIcon.setImageResource(R.drawable.ic_message_text_outline_gray_36dp);
        }
    }


    private void updateInformation() {
        // Any failure while reading the package version shows "N/A". On success, a versionName of
        // "2.0" with buildnumber "17" shows "2.0 Build: 17".
        try {
            String appVersionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            appVersion.setText(appVersionName + " Build: " + getString(R.string.buildnumber));
        } catch (Exception e) {
            e.printStackTrace();
            appVersion.setText("N/A");
        }
        systemVersion.setText(Build.VERSION.RELEASE);
        deviceModel.setText(Build.MODEL);
        // Shows the stored push id only while push is active and "-" otherwise. The switch
        // listener reruns this method, so the id follows each toggle.
        if (NewsStore.isPushActive()) {
            pushId.setText(PushStore.getFirebaseId());
        } else {
            pushId.setText("-");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields once the view is gone. They are only filled again by the
        // next onCreateView.
        ButterKnife.reset(this);
    }
}
