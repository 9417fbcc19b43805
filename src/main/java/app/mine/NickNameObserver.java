/*
 * Handles the nickname update result. It always dismisses the loading dialog first. On success it
 * reloads user data, shows a toast, passes the new nickname to the previous back stack entry and
 * navigates back. On failure it only shows a different toast and stays on the screen.
 */
package app.mine;

import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.ixdaro.yixi.ui.mine.info.NickNameFragment;

import app.loading.LoadingDialogController;

import androidx.navigation.fragment.NavHostFragment;


import com.hjq.toast.ToastUtils;

public final class NickNameObserver implements Observer {
    public final LoadingDialogController dialog;
    public final NickNameFragment fragment;
    public final String nickName;

    public NickNameObserver(LoadingDialogController dialog, NickNameFragment fragment, String nickName) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.nickName = nickName;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean success = (Boolean) o;
        dialog.dismiss();
        // The value is unboxed here, so a null result throws NullPointerException.
        if (success) {
            fragment.getViewModel().loadUserData();
            ToastUtils.show("\u4fee\u6539\u6210\u529f");
            NavController controller = NavHostFragment.findNavController(fragment);
            // 取上一个不是导航图的返回栈条目，把新昵称回传给它
            NavBackStackEntry previousEntry = controller.getPreviousBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle handle = previousEntry.getSavedStateHandle();
                if (handle != null) {
                    // The nickname is written into the previous entry's SavedStateHandle before
                    // popBackStack, so it is already set when that destination shows again.
                    handle.set("nickname", nickName);
                }
            }
            controller.popBackStack();
            return;
        }
        ToastUtils.show("\u4fee\u6539\u5931\u8d25");
    }
}
