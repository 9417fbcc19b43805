package com.ixdaro.yixi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdaro.yixi.ui.MainActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/**
 * What the logged-in job tests share: the backend stand-in, clean preferences, and the app started from
 * its launcher with the user signed in as the login screen leaves it (token, is_login, username).
 */
public abstract class LoggedInAppCase {

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once per test class and shared by all its tests.
        server = BackendServer.start(0);
        // read when the application (and its component) is created, before @Before
        System.setProperty("yixi.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        // Cleared so a later test class does not pick up the URL of a stopped server.
        System.clearProperty("yixi.baseUrl");
        server.stop();
    }

    /** The activities a test creates; ended after it (see endActivities). */
    private static final List<Activity> created = new ArrayList<>();
    /** The controllers of the activities shown through follow. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void clearPreferences() {
        // clear(true) commits synchronously, so the preferences are empty before the test body
        // runs.
        SPUtils.getInstance().clear(true);
        created.clear();
        controllers.clear();
        // Records every activity created during the test, whoever starts it, so endActivities can
        // reach them.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * The activities a test leaves are never destroyed, so their observers of the app-wide message bus
     * would still act in later test classes (a token_login there finishing every activity), and a night
     * mode set later would recreate them: end them.
     */
    @After
    public void endActivities() {
        // Moving the lifecycle to DESTROYED removes observers tied to it. The delegate's onDestroy
        // releases AppCompat's setup without running the activity's own onDestroy.
        for (Activity activity : created) {
            ((LifecycleRegistry) ((ComponentActivity) activity).getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
            ((AppCompatActivity) activity).getDelegate().onDestroy();
        }
    }

    /** Signs in on the server, stores what a password login stores, and starts the app: Splash → MainActivity. */
    protected static MainActivity startLoggedIn(String username, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        // Logs in over plain HTTP rather than through the login screen, then stores what that
        // screen would store.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/yixi/user/login").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            String envelope = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Expects a JSON object whose "data" member is the token string. Any other shape
            // throws here.
            SPUtils.getInstance().put("sys_token", JsonParser.parseString(envelope).getAsJsonObject().get("data").getAsString());
        }
        SPUtils.getInstance().put("is_login", true);
        SPUtils.getInstance().put("username", username);
        return (MainActivity) startApp();
    }

    /** Starts the manifest's launcher activity, runs the splash countdown and returns the activity it opens. */
    protected static Activity startApp() throws InterruptedException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first MAIN/LAUNCHER activity of this package. With none, get(0) throws
        // IndexOutOfBoundsException.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(activityClass(launcher)).setup().get();
        // Advances the looper clock 4 seconds, so the splash countdown ends and the splash starts
        // its next activity.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Robolectric records started intents instead of launching them, so the next activity is
        // built by hand.
        return follow(shadowOf(splash).getNextStartedActivity());
    }

    /** Creates and shows the activity an intent names, as the system does, and lets its first calls answer. */
    protected static Activity follow(Intent intent) throws InterruptedException {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass(intent.getComponent().getClassName()), intent);
        // Keyed by the instance before setup, which is the object setup returns, so comeBackTo can
        // find it.
        controllers.put(controller.get(), controller);
        Activity shown = controller.setup().get();
        settle();
        return shown;
    }

    /** What the system does when the user comes back to an activity from another one: pause, then resume it. */
    protected static void comeBackTo(Activity activity) throws InterruptedException {
        // Throws NullPointerException for an activity that was not shown through follow.
        controllers.get(activity).pause().resume();
        settle();
    }

    /** Lets background calls answer: real time passes and the main looper runs what they posted (bounded). */
    protected static void settle() throws InterruptedException {
        // Five rounds of 100 ms real sleep plus 100 ms of looper time give about half a second for
        // calls answered on other threads.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits (up to 10 s) until the condition holds, running the main looper in bounded steps. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 100 ms (about 10 s), stopping as soon as the condition holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
        // One more looper pass runs whatever the final change posted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** What a pull down does: the spinner shows and the layout's listener is told (it keeps it private). */
    protected static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing(true) never notifies the listener, so onRefresh is called directly
        // afterwards.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static Class<? extends Activity> activityClass(String name) {
        try {
            // asSubclass rejects a class that is not an Activity with ClassCastException.
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
