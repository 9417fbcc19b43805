/*
 * Shows a subject's title, cover, speaker, speaker introduction and push time from the Subject
 * held in SubjectDetailViewModel's LiveData. setViewModel and changes to that LiveData set dirty
 * bits. executeBindings re-registers the LiveData as observed field 0, reads the current Subject
 * and derives display strings. It writes them to the collapsing toolbar, header image and text
 * views inherited from SubjectDetailBaseBinding. Extra local bits record which optional fields are
 * present, so the date is formatted and the introduction parsed as HTML only when they exist;
 * absent fields become empty text.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.Subject;
import com.ixdaro.yixi.ui.subject.detail.SubjectDetailViewModel;

import java.util.Date;

import dateutil.DateFormatter;
import image.ImageLoader;

@SuppressWarnings("ALL")
public class SubjectDetailBindingImpl extends SubjectDetailBaseBinding  {

    /**
     * Maps the ids of views without bindings to slots 8 to 12; slots 0 to 7 hold the root and the
     * bound views, which are found by tag.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.appBarLayout, 8);
    VIEW_ID_MAP.put(R.id.mToolbar, 9);
    VIEW_ID_MAP.put(R.id.ivBack, 10);
    VIEW_ID_MAP.put(R.id.tabLayout, 11);
    VIEW_ID_MAP.put(R.id.viewPager, 12);

    }

    /**
     * Bit 1 is a subject LiveData change, bit 2 a new view model and bit 4 a full invalidation;
     * together they form the mask 0x7.
     */
    public long mDirtyFlags = -1L;

    public SubjectDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
    }

    private SubjectDetailBindingImpl(DataBindingComponent bindingComponent, View root , Object[] bindings) {
         // The 1 declares one observed local field, the subject LiveData under id 0.
         super(bindingComponent,  root, 1, (AppBarLayout) bindings[8], (CollapsingToolbarLayout) bindings[1], (ImageView) bindings[10], (AppCompatImageView) bindings[2], (TextView) bindings[7], (Toolbar) bindings[9], (TabLayout) bindings[11], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (ViewPager2) bindings[12]);
            this.collapsingToolbar.setTag(null);
            this.headerImage.setTag(null);
            this.title.setTag(null);
            ((CoordinatorLayout) bindings[0]).setTag(null);
            this.speakerText.setTag(null);
            this.speakerIntroText.setTag(null);
            this.pushTimeText.setTag(null);
            this.titleText.setTag(null);
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the subject LiveData registered in executeBindings.
                return onChangeViewModelSubject((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubject(androidx.lifecycle.MutableLiveData ViewModelSubject, int dataChangeType) {
        switch (dataChangeType) {
               // Change type 0 means the LiveData value changed as a whole; this marks bit 1 so
               // the next pass reads it again.
               case 0: {


                 synchronized(this) {
                       mDirtyFlags |= 0x1l;
                   }
                     return true;
               }
        }
        return false;

    }


    @Override
    public void executeBindings() {



        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelSubjectTitle = null;
        String viewModelSubjectSpeaker = null;
        String stringFormatSpeaker = null;
        String viewModelSubjectCoverUrl = null;
        LiveData viewModelSubject = null;
        String viewModelSubjectSpeakerIntroduction = null;
        Date localPushDate = null;
        SubjectDetailViewModel viewModel = mViewModel;
        String dateFormatFormatPushTime = null;
        Subject viewModelSubjectGetValue = null;
        boolean viewModelSubjectNullLocalPushDate = false;
        Spanned htmlConvertFromHtml1 = null;
        boolean viewModelSubjectNullViewModelSubjectSpeakerIntroduction = false;
        CharSequence htmlConvertFromHtml = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            viewModelSubject = viewModel.getSubject();
                        }
                        // Registering even a null LiveData drops any earlier observation, so a new
                        // view model stops updates from the old subject.
                        updateLiveDataRegistration(0, viewModelSubject);


                        if (viewModelSubject != null) {
                            // read ViewModel.subject.value
                            viewModelSubjectGetValue = (Subject) viewModelSubject.getValue();
                        }


                        if (viewModelSubjectGetValue != null) {
                            // read ViewModel.subject.value.title
                            viewModelSubjectTitle = viewModelSubjectGetValue.getTitle();
                            // read ViewModel.subject.value.coverUrl
                            viewModelSubjectCoverUrl = viewModelSubjectGetValue.getCoverUrl();
                            // read ViewModel.subject.value.speaker
                            viewModelSubjectSpeaker = viewModelSubjectGetValue.getSpeaker();
                            // read ViewModel.subject.value.pushTime
                            localPushDate = viewModelSubjectGetValue.getPushTime();
                            // read ViewModel.subject.value.speakerIntroduction
                            viewModelSubjectSpeakerIntroduction = viewModelSubjectGetValue.getSpeakerIntroduction();
                        }

                        // Prefixes the speaker name with the text of R.string.speaker.
                        stringFormatSpeaker = this.speakerText.getResources().getString(R.string.speaker) + viewModelSubjectSpeaker;


                        // Bits 32 and 64 exist only in this local copy: 32 when a push time is
                        // present and 64 when it is not. They never reach mDirtyFlags.
                        if ((dirtyFlags & 0x7L) != 0) {
                            if(localPushDate != null) {
                                dirtyFlags |= 32;
                            }
                            else {
                                dirtyFlags |= 64;
                            }
                        }
                        if ((dirtyFlags & 0x7L) != 0) {
                            // Likewise, bit 8 marks a present speaker introduction and bit 16 an
                            // absent one.
                            if(viewModelSubjectSpeakerIntroduction != null) {
                                dirtyFlags |= 8;
                            }
                            else {
                                dirtyFlags |= 16;
                            }
                        }


                        viewModelSubjectNullLocalPushDate = (localPushDate) == (null);
                        viewModelSubjectNullViewModelSubjectSpeakerIntroduction = (viewModelSubjectSpeakerIntroduction) == (null);
            }
            // With a push time, bit 0x20 is set and the date is formatted. For a null time this
            // step is skipped and an empty string is used below.
            if((dirtyFlags & 0x20L)!=0) {
                dateFormatFormatPushTime = DateFormatter.format(localPushDate);
            }

            if((dirtyFlags & 0x8L)!=0) {
                // Bit 0x8 is set only for a non-null introduction, so Html.fromHtml never receives
                // null here.
                htmlConvertFromHtml1 = Html.fromHtml(viewModelSubjectSpeakerIntroduction);
            }
            if ((dirtyFlags & 0x7L) != 0) {

                        // Trace: a Subject with no introduction sets bit 16, skips fromHtml and
                        // shows an empty string here; with an introduction, bit 8 leads to the
                        // parsed Spanned.
                        if(viewModelSubjectNullViewModelSubjectSpeakerIntroduction) {
                                htmlConvertFromHtml = "";
                        }
                        else {
                                htmlConvertFromHtml = htmlConvertFromHtml1;
                        }

                        if(viewModelSubjectNullLocalPushDate) {
                                dateFormatFormatPushTime = "";
                        }
            }
        }

        // Every bound view is written when any of bits 1, 2 or 4 is set, including the initial 0x4
        // from invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {

            this.collapsingToolbar.setTitle(viewModelSubjectTitle);
            // headerImage receives the cover URL even when it is null because no Subject is
            // loaded.
            ImageLoader.load(this.headerImage, viewModelSubjectCoverUrl);
            TextViewBindingAdapter.setText(this.title, viewModelSubjectTitle);
            TextViewBindingAdapter.setText(this.speakerText, stringFormatSpeaker);
            TextViewBindingAdapter.setText(this.speakerIntroText, htmlConvertFromHtml);
            TextViewBindingAdapter.setText(this.pushTimeText, dateFormatFormatPushTime);
            TextViewBindingAdapter.setText(this.titleText, viewModelSubjectTitle);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing; the value falls inside the 0x7 mask, so the next
                // pass rebinds everything.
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
    public void setViewModel(SubjectDetailViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 11 is the view model variable id, the same one setVariable routes here.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) { // BR.viewModel
            setViewModel((SubjectDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
