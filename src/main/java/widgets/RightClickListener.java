package widgets;

import android.view.View;

import com.ixdaro.yixi.views.AppBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the app bar's right text; kind 0 runs the screen's right listener, if one was set.
 */
public final class RightClickListener implements View.OnClickListener {
    public final AppBarView appBarView;
    public final int kind;

    public RightClickListener(AppBarView appBarView, int kind) {
        this.appBarView = appBarView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 ignores the click. The listener is read at click time.
        if (kind == 0) {
            Function0<Unit> listener = appBarView.rightClickListener;
            if (listener != null) {
                listener.invoke();
            }
        }
    }
}
