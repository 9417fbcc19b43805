/*
 * Injects SubjectActivity's fields from its activity component when a context becomes available,
 * with the injected flag on the activity deciding whether this runs.
 */
package subjectsetup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.component.ActivityComponentBase;

import com.ixdaro.yixi.ui.subject.Hilt_SubjectActivity;
import com.ixdaro.yixi.ui.subject.SubjectActivity;

/**
 * Injects SubjectActivity through its activity component once, as soon as the activity has a context.
 */
public final class SubjectContextListener implements OnContextAvailableListener {
    public final Hilt_SubjectActivity activity;

    public SubjectContextListener(Hilt_SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set ahead of the injection, so a second callback on the same activity
            // leaves the already injected fields untouched.
            activity.injected = true;
            ((ActivityComponentBase) activity.generatedComponent()).injectSubjectActivity((SubjectActivity) activity);
        }
    }
}
