/*
 * Registered as a context-available callback of the Hilt-based login activity. When the context
 * arrives, the activity's generated component fills its injected fields.
 */
package loginsetup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.component.ActivityComponentBase;

import com.ixdaro.yixi.ui.login.Hilt_LoginActivity;
import com.ixdaro.yixi.ui.login.LoginActivity;

/**
 * Injects LoginActivity through its activity component once, as soon as the activity has a context.
 */
public final class LoginContextListener implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public LoginContextListener(Hilt_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag on the activity makes the injection run at most once, even if the
        // callback fires again for the same activity.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentBase) activity.generatedComponent()).injectLoginActivity((LoginActivity) activity);
        }
    }
}
