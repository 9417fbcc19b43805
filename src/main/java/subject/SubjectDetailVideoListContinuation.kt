/*
 * Loads one page of videos for a subject through the view model's repository API and emits it into
 * a LiveData scope. If the call throws, it emits a fixed PageEntity holding an empty SubjectVideo
 * list instead.
 */
package subject

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.entities.PageEntity
import com.ixdaro.yixi.entities.SubjectVideo
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel

class SubjectDetailVideoListContinuation(
    private val params:MutableMap<String,Any>,
    private val viewModel:SubjectDetailViewModel
) :suspend (LiveDataScope<Any?>) -> Unit{
    override suspend fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            // A missing page or subjectGuid key becomes the string "null" through toString, while
            // status and asc are always sent with fixed values.
            liveDataScope.emit(viewModel.repository.api.getVideoList(mapOf(
                "page" to params["page"].toString(),
                "status" to "1",
                "asc" to "no",
                "subjectGuid" to params["subjectGuid"].toString()
            )))
        } catch (e: Exception) {
           liveDataScope.emit(PageEntity(
                0L,
                10L,
                0L,
                1L,
                arrayListOf<SubjectVideo>()
            ))
        }
    }

}
