/*
 * Emits the user data fetched through the view model's API into a LiveData, or emits null when the
 * fetch throws any Exception.
 */
package app.share

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.entities.User
import com.ixdaro.yixi.ui.mine.share.ShareViewModel

internal class ShareUserDataLoader(
    private val model: ShareViewModel
) {
    suspend operator fun LiveDataScope<User?>.invoke() {
        try {
            val user = model.repository.api.getUserData()
            emit(user)
        } catch (ex: Exception) {
            emit(null)
        }
    }
}
