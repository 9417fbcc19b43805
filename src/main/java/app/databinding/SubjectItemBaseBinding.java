/*
 * Abstract base for a subject list item's binding. It holds the six item views as final fields and
 * the Subject variable, and leaves setSubject for the concrete binding to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.entities.Subject;

/**
 * Base binding for a subject list item. Its views show cover, brief, push time, speaker, speaker
 * introduction and title.
 */
public abstract class SubjectItemBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final AppCompatTextView brief;
    @NonNull
    public final AppCompatTextView pushTime;
    @NonNull
    public final AppCompatTextView speaker;
    @NonNull
    public final AppCompatTextView speakerIntro;
    @NonNull
    public final AppCompatTextView title;
    // variables
    @Nullable
    public Subject mSubject;

    /**
     * Forwards the binding component, root and observable slot count to ViewDataBinding, then
     * stores each view once. The views stay final, so a binding always refers to the same item
     * views.
     */
    public SubjectItemBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatImageView cover, @NonNull AppCompatTextView brief, @NonNull AppCompatTextView pushTime, @NonNull AppCompatTextView speaker, @NonNull AppCompatTextView speakerIntro, @NonNull AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.brief = brief;
        this.pushTime = pushTime;
        this.speaker = speaker;
        this.speakerIntro = speakerIntro;
        this.title = title;
    }

    /**
     * Has no body here; a concrete item binding decides how the subject reaches the six views.
     */
    public abstract void setSubject(@Nullable Subject subject);
}
