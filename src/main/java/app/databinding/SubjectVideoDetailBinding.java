/*
 * Binds the subject video detail layout from the view model's videoData LiveData. It sets the app
 * bar title, the numbered index, the view count, the title and a push-time line. Bit 0x1 means the
 * LiveData changed, 0x2 the view model was set and 0x4 is full invalidation. Inside
 * executeBindings, bit 0x8 or 0x10 is added to the local flags to record whether a push time
 * exists, and bit 0x8 alone lets the date be formatted. Flags are taken and cleared under a lock,
 * so changes made during a bind are kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.jzvd.JzvdStd;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.SubjectVideo;
import com.ixdaro.yixi.ui.subject.video.SubjectVideoViewModel;
import com.ixdaro.yixi.views.AppBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import dateutil.DateFormatter;
import strings.StringFormatter;

@SuppressWarnings("ALL")
public class SubjectVideoDetailBinding extends SubjectVideoDetailBaseBinding  {

    /**
     * Slots 6 to 10 hold the views without binding expressions, such as the player, avatar and
     * comment views.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.jzVideo, 6);
    VIEW_ID_MAP.put(R.id.tvCommentLabel, 7);
    VIEW_ID_MAP.put(R.id.ivAvatar, 8);
    VIEW_ID_MAP.put(R.id.tvName, 9);
    VIEW_ID_MAP.put(R.id.tvComment, 10);

    }

    public long mDirtyFlags = -1L;


    /**
     * Text view at bindings[5] that shows the push-time line, or an empty string when there is no
     * push time.
     */
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;


    public SubjectVideoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 11 slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
    }

    private SubjectVideoDetailBinding(DataBindingComponent bindingComponent, View root , Object[] bindings) {
         // localFieldCount is 1 for the videoData LiveData in local field 0. Following the base
         // constructor's parameter order, appBar is bindings[1], indexView bindings[2], titleView
         // bindings[3] and viewCountView bindings[4].
         super(bindingComponent,  root, 1, (CircleImageView) bindings[8], (JzvdStd) bindings[6], (AppBarView) bindings[1], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
            this.appBar.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
            this.mboundView5.setTag(null);
            this.indexView.setTag(null);
            this.titleView.setTag(null);
            this.viewCountView.setTag(null);
            // Attaches this binding to the root view so it can be looked up from that view later.
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelVideoData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * A change of type 0 sets bit 0x1 and returns true so a rebind is scheduled. Other types are
     * ignored.
     */
    private boolean onChangeViewModelVideoData(androidx.lifecycle.MutableLiveData ViewModelVideoData, int dataChangeType) {
        switch (dataChangeType) {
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

        SubjectVideoViewModel viewModel = mViewModel;
        String viewCountText = null;
        String viewModelVideoDataTitle = null;
        int viewModelVideoDataNo = 0;
        boolean viewModelVideoDataNullViewModelVideoData = false;
        Date localPushTime = null;
        long viewModelVideoDataViewCount = 0;
        String indexText = null;
        LiveData viewModelVideoData = null;
        SubjectVideo viewModelVideoDataGetValue = null;
        String pushTimeText = null;
        boolean localPushTimeNull = false;
        String appBarTitle = null;

        // 0x7 combines all three external bits, so any setter, LiveData change or invalidation
        // refreshes every bound view.
        if ((dirtyFlags & 0x7L) != 0) {



            if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            viewModelVideoData = viewModel.getVideoData();
                        }
                        // Points observer slot 0 at the current videoData LiveData so its later
                        // changes reach onFieldChange.
                        updateLiveDataRegistration(0, viewModelVideoData);


                        if (viewModelVideoData != null) {
                            // read ViewModel.videoData.value
                            viewModelVideoDataGetValue = (SubjectVideo) viewModelVideoData.getValue();
                        }


                        // With no value, the title and push time stay null and the number and view
                        // count stay 0.
                        if (viewModelVideoDataGetValue != null) {
                            // read ViewModel.videoData.value.title
                            viewModelVideoDataTitle = viewModelVideoDataGetValue.getTitle();
                            // read ViewModel.videoData.value.no
                            viewModelVideoDataNo = viewModelVideoDataGetValue.getNo();
                            // read ViewModel.videoData.value.viewCount
                            viewModelVideoDataViewCount = viewModelVideoDataGetValue.getViewCount();
                            // read ViewModel.videoData.value.pushTime
                            localPushTime = viewModelVideoDataGetValue.getPushTime();
                        }


                        viewModelVideoDataNullViewModelVideoData = (viewModelVideoDataGetValue) == (null);


                        if ((dirtyFlags & 0x7L) != 0) {
                            if(viewModelVideoDataNullViewModelVideoData) {
                                dirtyFlags |= 64;
                            }
                            else {
                                dirtyFlags |= 32;
                            }
                        }


                         // Example: number 3 and 1200 views give "3、" and "1200次". With no value
                         // the texts are "0、" and "0次".
                         indexText =  viewModelVideoDataNo + "、";
                         viewCountText =  viewModelVideoDataViewCount + "次";
                        // The null test on the push time decides between bits 8 and 16. Bit 8
                        // means a date exists, and only then is it formatted.
                        localPushTimeNull = (localPushTime) == (null);


                        if ((dirtyFlags & 0x7L) != 0) {
                            if(localPushTimeNull) {
                                dirtyFlags |= 16;
                            }
                            else {
                                dirtyFlags |= 8;
                            }
                        }
            }
            // With no video value, the app bar falls back to the subject_video string resource;
            // otherwise it shows the video's title.
            if((dirtyFlags & 0x7L)!=0) {
                if(viewModelVideoDataNullViewModelVideoData) {
                        appBarTitle = this.appBar.getResources() .getString(R.string.subject_video);
                }
                else {
                        appBarTitle = viewModelVideoDataTitle;
                }
            }
            // Runs only when bit 8 was set above, so DateFormatter.format here is always called
            // with a non-null date.
            if((dirtyFlags & 0x8L)!=0) {

                // Joins the literal prefix with the formatted date into a single string.
                pushTimeText = StringFormatter.join("发布时间：", DateFormatter.format(localPushTime));
            }
            if ((dirtyFlags & 0x7L) != 0) {

                        // A missing push time clears the line to an empty string rather than
                        // leaving it null.
                        if(localPushTimeNull) {
                                pushTimeText = "";
                        }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // All five views are written together, since every bit in 0x7 affects all of them.
            appBar.setTitle(appBarTitle);
            TextViewBindingAdapter.setText(this.mboundView5, pushTimeText);
            TextViewBindingAdapter.setText(this.indexView, indexText);
            TextViewBindingAdapter.setText(this.titleView, viewModelVideoDataTitle);
            TextViewBindingAdapter.setText(this.viewCountView, viewCountText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which passes 0x7 so the whole layout rebinds.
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
    public void setViewModel(SubjectVideoViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) { // BR.viewModel
            setViewModel((SubjectVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
