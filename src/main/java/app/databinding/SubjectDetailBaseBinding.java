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

/**
 * Base binding for the subject detail screen. It holds every view the subclasses bind.
 */
public abstract class SubjectDetailBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final AppCompatImageView headerImage;
    @NonNull
    public final TextView title;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView subjectName;
    @NonNull
    public final AppCompatTextView subjectDesc;
    @NonNull
    public final AppCompatTextView infoView1;
    @NonNull
    public final AppCompatTextView infoView2;
    @NonNull
    public final ViewPager2 viewPager;
    // variables
    @Nullable
    public SubjectDetailViewModel mViewModel;

    /**
     * The appbar toolbar is accepted but not kept as a field.
     */
    public SubjectDetailBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView cover, @NonNull AppCompatImageView headerImage, @NonNull TextView title, @NonNull Toolbar appbar, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView subjectName, @NonNull AppCompatTextView subjectDesc, @NonNull AppCompatTextView infoView1, @NonNull AppCompatTextView infoView2, @NonNull ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.cover = cover;
        this.headerImage = headerImage;
        this.title = title;
        this.tabLayout = tabLayout;
        this.subjectName = subjectName;
        this.subjectDesc = subjectDesc;
        this.infoView1 = infoView1;
        this.infoView2 = infoView2;
        // All views except the toolbar are stored as passed. The base class does not check them
        // for null.
        this.viewPager = viewPager;
    }

    /**
     * Subclasses must store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable SubjectDetailViewModel viewModel);
}
