/*
 * Sends the new username to the API and emits the API's response to the LiveData. If the call
 * throws, it toasts the exception message and emits false instead.
 */
package app.username.coroutines

import androidx.lifecycle.LiveDataScope
import com.hjq.toast.ToastUtils
import com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel

/**
 * 修改ID
 */
class UpdateUsernameCoroutine(private val viewModel: UsernameViewModel, private val username: String) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(viewModel.repository.api.updateUsername(mapOf("username" to username)))
        } catch (e: Exception) {
            ToastUtils.show(e.message)
            liveDataScope.emit(false)
        }
    }
}
