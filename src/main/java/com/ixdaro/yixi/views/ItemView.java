/*
 * Row view that inflates layout_item_view and fills its icon and label from the itemIcon and
 * itemText XML attributes.
 */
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

public final class ItemView extends FrameLayout {
    public int iconResId;
    public String text;

    public ItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ItemView);
        // -1 marks a missing icon attribute and is checked below before any image is set.
        this.iconResId = typedArray.getResourceId(R.styleable.ItemView_itemIcon, -1);
        this.text = typedArray.getString(R.styleable.ItemView_itemText);
        View.inflate(context, R.layout.layout_item_view, this);
        ImageView ivIcon = findViewById(R.id.ivIcon);
        TextView tvText = findViewById(R.id.tvText);
        // With no icon the image view is hidden as GONE, so the text moves into its place.
        if (-1 != this.iconResId) {
            ivIcon.setImageResource(this.iconResId);
        } else {
            ivIcon.setVisibility(View.GONE);
        }
        // A null label leaves the layout's default text.
        if (text != null) {
            tvText.setText(text);
        }
        // Recycled after both values have been copied into fields.
        typedArray.recycle();
    }
}
