/*
 * Shows a centered block-puzzle slider captcha dialog that is 90% of the screen wide and stays
 * open when the user touches outside it. onCreate binds the views, fills the drag view with a
 * local default image and calls loadCaptcha. loadCaptcha shows a progress bar, requests a
 * "blockPuzzle" captcha and passes the response, or null on any failure, to an observer.
 */
package app.captcha

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.liveData
import app.ui.fragment.ClickDismissListener
import app.ui.fragment.DeviceListObserver
import repository.UserRepository
import app.views.RefreshClickListener
import com.ixdaro.yixi.R
import com.ixdaro.yixi.views.captcha.DragImageView

class BlockPuzzleDialog(context: Context, val userRepository: UserRepository) : Dialog(context, R.style.dialog) {

    /**
     * These views are bound in onCreate, so reading them, or calling loadCaptcha, before the
     * dialog is first shown throws UninitializedPropertyAccessException.
     */
    lateinit var tvDelete: TextView
    lateinit var refreshButton: ImageView
    lateinit var dragView: DragImageView
    lateinit var progressBar: ProgressBar

    @JvmField
    var callback: CaptchaCallback? = null
    @JvmField
    var backgroundBase64 = ""
    @JvmField
    var pieceBase64 = ""
    /**
     * CheckCaptchaCoroutine reads secretKey and captchaToken to encrypt the point and build the
     * check request, so both must be set before a check runs.
     */
    @JvmField
    var secretKey = ""
    @JvmField
    var captchaToken = ""

    /**
     * 初始化对话框
     */
    init {
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

        val screenWidth = this.context.resources.displayMetrics.widthPixels
        val layoutParams = window!!.attributes
        // The multiplication runs first, so a 1080-pixel screen gives 1080 * 9 / 10 = 972. This
        // width replaces the MATCH_PARENT width set above.
        layoutParams.width = screenWidth * 9 / 10 // 对话框宽度占屏幕宽度的 90%
        window!!.attributes = layoutParams

        setCanceledOnTouchOutside(false) // 点击外部区域是否关闭对话框
    }

    /*
     *  设置一个回调
     */
    interface CaptchaCallback {
        fun onResult(result: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_block_puzzle)

        tvDelete = findViewById<TextView>(R.id.tv_delete)!!
        refreshButton = findViewById<ImageView>(R.id.tv_refresh)!!
        dragView = findViewById<DragImageView>(R.id.dragView)!!
        progressBar = findViewById<ProgressBar>(R.id.rl_pb)!!

        tvDelete.setOnClickListener(ClickDismissListener(this, 2))
        refreshButton.setOnClickListener(RefreshClickListener(this, 1))

        // 默认加载本地灰色图片
        val options = BitmapFactory.Options()
        val typedValue = TypedValue()
        // The resource is opened only so that typedValue receives the drawable's density, and the
        // stream is closed at once.
        context.resources.openRawResource(R.drawable.bg_default, typedValue).close()
        options.inTargetDensity = typedValue.density
        // Decoding at the resource's own density with scaling turned off keeps the bitmap at its
        // stored pixel size rather than rescaling it for the screen.
        options.inScaled = false
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_default, options)
        dragView.setImages(bitmap, bitmap)
        dragView.setSBUnMove(false)
        loadCaptcha()
    }

    /**
     * 加载滑块拼图
     */
    fun loadCaptcha() {
        // observeForever activates the liveData straight away without a lifecycle owner, so the
        // request starts as soon as this is called.
        liveData {
            try {
                dragView.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                val params = CaptchaRequest("blockPuzzle")
                val captchaResponse = userRepository.api.getCaptcha(params)
                emit(captchaResponse)
            } catch (e: Exception) {
                emit(null)
            }
        }.observeForever(DeviceListObserver(this, 9))
    }

}
