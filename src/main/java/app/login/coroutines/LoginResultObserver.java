/*
 * Observes a result value and reacts according to kind, which also fixes how owner and argument
 * are cast. Kind 0 handles a login result: it hides the activity's loading indicator and, for a
 * non-null token, saves the login state and token, opens MainActivity and finishes the current
 * activity. Any other kind treats owner as a LoadingDialog, argument as a UsernameEditFragment and
 * the value as a Boolean: it closes the dialog and, on success, navigates back.
 */
package app.login.coroutines;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import androidx.navigation.fragment.NavHostFragment;

import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.index.LoginFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameEditFragment;

import com.blankj.utilcode.util.SPUtils;

import app.dialog.BaseDialogFragment;

import app.loading.LoadingDialog;

import com.hjq.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultObserver implements Observer
{
  /**
   * Only 0 selects login handling; every other value takes the username edit branch.
   */
  public final int kind; //0是登陆

  public final Object owner;

  public final Object argument;

  public LoginResultObserver(Fragment owner, Object argument, int kind)
  {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final void onChanged(Object value)
  {
    switch (kind)
    {
      case 0:{
        Fragment owner = (LoginFragment) this.owner;
        String argument = (String) this.argument;
        String token = (String) value;
        Intrinsics.checkNotNullParameter(owner, "");
        Intrinsics.checkNotNullParameter(argument, "$username");
        // 所在loginActivity
        ((LoginActivity) owner.requireActivity()).hideLoading();
        // A null token means the login failed: loading is hidden, but nothing is saved and no
        // message is shown.
        if (token != null) {
          ToastUtils.show("登录成功");
          SPUtils.getInstance().put("is_login", true);
          SPUtils.getInstance().put("sys_token", token);
          SPUtils.getInstance().put("username", argument);
          Context context = owner
            .requireContext();
          // 上下文进入MainActivity
          Intent intent = new Intent(context, MainActivity.class);
          owner.requireContext()
            .startActivity(intent);
          // 销毁Activity
          owner.requireActivity()
            .finish();
          return;
        }
        return;
      }


      default:{
        BaseDialogFragment dialog = (LoadingDialog) owner;
        UsernameEditFragment fragment = (UsernameEditFragment) argument;
        Boolean success = (Boolean) value;
        /*消除进度条*/
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(fragment, "");
        dialog.close();
        // A null value fails this check before it is unboxed in the next test.
        Intrinsics.checkNotNullExpressionValue(success, "");
        // On false, the dialog is still closed, but the screen stays where it is.
        if (success) {
          ToastUtils.show("修改成功");
          NavHostFragment.findNavController(fragment).navigateUp();
        }
        return;
      }
    }
  }
}
