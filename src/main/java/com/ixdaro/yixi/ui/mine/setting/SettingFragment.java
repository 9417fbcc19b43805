/*
 * Drives the settings screen. bindViewModel starts a LiveData that runs LoadSettingBlock on the
 * fragment-scoped SettingViewModel and observes it with a SettingObserver, then asks the view
 * model to compute the disk cache size. setupListeners binds the fragment and view model to the
 * layout and wires back handling. The app bar arrow finishes the whole activity instead of
 * navigating up.
 */
package com.ixdaro.yixi.ui.mine.setting;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.image.BackPressedHelper;


import com.ixdaro.yixi.R;

import compat.CompatUtils;

import kotlin.Lazy;
import kotlin.Unit;

import app.databinding.SettingFragmentBinding;

import kotlin.jvm.functions.Function0;


import kotlin.coroutines.Continuation;
import androidx.lifecycle.LiveDataScope;
import kotlin.jvm.internal.Reflection;
import app.ui.fragment.HiltBaseFragment;
import settings.LoadSettingBlock;
import settings.SettingObserver;

public final class SettingFragment extends HiltBaseFragment {

    // 请求布局-----------------------------------------------------------------------------------------------------------

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_setting;
    }

    // 创建ViewModel-------------------------------------------------------------------------------------------------

    public final Lazy viewModel$delegate;  // 创建*Lazy*对象（*viewModel*），该对象用于延迟初始化变量

    @Override
    public void bindViewModel() {

        // Captured once into a local so the lambda and the observer refer to the same instance.
        SettingViewModel model = this.getViewModel();

        // The lambda wraps the view model in a LoadSettingBlock and runs it in the LiveData's
        // scope. Delivery to SettingObserver follows this fragment's lifecycle.
        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new LoadSettingBlock(model).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3).observe(this, new SettingObserver(model, 0));

        // Runs during this call on the calling thread and replaces the "0M" placeholder in
        // cacheSizeLiveData with the measured size.
        this.getViewModel().calculateCacheSize();

    }

    /**
     * Every read returns the same lazily created instance from this fragment's ViewModelStore.
     */
    public final SettingViewModel getViewModel() {  // 用于获取 viewModel 的值
        return (SettingViewModel) this.viewModel$delegate.getValue();
    }

    // 使用 FragmentViewModelLazyKt 的 createViewModelLazy 方法创建 viewModel 对象--------------------------------------------------------------------------------------------------------

    public SettingFragment() {
        // Returns this fragment so that its own ViewModelStore, not the activity's, scopes the
        // SettingViewModel.
        Function0 fragmentProducer = new Function0() {
            // 实例化一个Function0类型的变量fragmentProducer，其中返回this引用当前Fragment对象
            @Override
            public Object invoke() {
                return SettingFragment.this;
            }
        };

        // Creation is deferred to the first getViewModel call. The null factory producer falls
        // back to the fragment's default factory, which must supply the UserRepository argument.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new Function0() {
                    // 使用FragmentViewModelLazyKt的createViewModelLazy方法来获取SettingViewModel，传入当前Fragment对象，
                    // 以及SettingViewModel的Class对象以及一个Function0类型的变量，用来提供ViewModelStore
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

        // 数据绑定------------------------------
        ((SettingFragmentBinding) this.getBinding()).setFragment(this);
        ((SettingFragmentBinding) this.getBinding()).setViewModel(this.getViewModel());

        BackPressedHelper.addCallbackWithDefaults$default(this, false, null, 3);  // this: Fragment 的实例，3: 默认参数掩码

        ((SettingFragmentBinding) this.getBinding()).appBar.setBackClickListener(
                new Function0() {
                    // 实现了一个Function0类型的匿名函数，用于处理返回键被按下的回调逻辑
                    @Override
                    public final Object invoke() {
                        // finish() closes the hosting activity rather than popping a navigation
                        // destination, so this arrow leaves the activity entirely.
                        SettingFragment.this.requireActivity().finish();
                        return Unit.INSTANCE;
                    }
                }
        );

    }

}
