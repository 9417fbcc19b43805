/*
 * Starts each host activity of the app under Robolectric, with the backend server that
 * LoggedInAppCase starts, and checks which screen it lands on. Each test builds an activity, in
 * some cases from an Intent carrying the extras it reads, and lets the main looper run. It then
 * uses assertScreen to find the navigation host's current fragment and compare its class exactly.
 * The viewModel helper reads a ViewModelStore's private map by reflection, so a test can check
 * that a screen's view model was created without asking the screen for it.
 */
package com.ixdaro.yixi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.di.component.ApplicationComponent;

import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.MainViewModel;
import com.ixdaro.yixi.ui.chapter.ChapterActivity;
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailFragment;
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel;
import com.ixdaro.yixi.ui.chapter.index.ChapterFragment;
import com.ixdaro.yixi.ui.chapter.index.ChapterViewModel;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.index.LoginFragment;
import com.ixdaro.yixi.ui.login.index.LoginViewModel;
import com.ixdaro.yixi.ui.mine.MineActivity;
import com.ixdaro.yixi.ui.mine.setting.SettingFragment;
import com.ixdaro.yixi.ui.mine.setting.SettingViewModel;
import com.ixdaro.yixi.ui.subject.SubjectActivity;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HostActivitiesTest extends LoggedInAppCase {

    /**
     * Passed through unchanged: each detail test checks that the same string reaches the detail
     * fragment's arguments.
     */
    private static final String CHAPTER_GUID = "178494d73a41f7d68e80f685324d3662";
    private static final String SUBJECT_GUID = "05560ac252411b84ef2e7314b47483aa";

    @Test
    public void theAppTalksToTheBackendReplacement() {
        YixiApplication app = (YixiApplication) RuntimeEnvironment.getApplication();
        // LoggedInAppCase sets the yixi.baseUrl system property to this server's address before
        // the application is created, and the component's network module must have picked it up.
        assertEquals(server.baseUrl(), ((ApplicationComponent) app.generatedComponent()).networkModule.baseUrl);
    }

    @Test
    public void mainOpensTheChapterPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper for up to one second, so the first page's
        // fragment exists before it is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(viewModel(main, MainViewModel.class));
        // The first page's fragment is found by the tag f0; if that page was not added this is
        // null and the instanceof check fails.
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(first instanceof ChapterFragment);
        // A fragment is a ViewModelStoreOwner too, so the same reflective lookup works on its own
        // store.
        assertNotNull(viewModel(first, ChapterViewModel.class));
    }

    @Test
    public void loginOpensTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Passing null skips the store lookup in assertScreen; the assertion after it calls
        // getValue() on the delegate, which creates the view model on demand.
        LoginFragment screen = (LoginFragment) assertScreen(login, R.id.login_nav_host_fragment, LoginFragment.class, null);
        // The login screen asks for its view model only when a login starts.
        assertTrue(screen.viewModel$delegate.getValue() instanceof LoginViewModel);
    }

    @Test
    public void chapterOpensTheDetailOfTheChapterItIsGiven() {
        // The activity gets both extras it reads; the guid given as chapter_guid must come out
        // under the key guid in the detail fragment's arguments.
        Intent intent = new Intent(context(), ChapterActivity.class)
                .putExtra("chapter_detail", context().getString(R.string.chapter_detail))
                .putExtra("chapter_guid", CHAPTER_GUID);
        ChapterActivity chapter = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        // assertScreen idles the looper, so navigation to the start destination has committed
        // before the current fragment is read.
        Fragment detail = assertScreen(chapter, R.id.chapter_nav_host_fragment, ChapterDetailFragment.class, ChapterDetailViewModel.class);
        // requireArguments() throws if the fragment got no arguments at all, so this also proves
        // arguments were passed.
        assertEquals(CHAPTER_GUID, detail.requireArguments().getString("guid"));
    }

    @Test
    public void subjectOpensTheDetailOfTheSubjectItIsGiven() {
        // The subject activity takes its guid under the same key guid that its detail fragment's
        // arguments use.
        Intent intent = new Intent(context(), SubjectActivity.class).putExtra("guid", SUBJECT_GUID);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        Fragment detail = assertScreen(subject, R.id.subject_nav_host_fragment, SubjectDetailFragment.class, SubjectDetailViewModel.class);
        assertEquals(SUBJECT_GUID, detail.requireArguments().getString("guid"));
    }

    @Test
    public void mineOpensThePageItsTagNames() {
        // The tag's value is the system_setting string resource; with it, the nav host must show
        // the settings page.
        Intent intent = new Intent(context(), MineActivity.class)
                .putExtra("index_tag", context().getString(R.string.system_setting));
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        assertScreen(mine, R.id.mine_nav_host_fragment, SettingFragment.class, SettingViewModel.class);
        // The activity must still be running after choosing that page.
        assertFalse(mine.isFinishing());
    }

    private static Context context() {
        // Robolectric's application serves as the context for building intents and reading string
        // resources.
        return RuntimeEnvironment.getApplication();
    }

    /** The nav host's current fragment is of the given class, and holds a view model of the given class if one is given. */
    private static Fragment assertScreen(FragmentActivity activity, int navHostId, Class<? extends Fragment> screen,
            Class<? extends ViewModel> viewModelClass) {
        // Fragment transactions and navigation are posted to the main looper; idling it lets them
        // commit before the fragment managers are queried.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The nav host is looked up by its container id; if the layout has no such id, this is
        // null and the next line throws.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(navHostId);
        // The navigation host marks the destination it shows as the primary navigation fragment of
        // its child manager, which is how the current screen is found.
        Fragment current = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(current);
        // Exact class equality is required, so a subclass of the expected screen fails.
        assertEquals(screen, current.getClass());
        // A null class means the screen's view model is not expected to exist yet.
        if (viewModelClass != null) {
            assertNotNull(viewModel(current, viewModelClass));
        }
        return current;
    }

    /**
     * The view model of that class the owner's store holds, or null. Each of these view models takes a
     * repository in its constructor, so only the Hilt factory can have built it.
     */
    private static <T extends ViewModel> T viewModel(ViewModelStoreOwner owner, Class<T> viewModelClass) {
        try {
            // mMap is ViewModelStore's private field holding the view models by key; if the field
            // is missing, this throws NoSuchFieldException, which is reported below as a failed
            // assertion.
            Field map = ViewModelStore.class.getDeclaredField("mMap");
            map.setAccessible(true);
            // Keys are ignored: the first stored value that is an instance of the class wins, so a
            // subclass counts too.
            for (Object model : ((Map<?, ?>) map.get(owner.getViewModelStore())).values()) {
                if (viewModelClass.isInstance(model)) {
                    return viewModelClass.cast(model);
                }
            }
            // An empty store, or one without that class, gives null, which the callers turn into a
            // failed assertNotNull.
            return null;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test reports a failure and the
            // helper needs no throws clause.
            throw new AssertionError(e);
        }
    }
}
