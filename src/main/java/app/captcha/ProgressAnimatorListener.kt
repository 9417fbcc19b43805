/*
 * Moves a DragImageView's seek bar on each animation frame to the animated fraction of a fixed
 * start progress.
 */
package app.captcha

import android.animation.ValueAnimator
import com.ixdaro.yixi.views.captcha.DragImageView

class ProgressAnimatorListener(private val dragImageView: DragImageView, private val startProgress: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, as ofFloat does, or this cast throws.
        val fraction = animation.animatedValue as Float
        // Scales startProgress by the animated fraction, truncating; for example 100 * 0.555 gives
        // 55.
        dragImageView.seekBar!!.progress = (startProgress * fraction).toInt()
    }
}
