/*
 * Emits the repository's captcha result for a phone number into a LiveData builder, or false when
 * the call throws.
 */
package app.login.register

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.login.register.RegisterViewModel

object RegisterCaptchaCoroutine {

    suspend fun LiveDataScope<Any?>.invoke(viewModel: RegisterViewModel, phone: String) {
        try {
            emit(viewModel.repository.getCaptcha(phone))
        } catch (e: Exception) {
            emit(false)
        }
    }

}
