/*
 * Routes UI and player callbacks to the object it wraps: activity results, list clicks, paging,
 * swipe refresh, tabs and bottom navigation. Each method casts owner to one screen or player type,
 * so an instance must be registered only for the callback its owner fits. Only invoke reads kind.
 */
package app.ui.callbacks

import android.view.View
import androidx.activity.result.ActivityResultCallback
import android.view.MenuItem
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdaro.yixi.R
import com.ixdaro.yixi.ui.MainActivity
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment
import com.ixdaro.yixi.ui.mine.setting.language.LanguageFragment
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailFragment
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment
import com.ixdaro.yixi.ui.subject.index.SubjectFragment
import com.ixdaro.yixi.vos.LanguageVo

/**
 * [kind] selects which listener event [invoke] dispatches.
 */
internal class ViewActionListener(private val owner: Any, private val kind: Int) : ActivityResultCallback<Any?>,
    OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event<Any?>,
    NavigationBarView.OnItemSelectedListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onActivityResult(result: Any?) {
        val fragment = owner as MineInfoFragment
        // The activity result itself is ignored, so any result, including a cancelled one,
        // triggers a refresh.
        fragment.refreshData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as LanguageFragment
        val language = adapter.data[position] as LanguageVo
        val model = fragment.viewModel
        val selected = language.name
        // Rebuilds the whole list so only the tapped name is marked: [A selected, B] becomes [A, B
        // selected] after tapping B. Items sharing that name would all be marked, and a null list
        // stays null.
        model.languageList.value =
            model.languageList.value?.map { LanguageVo(it.name, it.name == selected) }?.toMutableList()
    }

    override fun onLoadMore() {
        val fragment = owner as VideoListFragment
        // Paging asks the video list's view model for its next page.
        fragment.viewModel.nextPage()
    }

    /**
     * Kind 0 forwards the playback suppression reason, kind 1 forwards media metadata, and any
     * other kind calls onPlayerReleased on the listener.
     */
    override fun invoke(listener: Any) {
        // Each branch casts owner to a different type, so kind must match what was wrapped: a
        // Player for 0, a MediaMetadata for 1 and an EventTime for anything else.
        when (kind) {
            0 -> {
                val player = owner as Player
                (listener as Player.EventListener)
                    .onPlaybackSuppressionReasonChanged(player.playbackSuppressionReason)

            }
            1 -> {
                val metadata = owner as MediaMetadata
                (listener as Player.EventListener).onMediaMetadataChanged(metadata)

            }
            else -> {
                val eventTime = owner as AnalyticsListener.EventTime
                (listener as AnalyticsListener).onPlayerReleased(eventTime)

            }
        }
    }

    override fun onRefresh() {
        val fragment = owner as SubjectFragment
        // A pull-to-refresh resets the view model's parameters to null.
        fragment.viewModel.setParams(null)
    }

    /**
     * Bottom navigation of the main screen: each item shows its page of the pager (chapters,
     * subjects, mine), without the page animation.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = owner as MainActivity
        // Any item other than the chapter and subject entries goes to page 2.
        val position = when (item.itemId) {
            R.id.navigation_chapter -> 0
            R.id.navigation_subject -> 1
            else -> 2
        }
        // Passing false jumps without smooth scrolling, and returning true lets the bar show the
        // item as selected.
        activity.viewBinding.viewPager.setCurrentItem(position, false)
        return true
    }

    /**
     * Tabs of the subject detail: each tab shows its title in a TextView, which the page callback
     * restyles as the selection changes.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = owner as SubjectDetailFragment
        // A new TextView is created for each tab, and tabTitles must have an entry for every pager
        // position.
        val textView = TextView(fragment.requireContext())
        textView.text = fragment.tabTitles[position]
        tab.customView = textView
    }
}
