/*
 * Fetches one video by its guid through the view model's repository API and emits it into the
 * LiveData scope, or emits null if the request throws.
 */
package app.subject.coroutines

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.subject.video.SubjectVideoViewModel

class VideoByGuidCoroutine(
    private val viewModel: SubjectVideoViewModel,
    private val guid: String
) : suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        try {
            val video = viewModel.repository.api.getVideoByGuid(guid)
            scope.emit(video)
        } catch (e: Exception) {
            scope.emit(null)
        }
    }

}
