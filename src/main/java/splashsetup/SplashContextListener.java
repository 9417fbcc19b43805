/*
 * Injects SplashActivity's fields from its activity component once a context becomes available,
 * guarded by the injected flag held on the activity.
 */
package splashsetup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.component.ActivityComponentBase;

import com.ixdaro.yixi.ui.splash.Hilt_SplashActivity;
import com.ixdaro.yixi.ui.splash.SplashActivity;

/**
 * Injects SplashActivity through its activity component once, as soon as the activity has a context.
 */
public final class SplashContextListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashContextListener(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before the injection call, so any repeated callback on this activity
            // finds it true and skips injection.
            activity.injected = true;
            ((ActivityComponentBase) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
        }
    }
}
