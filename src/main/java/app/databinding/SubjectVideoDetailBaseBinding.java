/*
 * Abstract base for the binding of the subject video detail screen. It holds the app bar, the
 * video player view, the index, view-count and title texts, and the view model variable. A
 * subclass reads the view model's data and writes it into these views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.ixdaro.yixi.ui.subject.video.SubjectVideoViewModel;
import com.ixdaro.yixi.views.AppBarView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public abstract class SubjectVideoDetailBaseBinding extends ViewDataBinding {

    /** The App Bar View */
    public final AppBarView appBar;


    /** The Video View */
    public final JzvdStd videoView;

    /** View Model */

    public SubjectVideoViewModel mViewModel;


    /**
     * Shows the video's number followed by a separator, as set by the subclass.
     */
    public final AppCompatTextView indexView;


    public final AppCompatTextView viewCountView;


    public final AppCompatTextView titleView;







    /**
     * Stores jzVideo as videoView, along with appBar and the three text views. The avatar,
     * comment, comment label and name views are accepted only to match the subclass's call and are
     * not kept.
     */
    public SubjectVideoDetailBaseBinding(Object bindingComponent, View root, int localFieldCount , CircleImageView ivAvatar, JzvdStd jzVideo, AppBarView appBar, AppCompatTextView tvComment, AppCompatTextView tvCommentLabel, AppCompatTextView indexView, AppCompatTextView tvName, AppCompatTextView titleView, AppCompatTextView viewCountView) {
        super(bindingComponent, root, localFieldCount);
            this.videoView = jzVideo;
            this.appBar = appBar;
            this.indexView = indexView;
            this.titleView = titleView;
            this.viewCountView = viewCountView;

    }




    /** Set the View Model */
    public abstract void setViewModel(SubjectVideoViewModel ViewModel);


}
