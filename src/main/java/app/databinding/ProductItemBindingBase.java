package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.entities.AppWeb;

/**
 * Base binding for an app or website row, showing its icon, name, URL and description.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView urlView;

    public final AppCompatTextView descView;

    /**
     * Set through setAppWeb, and subclasses read it during binding passes.
     */
    public AppWeb appWeb;

    public ProductItemBindingBase(Object bindingComponent,
                         View root,
                         int localFieldCount,
                         AppCompatImageView iconView,
                         AppCompatTextView nameView,
                         AppCompatTextView urlView,
                         AppCompatTextView descView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.urlView = urlView;
        this.descView = descView;
    }

    public abstract void setAppWeb(AppWeb appWeb);
}
