/*
 * Loads bitmaps from two sources: a URL fetched through Coil's image loader and cropped to a
 * circle, and Base64 text decoded with BitmapFactory. Base64 results are kept in an LruCache keyed
 * by the whole Base64 string and measured in KB. That cache is created on the first Base64 load
 * and shared by all later calls. The URL path never touches the cache.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.util.LruCache
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.ixdaro.yixi.R
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference

object ImageUtil {
    /**
     * Null until the first Base64 load creates it.
     */
    private var bitmapCache: LruCache<String, Bitmap>? = null
    /**
     * Zero means not yet computed; once set it is in KB, e.g. a 256 MB heap gives 262144 KB / 8 =
     * 32768 KB.
     */
    private var cacheSize = 0

    /**
     * Suspends until Coil finishes; allowHardware(false) makes the result a software bitmap whose
     * pixels can be read.
     */
    suspend fun getImageBitmapByUrl(context: Context, url: String): Bitmap {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .placeholder(R.drawable.logo)
            .transformations(CircleCropTransformation()).build()
        val result = context.imageLoader.execute(request)
        // A failed request throws its own error, for the caller to handle.
        if (result is ErrorResult) throw result.throwable
        return ((result as SuccessResult).drawable as BitmapDrawable).bitmap
    }


    fun loadBitmapFromBase64(base64Data: String): Bitmap? {
        if (cacheSize == 0) { //只在第一载入图片时初始化缓存
            //初始化图片缓存堆栈
            val maxMemory = Runtime.getRuntime().maxMemory() //计算可用内存
            cacheSize = (maxMemory / 1024 / 8).toInt() //取可用内存的1/8作为图片缓存的大小
        }
        if (bitmapCache == null) {
            bitmapCache = BitmapCache(cacheSize)
        }
        var bitmap: Bitmap? = null //返回值

        var inputStream: InputStream? = null
        try {
            // A string seen before is served from the cache without decoding it again.
            bitmap = bitmapCache?.get(base64Data)
            if (bitmap == null) {
                // Malformed Base64 throws IllegalArgumentException, which is caught below, so the
                // method then returns null.
                val bytes = Base64.decode(base64Data, Base64.DEFAULT)


                val options = BitmapFactory.Options()
                //解码前开辟一个临时内存空间用于支持bitmap的decode
                options.inTempStorage = ByteArray(5 * 1024 * 1024)


                inputStream = ByteArrayInputStream(bytes)

                val bitmapRef = SoftReference(BitmapFactory.decodeStream(inputStream, null, options))

                // The bitmap is taken from the soft reference straight after decoding, so it is
                // null only when decoding failed.
                bitmap = bitmapRef.get()
                bitmapRef.clear()
                // A null bitmap here throws inside LruCache and is caught below, so failed decodes
                // are never cached.
                bitmapCache?.put(base64Data, bitmap)


            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
                System.gc()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Null when Base64 parsing or decoding failed; otherwise the cached or freshly decoded
        // bitmap.
        return bitmap
    }


    //图片缓存类
    private class BitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
        //计算图片占用内存的大小：KB
        override fun sizeOf(key: String?, value: Bitmap?): Int {
            // Uses the same KB unit as cacheSize; integer division means a 100x100 ARGB_8888
            // bitmap (40000 bytes) counts as 39 KB.
            return value!!.byteCount / 1024
        }

    }
}
