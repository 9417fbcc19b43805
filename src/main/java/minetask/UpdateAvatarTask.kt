package minetask

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.index.MineViewModel

/**
 * Sets the uploaded image as the user's avatar; emits the result, false on any failure.
 */
class UpdateAvatarTask(private val model: MineViewModel, private val url: String) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            // The url is the one uploadAvatar returned, sent under "avatarUrl".
            liveDataScope.emit(model.repository.api.updateAvatar(mapOf("avatarUrl" to url)))
        } catch (e: Exception) {
            liveDataScope.emit(false)
        }
    }
}
