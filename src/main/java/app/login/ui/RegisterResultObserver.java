/*
 * Dispatches LiveData results to one of several screens, chosen by the kind passed at
 * construction: 0 drives CodeFragment login, 1 the verification-code request on RegisterFragment,
 * 2 a user update in UsernameViewModel, 3 load-more state on VideoListFragment, and any other
 * value paged data on SubjectFragment. The target is cast to the screen that kind implies, so a
 * mismatched pair fails with ClassCastException on the first change.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import androidx.navigation.fragment.NavHostFragment;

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

import app.databinding.StatusListBinding;
import app.login.register.LoginResultObserver;

import java.util.Collection;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SnackbarUtils;

import com.hjq.toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import kotlin.jvm.internal.Intrinsics;
import navargs.RegisterFragmentArgs;

public final class RegisterResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public RegisterResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        String token;
        switch (this.kind) {
            case 0:
                CodeFragment codeFragment = (CodeFragment) this.target;
                token = (String) obj;
                Intrinsics.checkNotNullParameter(codeFragment, "this$0");
                ((LoginActivity) codeFragment.requireActivity()).hideLoading();
                // A null token ends here with no message; only the "no register" reply leads on to
                // registration.
                if (token == null || Intrinsics.areEqual("no register", token)) {
                    if (Intrinsics.areEqual("no register", token)) {
                        ToastUtils.show("手机号没有注册");
                        String phone = codeFragment.phone;
                        if (phone != null) {
                            // The phone is both wrapped in the args type, which rejects null, and
                            // put in the bundle under "phone" for the register destination.
                            RegisterFragmentArgs registerArgs = new RegisterFragmentArgs(phone);
                            Bundle args = new Bundle();
                            args.putString("phone", registerArgs.phone);
                            NavHostFragment.findNavController(codeFragment).navigate(R.id.navigation_register, args);
                            return;
                        }
                        // A null phone means the lateinit field was never set, which raises the
                        // Kotlin uninitialized-property error.
                        Intrinsics.throwUninitializedPropertyAccessException("phone");
                        throw null;
                    }
                    return;
                }

                // Any other non-null token is taken as a successful login: the flag and token are
                // stored in shared preferences, MainActivity starts, and the login activity
                // finishes so back does not return to it.
                ToastUtils.show("登录成功");
                SPUtils.getInstance().put("is_login", true);
                SPUtils.getInstance().put("sys_token",token);

                codeFragment.requireContext().startActivity(new Intent(codeFragment.requireContext(), MainActivity.class));
                codeFragment.requireActivity().finish();
                return;
            case 1:
                RegisterFragment registerFragment = (RegisterFragment) this.target;
                Boolean success = (Boolean) obj;
                Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                // A null Boolean throws here rather than failing later at unboxing.
                Intrinsics.checkNotNullExpressionValue(success, "it");
                if (success.booleanValue()) {
                    ToastUtils.show("获取成功");
                    // On success, countdownTask is posted to the static handler shared by all
                    // RegisterFragment instances.
                    RegisterFragment.mainHandler.post(registerFragment.countdownTask);
                    return;
                }
                SnackbarUtils snackbar = SnackbarUtils.with(registerFragment.requireView());
                snackbar.setMessage("获取验证码失败");
                snackbar.show();
                return;
            case 2:
                UsernameViewModel usernameViewModel = (UsernameViewModel) this.target;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(usernameViewModel, "this$0");
                ((MutableLiveData) usernameViewModel.userData.getValue()).setValue(user);
                return;
            case 3:
                VideoListFragment videoListFragment = (VideoListFragment) this.target;
                Boolean hasMore = (Boolean) obj;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(hasMore, "it");
                boolean more = hasMore.booleanValue();
                BaseLoadMoreModule loadMoreModule = videoListFragment.getVideoItemAdapter().getLoadMoreModule();
                // true ends this load and lets another follow; false marks the list as finished.
                if (more) {
                    loadMoreModule.loadMoreComplete();
                    return;
                } else {
                    loadMoreModule.loadMoreEnd(false);
                    return;
                }
            default:
                // Every kind not matched above lands here, for example 4 or -1.
                SubjectFragment subjectFragment = (SubjectFragment) this.target;
                PageEntity data = (PageEntity) obj;
                Intrinsics.checkNotNullParameter(subjectFragment, "this$0");
                ((StatusListBinding) subjectFragment.getBinding()).refreshLayout.setRefreshing(false);
                ((StatusListBinding) subjectFragment.getBinding()).statueView.showContent();
                // The first page replaces the list, or shows the empty layout when it has no
                // items; later pages are appended.
                if (1L == data.getCurrentPage()) {
                    Collection items = data.getData();
                    boolean empty = items == null || items.isEmpty();
                    BaseQuickAdapter adapter = subjectFragment.getSubjectAdapter();
                    if (empty) {
                        adapter.setEmptyView(R.layout.view_empty);
                        return;
                    } else {
                        adapter.setList(data.getData());
                        // loading only says the call ended, so the page tells whether more follow.
                        new LoginResultObserver(subjectFragment, 5).onChanged(data.getTotalPage() > data.getCurrentPage());
                        return;
                    }
                }
                subjectFragment.getSubjectAdapter().addData(data.getData());
                // More pages remain when totalPage exceeds currentPage: page 2 of 3 gives true,
                // page 3 of 3 gives false.
                new LoginResultObserver(subjectFragment, 5).onChanged(data.getTotalPage() > data.getCurrentPage());
                return;
        }
    }
}
