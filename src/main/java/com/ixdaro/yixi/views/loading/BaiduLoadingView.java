/*
 * Draws a loading indicator of three dots of radius 20 on one horizontal line through the view's
 * center, the outer two placed offset pixels left and right of the middle one. A linear
 * ValueAnimator runs from 0 to maxWidth and back over 1000 ms, repeating without end and reversing
 * each cycle. Its update and repeat events go to listener objects that are given this view. onDraw
 * only reads offset and the colors array. The animator is cancelled on detach and started again on
 * attach.
 */
package com.ixdaro.yixi.views.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.ixdaro.yixi.R;

import app.loading.LoadingAnimatorListener;
import app.loading.LoadingColorSwapListener;

public final class BaiduLoadingView extends View {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Index 0 colors the left dot, 1 the right and 2 the center; the constructor fills them with
     * yellow, red and blue.
     */
    public final int[] colors;
    /**
     * Distance in pixels from the center to each outer dot; at 0 all three dots sit on top of each
     * other.
     */
    public float offset;
    /**
     * Peak of the animated range in raw pixels, with no density scaling.
     */
    public final float maxWidth = 160.0F;
    public final float radius = 20.0F;
    public ValueAnimator animator;
    public int phase;
    public Paint paint;

    public BaiduLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int yellow = ContextCompat.getColor(context, R.color.yellow);
        int red = ContextCompat.getColor(context, R.color.red);
        int blue = ContextCompat.getColor(context, R.color.blue);
        colors = new int[]{
                yellow,
                red,
                blue
        };
        // Three values make each run go 0 to 160 in its first half and back to 0 in its second, so
        // with REVERSE repeat the motion looks the same every cycle.
        animator = ValueAnimator.ofFloat(0.0F, maxWidth, 0.0F);
        animator.addUpdateListener(new LoadingAnimatorListener(this));
        animator.addListener(new LoadingColorSwapListener(this));
        animator.setInterpolator(new LinearInterpolator());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The animator starts in the constructor and on attach, and stops on detach.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(1000L);
        animator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started again after a detach cancelled it.
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless repeat so the animator does not keep running while the view is off the
        // window.
        animator.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (float) getWidth() / 2.0F;
        float centerY = (float) getHeight() / 2.0F;
        // Two dots move apart from the center, the third stays in the middle
        paint.setColor(colors[0]);
        // Example: width 400 and offset 80 put the left dot at 120, the right at 280 and the
        // center at 200.
        float leftX = centerX - offset;
        canvas.drawCircle(leftX, centerY, radius, paint);
        paint.setColor(colors[1]);
        float rightX = offset + centerX;
        canvas.drawCircle(rightX, centerY, radius, paint);
        // Drawn last, so the center dot covers the outer ones wherever they overlap.
        paint.setColor(colors[2]);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
