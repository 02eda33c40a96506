/*
 * Sets up the shared state every screen subclass relies on. onCreate initializes Realm with a
 * default configuration, initializes Preferences and SizeHolder with this activity, marks the
 * activity as running, and then inflates the layout the subclass returns from getContentLayout.
 * onDestroy clears the running flag, so isUiUpdateable reports true only between onCreate and
 * onDestroy.
 */
package com.ixtatia.d4u.android.generic;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.ixtatia.d4u.android.model.SizeHolder;
import com.ixtatia.d4u.android.model.local.Preferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Base activity that initializes basic instances
 * <ul>
 *   <li>realm instance</li>
 *   <li>preferences instance</li>
 * </ul>
 */
public abstract class BaseActivity extends AppCompatActivity implements UiUpdateChecker {

    protected String CLASS_TAG = getClass().getName();
    private boolean isRunning = false;

    /*
     * Lifecycle events
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize properties
        Realm.init(this);
        // If the stored schema no longer matches the models, the Realm file is deleted instead of
        // migrated, so local data is lost on such a change.
        RealmConfiguration config =
            new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);

        Preferences.init(this);
        SizeHolder.init(this);


        isRunning = true;


        setContentView(getContentLayout());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
        Realm.getDefaultInstance().close();
    }

    // ***********
    // Misc
    // ***********

    @LayoutRes protected abstract int getContentLayout();

    public void showDialogFragment(DialogFragment dialogFragment) {
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getName());
    }

    @Override
    public boolean isUiUpdateable() {
        return isRunning;
    }
}
