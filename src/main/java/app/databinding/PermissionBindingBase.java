/*
 * Abstract binding for the permission settings screen. It keeps the app bar, RecyclerView and hint
 * text passed to its constructor as final fields. Subclasses fill the public mFragment with a
 * PermissionFragment through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.ui.mine.setting.permission.PermissionFragment;
import com.ixdaro.yixi.views.AppBarView;

public abstract class PermissionBindingBase extends ViewDataBinding {
    public final AppBarView appBar;
    public final RecyclerView recyclerView;
    public final AppCompatTextView hintText;
    public PermissionFragment mFragment;

    public PermissionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, RecyclerView recyclerView, AppCompatTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
    }

    public abstract void setFragment(PermissionFragment permissionFragment);
}
