/*
 * Logs in with a phone number and captcha, building the same device-detail map as the password
 * login but calling the phone login endpoint. The token goes into the LiveData scope; on any
 * exception null is emitted and the exception message is shown as a toast.
 */
package app.login.coroutines

import android.os.Build
import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.login.index.LoginViewModel
import com.hjq.toast.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils

class PhoneLoginCoroutine(
    private val phone: String,
    private val captcha: String,
    private val viewModel: LoginViewModel,
) {

    suspend fun invoke(scope: LiveDataScope<Any?>) {
        try {
            val model = Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""
            val manufacturer = Build.MANUFACTURER
            val deviceId = DeviceUtils.getUniqueDeviceId()
            val androidId = DeviceUtils.getAndroidID()
            val sdk = Build.VERSION.SDK_INT.toString()
            val version = Build.VERSION.RELEASE.toString()
            val ip = NetworkUtils.getIPAddress(true)
            val params = mapOf(
                "phone" to phone,
                "captcha" to captcha,
                "scope" to "yixi",
                "model" to model,
                "manufacturer" to manufacturer,
                "deviceId" to deviceId,
                "androidId" to androidId,
                "ip" to ip,
                "sdkVersionCode" to sdk,
                "sdkVersionName" to version
            )
            val token = viewModel.repository.api.phoneLogin(params)
            scope.emit(token)
        } catch (e: Exception) {
            scope.emit(null)
            // Null is emitted before the toast so observers learn of the failure first; unlike the
            // password login, the user also sees the message.
            ToastUtils.show(e.message)
        }
    }
}
