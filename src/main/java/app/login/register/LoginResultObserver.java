/*
 * Handles the LiveData results of several screens in one Observer. The constructor stores a kind
 * and a target, and onChanged casts both the target and the emitted value according to that kind.
 * Kinds 0, 1, 4 and 5 update a fragment's UI (registration, product paging, the share QR code and
 * subject load-more). Kinds 2 and 3 copy a user into a view model's LiveData, and every other kind
 * runs the target as a function. A wrong pairing of kind and target only shows up at the first
 * emission, as a ClassCastException.
 */
package app.login.register;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.hjq.toast.ToastUtils;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.PageEntity;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.ui.mine.products.ProjectFragment;
import com.ixdaro.yixi.ui.mine.security.password.PasswordViewModel;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneViewModel;
import com.ixdaro.yixi.ui.mine.share.ShareFragment;
import com.ixdaro.yixi.ui.subject.index.SubjectFragment;

import java.util.Collection;

import app.databinding.AppBarSwipeListBindingBase;
import app.share.ShareQrCodeTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One observer serving several screens; kind picks the branch, and target must be of the type
 * that branch casts to.
 */
public final class LoginResultObserver implements Observer {
    /**
     * Chooses the branch, and every value outside 0 to 5 goes to the default branch.
     */
    public final int kind;
    public final Object target;

    public LoginResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                // Register result: a success goes back to the screen the register form came from.
                RegisterFragment fragment = (RegisterFragment) this.target;
                Boolean success = (Boolean) obj;
                ((LoginActivity) fragment.requireActivity()).hideLoading();
                // A null result counts as failure, since only Boolean.TRUE shows the toast and
                // navigates up. The loading indicator was hidden just before, whatever the
                // outcome.
                if (Boolean.TRUE.equals(success)) {
                    ToastUtils.show("注册成功");
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return;
            }
            case 1: {
                // One page of products: page 1 replaces the list (or shows the empty view), later
                // pages are appended.
                ProjectFragment fragment = (ProjectFragment) this.target;
                // Before the paging logic runs, the refresh spinner is stopped and the content
                // view shown, for every page including an empty one.
                PageEntity data = (PageEntity) obj;
                ((AppBarSwipeListBindingBase) fragment.getBinding()).swipeRefreshLayout.setRefreshing(false);
                ((AppBarSwipeListBindingBase) fragment.getBinding()).statueView.showContent();
                // Page numbering starts at 1. On page 1, a null or empty list shows the empty
                // layout instead of calling setList, and the return keeps page 1 from also being
                // appended. Example: currentPage 3 skips this block and addData extends the list.
                if (1L == data.getCurrentPage()) {
                    Collection items = data.getData();
                    if (items == null || items.isEmpty()) {
                        fragment.getProductAdapter().setEmptyView(R.layout.view_empty);
                    } else {
                        fragment.getProductAdapter().setList(items);
                    }
                    return;
                }
                fragment.getProductAdapter().addData(data.getData());
                return;
            }
            case 2: {
                // Kinds 2 and 3 do the same for two view models: the emitted user, null included,
                // is set on the model's user LiveData.
                PasswordViewModel viewModel = (PasswordViewModel) this.target;
                User user = (User) obj;
                ((MutableLiveData) viewModel.userData$delegate.getValue()).setValue(user);
                return;
            }
            case 3: {
                PhoneViewModel viewModel = (PhoneViewModel) this.target;
                User user = (User) obj;
                ((MutableLiveData) viewModel.userData$delegate.getValue()).setValue(user);
                return;
            }
            case 4: {
                // The user is known: draw the share QR code with the user's avatar.
                ShareFragment fragment = (ShareFragment) this.target;
                User user = (User) obj;
                // A null user draws no QR code.
                if (user == null) {
                    return;
                }
                // The QR task runs in the fragment's lifecycle scope, so it is cancelled once that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new ShareQrCodeTask(user, fragment).invoke((Continuation) continuation));
                return;
            }
            case 5: {
                // true: more pages follow; false: the list is complete.
                SubjectFragment fragment = (SubjectFragment) this.target;
                Boolean hasMore = (Boolean) obj;
                // A null value throws a NullPointerException here instead of being treated as
                // false.
                Intrinsics.checkNotNullExpressionValue(hasMore, "it");
                BaseLoadMoreModule loadMoreModule = fragment.getSubjectAdapter().getLoadMoreModule();
                if (hasMore.booleanValue()) {
                    loadMoreModule.loadMoreComplete();
                } else {
                    // The false argument leaves the load-more end view shown rather than gone.
                    loadMoreModule.loadMoreEnd(false);
                }
                return;
            }
            // The target must be a Function0, and whatever it returns is ignored.
            default: {
                // Kind 7: runs the wrapped action, e.g. back to login when the token expired.
                ((Function0) this.target).invoke();
                return;
            }
        }
    }
}
