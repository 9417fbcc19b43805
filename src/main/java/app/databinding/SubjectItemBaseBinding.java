package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.entities.Subject;

/**
 * Base binding for a subject list item. Its views show cover, name, author, score, count and date.
 */
public abstract class SubjectItemBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView author;
    @NonNull
    public final AppCompatTextView score;
    @NonNull
    public final AppCompatTextView count;
    @NonNull
    public final AppCompatTextView date;
    // variables
    @Nullable
    public Subject mSubject;

    /**
     * Views are stored in the order they are passed, so callers must keep argument order.
     */
    public SubjectItemBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatImageView cover, @NonNull AppCompatTextView name, @NonNull AppCompatTextView author, @NonNull AppCompatTextView score, @NonNull AppCompatTextView count, @NonNull AppCompatTextView date) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.name = name;
        this.author = author;
        this.score = score;
        this.count = count;
        this.date = date;
    }

    /**
     * Subclasses must store the subject and schedule a rebind.
     */
    public abstract void setSubject(@Nullable Subject subject);
}
