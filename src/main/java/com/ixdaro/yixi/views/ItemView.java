package com.ixdaro.yixi.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdaro.yixi.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row with an optional icon and text, both read from XML attributes.
 */
public final class ItemView extends FrameLayout {
    public int iconResId;
    public String text;

    public ItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ItemView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026et, R.styleable.ItemView)");
        // -1 means no icon resource was given.
        this.iconResId = typedArray.getResourceId(0, -1);
        this.text = typedArray.getString(1);
        View.inflate(context, R.layout.layout_item_view, this);
        ImageView ivIcon = (ImageView) findViewById(R.id.ivIcon);
        TextView tvText = (TextView) findViewById(R.id.tvText);
        int i = this.iconResId;
        // With no icon the image view is hidden as GONE (8), so the text moves into its place.
        if (-1 != i) {
            ivIcon.setImageResource(i);
        } else {
            ivIcon.setVisibility(8);
        }
        String text = this.text;
        // A missing text attribute leaves the layout's default text.
        if (text != null) {
            tvText.setText(text);
        }
        // Recycled last, after every attribute has been read.
        typedArray.recycle();
    }
}
