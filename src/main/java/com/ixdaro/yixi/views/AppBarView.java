/*
 * Custom toolbar that reads its look from XML attributes and builds itself from layout_app_bar in
 * the constructor. Title, right text and left text are set and tinted with the shared text color
 * only when the attribute is given, and the left icon is shown or removed by a flag. Clicks on the
 * right text and the left icon go to listener objects built here. setBackClickListener and
 * setRightClickListener store callbacks in fields, and setTitle replaces the title text later
 * without changing its color.
 */
package com.ixdaro.yixi.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ixdaro.yixi.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import widgets.BackClickListener;
import widgets.RightClickListener;

public final class AppBarView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    public TextView titleView;
    public String title;
    public boolean showLeftIcon;
    public int textColor;
    public String rightText;
    public String leftText;
    public int backgroundColor;
    public Function0<Unit> backClickListener;
    public Function0<Unit> rightClickListener;

    public AppBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The icon flag starts true and its attribute also defaults to true, so the left icon
        // shows unless the XML turns it off.
        this.showLeftIcon = true;
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AppBarView);
        this.showLeftIcon = typedArray.getBoolean(R.styleable.AppBarView_isShowLeftIcon, true);
        // This attribute and the right icon are read, but their values are discarded.
        typedArray.getBoolean(R.styleable.AppBarView_isShowRightIcon, false);
        this.title = typedArray.getString(R.styleable.AppBarView_titleText);
        this.rightText = typedArray.getString(R.styleable.AppBarView_rightText);
        this.leftText = typedArray.getString(R.styleable.AppBarView_leftText);
        // Missing attributes fall back to white for the bar and black for all three text views.
        backgroundColor = typedArray.getColor(R.styleable.AppBarView_barBackground, ContextCompat.getColor(context, R.color.white));
        this.textColor = typedArray.getColor(R.styleable.AppBarView_textColor, ContextCompat.getColor(context, R.color.black));
        typedArray.getResourceId(R.styleable.AppBarView_rightIcon, -1);
        View barView = View.inflate(context, R.layout.layout_app_bar, this);
        Toolbar mToolbar = barView.findViewById(R.id.mToolbar);
        ImageView mLeftIv = barView.findViewById(R.id.mLeftIv);
        TextView mLeftTv = barView.findViewById(R.id.mLeftTv);
        this.titleView = barView.findViewById(R.id.mTitleTv);
        TextView mRightTv = barView.findViewById(R.id.mRightTv);
        mToolbar.setBackgroundColor(backgroundColor);
        // A hidden icon is GONE, so it takes no space.
        mLeftIv.setVisibility(this.showLeftIcon ? View.VISIBLE : View.GONE);
        // With no title attribute the layout's own title text and color are left in place.
        String text = this.title;
        if (text != null) {
            this.titleView.setText(text);
            this.titleView.setTextColor(this.textColor);
        }
        if (rightText != null) {
            mRightTv.setText(rightText);
            // Right text is made visible only when the attribute is present, so its click listener
            // is attached only in that case.
            mRightTv.setVisibility(View.VISIBLE);
            mRightTv.setTextColor(this.textColor);
            mRightTv.setOnClickListener(new RightClickListener(this, 0));
        }
        if (leftText != null) {
            mLeftTv.setText(leftText);
            mLeftTv.setVisibility(View.VISIBLE);
            if (!showLeftIcon) {
                // Without the icon, 35 pixels of left padding keep the text off the edge;
                // setPadding takes raw pixels, so the physical gap depends on screen density.
                mLeftTv.setPadding(35, 0, 0, 0);
            }
            mLeftTv.setTextColor(this.textColor);
        }
        mLeftIv.setOnClickListener(new BackClickListener(this, context));
        // Recycled last, after every attribute value has been copied into fields.
        typedArray.recycle();
    }

    public final void setBackClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.backClickListener = listener;
    }

    public final void setRightClickListener(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.rightClickListener = listener;
    }

    /**
     * titleView is set in the constructor, so the throw branch runs only if the layout has no
     * mTitleTv view.
     */
    public final void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            throw null;
        }
    }
}
