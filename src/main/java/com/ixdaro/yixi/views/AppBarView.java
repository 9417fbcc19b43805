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

/**
 * Toolbar with an optional back icon, left text, title and right text, all configured from XML
 * attributes.
 */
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
        // The default is set first and replaced by the attribute value below.
        this.showLeftIcon = true;
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AppBarView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026, R.styleable.AppBarView)");
        // Attribute indexes follow the order in R.styleable.AppBarView; changing that array
        // shifts every index below.
        this.showLeftIcon = typedArray.getBoolean(1, true);
        // This attribute and the one at index 4 are read, but their values are discarded.
        typedArray.getBoolean(2, false);
        this.title = typedArray.getString(7);
        this.rightText = typedArray.getString(5);
        this.leftText = typedArray.getString(3);
        backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.white));
        this.textColor = typedArray.getColor(6, ContextCompat.getColor(context, R.color.black));
        typedArray.getResourceId(4, -1);
        View inflate = View.inflate(context, R.layout.layout_app_bar, this);
        Toolbar mToolbar = (Toolbar) inflate.findViewById(R.id.mToolbar);
        ImageView mLeftIv = (ImageView) inflate.findViewById(R.id.mLeftIv);
        TextView mLeftTv = (TextView) inflate.findViewById(R.id.mLeftTv);
        View view = inflate.findViewById(R.id.mTitleTv);
        Intrinsics.checkNotNullExpressionValue(view, "inflate.findViewById<TextView>(R.id.mTitleTv)");
        this.titleView = (TextView) view;
        TextView mRightTv = (TextView) inflate.findViewById(R.id.mRightTv);
        mToolbar.setBackgroundColor(backgroundColor);
        // 0 is VISIBLE and 8 is GONE, so a hidden icon takes no space.
        mLeftIv.setVisibility(this.showLeftIcon ? 0 : 8);
        String text = this.title;
        // With no title attribute the title view keeps its layout text and color.
        if (text != null) {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(text);
                TextView textView2 = this.titleView;
                if (textView2 != null) {
                    textView2.setTextColor(this.textColor);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
                throw null;
            }
        }
        String rightText = this.rightText;
        // Right text stays at its layout visibility unless text is given; the click listener is
        // attached only when it is shown.
        if (rightText != null) {
            mRightTv.setText(rightText);
            mRightTv.setVisibility(0);
            mRightTv.setTextColor(this.textColor);
            mRightTv.setOnClickListener(new RightClickListener(this, 0));
        }
        String leftText = this.leftText;
        if (leftText != null) {
            mLeftTv.setText(leftText);
            mLeftTv.setVisibility(0);
            // Without the icon the left text would sit against the edge, so it gets 35 px of start
            // padding.
            if (!showLeftIcon) {
                mLeftTv.setPadding(35, 0, 0, 0);
            }
            mLeftTv.setTextColor(this.textColor);
        }
        // The back icon always gets its listener, even when it is hidden.
        mLeftIv.setOnClickListener(new BackClickListener(this, context));
        // The TypedArray must be recycled after use and must not be read again once this runs.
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
     * Changes only the text; the color set at construction stays.
     */
    public final void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
            throw null;
        }
    }
}
