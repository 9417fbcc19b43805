/*
 * Abstract base for the subject detail screen binding. It keeps the header, title, speaker, tab
 * and pager views as final fields, plus the view model variable. Concrete bindings supply
 * setViewModel and decide which of these views depend on the model. The constructor forwards the
 * binding component, root and observable slot count to ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;

public abstract class SubjectDetailBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final AppCompatImageView headerImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView speakerText;
    @NonNull
    public final AppCompatTextView speakerIntroText;
    @NonNull
    public final AppCompatTextView pushTimeText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    // variables
    @Nullable
    public SubjectDetailViewModel mViewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to track for the subclass.
     * Every view is assigned exactly once here, and each stays final for the life of the binding.
     * The appbar Toolbar is accepted but not kept in a field.
     */
    public SubjectDetailBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backButton, @NonNull AppCompatImageView headerImage, @NonNull TextView title, @NonNull Toolbar appbar, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView speakerText, @NonNull AppCompatTextView speakerIntroText, @NonNull AppCompatTextView pushTimeText, @NonNull AppCompatTextView titleText, @NonNull ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.backButton = backButton;
        this.headerImage = headerImage;
        this.title = title;
        this.tabLayout = tabLayout;
        this.speakerText = speakerText;
        this.speakerIntroText = speakerIntroText;
        this.pushTimeText = pushTimeText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Has no body here; the concrete binding decides how the model is stored and which views are
     * rebound.
     */
    public abstract void setViewModel(@Nullable SubjectDetailViewModel viewModel);
}
