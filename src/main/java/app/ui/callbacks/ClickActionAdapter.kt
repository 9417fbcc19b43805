/*
 * Exposes one wrapped object to subject-screen, paging, player, DRM and codec callbacks. The
 * map-to-LiveData function runs a video-list continuation inside a liveData builder, so whatever
 * the continuation emits reaches the returned LiveData. Every call builds a new LiveData.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.ixdaro.yixi.entities.Subject
import com.ixdaro.yixi.ui.mine.products.ProjectFragment
import com.ixdaro.yixi.ui.subject.SubjectActivity
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel
import com.ixdaro.yixi.ui.subject.index.SubjectFragment
import subject.SubjectDetailVideoListContinuation

/**
 * One adapter serves many callback interfaces; each override casts owner to the type it expects,
 * so only the method matching the wrapped object may be called.
 */
internal class ClickActionAdapter(
    private val owner: Any
) : Function<Map<String, Any?>, LiveData<Any?>>,
    ListenerSet.Event<Any?>, DrmSessionManagerProvider,
    OnItemClickListener, OnLoadMoreListener {

    override fun apply(input: Map<String, Any?>): LiveData<Any?> {
        val viewModel = owner as SubjectDetailViewModel
        // The cast passes the caller's own map object to the continuation, which then receives the
        // LiveData scope as its argument.
        @Suppress("UNCHECKED_CAST")
        return liveData { SubjectDetailVideoListContinuation(input as MutableMap<String, Any>, viewModel)(this) }
    }

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        return this.owner as DrmSessionManager
    }

    fun getScore(info: MediaCodecInfo): Int {
        val format = this.owner as Format
        // -1 when support for the format cannot be queried
        return try {
            // The score is 1 when the codec supports the wrapped format and 0 when it does not,
            // alongside -1 for a failed query.
            if (info.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = this.owner as SubjectFragment
        val subject = adapter.data[position] as Subject
        // The subject's guid travels as the "guid" extra. requireContext and requireActivity throw
        // IllegalStateException if the fragment is detached.
        val intent = Intent(fragment.requireContext(), SubjectActivity::class.java)
        intent.putExtra("guid", subject.guid)
        fragment.requireActivity().startActivity(intent)
    }

    override fun onLoadMore() {
        val fragment = this.owner as ProjectFragment
        // Load-more requests go straight to the view model's nextPage, and nothing here checks
        // whether more pages exist.
        fragment.getViewModel().nextPage()
    }

    override fun invoke(listener: Any) {
        // This always forwards the player's current media metadata, because this class has no kind
        // switch.
        val player = this.owner as Player
        (listener as Player.EventListener).onMediaMetadataChanged(player.mediaMetadata)
    }
}
