/*
 * Binds one video list row: the video's number as plain text and its title. setVideo sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears the flags under a lock and writes both texts
 * whenever either bit is present. Nothing is observed, so field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.SubjectVideo;

@SuppressWarnings("ALL")
public class VideoItemBinding extends VideoItemBaseBinding  {

    public static final SparseIntArray VIEW_ID_MAP;
    static {
    VIEW_ID_MAP = new SparseIntArray();
    // The icon is the only view without a binding expression and sits in slot 3.
    VIEW_ID_MAP.put(R.id.ivIcon, 3);

    }

    public long mDirtyFlags = -1L;


    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Requests 4 slots: the root, the index view, the title view and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root , Object[] bindings) {
         // localFieldCount is 0 because no LiveData is observed. indexView is bindings[1],
         // titleView bindings[2] and ivIcon bindings[3].
         super(bindingComponent,  root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
            ((ConstraintLayout) bindings[0]).setTag(null);
            this.indexView.setTag(null);
            this.titleView.setTag(null);
            // Attaches this binding to the root view so it can be looked up from that view later.
            root.setTag(R.id.dataBinding, this);
            invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {



        long dirtyFlags;
        // The flags are copied and cleared under a lock so that a setVideo arriving during the
        // bind marks another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String videoTitle = null;
        SubjectVideo video = mVideo;
        String videoNoText = null;
        int videoNo = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            if ((dirtyFlags & 0x3L) != 0) {

                        // With a null video the title stays null and the number stays 0.
                        if (video != null) {
                            // read video.title
                            videoTitle = video.getTitle();
                            // read video.no
                            videoNo = video.getNo();
                        }


                        // Turns the number into text, for example 7 becomes "7". A null video
                        // shows "0".
                        videoNoText = videoNo + "";
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.indexView, videoNoText);
            TextViewBindingAdapter.setText(this.titleView, videoTitle);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which passes the 0x3 checks so both texts are
                // written.
                mDirtyFlags = 0x2L;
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
    public void setVideo(SubjectVideo Video) {
        // Sets bit 0x1 and notifies id 7, the id setVariable accepts for the video.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) { // BR.video
            setVideo((SubjectVideo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
