package phone

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel

/**
 * Loads the user for the phone screen; emits null on any failure.
 */
class PhoneDataCoroutine(private val model: PhoneViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(model.repository.api.getUser())
        } catch (e: Exception) {
            // Null on failure, so the observer must accept a null user.
            liveDataScope.emit(null)
        }
    }
}
