/*
 * Builds a QR code for sharing and shows it on the share screen. The task picks an avatar bitmap,
 * falling back to the launcher icon, and passes it with a fixed link to createQRBitmap. It then
 * saves the result as a PNG in the app's internal files directory and sets it on the fragment's
 * qrCodeImage view. createQRBitmap encodes the text into a width by height bit matrix and paints
 * it black on white, with the logo scaled into the center.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import app.image.ImageUtil
import com.blankj.utilcode.util.PathUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.User
import com.ixdaro.yixi.ui.mine.share.ShareFragment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Hashtable
import kotlin.math.min

internal class ShareQrCodeTask(private val user: User, private val fragment: ShareFragment) {
    /**
     * Steps run in order: avatar, QR bitmap, file write, display; a failed write is only logged,
     * so the image is still shown.
     */
    suspend operator fun invoke() {
        val avatarUrl = user.userInfo.avatarUrl
        // A null or blank URL skips the network load and uses the launcher icon directly.
        val avatarBitmap = if (avatarUrl == null || avatarUrl.isBlank()) {
            BitmapFactory.decodeResource(fragment.resources, R.mipmap.ic_launcher_round)
        } else {
            // an avatar that fails to load throws its error: the launcher icon stands in
            runCatching { ImageUtil.getImageBitmapByUrl(fragment.requireContext(), avatarUrl) }.getOrElse { BitmapFactory.decodeResource(fragment.resources, R.mipmap.ic_launcher_round) }
        }
        val content = "http://app.example/#/blank/view/web/home"

        val qrWidth = 600
        val qrHeight = 600
        // createQRBitmap returns null only for empty content or a WriterException; the !! turns
        // either case into a thrown NullPointerException here.
        val qrCodeBitmap = createQRBitmap(
            avatarBitmap,
            qrWidth,
            qrHeight,
            content
        )!!

        val path: String = PathUtils.getInternalAppFilesPath()
        // The name is fixed, so each run overwrites the previous share.png.
        val file = File(path + File.separator + "share.png")

        try {
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                qrCodeBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    bos
                )
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        fragment.binding.qrCodeImage.setImageBitmap(qrCodeBitmap)
    }

}
/**
 * [String]生成[Bitmap]
 * @param logoSrcBitmap logo bitmap对象
 * @param width 目标bitmap宽
 * @param height 目标bitmap高
 * @param contents 内容
 * @return bitmap 返回二维码bitmap对象
 */
fun createQRBitmap(
    logoSrcBitmap: Bitmap?, width: Int,
    height: Int, contents: String?
): Bitmap? {
    if (TextUtils.isEmpty(contents)) {
        return null
    }
    var bitmap: Bitmap? = null
    var logoBitmap: Bitmap? = null
    var logoWidth = 0
    var logoHeight = 0
    // Without a logo both sizes stay 0, the center rectangle is empty and every pixel comes from
    // the QR matrix.
    if (logoSrcBitmap != null) {
        val matrix = Matrix()
        //计算 bitmap 的大小
        val scaleFactor = min(
            width * 1.0f / 5 / logoSrcBitmap.width,
            height * 1.0f / 5 / logoSrcBitmap.height
        )
        // The smaller ratio keeps the aspect and fits the logo within a fifth of each side: a
        // 200x100 logo in 600x600 gets min(0.6, 1.2) = 0.6, about 120x60.
        matrix.postScale(scaleFactor, scaleFactor)
        logoBitmap = Bitmap.createBitmap(
            logoSrcBitmap, 0, 0, logoSrcBitmap.width,
            logoSrcBitmap.height, matrix, true
        )
        logoWidth = logoBitmap!!.width
        logoHeight = logoBitmap.height
    }
    // Centers the logo; for 120x60 in 600x600, rectLeft is 240 and rectTop is 270.
    val rectLeft = (width - logoWidth) / 2 //空白区的左侧位置
    val rectTop = (height - logoHeight) / 2 //空白区的顶部位置
    val hints: Hashtable<EncodeHintType, Any?> = Hashtable()
    // Level H keeps the most redundancy so the code can still be read with its center covered;
    // MARGIN 0 leaves no white border.
    hints[EncodeHintType.CHARACTER_SET] = "utf-8" //内容所使用字符集编码
    //设置容错率
    hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
    //设置二维码四周白色区域的大小
    hints[EncodeHintType.MARGIN] = 0
    try {
        // Passing the target size makes the matrix already width by height, so indices map one
        // to one onto pixels.
        val bitMatrix = MultiFormatWriter().encode(
            contents,
            BarcodeFormat.QR_CODE, width, height,
            hints
        ) //生成二维码矩阵信息
        // Pixels go row by row at index i * width + j, matching the stride width given to
        // setPixels.
        val pixels = IntArray(width * height) //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
        for (i in 0 until height) { //从行开始迭代矩阵
            for (j in 0 until width) { //迭代列
                if (j >= rectLeft && j < rectLeft + logoWidth && i >= rectTop && i < rectTop + logoHeight) { //该位置用于存放图片信息
                    //记录图片每个像素信息
                    val pixel = logoBitmap!!.getPixel(j - rectLeft, i - rectTop)
                    // Only fully transparent logo pixels show the QR module beneath; any other
                    // pixel, even partly transparent, replaces it.
                    pixels[i * width + j] = if (pixel == Color.TRANSPARENT) {
                        //没有颜色时，使用原二维码此处的颜色
                        if (bitMatrix[j, i]) Color.BLACK else Color.WHITE
                    } else {
                        pixel
                    }
                } else if (bitMatrix[j, i]) { //如果有黑块点，记录信息
                    pixels[i * width + j] = Color.BLACK
                } else { //如果没有判断到，全部初始化为白色。
                    pixels[i * width + j] = Color.WHITE
                }
            }
        }
        //生成二维码图片
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    } catch (e: WriterException) {
        // On an encoding failure the bitmap stays null and is returned as such.
        System.out.print(e)
    }
    return bitmap
}
