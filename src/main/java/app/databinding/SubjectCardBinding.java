/*
 * Fills a subject card from one Subject. It shows the title, the brief and speaker introduction
 * rendered from HTML, the speaker and push time each prefixed by a string resource, and a cover
 * image. The cover is loaded from its URL, or the logo drawable is shown when there is no URL.
 * setSubject sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears the flags under a
 * lock and rebinds every view whenever either bit is present. Nothing is observed, so field
 * changes are ignored.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.Subject;

import java.util.Date;

import dateutil.DateFormatter;
import image.ImageLoader;

@SuppressWarnings("ALL")
public class SubjectCardBinding extends SubjectItemBaseBinding  {

    public long mDirtyFlags = -1L;




    public SubjectCardBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 7 slots with no id map, so every view in the layout is a bound view at indices
        // 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private SubjectCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the card observes no LiveData or observable fields.
        // bindings[0] is the root CardView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.cover.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.brief.setTag(null);
        this.pushTime.setTag(null);
        this.speaker.setTag(null);
        this.speakerIntro.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }




    @Override

    public void executeBindings() {


        // The flags are copied and cleared under a lock so that a setSubject arriving during the
        // bind marks a new pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewSubjectTitle = null;

        String stringFormatSpeaker = null;
        String viewSubjectCoverUrl = null;


        Spanned htmlConvertFromHtml = null;
        Date localPushTime = null;
        String viewSubjectBrief = null;
        String viewSubjectSpeakerIntroduction = null;

        boolean viewSubjectNullViewSubjectCoverUrl = false;
        Subject viewSubject = mSubject;
        Spanned htmlConvertFromHtml1 = null;
        String stringFormatPushTime = null;
        Object viewSubjectCoverUrlDrawableLoaderGetDrawableCover1 = null;
        String viewSubjectSpeaker = null;


        // 0x3 combines the subject bit 0x1 and the invalidate bit 0x2. If the subject is null,
        // every text read below starts from null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewSubject != null) {
                // read viewSubject.speakerIntroduction
                viewSubjectSpeakerIntroduction = viewSubject.getSpeakerIntroduction();
                // read viewSubject.brief
                viewSubjectBrief = viewSubject.getBrief();
                // read viewSubject.coverUrl
                viewSubjectCoverUrl = viewSubject.getCoverUrl();
                // read viewSubject.speaker
                viewSubjectSpeaker = viewSubject.getSpeaker();
                // read viewSubject.pushTime
                localPushTime = viewSubject.getPushTime();
                // read viewSubject.title
                viewSubjectTitle = viewSubject.getTitle();
            }


            // A null text (no subject yet) stays null instead of being parsed.
            htmlConvertFromHtml = viewSubjectSpeakerIntroduction == null ? null : Html.fromHtml(viewSubjectSpeakerIntroduction);
            htmlConvertFromHtml1 = viewSubjectBrief == null ? null : Html.fromHtml(viewSubjectBrief);


            // Records whether a cover URL is missing; the drawable-or-URL choice below depends on
            // it.
            viewSubjectNullViewSubjectCoverUrl = (viewSubjectCoverUrl) == (null);
            stringFormatSpeaker = speaker.getResources().getString(R.string.speaker) + viewSubjectSpeaker;
            stringFormatPushTime = DateFormatter.format(localPushTime);


            if ((dirtyFlags & 0x3L) != 0) {
                if (viewSubjectNullViewSubjectCoverUrl) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


            // Prepends the push_time resource text to the formatted date.
            stringFormatPushTime = this.pushTime.getResources().getString(R.string.push_time) + stringFormatPushTime;
        }

        // Stores either the logo Drawable or the URL string in one Object variable. The next block
        // decides how to show the cover by checking the type of that value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewSubjectNullViewSubjectCoverUrl) {
                viewSubjectCoverUrlDrawableLoaderGetDrawableCover1 = AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.logo);
            } else {
                viewSubjectCoverUrlDrawableLoaderGetDrawableCover1 = viewSubjectCoverUrl;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Without a cover URL the logo drawable is shown directly
            if (viewSubjectCoverUrlDrawableLoaderGetDrawableCover1 instanceof Drawable) {
                this.cover.setImageDrawable((Drawable) viewSubjectCoverUrlDrawableLoaderGetDrawableCover1);
            } else {
                // With a non-null URL string, the image is loaded through ImageLoader into the
                // cover view.
                ImageLoader.load(this.cover, (String) viewSubjectCoverUrlDrawableLoaderGetDrawableCover1);
            }
            TextViewBindingAdapter.setText(this.brief, htmlConvertFromHtml1);
            TextViewBindingAdapter.setText(this.pushTime, stringFormatPushTime);
            TextViewBindingAdapter.setText(this.speaker, stringFormatSpeaker);
            TextViewBindingAdapter.setText(this.speakerIntro, htmlConvertFromHtml);
            TextViewBindingAdapter.setText(this.title, viewSubjectTitle);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate bit, which passes the 0x3 checks so all views rebind on the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setSubject(Subject subject) {
        // Sets bit 0x1 and notifies id 6, the same id setVariable accepts for the subject.
        this.mSubject = subject;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 6, leaving the binding unchanged.
        boolean variableSet = true;
        if (6 == variableId) { // BR.subject
            setSubject((Subject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
