package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel;

/**
 * Holds the chapter detail views; the toolbar, scroll view, hot text and login text views are
 * taken as constructor arguments but not kept.
 */
public abstract class ChapterDetailBindingBase extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatImageView backButton;
    public final AppCompatTextView eighthTextView;
    public final AppCompatTextView fifthTextView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView fourthTextView;
    public final AppCompatTextView ninthTextView;
    public final AppCompatTextView seventhTextView;
    public final AppCompatTextView sixthTextView;
    public final ImageView coverImage;
    public final AppCompatTextView tenthTextView;
    public final AppCompatTextView thirdTextView;
    public final TextView titleView;
    public final AppCompatTextView secondTextView;
    public ChapterDetailViewModel chapterViewModel;

    /**
     * The argument order must match the subclass casts exactly, since the parameters are
     * positional and many share a type.
     */
    public ChapterDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , CollapsingToolbarLayout collapsingToolbar
        , ImageView coverImage
        , AppCompatImageView backButton
        , TextView titleView
        , Toolbar tbChapterDetail
        , NestedScrollView nestedScrollView
        , AppCompatTextView firstTextView
        , AppCompatTextView hotTextView
        , AppCompatTextView secondTextView
        , AppCompatTextView thirdTextView
        , AppCompatTextView fourthTextView
        , AppCompatTextView fifthTextView
        , AppCompatTextView loginTextView
        , AppCompatTextView sixthTextView
        , AppCompatTextView seventhTextView
        , AppCompatTextView eighthTextView
        , AppCompatTextView ninthTextView
        , AppCompatTextView tenthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.titleView = titleView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }
    /**
     * The setter is expected to fill chapterViewModel and schedule a rebind.
     */
    public abstract void setViewModel(ChapterDetailViewModel viewModel);
}
