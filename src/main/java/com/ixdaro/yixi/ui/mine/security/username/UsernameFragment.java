/*
 * Shows the current username screen. bindViewModel binds the fragment and a fragment-scoped
 * UsernameViewModel to the layout. It then starts a LiveData that runs LoadUsernameBlock against
 * that view model, and observes it with a RegisterResultObserver built on the same view model. The
 * view model comes from this fragment's own ViewModelStore, so it is not shared with
 * UsernameEditFragment's instance. Both back paths navigate up.
 */
package com.ixdaro.yixi.ui.mine.security.username;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.fragment.HiltBaseFragment;
import account.LoadUsernameBlock;

import app.image.BackPressedHelper;


import com.ixdaro.yixi.R;

import compat.CompatUtils;

import kotlin.Lazy;
import kotlin.Unit;

import app.databinding.UsernameBindingBase;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.login.ui.RegisterResultObserver;
import androidx.lifecycle.LiveDataScope;
import kotlin.coroutines.Continuation;

public final class UsernameFragment extends HiltBaseFragment {

    // 请求布局-------------------------------------------------------------------------------------------------------

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_update_username;
    }

    // 创建ViewModel-------------------------------------------------------------------------------------------------

    public final Lazy viewModel$delegate;  // 创建*Lazy*对象（*viewModel*），该对象用于延迟初始化变量

    @Override
    public void bindViewModel() {

        ((UsernameBindingBase) this.getBinding()).setFragment(this);
        ((UsernameBindingBase) this.getBinding()).setViewModel((UsernameViewModel) this.viewModel$delegate.getValue());

        // The lazy delegate is read three times but yields one instance, so the binding, the
        // loader block and the observer all work on the same view model.
        UsernameViewModel usernameViewModel = (UsernameViewModel) this.viewModel$delegate.getValue();

        // The lambda builds a LoadUsernameBlock around the view model and runs it with the
        // LiveData's scope and continuation; the casts only adapt the lambda's untyped parameters.
        // Observing with this fragment as lifecycle owner means results are delivered only while
        // the fragment is at least started, and the observer is removed when it is destroyed.
        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new LoadUsernameBlock(usernameViewModel).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3).observe(this, new RegisterResultObserver(usernameViewModel, 2));

    }

    // 使用 FragmentViewModelLazyKt 的 createViewModelLazy 方法创建 viewModel 对象--------------------------------------------------------------------------------------------------------

    public UsernameFragment() {
        // Returns this fragment so that its ViewModelStore, not the activity's, owns the view
        // model.
        Function0 fragmentProducer = new Function0() {
            // 实例化一个Function0类型的变量fragmentProducer，其中返回this引用当前Fragment对象
            @Override
            public Object invoke() {
                return UsernameFragment.this;
            }
        };

        // The view model is created on the first getValue rather than here. The null factory
        // producer leaves construction to the fragment's default factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(UsernameViewModel.class), new Function0() {
                    // 使用FragmentViewModelLazyKt的createViewModelLazy方法来获取UsernameViewModel，传入当前Fragment对象，
                    // 以及UsernameViewModel的Class对象以及一个Function0类型的变量，用来提供ViewModelStore
                    @Override
                    public final Object invoke() {

                        return ((ViewModelStoreOwner) fragmentProducer.invoke()).getViewModelStore();  // 获取当前Fragment对应的ViewModelStore

                    }
                },
                null
        );

    }

    // 覆盖父类的函数------------------------------------------------------------------------
    @Override
    public void setupListeners() {

        // 处理底部导航栏的返回---------------------------------
        BackPressedHelper.addCallback(this, false,  // this: Fragment 的实例，new Function0(): 返回键被按下时的回调函数
                new Function0() {
                    // 实现了一个Function0类型的匿名函数，用于处理返回键被按下的回调逻辑
                    @Override
                    public final Object invoke() {

                        // Pops back to the previous destination. The app bar arrow below repeats
                        // this, so both paths must be kept in step.
                        NavHostFragment.findNavController(UsernameFragment.this).navigateUp();
                        return Unit.INSTANCE;  // 该函数返回一个Unit值，表示这是一个无返回值的函数

                    }
                }
        );

        // 处理顶部导航栏的返回--------------------------------------------------
        ((UsernameBindingBase) this.getBinding()).appBar.setBackClickListener(
                new Function0() {
                    // 实现了一个Function0类型的匿名函数，用于处理返回键被按下的回调逻辑
                    @Override
                    public final Object invoke() {

                        NavHostFragment.findNavController(UsernameFragment.this).navigateUp();
                        return Unit.INSTANCE;

                    }
                }
        );

    }


}
