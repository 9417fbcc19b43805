package app.login.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.d0_2;

import navigation.NavigationHelper;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.PageEntity;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.code.CodeFragment;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.ui.mine.security.username.UsernameViewModel;
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment;
import com.ixdaro.yixi.ui.subject.index.SubjectFragment;

import databinding.FragmentSubjectBinding;

import compat.PreferenceUtils;

import java.util.Collection;

import util.PreferenceStore;
import util.SnackbarHelper;

import com.hjq.toast.ToastUtils;

import adapter.QuickAdapter;

import loadmore.LoadMoreModule;

import intrinsics.ArgumentChecker;

/**
 * One observer serves five screens. kind picks the branch, and target must be the matching type or
 * the cast throws ClassCastException.
 */
public final class RegisterResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public RegisterResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        String it;
        switch (this.kind) {
            case 0:
                CodeFragment codeFragment = (CodeFragment) this.target;
                it = (String) obj;
                ArgumentChecker.checkParameterIsNotNull(codeFragment, "this$0");
                ((LoginActivity) codeFragment.requireActivity()).hideLoading();
                // A null result or "no register" means no login took place. Only "no register"
                // navigates to registration; null just returns after hiding the loading view.
                if (it == null || ArgumentChecker.areEqual("no register", it)) {
                    if (ArgumentChecker.areEqual("no register", it)) {
                        ToastUtils.show("手机号没有注册");
                        String phone = codeFragment.phone;
                        // phone must already be set when the result arrives. Otherwise
                        // throwUninitialized is called, and the throw null after it raises
                        // NullPointerException.
                        if (phone != null) {
                            CodeArgs codeArgs = new CodeArgs(phone);
                            Bundle args = new Bundle();
                            args.putString("phone", codeArgs.phone);
                            NavigationHelper.findNavController(codeFragment).g(R.id.navigation_register, args);
                            return;
                        }
                        ArgumentChecker.throwUninitialized("phone");
                        throw null;
                    }
                    return;
                }

                // Any other string is treated as the token. The login flag and token are stored
                // before MainActivity starts.
                ToastUtils.show("登录成功");
                PreferenceStore.getInstance().put("is_login", true);
                PreferenceUtils.putString("sys_token",it);

                codeFragment.requireContext().startActivity(new Intent(codeFragment.requireContext(), MainActivity.class));
                // Finishing the login activity keeps it out of the back stack.
                codeFragment.requireActivity().finish();
                return;
            case 1:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                Boolean success = (Boolean) obj;
                ArgumentChecker.checkParameterIsNotNull(registerFragment, "this$0");
                // Rejects a null Boolean before it is unboxed.
                ArgumentChecker.checkExpressionNotNull(success, "it");
                if (success.booleanValue()) {
                    ToastUtils.show("获取成功");
                    // On success, timerRunnable is posted to the static handler shared by all
                    // RegisterFragment instances.
                    RegisterFragment.handler.post(registerFragment.timerRunnable);
                    return;
                }
                SnackbarHelper snackbar = SnackbarHelper.with(registerFragment.requireView());
                snackbar.message = "获取验证码失败";
                snackbar.show();
                return;
            case 2:
                UsernameViewModel usernameViewModel = (UsernameViewModel) this.target;
                User user = (User) obj;
                ArgumentChecker.checkParameterIsNotNull(usernameViewModel, "this$0");
                ((d0_2) usernameViewModel.userData.getValue()).l(user);
                return;
            case 3:
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                Boolean hasMore = (Boolean) obj;
                ArgumentChecker.checkParameterIsNotNull(videoListFragment, "this$0");
                ArgumentChecker.checkExpressionNotNull(hasMore, "it");
                boolean more = hasMore.booleanValue();
                LoadMoreModule loadMoreModule = videoListFragment.getVideoItemAdapter().getLoadMoreModule();
                // true completes this page of loading; false ends load-more.
                if (more) {
                    loadMoreModule.loadMoreComplete();
                    return;
                } else {
                    LoadMoreModule.loadMoreEnd$default(loadMoreModule, false, 1, null);
                    return;
                }
            // Any kind other than 0-3 lands here, so target must be a SubjectFragment.
            default:
                SubjectFragment subjectFragment = (SubjectFragment) this.target;
                PageEntity data = (PageEntity) obj;
                ArgumentChecker.checkParameterIsNotNull(subjectFragment, "this$0");
                ((FragmentSubjectBinding) subjectFragment.getBinding()).refreshLayout.setRefreshing(false);
                ((FragmentSubjectBinding) subjectFragment.getBinding()).statusView.hide();
                // Page 1 replaces the list or shows the empty view. Later pages append to what is
                // shown.
                if (1L == data.getCurrentPage()) {
                    Collection items = data.getData();
                    boolean empty = items == null || items.isEmpty();
                    QuickAdapter adapter = subjectFragment.getAdapter();
                    if (empty) {
                        adapter.setEmptyView(R.layout.view_empty);
                        return;
                    } else {
                        adapter.setList(data.getData());
                        return;
                    }
                }
                subjectFragment.getAdapter().addData(data.getData());
                return;
        }
    }
}
