package com.ixtatia.d4u.android.testing;

import android.app.Activity;
import android.content.Context;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.model.external.fitness.Contact;
import com.ixtatia.d4u.android.model.external.fitness.HealthCenter;
import com.ixtatia.d4u.android.model.external.fitness.Program;
import com.ixtatia.d4u.android.model.external.links.Link;
import com.ixtatia.d4u.android.model.external.meal.GastroMealGroup;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.meal.GastroMealSubRecipe;
import com.ixtatia.d4u.android.model.external.meal.Location;
import com.ixtatia.d4u.android.model.external.meal.Restaurant;
import com.ixtatia.d4u.android.model.external.mytrip.Address;
import com.ixtatia.d4u.android.model.external.mytrip.AppFlight;
import com.ixtatia.d4u.android.model.external.mytrip.AppHotel;
import com.ixtatia.d4u.android.model.external.mytrip.AppTrip;
import com.ixtatia.d4u.android.model.external.mytrip.ProductAirStartEnd;
import com.ixtatia.d4u.android.model.external.mytrip.TripLocation;
import com.ixtatia.d4u.android.model.external.news.Author;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.model.local.Preferences;
import com.ixtatia.d4u.android.model.local.StartStore;
import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * A fresh install for each test: the backend stand-in on the test data, an empty store and fresh
 * preferences. Activities started through it are destroyed after the test, so that nothing of
 * them (event subscribers, ticks) reaches the next one.
 */
public class AppRule extends BackendRule {
    private static final List<Class<? extends RealmModel>> MODELS = Arrays.asList(
            Post.class, Author.class, Channel.class,
            GastroMealGroup.class, GastroMealItem.class, GastroMealSubRecipe.class, Location.class, Restaurant.class,
            HealthCenter.class, Contact.class, Program.class, Link.class,
            AppTrip.class, AppHotel.class, AppFlight.class, ProductAirStartEnd.class, TripLocation.class, Address.class);

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public final Context context = RuntimeEnvironment.getApplication();

    @Override
    protected void before() throws Throwable {
        super.before();
        // nineoldandroids (YoYo) keeps running animations in static lists; while one that an earlier
        // test left there is listed, new ones get no frames
        ValueAnimator.clearAllAnimations();
        Preferences.init(context);
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Class<? extends RealmModel> model : MODELS) {
                    realm.where(model).findAll().deleteAllFromRealm();
                }
            }
        });
    }

    @Override
    protected void after() {
        Collections.reverse(controllers);
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        Ui.settle(100);
        super.after();
    }

    /** Starts the activity as Android does (create, start, resume, shown) and lets it load. */
    public <A extends Activity> A start(Class<A> activityClass) {
        ActivityController<A> controller = Robolectric.buildActivity(activityClass).setup();
        controllers.add(controller);
        Ui.settle(2000);
        return controller.get();
    }

    /** Android's recreation of a started activity (as on a configuration change): saved, destroyed, made anew from that state. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A recreate(A activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                controller.recreate();
                Ui.settle(2000);
                return (A) controller.get();
            }
        }
        throw new IllegalArgumentException("not started here: " + activity);
    }

    /** The main screen of a user who accepted the conditions and logged in. */
    public MainActivity startLoggedIn() {
        StartStore.setConditionsAccepted(true);
        StartStore.setLoggedIn(true);
        return start(MainActivity.class);
    }
}
