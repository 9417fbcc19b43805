/*
 * Adapts one wrapped owner object to several player, DRM, list-click and paging callbacks. Each
 * method casts owner to the type its callback needs, so an instance works only for callbacks that
 * match what it wraps. Only the single-listener invoke reads kind: 0 sends the playback-state
 * event and any other value sends the available-commands event.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import androidx.arch.core.util.Function
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.ixdaro.yixi.base.BaseViewModel
import com.ixdaro.yixi.entities.AppWeb
import com.ixdaro.yixi.entities.PageEntity
import com.ixdaro.yixi.ui.mine.products.ProjectFragment
import com.hjq.toast.ToastUtils

internal class ActionForwarder(
    private val owner: Any, private val kind: Int
) : ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, Consumer<Any?>,
    DrmSessionManagerProvider, OnItemClickListener, Function<Any?, Any?> {


    override fun invoke(listener: Any) = when (kind) {
        0 -> (listener as Player.EventListener)
            .onPlaybackStateChanged((owner as Player).playbackState)
        else -> (listener as Player.EventListener)
            .onAvailableCommandsChanged(
                (owner as Player).availableCommands
            )
    }


    /**
     * The raw flag set is wrapped in Player.Events, so the listener receives the player together
     * with every event flagged in this iteration.
     */
    override fun invoke(listener: Any, flags: ExoFlags) = (owner as Player)
        .let { player ->
            (listener as Player.EventListener).onEvents(player, Player.Events(flags))
        }

    override fun accept(listener: Any) = (listener as DrmSessionEventListener.EventDispatcher)
        .drmSessionManagerError(owner as Exception)

    override fun apply(page: Any?): Any? {
        val viewModel = this.owner as BaseViewModel
        val entity = page as PageEntity<*>?
        if (entity == null) {
            ToastUtils.show("网络错误")
        }
        // Loading stays enabled while pages remain: totalPage 3 with currentPage 2 sets it true,
        // and 3 with 3 sets it false. A null entity leaves loading unchanged and is returned as
        // null.
        entity?.let {
            viewModel.loading.value = it.totalPage > it.currentPage
        }
        return entity
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val fragment = this.owner as ProjectFragment;
        val appWeb = adapter.data[position] as AppWeb

        // The item's scope is appended to a fixed web path and passed to an ACTION_VIEW intent, so
        // the system chooses the activity that opens it.
        val uri = Uri.parse("http://web.example/#/blank/view/web/${appWeb.scope}")
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))

    }


    override fun get(mediaItem: MediaItem): DrmSessionManager {
        // The same manager is returned whatever media item is asked for.
        return this.owner as DrmSessionManager
    }


    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun updateRefreshRate(display: Display?) {
        val helper = this.owner as VideoFrameReleaseHelper
        val vsyncOffsetNs: Long
        if (display != null) {
            // On a 60 Hz display this gives 16,666,666 ns per frame after truncation, and the
            // offset below becomes 13,333,332 ns, which is 80 percent of that.
            val vsyncDurationNs: Double = C.NANOS_PER_SECOND.toDouble() / display.getRefreshRate()
            helper.vsyncDurationNs = vsyncDurationNs.toLong()
            vsyncOffsetNs = (helper.vsyncDurationNs * 80) / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both timing fields are set to TIME_UNSET rather than keeping
            // earlier values.
            vsyncOffsetNs = C.TIME_UNSET
            helper.vsyncDurationNs = C.TIME_UNSET
        }
        helper.vsyncOffsetNs = vsyncOffsetNs
    }
}
