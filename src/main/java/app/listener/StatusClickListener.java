package app.listener;

import android.view.View;

import app.status.RetryListener;

import com.ixdaro.yixi.views.statusView.StatueView;

/**
 * Click on a StatueView state view; kind 2 (the empty view) runs the view's retry listener.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final StatueView statueView;
    public final int kind;

    public StatusClickListener(StatueView statueView, int kind) {
        this.statueView = statueView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind does nothing on click.
        if (kind == 2) {
            RetryListener listener = statueView.getMRetryListener();
            // Without a retry listener the click is ignored.
            if (listener != null) {
                listener.onRetry();
            }
        }
    }
}
