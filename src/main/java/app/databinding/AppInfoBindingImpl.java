/*
 * Binds the app info screen: the version label follows the view model's version LiveData, and four
 * item rows start the update check, open the store page or open one of two web pages. Each row
 * gets a ClickHandler carrying a source id, and a click comes back to _internalCallbackOnClick
 * with that id, which acts through the current fragment. Setters and LiveData changes only set
 * bits in mDirtyFlags and request a rebind; executeBindings consumes those bits under the lock.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.app.AppFragment;
import com.ixdaro.yixi.ui.mine.app.AppViewModel;
import com.ixdaro.yixi.ui.mine.app.WebActivity;
import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.ItemView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

public class AppInfoBindingImpl extends AppInfoBindingBase implements ClickHandler.Listener {

    /**
     * Slots 6 to 11 are views found by id; slots 0 to 5 are the root and the bound views, which
     * mapBindings locates without this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppBar, 6);
        sViewsWithIds.put(R.id.appIcon, 7);
        sViewsWithIds.put(R.id.card1, 8);
        sViewsWithIds.put(R.id.ll1, 9);
        sViewsWithIds.put(R.id.tvCompany, 10);
        sViewsWithIds.put(R.id.tvCopyright, 11);
    }

    /**
     * Built once in the constructor and attached in the first full binding pass; the number in
     * each name is its source id.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    public AppInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private AppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast list follows the base constructor's parameter order, not slot order: slot 3 is
        // the rate row, 5 privacy, 4 agreement, 2 update and 1 the version text.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[7]
                , (CardView) bindings[8]
                , (ItemView) bindings[3]
                , (ItemView) bindings[5]
                , (ItemView) bindings[4]
                , (ItemView) bindings[2]
                , (LinearLayout) bindings[9]
                , (AppBarView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
        );
        this.itemRate.setTag(null);
        this.itemPrivacy.setTag(null);
        this.itemAgreement.setTag(null);
        this.itemUpdate.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvVersion.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 to 4 select the branch in onClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        // Runs after the handlers exist, so the first pass with bit 3 set can attach them.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The id comes from the ClickHandler that received the click; an id outside 1 to 4 matches
        // no case and does nothing.
        switch (sourceId) {
            // Id 1, on the update item, runs the update check; the view model from the fragment
            // is used without a null check.
            case 1: {
                AppFragment fragment = mFragment;
                if (fragment != null) {
                    AppViewModel viewModel = (AppViewModel) fragment.viewModel$delegate.getValue();
                    Context context = fragment.requireContext();
                    viewModel.updateService.checkUpdate(context, true);
                }
                break;
            }
            case 2: {
                // The fragment is read at click time, so a fragment set after binding is still the
                // one used.
                Fragment fragment = mFragment;
                if (fragment != null) {
                    // open the store page of the app
                    Uri uri = Uri.parse("market://details?id=com.example.companion");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The store opens in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                }
                break;
            }
            case 3: {
                Fragment fragment = mFragment;
                if (fragment != null) {
                    // Both web pages reuse WebActivity, passing a page title and address as the
                    // title and url extras; cases 3 and 4 differ only in these two values.
                    Intent intent = new Intent(fragment.requireContext(), WebActivity.class);
                    intent.putExtra("title", "服务协议");
                    intent.putExtra("url", "http://app.vendor.example/#/blank/view/agree/7549f08cbf11c84da3c09b60bb213d15");
                    fragment.startActivity(intent);
                }
                break;
            }
            case 4: {
                Fragment fragment = mFragment;
                if (fragment != null) {
                    Intent intent = new Intent(fragment.requireContext(), WebActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url", "http://app.vendor.example/#/blank/view/agree/f241ed16284cc23dd7c2b91c20ba839c");
                    fragment.startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone means a full rebind: listeners are attached and the version text
            // refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((AppViewModel) variable);
        } else if (8 == variableId) {
            setFragment((AppFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setFragment(AppFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 1 lies outside both the 0xd and 0x8 masks, so a new fragment triggers a pass
            // that changes nothing on screen; the handlers read mFragment directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the version LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVersionLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVersionLiveData(androidx.lifecycle.MutableLiveData ViewModelVersionLiveData, int fieldId) {
        // field id 0 means the whole observed value changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionText = null;
        androidx.lifecycle.LiveData viewModelVersionLiveData = null;
        com.ixdaro.yixi.ui.mine.app.AppViewModel viewModel = mViewModel;

        // 0xd covers a version change (0x1), a new view model (0x4) and a full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.versionLiveData
                viewModelVersionLiveData = (androidx.lifecycle.MutableLiveData) viewModel.versionLiveData$delegate.getValue();
            }
            // Re-registered on each such pass so the observer follows the current view model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelVersionLiveData);

            if (viewModelVersionLiveData != null) {
                // read viewModel.versionLiveData$delegate.getValue()
                versionText = (java.lang.String) viewModelVersionLiveData.getValue();
            }

            // Prepends the fixed label prefix to the version value read above.
            versionText = Intrinsics.stringPlus("版本号 ", versionText);
        }
        // Listeners are set only on a full rebind, since the handlers never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            // Each item gets the handler whose id matches its action: rate is 2, privacy 4,
            // agreement 3, update 1.
            this.itemRate.setOnClickListener(mCallback2);
            this.itemPrivacy.setOnClickListener(mCallback4);
            this.itemAgreement.setOnClickListener(mCallback3);
            this.itemUpdate.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvVersion, versionText);
        }
    }

    // bit 0: viewModel.versionLiveData, bit 1: fragment, bit 2: viewModel, bit 3: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
