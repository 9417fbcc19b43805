/*
 * Abstract base for a product row that holds its icon, depict, title and URL views and the AppWeb
 * item; concrete bindings implement setAppWeb to supply the item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.entities.AppWeb;

public abstract class ProductItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView depictView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView urlView;

    /**
     * Not set by the constructor; it stays null until setAppWeb's implementation or other code
     * assigns it.
     */
    public AppWeb appWeb;

    public ProductItemBindingBase(Object bindingComponent,
                         View root,
                         int localFieldCount,
                         AppCompatImageView iconView,
                         AppCompatTextView depictView,
                         AppCompatTextView titleView,
                         AppCompatTextView urlView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.depictView = depictView;
        this.titleView = titleView;
        this.urlView = urlView;
    }

    public abstract void setAppWeb(AppWeb appWeb);
}
