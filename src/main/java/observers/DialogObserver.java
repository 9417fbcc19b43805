package observers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.hjq.toast.ToastUtils;

import app.dialog.BaseDialogFragment;

/**
 * Result of the forgot-password request: closes the loading dialog, and on success tells the user
 * and goes back to the login screen. A failure has already been shown by the interceptor.
 */
public final class DialogObserver implements Observer {

    public final BaseDialogFragment dialog;

    public final Fragment fragment;

    public final int kind;

    public DialogObserver(BaseDialogFragment dialog, Fragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Closed on every result, success or not.
        dialog.close();
        // Null and non-Boolean values count as failure without throwing.
        if (Boolean.TRUE.equals(value)) {
            ToastUtils.show("修改成功");
            // Back to the previous destination, the login screen.
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
