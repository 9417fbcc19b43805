/*
 * Emits the repository's captcha result for a phone number into a LiveData builder, or false when
 * the call throws.
 */
package app.login.phone

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.login.phone.PhoneViewModel

object PhoneCaptchaCoroutine {

    suspend fun LiveDataScope<Any?>.invoke(viewModel: PhoneViewModel, phone: String) {
        try {
            emit(viewModel.repository.getCaptcha(phone))
        } catch (e: Exception) {
            emit(false)
        }
    }

}
