/*
 * Works the same way for MainActivity. Once the activity's context is available, its generated
 * component injects members into the activity, cast to MainActivity.
 */
package mainsetup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.component.ActivityComponentBase;

import com.ixdaro.yixi.ui.Hilt_MainActivity;
import com.ixdaro.yixi.ui.MainActivity;

/**
 * Injects MainActivity through its activity component once, as soon as the activity has a context.
 */
public final class MainContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity's injected flag stops a second injection if the context becomes available
        // again.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentBase) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
