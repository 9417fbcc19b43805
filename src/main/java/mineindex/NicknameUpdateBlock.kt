/*
 * Suspending block run inside a liveData builder. It sends the new nickname to the server and
 * emits the result for observers.
 */
package mineindex

import androidx.lifecycle.LiveDataScope
import com.hjq.toast.ToastUtils
import com.ixdaro.yixi.ui.mine.index.MineViewModel

/**
 * 修改昵称: emits the server's answer, false on any failure.
 */
class NicknameUpdateBlock(private val model: MineViewModel, private val nickName: String) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        // The catch covers any Exception, CancellationException included.
        try {
            liveDataScope.emit(model.repository.api.updateNickname(mapOf("nickName" to nickName)))
        } catch (e: Exception) {
            ToastUtils.show(e.message)
            liveDataScope.emit(false)
        }
    }
}
