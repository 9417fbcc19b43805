package listener;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.ixdaro.yixi.ui.login.LoginActivity;

import app.image.ActivityStack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirmed logout: clears the stored token and login flag, finishes every tracked activity, then
 * opens login.
 */
public final class LogoutConfirmListener extends Lambda<Unit> implements Function0<Unit> {
    public final Fragment fragment;

    public LogoutConfirmListener(Fragment fragment) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Token and flag go first, so the login screen opened below already finds the user signed
        // out.
        SPUtils.getInstance().remove("sys_token");
        SPUtils.getInstance().remove("is_login");
        // The context is taken before finishAll, while the fragment's activity still exists.
        android.content.Context context = fragment.requireContext().getApplicationContext();
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(context, LoginActivity.class);
        // Needed because the intent starts from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
