package actions

import android.view.View
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.image.CoilImageEngine
import app.image.UCropEngine
import app.mine.AvatarSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.AppWeb
import com.ixdaro.yixi.entities.PageEntity
import com.ixdaro.yixi.entities.Subject
import com.ixdaro.yixi.entities.SubjectVideo
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment
import com.ixdaro.yixi.ui.mine.products.ProductViewModel
import com.ixdaro.yixi.ui.mine.products.ProjectFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.permissionx.guolindev.callback.RequestCallback
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment
import com.ixdaro.yixi.ui.subject.index.SubjectFragment
import com.ixdaro.yixi.ui.subject.index.SubjectViewModel
import navargs.SubjectVideoFragmentArgs

/**
 * One callback for several screens; [kind] tells which one: 3 opens the avatar picker once the
 * permissions are granted (MineInfoFragment), 4 loads a page of the product list
 * (ProductViewModel), 5 reloads the product list
 * (ProjectFragment), 6 opens a tapped video (VideoListFragment), 7 loads the next subject page
 * (SubjectFragment), 8 loads the subject page that the query params ask for (SubjectViewModel).
 * The owner must be of the type the kind expects. As a switchMap function its input and page type
 * depend on the kind, hence the type parameters (Java callers use it raw).
 */
class PermissionCallback<X, Y>(private val owner: Any, private val kind: Int) :
    OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, RequestCallback,
    Function<X, LiveData<Y>> {

    /**
     * Kind 6 only. The owner must be a VideoListFragment and the adapter data must hold
     * SubjectVideo items, or these casts throw ClassCastException.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as VideoListFragment
        val video = adapter.data[position] as SubjectVideo
        // The video screen is a destination of the subject graph, which hosts the detail pager.
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.navigation_subject_video, SubjectVideoFragmentArgs(video.guid).toBundle())
    }

    /**
     * Kind 3 only. When any permission is denied, nothing happens and no message is shown.
     */
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        val fragment = owner as MineInfoFragment
        // Only with every permission granted does the picker open: one image, cropped, for the
        // avatar.
        if (allGranted) {
            PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoilImageEngine.lazyInstance.value)
                .setCropEngine(UCropEngine.lazyInstance.value)
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(AvatarSelectListener(fragment))
        }
    }

    /**
     * Kind 5 only. The owner must be a ProjectFragment.
     */
    override fun onRefresh() {
        val fragment = owner as ProjectFragment
        // A null map starts the list over from page 1.
        fragment.getViewModel().setParams(null)
    }

    /**
     * Kind 7 only. Which page comes next is left to the SubjectViewModel.
     */
    override fun onLoadMore() {
        val fragment = owner as SubjectFragment
        fragment.viewModel.nextPage()
    }

    /**
     * The result is cast to LiveData<Y> unchecked, so Y must be the page type of the branch taken,
     * or observers fail when they read a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: X): LiveData<Y> = when (kind) {
        // Only kind 4 is tested. Every other kind takes the subject branch, so a wrong owner shows
        // up as a ClassCastException there.
        4 -> {
            val model = owner as ProductViewModel
            liveData<PageEntity<AppWeb>> {
                try {
                    // The switchMap input itself is the page value. For example, input 3 asks for
                    // page 3.
                    emit(model.repository.api.getAppWebList(mapOf("page" to input as Any)))
                } catch (e: Exception) {
                    // On failure, observers receive an empty first page instead of an exception.
                    emit(PageEntity(0L, 10L, 0L, 1L, arrayListOf()))
                }
            }
        }
        else -> {
            val model = owner as SubjectViewModel
            liveData<PageEntity<Subject>> {
                try {
                    // Here the input must already be the whole query map, not a page number.
                    emit(model.repository.api.getSubjectList(input as MutableMap<String, Any>))
                } catch (e: Exception) {
                    // On failure, observers receive an empty first page instead of an exception.
                    emit(PageEntity(0L, 10L, 0L, 1L, arrayListOf()))
                }
            }
        }
    } as LiveData<Y>
}
