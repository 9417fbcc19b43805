/*
 * Swipe-refresh layout that stops intercepting touches once a drag moves too far sideways, so
 * horizontally scrolling children keep the gesture.
 */
package com.ixdaro.yixi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    public float downX;
    public int touchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // The slop comes in pixels scaled to the screen's density.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        int action = motionEvent.getAction();
        // The start x is recorded on ACTION_DOWN.
        if (action != MotionEvent.ACTION_DOWN) {
            // A mostly horizontal drag is left to the children
            if (action == MotionEvent.ACTION_MOVE && Math.abs(motionEvent.getX() - this.downX) > this.touchSlop + 60.0d) {
                return false;
            }
        } else {
            this.downX = motionEvent.getX();
        }
        // Down events, smaller moves and all other actions reach the superclass, which keeps its
        // normal refresh handling.
        return super.onInterceptTouchEvent(motionEvent);
    }
}
