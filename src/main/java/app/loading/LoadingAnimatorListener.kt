/*
 * On each frame, copies a float animator's value into a loading view's offset and redraws the
 * view.
 */
package app.loading

import android.animation.ValueAnimator
import com.ixdaro.yixi.views.loading.BaiduLoadingView

class LoadingAnimatorListener(private val baiduLoadingView: BaiduLoadingView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        baiduLoadingView.offset = (animation.animatedValue as Float)
        // Without this call, the new offset would not be drawn until another redraw.
        baiduLoadingView.invalidate()
    }
}
