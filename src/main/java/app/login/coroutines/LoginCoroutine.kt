/*
 * Logs in with username and password: the credentials plus device and OS details go into one map
 * sent through the view model's repository API, and the returned token is emitted into the
 * LiveData scope, or null if anything throws.
 */
package app.login.coroutines

import android.os.Build
import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.login.index.LoginViewModel
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils

class LoginCoroutine(
    private val username: String,
    private val password: String,
    private val viewModel: LoginViewModel
) {

    suspend fun invoke(scope: LiveDataScope<Any?>) {
        try {
            // Removes all whitespace, so a model of "Pixel 7 Pro" is sent as "Pixel7Pro"; a
            // missing model becomes an empty string.
            val model = Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""
            val manufacturer = Build.MANUFACTURER
            val deviceId = DeviceUtils.getUniqueDeviceId()
            val androidId = DeviceUtils.getAndroidID()
            val sdk = Build.VERSION.SDK_INT.toString()
            val version = Build.VERSION.RELEASE.toString()
            val ip = NetworkUtils.getIPAddress(true)
            val params = mapOf(
                "username" to username,
                "password" to password,
                "scope" to "yixi",
                "model" to model,
                "manufacturer" to manufacturer,
                "deviceId" to deviceId,
                "androidId" to androidId,
                "ip" to ip,
                "sdkVersionCode" to sdk,
                "sdkVersionName" to version
            )
            val token = viewModel.repository.api.login(params)
            scope.emit(token)
        } catch (e: Exception) {
            // Observers must read null as a failed login.
            scope.emit(null)
        }
    }

}
