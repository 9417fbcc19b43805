package widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixdaro.yixi.views.AppBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the app bar's back icon: runs the screen's back listener, or finishes the activity
 * when no listener was set.
 */
public final class BackClickListener implements View.OnClickListener {
    public final AppBarView appBarView;
    public final Context context;

    public BackClickListener(AppBarView appBarView, Context context) {
        this.appBarView = appBarView;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so a listener set after this one is attached still applies.
        Function0<Unit> listener = appBarView.backClickListener;
        // Without a listener, a context that is not an Activity makes the click do nothing.
        if (listener != null) {
            listener.invoke();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
