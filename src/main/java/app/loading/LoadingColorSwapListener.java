/*
 * An animator listener that, on each repeat, swaps colors in a BaiduLoadingView's colors array and
 * flips its phase between 0 and 1; the other callbacks do nothing.
 */
package app.loading;

import android.animation.Animator;

import com.ixdaro.yixi.views.loading.BaiduLoadingView;

public final class LoadingColorSwapListener implements Animator.AnimatorListener {

    public LoadingColorSwapListener(BaiduLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Example: phase 0 and colors {a, b, c} become {c, b, a} with phase 1, and the next repeat
     * swaps slots 2 and 1 to give {c, a, b} with phase 0. The array needs at least three entries.
     */
    @Override
    public void onAnimationRepeat(Animator animation) {
        // swap the color in slot 2 with the current slot, then toggle the current slot
        int index = loadingView.phase;
        int[] source = loadingView.colors;
        int  tempColor = source[2];
        source[2] = source[index];
        source[index] = tempColor;
        loadingView.phase = index == 0 ? 1 : 0;
    }

    public final BaiduLoadingView loadingView;
}
