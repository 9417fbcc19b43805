/*
 * Abstract base for the language-settings layout that keeps the app bar and the recycler view;
 * concrete bindings map the views and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdaro.yixi.ui.mine.setting.language.LanguageViewModel;
import com.ixdaro.yixi.views.AppBarView;

public abstract class LanguageBinding extends ViewDataBinding {

    public final AppBarView appBar;

    public final RecyclerView recyclerView;

    /**
     * Stores both views as given, without null checks.
     */
    public LanguageBinding(Object bindingComponent, View root, int localFieldCount,
                           AppBarView appBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(LanguageViewModel language);
}
