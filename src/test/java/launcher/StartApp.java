package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The start command: does the host's part of starting the app and no more. It starts the backend
 * stand-in (stubs/server), points the app at it (yixi.baseUrl), launches the manifest's MAIN/LAUNCHER
 * activity under Robolectric as the system launcher does, lets the splash countdown run, follows the
 * activity it starts, and prints the activity and screen showing with their visible texts, saving a
 * PNG of the window under the build folder (target/ by default). With "--login user password" it then
 * logs in as a user does: types both into the login screen, ticks the agreement, taps 登录 and follows
 * the screen that opens. Each "--tap text" after that taps what shows the text, as a user does, and
 * prints (and saves) the screen then showing.
 *
 * Not a test (surefire picks up *Test, *Tests, Test*); run it through its main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * "--login user password" may come only first; "--tap text" pairs follow. Anything left over
     * is a usage error with exit code 2. The test run reads the arguments through system
     * properties. The exit code is 0 only when that run succeeds.
     */
    public static void main(String[] args) throws Exception {
        // Defaults to plain jars unless the caller has set the property.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        int next = 0;
        if (args.length >= 3 && args[0].equals("--login")) {
            // the sandboxed run reads them (it has its own copy of this class)
            System.setProperty("yixi.start.user", args[1]);
            System.setProperty("yixi.start.password", args[2]);
            next = 3;
        }
        StringBuilder taps = new StringBuilder();
        // Each --tap needs its text. A lone trailing --tap stays unread and triggers the usage
        // error. Texts are joined with newlines, so a tap text cannot contain one.
        for (; next + 1 < args.length && args[next].equals("--tap"); next += 2) {
            taps.append(args[next + 1]).append('\n');
        }
        if (next < args.length) {
            System.out.println("usage: StartApp [--login user password] [--tap text]...");
            System.exit(2);
        }
        System.setProperty("yixi.start.taps", taps.toString());
        // Port 0 lets the system pick a free port, and baseUrl() reports the one actually used.
        BackendServer server = BackendServer.start(0);
        // The status stays 1 if the run throws. The server is stopped either way before exiting.
        int status = 1;
        try {
            // NetworkModule reads it when the app's component is built
            System.setProperty("yixi.baseUrl", server.baseUrl());
            System.out.println("[start] backend stand-in on " + server.baseUrl());
            Result result = new JUnitCore().run(StartApp.class);
            for (Failure failure : result.getFailures()) {
                System.out.println("[start] failed: " + failure.getTrace());
            }
            status = result.wasSuccessful() ? 0 : 1;
        } finally {
            server.stop();
        }
        System.exit(status);
    }

    @Test
    public void start() throws Exception {
        // what the system launcher does: resolve MAIN/LAUNCHER of the package and start it
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If several activities match, the first is used.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        ResolveInfo info = found.get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Activity activity = launch(launch);
        System.out.println("[start] launched " + activity.getClass().getName());

        // the splash countdown: bounded steps of the main looper's clock, following started activities
        for (int step = 0; step < 6; step++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
                System.out.println("[start] started " + activity.getClass().getName());
            }
        }
        // Run whatever is still due before the screen is reported.
        ShadowLooper.idleMainLooper();
        report(activity);

        String user = System.getProperty("yixi.start.user");
        if (user != null) {
            activity = logIn(activity, user, System.getProperty("yixi.start.password"));
            report(activity);
        }
        // Empty entries are skipped: the one after the last newline, and the whole property when
        // there are no taps.
        for (String text : System.getProperty("yixi.start.taps", "").split("\n")) {
            if (!text.isEmpty()) {
                activity = tap(activity, text);
                report(activity);
            }
        }
    }

    /** Taps what shows the text (its first clickable holder), as a user does, and follows a screen it starts. */
    private static Activity tap(Activity activity, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        // a dialog that shows (a confirmation) is above the screen: it is what the user taps in
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Text is searched in the dialog's window when one is showing, else in the activity's.
        Window window = dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow();
        window.getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View target = found.isEmpty() ? null : found.get(0);
        // The first view showing the text may not be clickable, so this climbs to the nearest
        // clickable ancestor. With none, it throws.
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            throw new IllegalStateException("nothing to tap shows \"" + text + "\"");
        }
        // Reset so only a toast raised by this tap is printed.
        ShadowToast.reset();
        target.performClick();
        System.out.println("[start] tapped " + text);
        Activity shown = activity;
        // long enough for a restart's splash countdown to open the next screen too
        for (int step = 0; step < 40; step++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                shown = launch(next);
                System.out.println("[start] started " + shown.getClass().getName());
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty()) {
            System.out.println("[start] toast: " + ShadowToast.getTextOfLatestToast());
        }
        return shown;
    }

    /** Types user and password into the login screen, ticks the agreement and taps 登录, as a user does. */
    private static Activity logIn(Activity activity, String user, String password) throws Exception {
        View decor = activity.getWindow().getDecorView();
        ((TextView) view(decor, "etUsername")).setText(user);
        ((TextView) view(decor, "etPassword")).setText(password);
        CompoundButton agree = (CompoundButton) view(decor, "cbAgree");
        if (!agree.isChecked()) {
            agree.performClick();
        }
        view(decor, "btnLogin").performClick();
        System.out.println("[start] logging in as " + user);
        // the call runs on the network threads: bounded steps of the main looper, real time between them
        Activity shown = activity;
        // Stops as soon as another activity starts, or after 100 steps (10 s of looper time).
        for (int step = 0; step < 100 && shown == activity; step++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                shown = launch(next);
                System.out.println("[start] started " + shown.getClass().getName());
            }
        }
        if (shown == activity) {
            System.out.println("[start] the login opened no other screen");
        }
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty()) {
            System.out.println("[start] toast: " + ShadowToast.getTextOfLatestToast());
        }
        // let the screen load its content
        for (int step = 0; step < 20; step++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return shown;
    }

    private static View view(View root, String idName) {
        // getIdentifier returns 0 for an unknown name, which is treated as a missing view.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("no view @id/" + idName + " on the screen");
        }
        return view;
    }

    /**
     * Only an explicit intent works here; setup runs create, start and resume.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("[start] activity: " + activity.getClass().getName());
        System.out.println("[start] screen: " + screen(activity));
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("[start] visible texts:");
        for (String text : texts) {
            System.out.println("[start]   " + text);
        }

        // The folder comes from the build.dir property, default target. A later report of the same
        // activity class overwrites its PNG.
        File dir = new File(System.getProperty("build.dir", "target"));
        dir.mkdirs();
        File png = new File(dir, "start-" + activity.getClass().getSimpleName() + ".png");
        // Bitmap.createBitmap throws if the window has not been laid out to a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] window " + decor.getWidth() + "x" + decor.getHeight()
                + " saved to " + png.getAbsolutePath());
    }

    /** The top fragment of the activity's nav host, else its last visible fragment, else "-". */
    private static String screen(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return "-";
        }
        String shown = "-";
        // The first NavHostFragment decides the answer; fragments after it are not looked at.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                List<Fragment> children = fragment.getChildFragmentManager().getFragments();
                Fragment top = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
                if (top == null && !children.isEmpty()) {
                    top = children.get(children.size() - 1);
                }
                return top == null ? "-" : top.getClass().getName();
            }
            if (fragment.isVisible()) {
                shown = fragment.getClass().getName();
            }
        }
        return shown;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Views that are not shown are skipped along with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                // a password field shows dots
                texts.add(textView.getTransformationMethod() instanceof PasswordTransformationMethod
                        ? "*".repeat(text.length()) : text.toString());
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                texts.add("(hint) " + textView.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
