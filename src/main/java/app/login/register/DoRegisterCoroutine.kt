/*
 * Sends the registration parameters to the API and emits its response into a LiveData builder, or
 * false when the call throws.
 */
package app.login.register

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.login.register.RegisterViewModel

object DoRegisterCoroutine {

    suspend fun LiveDataScope<Any?>.invoke(viewModel: RegisterViewModel, registerParams: Map<String, String>) {
        try {
            emit(viewModel.repository.api.register(registerParams))
        } catch (e: Exception) {
            emit(false)
        }
    }

}
