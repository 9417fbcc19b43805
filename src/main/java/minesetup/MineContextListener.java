/*
 * Injects MineActivity's fields from its activity component when a context becomes available,
 * using the injected flag kept on the activity.
 */
package minesetup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.component.ActivityComponentBase;

import com.ixdaro.yixi.ui.mine.Hilt_MineActivity;
import com.ixdaro.yixi.ui.mine.MineActivity;

/**
 * Injects MineActivity through its activity component once, as soon as the activity has a context.
 */
public final class MineContextListener implements OnContextAvailableListener {
    public final Hilt_MineActivity activity;

    public MineContextListener(Hilt_MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback on the same activity skips
            // this branch and the fields are injected at most once.
            activity.injected = true;
            ((ActivityComponentBase) activity.generatedComponent()).injectMineActivity((MineActivity) activity);
        }
    }
}
