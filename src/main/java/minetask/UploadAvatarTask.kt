/*
 * Wraps the avatar file in a multipart part and emits the uploadAvatar result into the LiveData
 * scope, turning any exception into an emitted null.
 */
package minetask

import androidx.lifecycle.LiveDataScope
import com.ixdaro.yixi.ui.mine.index.MineViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads the cropped avatar; emits its url on the server, or null on any failure.
 */
class UploadAvatarTask(private val file: File, private val model: MineViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Any?>) {
        try {
            val body = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field is named "file", and the part carries the file's own name as its
            // filename.
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            liveDataScope.emit(model.repository.api.uploadAvatar(part))
        } catch (e: Exception) {
            // Failure is null here rather than false, because success emits a url string.
            liveDataScope.emit(null)
        }
    }
}
