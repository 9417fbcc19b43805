package requests

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel

/**
 * Moves the account to the new phone, proved by its SMS code; emits the result, false on any
 * failure.
 */
class ChangePhoneRequest(
    private val model: PhoneViewModel,
    private val phone: String,
    private val captcha: String
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            // The server expects the keys "phone" and "code".
            liveDataScope.emit(model.repository.api.updatePhone(mapOf("phone" to phone, "code" to captcha)))
        } catch (e: Exception) {
            liveDataScope.emit(false)
        }
    }
}
