/*
 * Drives the chapter list on the main screen and a chapter's detail page end to end. It logs in
 * through LoggedInAppCase and waits on real server answers with await and settle. The first test
 * checks the horizontal snapping list, its paging to all 13 chapters, a card without a cover, and
 * pull-to-refresh. The second opens the first chapter, follows the started intent, then opens a
 * guid the server does not know. The helpers read a laid-out card holder and collect the visible
 * text of a view tree.
 */
package com.ixdaro.yixi.ui.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdaro.yixi.LoggedInAppCase;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.views.statusView.StatueView;

import common.ChapterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 6, jobs 5-6: the chapter list on the main screen and a chapter's detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChapterJobsTest extends LoggedInAppCase {

    @Test
    public void browseTheChaptersPageByPage() throws Exception {
        // The first page fragment of MainActivity, found by the tag f0, holds the status view, the
        // list and the refresh layout.
        View page = startLoggedIn("yixi", "123456").getSupportFragmentManager().findFragmentByTag("f0").requireView();
        StatueView status = page.findViewById(R.id.statueView);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // A PagerSnapHelper attached to a RecyclerView installs itself as its fling listener, so
        // this shows the list snaps card by card.
        assertTrue(list.getOnFlingListener() instanceof PagerSnapHelper);
        // 13 chapters in pages of 10: the second page follows once the first one's items show
        await(() -> list.getAdapter().getItemCount() == 13);
        assertNotNull(status.loadingView); // loading showed until the first page came
        assertEquals(View.GONE, status.loadingView.getVisibility());
        assertEquals(View.VISIBLE, status.contentView.getVisibility());
        // Card 0 is bound once the first page has arrived, so its title can be read from the
        // holder's binding.
        assertEquals("第1卦 乾卦", card(list, 0).getBinding().titleText.getText().toString());

        // the 13th chapter has no cover: its card shows the logo
        list.scrollToPosition(12);
        // findViewHolderForAdapterPosition finds only laid-out holders; settle lets the scroll lay
        // out position 12 first.
        settle();
        assertEquals("第13卦 同人卦", card(list, 12).getBinding().titleText.getText().toString());
        // The shadow drawable records the resource it was loaded from, which tells the logo apart
        // from a loaded cover.
        assertEquals(R.drawable.logo, shadowOf(card(list, 12).getBinding().coverImage.getDrawable()).getCreatedFromResId());

        SwipeRefreshLayout refresh = page.findViewById(R.id.mSwipeRefreshLayout);
        // pull shows the spinner and calls the private refresh listener, as a swipe would.
        pull(refresh);
        await(() -> !refresh.isRefreshing());
        // After the spinner stops, the list must again hold all 13 chapters.
        await(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void openAChapter() throws Exception {
        MainActivity main = startLoggedIn("yixi", "123456");
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Tapping the first card starts ChapterActivity; Robolectric records the intent instead of
        // launching it, so follow builds the activity from it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), intent.getComponent().getClassName());
        Activity detail = follow(intent);
        // The detail text comes from the server, so the test waits until the first chapter's text
        // is on screen.
        await(() -> texts(detail.getWindow().getDecorView()).contains("乾：元，亨，利，贞。"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("第1章") && shown.contains("元，始也；亨，通也；利，和也；贞，正也。"));
        // The loading placeholder text must be gone from every visible TextView once the detail is
        // shown.
        assertFalse(shown.contains(detail.getString(R.string.loading)));

        // a guid the server doesn't know: its message, and the placeholders stay
        Activity missing = follow(new Intent(RuntimeEnvironment.getApplication(), ChapterActivity.class)
                .putExtra("chapter_detail", detail.getString(R.string.chapter_detail)).putExtra("chapter_guid", "nope"));
        // The server's error message for an unknown guid arrives as a toast.
        await(() -> "章节不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no detail loaded, the placeholder text is still shown.
        assertTrue(texts(missing.getWindow().getDecorView()).contains(detail.getString(R.string.loading)));
    }

    private static ChapterAdapter.ChapterViewHolder card(RecyclerView list, int position) {
        // Gives null, which the cast lets through, when the position is not laid out.
        return (ChapterAdapter.ChapterViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Every shown text under the view, one per line. */
    private static String texts(View view) {
        // A TextView is a leaf here: only its own visibility decides whether it counts, and its
        // text ends with a newline.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder all = new StringBuilder();
        // The loop condition also stops at once for a view that is not a group, giving an empty
        // string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
