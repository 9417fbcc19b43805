package observer;

import androidx.lifecycle.Observer;

import com.hjq.toast.ToastUtils;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;

import app.loading.LoadingDialogController;

/**
 * Observer of a request's result; kind picks the branch: 1 ends the avatar change, closing the
 * loading dialog, telling the outcome and reloading the user on success.
 */
public final class ResultObserver implements Observer {
    public final Object dialog;
    public final Object fragment;
    public final int kind;

    public ResultObserver(Object dialog, Object fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            default: {
                LoadingDialogController dialog = (LoadingDialogController) this.dialog;
                MineInfoFragment fragment = (MineInfoFragment) this.fragment;
                // A null or false value both count as failure.
                Boolean it = (Boolean) o;
                // Closed first, whatever the outcome.
                dialog.dismiss();
                if (it != null && it) {
                    ToastUtils.show("\u4fee\u6539\u6210\u529f");
                    // Reloads the user so the screen shows the changed data.
                    fragment.getViewModel().loadUserData();
                } else {
                    ToastUtils.show("\u4fee\u6539\u5931\u8d25");
                }
                return;
            }
        }
    }
}
