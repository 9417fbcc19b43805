/*
 * Wires six item views to click handlers that act on the bound MineFragment. The constructor
 * creates one ClickHandler per item, each with its own callback id, then calls invalidateAll; the
 * next executeBindings sees bit 4 and attaches the listeners. On a click, _internalCallbackOnClick
 * picks the case by id, reads the current fragment and passes the looked-up name to openMineTab.
 * onFieldChange always returns false and the local field count is 0, so no live data drives any
 * work here.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.index.MineFragment;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.views.ItemView;

import callback.ClickHandler;

/**
 * Binds the mine items include. Each of six items opens a tab whose name comes from a string
 * resource.
 */
public class MineItemsBindingImpl extends MineItemsBinding implements ClickHandler.Listener {

    /**
     * Maps the card, layout and version text ids to slots 7 to 13. Slots 0 to 6, the root and the
     * six items, come from the views' tags in mapBindings.
     */
    public static final SparseIntArray viewIdIndices;
    public final View.OnClickListener aboutClickListener;
    public final View.OnClickListener infoClickListener;
    /**
     * Bit 1 marks a new fragment and bit 4 a full invalidate; no other bits are used.
     */
    public long dirtyFlags;
    public final View.OnClickListener settingClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener versionClickListener;
    public final View.OnClickListener vipClickListener;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.card1, 7);
        viewIdIndices.put(R.id.ll1, 8);
        viewIdIndices.put(R.id.card2, 9);
        viewIdIndices.put(R.id.ll2, 10);
        viewIdIndices.put(R.id.card3, 11);
        viewIdIndices.put(R.id.ll3, 12);
        viewIdIndices.put(R.id.tvVersion, 13);
    }

    public MineItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots, one per mapped view; the private constructor casts each slot to
        // its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndices));
    }

    private MineItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[7], (CardView) bindings[9], (CardView) bindings[11], (ItemView) bindings[5], (ItemView) bindings[1], (ItemView) bindings[2], (ItemView) bindings[6], (ItemView) bindings[4], (ItemView) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[12], (TextView) bindings[13]);
        this.dirtyFlags = -1;
        this.versionItem.setTag(null);
        this.infoItem.setTag(null);
        this.vipItem.setTag(null);
        this.settingItem.setTag(null);
        this.shareItem.setTag(null);
        this.aboutItem.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Callback ids 1 to 6 match the cases in onClick.
        this.settingClickListener = new ClickHandler(this, 6);
        this.shareClickListener = new ClickHandler(this, 4);
        this.versionClickListener = new ClickHandler(this, 5);
        this.vipClickListener = new ClickHandler(this, 2);
        this.aboutClickListener = new ClickHandler(this, 3);
        this.infoClickListener = new ClickHandler(this, 1);
        // Sets the flags to 4 and requests a rebind, so the listeners are attached on the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 4 attaches listeners. setFragment sets bit 1, which schedules a pass that
        // changes nothing here, because the handlers read the fragment when clicked.
        if ((dirtyFlags & 4) != 0) {
            this.versionItem.setOnClickListener(this.versionClickListener);
            this.infoItem.setOnClickListener(this.infoClickListener);
            this.vipItem.setOnClickListener(this.vipClickListener);
            this.settingItem.setOnClickListener(this.settingClickListener);
            this.shareItem.setOnClickListener(this.shareClickListener);
            this.aboutItem.setOnClickListener(this.aboutClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 sets the fragment and id 11 the view model; any other id returns false, so the
        // caller can tell it was not handled.
        if (8 == variableId) {
            setFragment((MineFragment) variable);
        } else if (11 == variableId) {
            setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(MineFragment fragment) {
        // Clicks read this field when they happen, so a fragment set after the listeners are
        // attached is still used.
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MineViewModel viewModel) {
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, View view) {
        // The flag stays true only while the fragment read at click time is non-null, so with no
        // fragment a click does nothing.
        boolean fragmentJavaLangObjectNull = true;
        // Ids map as 1 info, 2 vip, 3 about, 4 share, 5 version and 6 setting; each case uses the
        // clicked item's resources.
        switch (_internalCallbackId) {
            case 1:
                MineFragment fragment = this.fragment;
                if (fragment == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    // Example: id 1 comes from the info item, so its resources give the mine_info
                    // string that is passed to openMineTab.
                    Resources resources = this.infoItem.getResources();
                    fragment.openMineTab(resources.getString(R.string.mine_info));
                    return;
                }
                return;
            case 2:
                MineFragment fragment2 = this.fragment;
                if (fragment2 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    Resources resources2 = this.vipItem.getResources();
                    fragment2.openMineTab(resources2.getString(R.string.vip_info));
                    return;
                }
                return;
            case 3:
                MineFragment fragment3 = this.fragment;
                if (fragment3 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    Resources resources3 = this.aboutItem.getResources();
                    fragment3.openMineTab(resources3.getString(R.string.about_mine));
                    return;
                }
                return;
            case 4:
                MineFragment fragment4 = this.fragment;
                if (fragment4 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    Resources resources4 = this.shareItem.getResources();
                    fragment4.openMineTab(resources4.getString(R.string.share_friend));
                    return;
                }
                return;
            case 5:
                MineFragment fragment5 = this.fragment;
                if (fragment5 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    Resources resources5 = this.versionItem.getResources();
                    fragment5.openMineTab(resources5.getString(R.string.about_version));
                    return;
                }
                return;
            case 6:
                MineFragment fragment6 = this.fragment;
                if (fragment6 == null) {
                    fragmentJavaLangObjectNull = false;
                }
                if (fragmentJavaLangObjectNull) {
                    Resources resources6 = this.settingItem.getResources();
                    fragment6.openMineTab(resources6.getString(R.string.system_setting));
                    return;
                }
                return;
            // An id outside 1 to 6 is ignored.
            default:
                return;
        }
    }
}
