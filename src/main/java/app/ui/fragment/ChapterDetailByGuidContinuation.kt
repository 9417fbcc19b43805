/*
 * Emits the chapter fetched by guid through the view model's repository API into a LiveData scope,
 * or emits null if the call throws.
 */
package app.ui.fragment

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel

class ChapterDetailByGuidContinuation(
    private val model: ChapterDetailViewModel,
    private val guid: String
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(model.repository.api.getChapter(guid))
        } catch (e: Exception) {
            liveDataScope.emit(null)
        }
    }

}
