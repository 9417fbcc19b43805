package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.entities.Chapter;

/**
 * Base binding for one chapter card of the chapter list (adapter_chapter), bound to one Chapter.
 */
public abstract class ChapterItemBinding extends ViewDataBinding {

    /**
     * In ChapterItemBindingImpl, cl and tvAnnotationTitle come from the id-only slots 8 and 9. The
     * other views are bound by expression.
     */
    public final ConstraintLayout cl;

    public final AppCompatImageView coverImage;

    /**
     * executeBindings never writes this view, so its text stays as the layout sets it.
     */
    public final AppCompatTextView tvAnnotationTitle;

    public final AppCompatTextView divinationText;

    public final AppCompatTextView chapterNoText;

    public final AppCompatTextView philosophyText;

    public final AppCompatTextView philosophyLabelText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView annotationText;

    /** The chapter shown by the card. */
    public Chapter chapter;

    /**
     * The views are stored in the order they are passed, so subclasses must keep argument order.
     */
    public ChapterItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout cl
        , AppCompatImageView coverImage
        , AppCompatTextView tvAnnotationTitle
        , AppCompatTextView divinationText
        , AppCompatTextView chapterNoText
        , AppCompatTextView philosophyText
        , AppCompatTextView philosophyLabelText
        , AppCompatTextView titleText
        , AppCompatTextView annotationText
    ) {
        // localFieldCount is the number of observable fields the subclass tracks.
        // ChapterItemBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cl = cl;
        this.coverImage = coverImage;
        this.tvAnnotationTitle = tvAnnotationTitle;
        this.divinationText = divinationText;
        this.chapterNoText = chapterNoText;
        this.philosophyText = philosophyText;
        this.philosophyLabelText = philosophyLabelText;
        this.titleText = titleText;
        this.annotationText = annotationText;
    }

    /**
     * Subclasses must store the chapter and schedule a rebind.
     */
    public abstract void setChapter(Chapter chapter);
}
