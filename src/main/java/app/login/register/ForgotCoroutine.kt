/*
 * Sends the given parameters through the API's forgot call and emits the response into a LiveData
 * builder, or false when it throws.
 */
package app.login.register

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.login.register.RegisterViewModel

object ForgotCoroutine {

    suspend fun LiveDataScope<Any?>.invoke(viewModel: RegisterViewModel, forgetParams: Map<String, String>) {
        try {
            emit(viewModel.repository.api.forgot(forgetParams))
        } catch (e: Exception) {
            emit(false)
        }
    }

}
