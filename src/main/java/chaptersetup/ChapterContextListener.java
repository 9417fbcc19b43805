/*
 * Runs ChapterActivity's member injection the first time the activity reports that a context is
 * available. The activity's injected flag turns later callbacks into no-ops, and because the flag
 * is set before injecting, a failed injection is not retried.
 */
package chaptersetup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.component.ActivityComponentBase;

import com.ixdaro.yixi.ui.chapter.Hilt_ChapterActivity;
import com.ixdaro.yixi.ui.chapter.ChapterActivity;

/**
 * Injects ChapterActivity through its activity component once, as soon as the activity has a context.
 */
public final class ChapterContextListener implements OnContextAvailableListener {
    public final Hilt_ChapterActivity activity;

    public ChapterContextListener(Hilt_ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentBase) activity.generatedComponent()).injectChapterActivity((ChapterActivity) activity);
        }
    }
}
