package settings

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.setting.SettingViewModel

/**
 * Loads the user shown at the top of the settings; emits null on any failure.
 */
class LoadSettingBlock(private val model: SettingViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            // Null on failure, so the observer must accept a null user.
            liveDataScope.emit(model.repository.api.getUser())
        } catch (e: Exception) {
            liveDataScope.emit(null)
        }
    }
}
