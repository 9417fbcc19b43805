/*
 * Abstract base for a permission row that keeps only the description and name text views and holds
 * the PermissionVo that setPermission stores. The content layout, icon and line view are accepted
 * but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.vos.PermissionVo;

public abstract class PermissionItemBindingBase extends ViewDataBinding {

    /**
     * Read by PermissionItemBinding.executeBindings. Set it through setPermission so the binding
     * is marked dirty.
     */
    public PermissionVo permission;

    public final AppCompatTextView descText;

    public final AppCompatTextView nameText;

    public PermissionItemBindingBase(Object bindingComponent, View root,
                             int localFieldCount, ConstraintLayout content, AppCompatImageView iconView,
                             View line, AppCompatTextView descText, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.nameText = nameText;
    }

    public abstract void setPermission(PermissionVo permission);
}
