/*
 * One LiveData observer shared by three screens, where kind decides how the emitted value is read.
 * Kind 0 follows an avatar upload: a null URL ends with a failure toast; otherwise
 * UpdateAvatarTask runs with the URL and ResultObserver takes over the open loading dialog. Kind 1
 * handles a password change and any other kind a phone change. Both dismiss the LoadingDialog and
 * go back on success.
 */
package app.mine;

import androidx.lifecycle.Observer;

import com.ixdaro.yixi.base.BaseFragment;

import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;
import com.ixdaro.yixi.ui.mine.security.password.PasswordFragment;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneEditFragment;

import app.dialog.BaseDialogFragment;

import compat.CompatUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.loading.LoadingDialog;
import app.loading.LoadingDialogController;

import minetask.UpdateAvatarTask;

import androidx.navigation.fragment.NavHostFragment;

import observer.ResultObserver;

import com.hjq.toast.ToastUtils;

public final class RequestObserver implements Observer {
    public final int kind;
    public final Object dialog;
    public final Object fragment;

    /**
     * dialog and fragment are kept as Object because their real types depend on kind. A kind that
     * does not match them ends in ClassCastException in onChanged.
     */
    public RequestObserver(Object dialog, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                LoadingDialogController dialog = (LoadingDialogController) this.dialog;
                MineInfoFragment fragment = (MineInfoFragment) this.fragment;
                String avatarUrl = (String) o;
                if (avatarUrl == null) {
                    ToastUtils.show("\u5934\u50cf\u4e0a\u4f20\u5931\u8d25");
                    // On this path the dialog is dismissed here; on success it stays open for the
                    // second request.
                    dialog.dismiss();
                } else {
                    MineViewModel model = fragment.getViewModel();
                    CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new UpdateAvatarTask(model, avatarUrl).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3)
                            .observe(fragment, new ResultObserver(dialog, fragment, 1));
                }
                return;
            }
            case 1: {
                BaseDialogFragment dialog = (LoadingDialog) this.dialog;
                PasswordFragment fragment = (PasswordFragment) this.fragment;
                Boolean success = (Boolean) o;
                dialog.dismissLoading();
                // A false result leaves the screen as it is with no toast, and a null result
                // throws NullPointerException on unboxing.
                if (success) {
                    ToastUtils.show("\u4fee\u6539\u6210\u529f");
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
            // Reached for every kind other than 0 and 1.
            default: {
                BaseDialogFragment dialog = (LoadingDialog) this.dialog;
                PhoneEditFragment fragment = (PhoneEditFragment) this.fragment;
                Boolean success = (Boolean) o;
                dialog.dismissLoading();
                if (success) {
                    ToastUtils.show("\u4fee\u6539\u6210\u529f");
                    NavHostFragment.findNavController(fragment).popBackStack();
                }
                return;
            }
        }
    }
}
