package account

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel

/**
 * Loads the user for the username screen; emits null on any failure.
 */
class LoadUsernameBlock(private val viewModel: UsernameViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(viewModel.repository.api.getUser())
        } catch (e: Exception) {
            // Any exception from the request is swallowed, so observers see null instead of an
            // error.
            liveDataScope.emit(null)
        }
    }
}
