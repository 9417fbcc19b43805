/*
 * Main screen with a ViewPager2 that cannot be swiped and holds three fragments, plus a bottom
 * navigation bar with a ViewActionListener. initData fetches MainViewModel lazily and starts an
 * update check through its repository. initObserver attaches to the "token_login" bus channel an
 * action that removes the stored token and login flag, calls ActivityStack.finishAll and opens
 * LoginActivity. The back key must be pressed twice within two seconds to finish.
 */
package com.ixdaro.yixi.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.MainBindingBase;
import app.image.ActivityStack;
import app.login.register.LoginResultObserver;
import app.ui.callbacks.ViewActionListener;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.chapter.index.ChapterFragment;
import com.ixdaro.yixi.ui.login.LoginActivity;
import com.ixdaro.yixi.ui.mine.index.MineFragment;
import com.ixdaro.yixi.ui.subject.index.SubjectFragment;

import com.blankj.utilcode.util.SPUtils;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import eventbus.ChannelObserver;
import eventbus.MessageBus;
import eventbus.MessageChannel;

import kotlin.jvm.functions.Function0;

import com.hjq.toast.ToastUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MainActivity extends Hilt_MainActivity<MainBindingBase> {
    // 记录按键的时间戳
    public long lastBackPressTime;

    /**
     * Instances are created once with the activity. MainPagerAdapter returns them by position: 0
     * ChapterFragment, 1 SubjectFragment, 2 MineFragment.
     */
    public final List<Fragment> fragments = CollectionsKt.listOf(
            new ChapterFragment(),
            new SubjectFragment(),
            new MineFragment()
    );

    /**
     * On the first getValue, resolves MainViewModel in this activity's ViewModelStore using the
     * Hilt-wrapped default factory, then caches it.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Swiping between pages is disabled, so the page changes only through code.
        getViewBinding().viewPager.setUserInputEnabled(false);
        getViewBinding().viewPager.setAnimation(null);
        getViewBinding().viewPager.setAdapter(new MainPagerAdapter(this));


        getViewBinding().bottomNav.setOnItemSelectedListener(new ViewActionListener(this, 5));

    }

    @Override
    public void initData() {
        // This first read creates the view model. It happens here because initData runs before
        // initView and initObserver.
        final MainViewModel viewModel = (MainViewModel) this.viewModel$delegate.getValue();
        viewModel.updateService.checkUpdate(this, false);
    }

    @Override
    public void initObserver() {
        MessageBus messageBus = MessageBus.INSTANCE;

        // A local class, so invoke can use MainActivity.this as the Intent's context.
        final class LoginRedirectAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // Both keys are removed before the stack is cleared and LoginActivity is started.
                SPUtils.getInstance().remove("sys_token");
                SPUtils.getInstance().remove("is_login");
                ActivityStack.getInstance().finishAll();

                startActivity(new Intent(MainActivity.this, LoginActivity.class));

                return Unit.INSTANCE;
            }

            public LoginRedirectAction() {
                super(0);
            }
        }

        MessageChannel tokenLogin = messageBus.get("token_login");

        // The channel is observed with this activity as its owner, and the redirect action is
        // wrapped by LoginResultObserver.
        tokenLogin.observe(this, new ChannelObserver<>(tokenLogin, false, new LoginResultObserver(new LoginRedirectAction(), 7)));
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    // 单独处理该界面的返回逻辑
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果按下的是返回键，并且是按键按下事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 如果第一次触发或距离上次按键超过2秒
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // 记录当前时间戳，并提示用户再次按下退出
                lastBackPressTime = System.currentTimeMillis();
                // The text is looked up through ToastUtils' context. If the resource lookup throws
                // NotFoundException, the catch shows the id's number as a string instead.
                try {
                    ToastUtils.show(ToastUtils.context.getResources().getText(R.string.back_exit));
                } catch (Resources.NotFoundException e) {
                    ToastUtils.show(String.valueOf(R.string.back_exit));
                }
            } else {
                // 两次按键时间间隔不超过2秒，退出应用程序
                finish();
            }
            // The back press is consumed on both branches, so default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
