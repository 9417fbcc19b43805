package com.ixdaro.yixi.ui.subject;

import static com.ixdaro.yixi.ui.subject.SubjectJobsTest.detail;
import static com.ixdaro.yixi.ui.subject.SubjectJobsTest.subjectTab;
import static com.ixdaro.yixi.ui.subject.SubjectJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.ixdaro.yixi.LoggedInAppCase;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment;
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment;
import com.ixdaro.yixi.ui.subject.video.SubjectVideoFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import videolist.VideoListAdapter;

/** Issue 6, jobs 9-10: a subject's video list page by page, and playing a video from it. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends LoggedInAppCase {

    /**
     * Registered with ShadowMediaPlayer so the player can prepare this URL: 60 000 ms long, with
     * no preparation delay.
     */
    private static final String URL = "https://media.example/yixi/subject-2/1.mp4";

    @Before
    public void onePerPage() {
        server.setPageSize(1); // 3 videos of 六十四卦精讲: three pages
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void seeded() {
        server.setPageSize(10);
        // Releasing all players keeps one left from this test from remaining CURRENT_JZVD in the
        // next.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void videosPageByPageAndPlayOne() throws Exception {
        ActivityController<SubjectActivity> subject = openSubject(1); // 六十四卦精讲
        Fragment detail = detail(subject.get());
        ((TabLayout) detail.requireView().findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        // one to a page: the end of the short list shows at once, so load-more brings page 2, then 3, the last
        VideoListFragment tab = videoTab(detail);
        VideoListAdapter adapter = tab.getVideoItemAdapter();
        assertEquals("屯卦：万事开头难", adapter.getData().get(2).getTitle());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        // Numbering starts at 1, not 0.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tvVideoNo)).getText().toString());

        // job 10: tap the first video
        list.getChildAt(0).performClick();
        await(() -> current(subject) instanceof SubjectVideoFragment && current(subject).getView() != null
                && "乾卦：自强不息".equals(text(current(subject), R.id.tvVideoTitle)));
        JzvdStd player = current(subject).requireView().findViewById(R.id.jzVideo);
        assertSame(player, Jzvd.CURRENT_JZVD); // set up and started: preparing
        assertEquals(URL, player.jzDataSource.getCurrentUrl());
        assertEquals("乾卦：自强不息", player.jzDataSource.title);
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // the host draws no window here, so the test hands the player's texture view its surface
        player.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 220);
        // Only once the surface is handed over does the engine build the MediaPlayer, on its own
        // thread.
        MediaPlayer media = await(player);
        await(media::isPlaying);

        subject.pause(); // the lifecycle pauses playback and resumes it
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        await(() -> !media.isPlaying()); // the engine runs the media player on its own thread
        subject.resume();
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        await(media::isPlaying);

        subject.get().onBackPressed(); // back stops playback, then leaves for the detail
        settle();
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
        assertTrue(current(subject) instanceof SubjectDetailFragment);

        // leaving the subject screen releases a player it still holds
        ((RecyclerView) videoTab(current(subject)).requireView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        await(() -> Jzvd.CURRENT_JZVD != null);
        subject.pause().stop().destroy();
        assertNull(Jzvd.CURRENT_JZVD);
    }

    /** The video tab once it shows all three videos of the subject. */
    private static VideoListFragment videoTab(Fragment detail) throws InterruptedException {
        VideoListFragment[] tab = new VideoListFragment[1];
        await(() -> (tab[0] = (VideoListFragment) detail.getChildFragmentManager().findFragmentByTag("f1")) != null
                && tab[0].getView() != null && tab[0].getVideoItemAdapter().getData().size() == 3);
        return tab[0];
    }

    /** The media player the engine builds on its own thread once the surface is there. */
    private static MediaPlayer await(JzvdStd player) throws InterruptedException {
        // Polls, since the field is set from the engine's thread.
        await(() -> ((JZMediaSystem) player.mediaInterface).mediaPlayer != null);
        return ((JZMediaSystem) player.mediaInterface).mediaPlayer;
    }

    /** From the app's start: the subject tab, then the subject at that position of the list. */
    private ActivityController<SubjectActivity> openSubject(int position) throws Exception {
        com.ixdaro.yixi.ui.MainActivity main = startLoggedIn("yixi", "123456");
        RecyclerView list = subjectTab(main).requireView().findViewById(R.id.recyclerView);
        // Scroll first so a view holder exists for the position; findViewHolderForAdapterPosition
        // returns null otherwise.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SubjectActivity> subject = Robolectric.buildActivity(SubjectActivity.class, intent).setup();
        settle();
        return subject;
    }

    private static Fragment current(ActivityController<SubjectActivity> subject) {
        return detail(subject.get());
    }
}
