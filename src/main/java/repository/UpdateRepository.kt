package repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app update check: asks the server for the latest version of this app and offers it when its
 * code is above the installed one.
 */
class UpdateRepository(@JvmField val repository: UserRepository) {

    /**
     * Main dispatcher: the dialog and toasts run on the main thread, while the suspending call
     * does not block it.
     */
    private val scope = MainScope()

    /**
     * Runs the check in the background. With showTip the user is also told when the app is up to
     * date or when the check failed; without it only an available update shows.
     */
    fun checkUpdate(context: Context, showTip: Boolean) {
        scope.launch {
            try {
                val version = repository.api.getLatestVersion("yixi")
                // Strictly greater: with code 12 against 11 installed the update is offered; with
                // 11 against 11 it is not.
                if (version.code > AppUtils.getAppVersionCode()) {
                    // The context must be an activity for the dialog to show.
                    AlertDialog.Builder(context)
                        .setTitle("发现新版本 " + version.version)
                        .setMessage(version.updateDesc)
                        .setNegativeButton("以后再说", null)
                        .setPositiveButton("立即更新") { _, _ ->
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl))
                            // Lets the download url open from any context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                        .show()
                } else if (showTip) {
                    ToastUtils.show("已是最新版本")
                }
            } catch (e: Exception) {
                // Without showTip a failed check stays silent.
                if (showTip) {
                    ToastUtils.show("检查更新失败")
                }
            }
        }
    }
}
