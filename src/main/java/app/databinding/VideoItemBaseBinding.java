/*
 * Abstract base for a video list item binding. It holds the index and title text views and the
 * SubjectVideo variable, and a subclass writes the video into those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.entities.SubjectVideo;

@SuppressWarnings("ALL")
public abstract class VideoItemBaseBinding extends ViewDataBinding {


    public final AppCompatTextView indexView;


    public final AppCompatTextView titleView;


    /** The video data */
    public SubjectVideo mVideo;







    /**
     * Keeps only the index and title views. ivIcon is accepted to match the subclass's call but is
     * not stored.
     */
    public VideoItemBaseBinding(Object bindingComponent, View root, int localFieldCount , AppCompatImageView ivIcon, AppCompatTextView indexView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
            this.indexView = indexView;
            this.titleView = titleView;

    }



    /** Set the video data */
    public abstract void setVideo(SubjectVideo Video);



}
