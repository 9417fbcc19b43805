/*
 * Binds one AppWeb entry to a card: logo image, title, description, and a page address made of a
 * fixed base address followed by the entry's scope. setAppWeb stores the entry and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings runs its work when either bit is set and then writes
 * all four views. No observable fields are tracked, so a change inside an AppWeb shows only after
 * setAppWeb is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.AppWeb;

import image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductItemBinding extends ProductItemBindingBase {

    // variables
    public long mDirtyFlags = -1L;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with no includes and no id-only views: the CardView root at 0, then the icon,
        // description, title and URL views at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // the layout's views are mapped once and handed to the base binding
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4]);
        iconView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        depictView.setTag(null);
        titleView.setTag(null);
        urlView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full invalidation. Mask 3 in executeBindings includes it, so the
            // first pass writes every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted id, and it matches the id setAppWeb passes to
        // notifyPropertyChanged.
        if (1 == variableId) {
            setAppWeb((AppWeb) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppWeb(@Nullable AppWeb appWeb) {
        this.appWeb = appWeb;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L; // reset for next
        }
        // temporary declare
        String webPageBaseUrl = null;
        String appWebTitle = null;
        String iconViewLogo = null;
        String appWebDepict = null;
        String appWebScope = null;
        AppWeb appWeb = this.appWeb;

        // Mask 3 is bits 1 and 2: a new entry or a full invalidation.
        if ((dirtyFlags & 3L) != 0L) {
            if ((dirtyFlags & 3L) != 0L) {
                webPageBaseUrl = "http://web.example/#/blank/view/web/";
                // With a null entry, the logo, title and description stay null. The scope is still
                // appended to the base address below.
                if (appWeb != null) {
                    iconViewLogo = appWeb.getLogo();
                    appWebTitle = appWeb.getTitle();
                    appWebDepict = appWeb.getDepict();
                    appWebScope = appWeb.getScope();
                }

                // page address: base address followed by the scope
                appWebScope = Intrinsics.stringPlus(webPageBaseUrl, appWebScope);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // All four views are written together, so a null entry also pushes null into the image
            // loader and the text views.
            ImageLoader.load(this.iconView, iconViewLogo);
            TextViewBindingAdapter.setText(this.depictView, appWebDepict);
            TextViewBindingAdapter.setText(this.titleView, appWebTitle);
            // urlView shows the built address, not the raw scope.
            TextViewBindingAdapter.setText(this.urlView, appWebScope);
        }
    }

}
