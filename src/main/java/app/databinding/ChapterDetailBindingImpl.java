/*
 * Shows one chapter from the view model's detail LiveData: the title in three views, a cover
 * image, a description, a number line and five HTML texts. setViewModel or a LiveData change sets
 * a dirty bit and requests a rebind. executeBindings takes and clears the flags under the lock,
 * re-registers the observer on the current LiveData, reads the chapter and writes every view in
 * one pass. With no chapter present, the texts fall back to the loading string and the number
 * reads zero.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import com.ixdaro.yixi.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import image.ImageLoader;

public class ChapterDetailBindingImpl extends ChapterDetailBindingBase  {

    /**
     * Views in slots 14 to 19 are found by id and get no bound values; slots 1 to 13 carry binding
     * tags and are written in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.mToolbar, 15);
        sViewsWithIds.put(R.id.ivBack, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.tvAnnotationTitle, 18);
        sViewsWithIds.put(R.id.tvOriginalTitle, 19);
    }

    // bit 0: detail LiveData, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public ChapterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root at 0 plus slots 1 to 19 of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ChapterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the detail LiveData, matching the
        // updateLiveDataRegistration and onFieldChange calls below.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The bound views carried tags used only for mapping, so the tags are cleared once the
        // array is built.
        this.collapsingToolbar.setTag(null);
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.annotationText.setTag(null);
        this.descriptionText.setTag(null);
        this.divinationText.setTag(null);
        this.numberText.setTag(null);
        this.hexagramText.setTag(null);
        this.philosophyText.setTag(null);
        this.philosophyTitle.setTag(null);
        this.chapterTitleText.setTag(null);
        this.translationText.setTag(null);
        this.translationTitle.setTag(null);
        // Lets code look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets only the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because executeBindings tests the mask 0x7; a full pass
                // therefore reads the chapter and writes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData ViewModelDetail, int fieldId) {
        // Field id 0 means the LiveData value as a whole changed. Only then is bit 0x1 set and
        // true returned, which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel ViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once per
        // pass.
        this.chapterViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 11 matches the view model check in setVariable.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Starts at 0 and is overwritten only when a chapter is present, so with no chapter the
        // number line shows zero.
        long viewModelDetailNo = 0L;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel viewModel = chapterViewModel;
        // Any of the three low bits means the chapter must be read again; a view model change and
        // a LiveData change take the same path.
        long detailDirtyFlags = dirtyFlags & 0x7L;
        java.lang.String viewModelDetailTitle;
        java.lang.String viewModelDetailDescription;
        java.lang.String viewModelDetailPhilosophy;
        java.lang.String viewModelDetailHexagram;
        java.lang.String viewModelDetailAnnotation;
        java.lang.String viewModelDetailTranslation;
        java.lang.String viewModelDetailDivination;
        java.lang.String viewModelDetailCoverUrl;
        java.lang.String chapterNoText;
        boolean philosophyIsNull;
        boolean hexagramIsNull;
        boolean annotationIsNull;
        boolean translationIsNull;
        boolean divinationIsNull;
        int philosophyVisibility;
        int translationVisibility;

        if (detailDirtyFlags != 0) {
            androidx.lifecycle.MutableLiveData chapterViewModelDetail = null;
            // With no view model the LiveData is null, its registration is dropped, and every text
            // falls back to the loading string.
            if (viewModel != null) {
                // read chapterViewModel.detail
                chapterViewModelDetail = (androidx.lifecycle.MutableLiveData) viewModel.detail.getValue();
            }
            // Moves the slot-0 observer to whichever LiveData was found, or drops it when null, so
            // later changes to that LiveData reach onFieldChange.
            updateLiveDataRegistration(0, chapterViewModelDetail);

            com.ixdaro.yixi.entities.Chapter viewModelDetailGetValue = null;
            // A LiveData that holds no value yet gives a null chapter, which is handled like a
            // missing view model.
            if (chapterViewModelDetail != null) {
                // read chapterViewModel.detail.getValue()
                viewModelDetailGetValue = (com.ixdaro.yixi.entities.Chapter) chapterViewModelDetail.getValue();
            }

            if (viewModelDetailGetValue != null) {
                viewModelDetailDescription = viewModelDetailGetValue.getDescription();
                viewModelDetailPhilosophy = viewModelDetailGetValue.getPhilosophy();
                viewModelDetailHexagram = viewModelDetailGetValue.getHexagram();
                viewModelDetailNo = viewModelDetailGetValue.getNo();
                viewModelDetailAnnotation = viewModelDetailGetValue.getAnnotation();
                viewModelDetailTranslation = viewModelDetailGetValue.getTranslation();
                viewModelDetailDivination = viewModelDetailGetValue.getDivination();
                viewModelDetailCoverUrl = viewModelDetailGetValue.getCoverUrl();
                viewModelDetailTitle = viewModelDetailGetValue.getTitle();
            } else {
                // No chapter: every text is null, and the null checks below turn these into
                // loading placeholders.
                viewModelDetailTitle = null;
                viewModelDetailDescription = null;
                viewModelDetailPhilosophy = null;
                viewModelDetailHexagram = null;
                viewModelDetailAnnotation = null;
                viewModelDetailTranslation = null;
                viewModelDetailDivination = null;
                viewModelDetailCoverUrl = null;
            }

            // Starts true and is cleared only for a non-null divination, which gives the same
            // result as the other null checks.
            divinationIsNull = true;
            philosophyIsNull = viewModelDetailPhilosophy == null;
            hexagramIsNull = viewModelDetailHexagram == null;
            java.lang.String chapterNoPrefix = numberText.getResources().getString(R.string.di) + viewModelDetailNo;
            annotationIsNull = viewModelDetailAnnotation == null;
            translationIsNull = viewModelDetailTranslation == null;
            if (viewModelDetailDivination != null) {
                divinationIsNull = false;
            }

            if (detailDirtyFlags != 0) {
                if (philosophyIsNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hexagramIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (annotationIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (translationIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (divinationIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // A missing philosophy or translation hides both its title and its text.
            philosophyVisibility = philosophyIsNull ? View.GONE : View.VISIBLE;
            // Completes the number line as the R.string.di text, then the number, then the
            // R.string.zhang text; for getNo() returning 12 this is the di text, then "12", then
            // the zhang text.
            chapterNoText = new StringBuilder(chapterNoPrefix).append(numberText.getResources().getString(R.string.zhang)).toString();
            translationVisibility = translationIsNull ? View.GONE : View.VISIBLE;
        } else {
            // Reached only when none of the low three bits is set; bindDirtyFlags below is then
            // zero as well, so these values reach no view.
            viewModelDetailTitle = null;
            chapterNoText = null;
            annotationIsNull = false;
            viewModelDetailDescription = null;
            viewModelDetailPhilosophy = null;
            translationIsNull = false;
            translationVisibility = View.VISIBLE;
            philosophyVisibility = View.VISIBLE;
            viewModelDetailHexagram = null;
            viewModelDetailCoverUrl = null;
            viewModelDetailAnnotation = null;
            viewModelDetailTranslation = null;
            viewModelDetailDivination = null;
            divinationIsNull = false;
            philosophyIsNull = false;
            hexagramIsNull = false;
        }

        // The bits set above 0x7 do not affect this mask, so it equals detailDirtyFlags.
        long bindDirtyFlags = dirtyFlags & 0x7L;
        Spanned translationSpanned;
        Spanned annotationSpanned;
        Spanned hexagramSpanned;
        Spanned divinationSpanned;
        Spanned philosophySpanned;
        if (bindDirtyFlags != 0) {
            // missing texts fall back to the loading placeholder
            java.lang.String translationOrLoading = translationIsNull ? translationText.getResources().getString(R.string.loading) : viewModelDetailTranslation;
            java.lang.String annotationOrLoading = annotationIsNull ? annotationText.getResources().getString(R.string.loading) : viewModelDetailAnnotation;
            java.lang.String hexagramOrLoading = hexagramIsNull ? hexagramText.getResources().getString(R.string.loading) : viewModelDetailHexagram;
            java.lang.String divinationOrLoading = divinationIsNull ? divinationText.getResources().getString(R.string.loading) : viewModelDetailDivination;
            java.lang.String philosophyOrLoading = philosophyIsNull ? philosophyText.getResources().getString(R.string.loading) : viewModelDetailPhilosophy;
            // CSS colours are kept here and for annotation and hexagram; divination and philosophy
            // use the one-argument form instead.
            translationSpanned = Html.fromHtml(translationOrLoading, Html.FROM_HTML_OPTION_USE_CSS_COLORS);
            annotationSpanned = Html.fromHtml(annotationOrLoading, Html.FROM_HTML_OPTION_USE_CSS_COLORS);
            hexagramSpanned = Html.fromHtml(hexagramOrLoading, Html.FROM_HTML_OPTION_USE_CSS_COLORS);
            divinationSpanned = Html.fromHtml(divinationOrLoading);
            philosophySpanned = Html.fromHtml(philosophyOrLoading);
        } else {
            hexagramSpanned = null;
            translationSpanned = null;
            annotationSpanned = null;
            divinationSpanned = null;
            philosophySpanned = null;
        }
        if (bindDirtyFlags != 0) {
            // Runs for any low bit, so even a new view model whose chapter is unchanged rewrites
            // all views.
            this.collapsingToolbar.setTitle(viewModelDetailTitle);
            ImageLoader.loadImage(this.coverImage, viewModelDetailCoverUrl);
            TextViewBindingAdapter.setText(this.titleView, viewModelDetailTitle);
            TextViewBindingAdapter.setText(this.annotationText, annotationSpanned);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDetailDescription);
            TextViewBindingAdapter.setText(this.divinationText, divinationSpanned);
            TextViewBindingAdapter.setText(this.numberText, chapterNoText);
            TextViewBindingAdapter.setText(this.hexagramText, hexagramSpanned);
            TextViewBindingAdapter.setText(this.philosophyText, philosophySpanned);
            // The philosophy and translation texts still receive the parsed placeholder while they
            // are hidden. Annotation, hexagram and divination have no visibility binding, so they
            // stay visible and show the placeholder.
            this.philosophyText.setVisibility(philosophyVisibility);
            this.philosophyTitle.setVisibility(philosophyVisibility);
            // The title is shown in three places: the collapsing toolbar, titleView and
            // chapterTitleText.
            TextViewBindingAdapter.setText(this.chapterTitleText, viewModelDetailTitle);
            TextViewBindingAdapter.setText(this.translationText, translationSpanned);
            this.translationText.setVisibility(translationVisibility);
            this.translationTitle.setVisibility(translationVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (11 == variableId) { // BR.viewModel
            setViewModel((com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
