/*
 * Binds the about screen. The constructor maps the layout's views once, creates three ClickHandler
 * listeners that call back into _internalCallbackOnClick with source ids 1, 2 and 3, and schedules
 * a first rebind. executeBindings attaches those listeners to the top, middle and bottom layouts
 * only when the invalidate-all bit is set. The fragment is read from mFragment at click time
 * rather than bound into views, so each click does nothing until setFragment has supplied one.
 * With a fragment set, the clicks launch an activity for a package, request the CALL_PHONE
 * permission, or navigate to the product destination.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.about.AboutFragment;
import com.ixdaro.yixi.views.AppBarView;


import callback.ClickHandler;
import handlers.PermissionResultHandler;
import androidx.navigation.fragment.NavHostFragment;
import com.permissionx.guolindev.PermissionMediator;
import kotlin.jvm.internal.Intrinsics;

public class AboutBindingImpl extends AboutBindingBase implements ClickHandler.Listener {
    /**
     * Maps the layout ids of views with no binding expression to their slots in the bindings
     * array. Slots 0 to 3, the root and the three clickable layouts, are found by tag instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener callPhoneListener;
    public final View.OnClickListener productListener;
    public final View.OnClickListener wechatListener;
    /**
     * Bit 1 marks a new fragment and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the -1 starting value.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutMiddle;
    public final ConstraintLayout layoutTop;

    static {
        sViewsWithIds.put(R.id.mAppBar, 4);
        sViewsWithIds.put(R.id.appIcon, 5);
        sViewsWithIds.put(R.id.appName, 6);
        sViewsWithIds.put(R.id.companyBrief, 7);
        sViewsWithIds.put(R.id.brief, 8);
        sViewsWithIds.put(R.id.ll, 9);
        sViewsWithIds.put(R.id.tvText, 10);
        sViewsWithIds.put(R.id.tvCompany, 11);
        sViewsWithIds.put(R.id.tvCopyright, 12);
    }

    public AboutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 is the size of the bindings array, one slot for each view index from 0 to 12.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    // The views are mapped once before the super constructor runs
    private AboutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[9], (AppBarView) bindings[4], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[10]);
        this.layoutBottom = (ConstraintLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layoutTop = (ConstraintLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.layoutMiddle = (ConstraintLayout) bindings[2];
        this.layoutMiddle.setTag(null);
        this.layoutBottom.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The second argument is the source id passed back to _internalCallbackOnClick, so 1, 2
        // and 3 must match the switch cases there.
        this.callPhoneListener = new ClickHandler(this, 2);
        this.productListener = new ClickHandler(this, 3);
        this.wechatListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, the bit executeBindings checks, so the listeners are attached on
            // the next rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the fragment; any other id returns false as not handled.
        if (8 == variableId) {
            setFragment((AboutFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(AboutFragment aboutFragment) {
        this.mFragment = aboutFragment;
        synchronized (this) {
            // Bit 1 alone does not reattach listeners, because executeBindings tests bit 2. The
            // new fragment still takes effect because clicks read mFragment when they happen.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets them again and triggers a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, for example dirtyFlags 2 from the
        // constructor; a value of 1 from setFragment skips this block.
        if ((dirtyFlags & 2) != 0) {
            this.layoutTop.setOnClickListener(this.wechatListener);
            this.layoutMiddle.setOnClickListener(this.callPhoneListener);
            this.layoutBottom.setOnClickListener(this.productListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AboutFragment fragment;
        boolean fragmentJavaLangObjectNull = false;
        switch (sourceId) {
            case 1:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {
                    // requireContext throws if the fragment is not attached, so the click must
                    // come while the fragment is on screen.
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNull(context, "requireContext()");
                    // Looks up the launch intent of the installed package; the result is null when
                    // the package manager finds no launchable activity for it.
                    Intent wechat = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // A new task is needed when starting from a context that may not be an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the component is copied from the looked-up intent onto the fresh
                    // main/launcher intent.
                    intent.setComponent(wechat != null ? wechat.getComponent() : null);
                    context.startActivity(intent);
                    return;
                }
                return;
            case 2:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {
                    // Asks for CALL_PHONE through the fragment and hands the result to a
                    // PermissionResultHandler built from a fixed number string, the fragment and
                    // 2.
                    new PermissionMediator(fragment).permissions("android.permission.CALL_PHONE").request(new PermissionResultHandler("10000000000", fragment, 2));
                    return;
                }
                return;
            case 3:
                fragment = this.mFragment;
                if (fragment != null) {
                    fragmentJavaLangObjectNull = true;
                }
                if (fragmentJavaLangObjectNull) {
                    // Navigates with the fragment's NavController to navigation_product, passing
                    // no arguments.
                    NavHostFragment.findNavController(fragment).navigate(R.id.navigation_product, null);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
