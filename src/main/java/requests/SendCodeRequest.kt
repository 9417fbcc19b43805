package requests

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel

/**
 * Sends an SMS code to the new phone; emits true when it went out, false on any failure.
 */
class SendCodeRequest(private val model: PhoneViewModel, private val phone: String) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(model.repository.getCaptcha(phone))
        } catch (e: Exception) {
            // A failure and a code not sent both emit false.
            liveDataScope.emit(false)
        }
    }
}
