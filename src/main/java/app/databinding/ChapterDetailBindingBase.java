/*
 * Abstract holder for the chapter detail screen. Its constructor receives the layout's views in a
 * fixed order and keeps the app bar, collapsing toolbar, cover image, back button and the title
 * and text views as public final fields. Subclasses supply setViewModel(), and chapterViewModel is
 * the slot for the model they bind; it stays null until something assigns it.
 */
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
 * Holds the chapter detail views; the toolbar, scroll view, annotation-title and original-title
 * views are taken as constructor arguments but not kept.
 */
public abstract class ChapterDetailBindingBase extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView chapterTitleText;
    public final AppCompatTextView hexagramText;
    public final AppCompatTextView annotationText;
    public final AppCompatTextView numberText;
    public final AppCompatTextView translationText;
    public final AppCompatTextView philosophyTitle;
    public final AppCompatTextView philosophyText;
    public final ImageView backButton;
    public final AppCompatTextView translationTitle;
    public final AppCompatTextView divinationText;
    public final TextView titleView;
    public final AppCompatTextView descriptionText;
    public ChapterDetailViewModel chapterViewModel;

    /**
     * The parameter order differs from the field order above. Positional arguments must match this
     * list exactly: many parameters share the type AppCompatTextView, so a swap still compiles but
     * stores the wrong view.
     */
    public ChapterDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , CollapsingToolbarLayout collapsingToolbar
        , ImageView backButton
        , AppCompatImageView coverImage
        , TextView titleView
        , Toolbar tbChapterDetail
        , NestedScrollView nestedScrollView
        , AppCompatTextView annotationText
        , AppCompatTextView annotationTitleText
        , AppCompatTextView descriptionText
        , AppCompatTextView divinationText
        , AppCompatTextView numberText
        , AppCompatTextView hexagramText
        , AppCompatTextView originalTitleText
        , AppCompatTextView philosophyText
        , AppCompatTextView philosophyTitle
        , AppCompatTextView chapterTitleText
        , AppCompatTextView translationText
        , AppCompatTextView translationTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.backButton = backButton;
        this.coverImage = coverImage;
        // titleView is kept as a plain TextView while most text fields are AppCompatTextView,
        // matching their parameter types.
        this.titleView = titleView;
        this.annotationText = annotationText;
        this.descriptionText = descriptionText;
        this.divinationText = divinationText;
        this.numberText = numberText;
        this.hexagramText = hexagramText;
        this.philosophyText = philosophyText;
        this.philosophyTitle = philosophyTitle;
        this.chapterTitleText = chapterTitleText;
        this.translationText = translationText;
        this.translationTitle = translationTitle;
    }
    /**
     * Declared on the base so code holding only this type can hand over the model.
     */
    public abstract void setViewModel(ChapterDetailViewModel viewModel);
}
