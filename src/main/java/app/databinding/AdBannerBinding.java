/*
 * Binds the ad banner layout: it looks up the banner's views once, keeps a nullable count and
 * shows it in the countdown text with a trailing "s". setCount() and invalidateAll() set bits in
 * mDirtyFlags and request a rebind. executeBindings() later takes and clears those bits under the
 * lock and updates only the views those bits cover. Bit 0x1 means the count changed, and bit 0x4
 * means a full rebind, which also attaches the click listener and makes the countdown visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class AdBannerBinding extends AdBannerBindingBase implements ClickHandler.Listener {

    /**
     * Maps layout ids to slots in the array that mapBindings() fills; slots 3 to 6 are id-only
     * views, while slot 0 is the root and slots 1 and 2 are the two bound text views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flAdContainer, 3);
        sViewsWithIds.put(R.id.rlBottom, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.tvAppName, 6);
    }

    /**
     * invalidateAll() replaces the starting all-ones value with 0x4 before the first pass.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener adClickListener;

    public AdBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the two bound text views and the four id-only views. The array
        // goes to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags these bound views carried for lookup; the root then gets a tag that
        // points back to this binding.
        this.adClickView.setTag(null);
        this.countdownView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.adClickListener = new ClickHandler(this, 1);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is not an Integer throws ClassCastException here; null is accepted and
            // later shown as the text "nulls".
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            // Bit 0x1 marks only the count as changed, so the next pass updates the countdown text
            // but does not reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // No handler is bound to this click.
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatJavaLangObjectCountJavaLangString_SYMBOL_s = null;
        java.lang.Integer count = this.count;

        // Mask 0x5 covers the count bit and the full-rebind bit; with count 30 the text becomes
        // "30s".
        if ((dirtyFlags & 0x5L) != 0) {
            stringFormatJavaLangObjectCountJavaLangString_SYMBOL_s = count + "s";
        }
        // Runs only after invalidateAll(), since setCount() never sets bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.adClickView.setOnClickListener(this.adClickListener);
            this.countdownView.setVisibility(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.countdownView, stringFormatJavaLangObjectCountJavaLangString_SYMBOL_s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() clears the bits; the constructor's invalidateAll()
            // makes sure at least one pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field count is 0, so no observable is registered and this always
                // reports no change.
                return false;
        }
        return false;
    }
}
