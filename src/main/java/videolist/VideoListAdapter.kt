/*
 * Binds each SubjectVideo to its row through data binding; LoadMoreModule adds the library's
 * load-more support.
 */
package videolist

import app.databinding.VideoItemBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.SubjectVideo

/**
 * The video list of one subject (adapter_video_list rows), with load-more at its end.
 */
class VideoListAdapter :
    BaseQuickAdapter<SubjectVideo, BaseDataBindingHolder<VideoItemBaseBinding>>(R.layout.adapter_video_list),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<VideoItemBaseBinding>, item: SubjectVideo) {
        holder.dataBinding?.let {
            it.setVideo(item)
            // Applies the binding immediately, so a recycled row shows this video straight away
            // instead of the previous one until the next frame.
            it.executePendingBindings()
        }
    }
}
