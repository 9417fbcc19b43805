package app.captcha

import androidx.lifecycle.LiveDataScope

class CheckCaptchaCoroutine(private val pointJson: String, private val dialog: BlockPuzzleDialog) {
        suspend operator fun LiveDataScope<Any?>.invoke() {
            try {
                // 对数据加密. The key comes from the dialog at run time, so it must be set first.
                val encryptedPoint = CaptchaUtils.encrypt(pointJson, dialog.secretKey)
                val captchaRequest =
                    CaptchaRequest("blockPuzzle", token = dialog.captchaToken, pointJson = encryptedPoint)
                val checkCaptcha =
                    dialog.userRepository.api.checkCaptcha(captchaRequest)
                emit(checkCaptcha)
            } catch (e: Exception) {
                // Any failure emits null instead of a response.
                emit(null)
            }
        }
    }
