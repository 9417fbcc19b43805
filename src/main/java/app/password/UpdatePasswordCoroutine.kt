/*
 * Sends the old and new password to the repository API as a map with two keys and emits the
 * response. On any exception it shows the exception's message with ToastUtils and emits false.
 */
package app.password

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel
import com.hjq.toast.ToastUtils

/**
 * 修改密码
 */
class UpdatePasswordCoroutine(
    private val viewModel: PasswordViewModel,
    private val oldPassword: String,
    private val newPassword: String
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(
                viewModel.repository.api.updatePassword(
                    mapOf("oldPassword" to oldPassword, "newPassword" to newPassword)
                )
            )
        } catch (e: Exception) {
            ToastUtils.show(e.message)
            liveDataScope.emit(false)
        }
    }
}
