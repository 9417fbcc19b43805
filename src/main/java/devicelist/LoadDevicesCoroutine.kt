package devicelist

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.setting.device.DeviceViewModel

/**
 * Loads the devices signed in to the account; emits null on any failure.
 */
class LoadDevicesCoroutine(private val viewModel: DeviceViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            liveDataScope.emit(viewModel.repository.api.getLoginDevices())
        } catch (e: Exception) {
            // Null stands for every kind of failure, so observers cannot tell which one happened.
            liveDataScope.emit(null)
        }
    }
}
