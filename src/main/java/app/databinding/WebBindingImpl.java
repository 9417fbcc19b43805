/*
 * Sets the app bar title from the bound url string, falling back to a string resource when it is
 * null. setUrl marks bit 1 and invalidateAll marks bit 2. executeBindings clears the flags under
 * the lock and writes the title if either bit is set. The status and web views are only handed to
 * the base class; nothing here loads a page.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.views.AppBarView;
import com.ixdaro.yixi.views.statusView.StatueView;

public class WebBindingImpl extends WebBinding {

    /**
     * Maps the status view and web view ids to slots 2 and 3. Slots 0 and 1, the root and the app
     * bar, come from view tags.
     */
    public static final SparseIntArray viewIdIndices;
    /**
     * Bit 1 marks a new url and bit 2 a full invalidate; mask 3 covers both.
     */
    public long dirtyFlags;

    static {
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.statueView, 2);
        viewIdIndices.put(R.id.webView, 3);
    }

    public WebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private WebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarView) bindings[1], (StatueView) bindings[2], (WebView) bindings[3]);
        this.dirtyFlags = -1;
        this.appBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Resources resources;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String url = this.url;
        // Example: after setUrl(null) the flags are 1, and 1 & 3 is non-zero. The url is null, so
        // the app bar shows the about_yixi string.
        if ((3 & dirtyFlags) != 0) {
            boolean urlNull = (url == null);
            if ((dirtyFlags & 3) != 0) {
                if (urlNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Without a bound title the default about title is shown
            if (urlNull) {
                resources = this.appBar.getResources();
                url = resources.getString(R.string.about_yixi);
            }
            if ((dirtyFlags & 3) != 0) {
                this.appBar.setTitle(url);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10, the url, is accepted; other ids return false.
        if (10 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
        // No fields are observed, since the local field count is 0.
        return false;
    }
}
