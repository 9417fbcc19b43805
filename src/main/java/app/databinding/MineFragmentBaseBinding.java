/*
 * Abstract base for the mine screen binding. It keeps the avatar, coordinator and nick name views,
 * together with the fragment and view model variables that subclasses fill through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdaro.yixi.ui.mine.index.MineFragment;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineFragmentBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView nickName;
    // variables
    @Nullable
    public MineFragment mFragment;
    @Nullable
    public MineViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the base ViewDataBinding tracks;
     * MineFragmentBinding passes 1, for the user LiveData. The three kept view fields are final
     * and assigned once here.
     */
    public MineFragmentBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator, @NonNull CircleImageView avatar, @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout, @NonNull Toolbar mToolbar, @NonNull RelativeLayout rlHeader, @NonNull TextView nickName) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
        this.avatar = avatar;
        this.nickName = nickName;
    }

    /**
     * The shown implementation stores the value, marks a dirty bit, notifies the property id and
     * requests a rebind.
     */
    public abstract void setFragment(@Nullable MineFragment fragment);

    public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
