package com.ixdaro.yixi.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.ixdaro.yixi.LoggedInAppCase;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.Subject;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment;
import com.ixdaro.yixi.ui.subject.index.SubjectFragment;
import com.ixdaro.yixi.views.statusView.StatueView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import subjectlist.SubjectAdapter;

/** Issue 6, jobs 7-8: the subject tab (pages, pull to refresh, empty view) and a subject's detail with its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class SubjectJobsTest extends LoggedInAppCase {

    @Before
    public void onePerPage() {
        server.setPageSize(1); // 3 seeded subjects: three pages
    }

    /**
     * This restores the server's page size and makes the subjects visible again, so a later test
     * starts from the seeded data.
     */
    @After
    public void seeded() {
        server.setPageSize(10);
        server.hideSubjects(false);
    }

    @Test
    public void browseSubjectsPageByPage() throws Exception {
        // subjectTab returns once the first page has arrived, and with one subject to a page that
        // is a single title.
        SubjectFragment tab = subjectTab(startLoggedIn("yixi", "123456"));
        SubjectAdapter adapter = tab.getSubjectAdapter();
        assertEquals(List.of("易与人生"), titles(adapter.getData()));
        assertEquals(1, ((StatueView) tab.requireView().findViewById(R.id.statueView)).state); // content, no longer loading
        // Complete rather than End, because more pages can still follow.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());

        // scrolling to the end loads the next page, until page 3, the last: load-more ends there
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        // Scrolling to the last item triggers load-more for the next page, and await holds until
        // that page's item has been added.
        list.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 2);
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        list.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.getData().size() == 3);
        assertEquals(List.of("易与人生", "六十四卦精讲", "易经入门"), titles(adapter.getData()));
        // Page 3 is the last of three one-item pages, so load-more now reports End.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        // Another scroll to the end, after settle, must load nothing more: the count stays at 3.
        list.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        assertEquals(3, adapter.getData().size());

        // pull to refresh: page 1 again, and the spinner stops
        list.scrollToPosition(0); // a pull starts at the top
        SwipeRefreshLayout swipe = tab.requireView().findViewById(R.id.mSwipeRefreshLayout);
        pull(swipe);
        await(() -> !swipe.isRefreshing());
        // Refresh replaces the three items with page 1 alone and sets load-more back to Complete.
        assertEquals(List.of("易与人生"), titles(adapter.getData()));
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void noSubjectsShowTheEmptyView() throws Exception {
        server.hideSubjects(true);
        MainActivity main = startLoggedIn("yixi", "123456");
        SubjectFragment tab = subjectTab(main, a -> a.hasEmptyView());
        assertTrue(tab.getSubjectAdapter().getData().isEmpty());
        // The status view reports state 1 for an empty result too, the same as for content.
        assertEquals(1, ((StatueView) tab.requireView().findViewById(R.id.statueView)).state);
    }

    @Test
    public void openASubject() throws Exception {
        MainActivity main = startLoggedIn("yixi", "123456");
        SubjectFragment tab = subjectTab(main);
        ((RecyclerView) tab.requireView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Tapping the first item only records the intent under Robolectric; it carries the first
        // subject's guid.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("3ca81b6394a74654df62eeb04f6107d8", intent.getStringExtra("guid"));
        // The recorded intent is not started by itself, so the test builds SubjectActivity from
        // it.
        ActivityController<SubjectActivity> subject = Robolectric.buildActivity(SubjectActivity.class, intent).setup();
        settle();
        Fragment detail = detail(subject.get());
        assertEquals("易与人生", text(detail, R.id.tvSubjectTitle));
        assertEquals("主讲：陈若水", text(detail, R.id.tvSpeaker));
        assertTabs(detail, 0);
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, so "f0" is the
        // first, brief page.
        Fragment brief = detail.getChildFragmentManager().findFragmentByTag("f0");
        assertEquals("用《周易》的智慧看待日常的进退取舍。", text(brief, R.id.tvBrief));
        TabLayout tabs = detail.requireView().findViewById(R.id.tabLayout);
        // Tapping the second tab must move the pager to page 1, and assertTabs checks both sides.
        tabs.getTabAt(1).view.performClick();
        settle();
        assertTabs(detail, 1);

        // the system recreates the screen (e.g. on rotation): the FragmentManager rebuilds both tabs through
        // their no-argument constructors (initData then opens the detail once more, on its first tab)
        subject.recreate();
        settle();
        // After the recreate, the detail is looked up again because the old fragment instance is
        // gone.
        assertEquals("易与人生", text(detail(subject.get()), R.id.tvSubjectTitle));
        assertTabs(detail(subject.get()), 0);
    }

    @Test
    public void aSubjectTheServerDoesNotKnow() throws Exception {
        startLoggedIn("yixi", "123456");
        // "nope" is a guid the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class).putExtra("guid", "nope");
        Fragment detail = detail(follow(intent));
        assertEquals("专题不存在", ShadowToast.getTextOfLatestToast());
        // The title stays empty, yet both tabs are still built and the first one is selected.
        assertEquals("", text(detail, R.id.tvSubjectTitle));
        assertTabs(detail, 0);
        ((TabLayout) detail.requireView().findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        Fragment[] videos = new Fragment[1]; // and no videos: the empty view
        // The one-element array lets the lambda keep the fragment it found.
        await(() -> (videos[0] = detail.getChildFragmentManager().findFragmentByTag("f1")) != null && videos[0].getView() != null
                && ((VideoListFragment) videos[0]).getVideoItemAdapter().hasEmptyView());
    }

    /** Taps the subject item of the bottom navigation and waits for the first page. */
    static SubjectFragment subjectTab(MainActivity main) throws InterruptedException {
        // The default condition counts the tab as loaded once its adapter holds any data.
        return subjectTab(main, a -> !a.getData().isEmpty());
    }

    /**
     * shown decides when the tab counts as loaded. It is tested only after the fragment tagged
     * "f1" exists and has a view.
     */
    static SubjectFragment subjectTab(MainActivity main, Predicate<SubjectAdapter> shown) throws InterruptedException {
        main.findViewById(R.id.navigation_subject).performClick();
        // Page 1 of the main pager is the subject tab, so the navigation tap must select it.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        // A lambda cannot assign a local variable, so the fragment it finds is kept in this array.
        Fragment[] tab = new Fragment[1];
        await(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("f1")) != null
                && tab[0].getView() != null && shown.test(((SubjectFragment) tab[0]).getSubjectAdapter()));
        return (SubjectFragment) tab[0];
    }

    static Fragment detail(android.app.Activity subject) {
        // The detail screen lives in the nav host's child fragment manager, and its primary
        // navigation fragment is the screen now showing.
        Fragment host = ((SubjectActivity) subject).getSupportFragmentManager().findFragmentById(R.id.subject_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Two tabs, 简 介 and 视 频, as many as the pager's pages, the selected one the pager's. */
    static void assertTabs(Fragment detail, int selected) {
        TabLayout tabs = detail.requireView().findViewById(R.id.tabLayout);
        ViewPager2 pager = detail.requireView().findViewById(R.id.viewPager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("简 介", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("视 频", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals(selected, pager.getCurrentItem());
        assertEquals(selected, tabs.getSelectedTabPosition());
        assertEquals(16f, ((TextView) tabs.getTabAt(selected).getCustomView()).getTextSize(), 0); // the selected title's style
        // With exactly two tabs, 1 - selected is the other one, which must keep the smaller text
        // size.
        assertEquals(14f, ((TextView) tabs.getTabAt(1 - selected).getCustomView()).getTextSize(), 0);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * The titles keep the adapter's order, so the list comparisons above also check the page
     * order.
     */
    private static List<String> titles(List<Subject> subjects) {
        List<String> titles = new ArrayList<>();
        subjects.forEach(s -> titles.add(s.getTitle()));
        return titles;
    }
}
