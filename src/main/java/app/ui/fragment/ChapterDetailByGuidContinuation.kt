package app.ui.fragment

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel

class ChapterDetailByGuidContinuation(
    private val model: ChapterDetailViewModel,
    private val guid: String
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(liveData: LiveDataScope<Any?>) {
        try {
            liveData.emit(model.repository.api.getChapter(guid))
        } catch (e: Exception) {
            liveData.emit(null)
        }
    }

}
