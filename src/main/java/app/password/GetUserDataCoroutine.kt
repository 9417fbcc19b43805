/*
 * Fetches user data from the view model's repository API into a LiveData scope, and emits null
 * instead of letting any exception escape.
 */
package app.password

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel

class GetUserDataCoroutine(private val viewModel: PasswordViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(viewModel.repository.api.getUserData())
        } catch (e: Exception) {
            liveDataScope.emit(null)
        }
    }
}
