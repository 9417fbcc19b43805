/*
 * Binds one Chapter to a list item card. setChapter stores the chapter and sets bit 0x1,
 * invalidateAll sets 0x2, and either call asks for a rebind. executeBindings later snapshots and
 * clears the flags under the lock and reads the chapter's fields once. It then writes the cover,
 * chapter number label, title, divination, philosophy and annotation views. HTML fields go through
 * Html.fromHtml, a missing cover falls back to the logo drawable, and a missing philosophy hides
 * both its text and its label view.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import image.ImageLoader;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.Chapter;

/**
 * Binding for the chapter list item layout, driven by one Chapter variable. Bit 0x1 of dirtyFlags
 * means the chapter was replaced and bit 0x2 means everything is invalid. Mask 0x3 tests for
 * either.
 */
public class ChapterItemBindingImpl extends ChapterItemBinding  {

    /**
     * Maps the ids of the two views the layout names by id to binding slots 8 and 9; slots 0 to 7
     * are found through layout tags instead.
     */
    public static final SparseIntArray idIndexMap;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.cl, 8);
        idIndexMap.put(R.id.tvAnnotationTitle, 9);
    }

    public ChapterItemBindingImpl(DataBindingComponent bindingComponent, View _root) {
        // Ten slots: 0 is the root CardView, 1 to 7 are the bound views, and 8 and 9 come from
        // idIndexMap.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 10, null, idIndexMap));
    }

    private ChapterItemBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] objects) {
        super(bindingComponent, _root, 0,
                (ConstraintLayout) objects[8]
                , (AppCompatImageView) objects[1]
                , (AppCompatTextView) objects[9]
                , (AppCompatTextView) objects[4]
                , (AppCompatTextView) objects[3]
                , (AppCompatTextView) objects[7]
                , (AppCompatTextView) objects[6]
                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[5]

        );
        // The binding tags are cleared once the views are found, while _root gets this binding
        // under R.id.dataBinding so the binding can be looked up from the view.
        this.coverImage.setTag(null);
        ((CardView) objects[0]).setTag(null);
        this.divinationText.setTag(null);
        this.chapterNoText.setTag(null);
        this.philosophyText.setTag(null);
        this.philosophyLabelText.setTag(null);
        this.titleText.setTag(null);
        this.annotationText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Makes the first executeBindings write every view even before a chapter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit, which loses nothing because 0x2
            // already makes every view rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChapter(Chapter Chapter) {
        // The chapter is stored before the dirty bit is set, so a pass that sees bit 0x1 reads
        // this chapter or a newer one.
        this.chapter = Chapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 2 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change must come through setChapter.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long chapterNo = 0L;
        synchronized(this) {
            // Copying and clearing in one locked step means a setChapter during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Chapter chapter = this.chapter;
        String title;
        String philosophy;
        // cover url, or the logo drawable when the chapter has no cover
        Object cover;
        Spanned divinationSpanned;
        boolean coverMissing;
        boolean philosophyMissing;
        Spanned annotationSpanned;
        String chapterNoLabel;
        int philosophyVisibility;
        // Either bit needs a full rebuild; with neither set every local stays null and no view is
        // touched below.
        if ((dirtyFlags & 0x3L) != 0) {
            String divination;
            String annotation;
            if (chapter != null) {
                // With a null chapter, chapterNo stays 0 and every text is null, so the label is
                // still built with 0 and the cover falls back to the logo.
                chapterNo = chapter.getNo();
                title = chapter.getTitle();
                divination = chapter.getDivination();
                philosophy = chapter.getPhilosophy();
                cover = chapter.getCoverUrl();
                annotation = chapter.getAnnotation();
            } else {
                annotation = null;
                title = null;
                divination = null;
                philosophy = null;
                cover = null;
            }
            // Example: chapterNo 12 gives the R.string.di text followed by "12", and the
            // R.string.zhang text is appended further down.
            String chapterNoPrefix = this.chapterNoText.getResources().getString(R.string.di) + chapterNo;
            // Null HTML stays null instead of being passed to Html.fromHtml.
            divinationSpanned = divination == null ? null : Html.fromHtml(divination);
            philosophyMissing = philosophy == null;
            coverMissing = cover == null;
            annotationSpanned = annotation == null ? null : Html.fromHtml(annotation);
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x40 is set only when philosophy is present, and it gates the HTML parsing
                // of philosophy below.
                if (philosophyMissing) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (coverMissing) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            chapterNoLabel = chapterNoPrefix + this.chapterNoText.getResources().getString(R.string.zhang);
            // GONE rather than INVISIBLE, so the philosophy rows take no space when there is
            // nothing to show.
            philosophyVisibility = philosophyMissing ? View.GONE : View.VISIBLE;
        } else {
            annotationSpanned = null;
            chapterNoLabel = null;
            divinationSpanned = null;
            philosophyVisibility = View.VISIBLE;
            coverMissing = false;
            title = null;
            philosophy = null;
            cover = null;
            philosophyMissing = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (coverMissing) {
                // The logo stands in for a missing URL as a Drawable, which the instanceof test
                // below sends to setImageDrawable instead of the image loader.
                cover = ContextCompat.getDrawable(this.coverImage.getContext(), R.drawable.logo);
            }
        } else {
            cover = null;
        }

        // Html.fromHtml only runs when bit 0x40 shows philosophy is non-null; a missing philosophy
        // becomes the empty string just after.
        CharSequence philosophySequence = (dirtyFlags & 0x40L) != 0 ? Html.fromHtml(philosophy) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (philosophyMissing) {
                philosophySequence = "";
            }
        } else {
            philosophySequence = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a cover URL the logo drawable is shown directly, as SubjectCardBinding does.
            if (cover instanceof android.graphics.drawable.Drawable) {
                this.coverImage.setImageDrawable((android.graphics.drawable.Drawable) cover);
            } else
            ImageLoader.loadSmallImage(this.coverImage, (String) cover);
            TextViewBindingAdapter.setText(this.divinationText, divinationSpanned);
            TextViewBindingAdapter.setText(this.chapterNoText, chapterNoLabel);
            TextViewBindingAdapter.setText(this.philosophyText, philosophySequence);
            // The label view always gets the same visibility as its text, so it is never shown on
            // its own.
            this.philosophyText.setVisibility(philosophyVisibility);
            this.philosophyLabelText.setVisibility(philosophyVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.annotationText, annotationSpanned);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) { // BR.chapter
            setChapter((com.ixdaro.yixi.entities.Chapter) variable);
        } else {
            // Any other id means the variable is not in this layout, and returning false tells the
            // caller so.
            variableSet = false;
        }
        return variableSet;
    }
}
