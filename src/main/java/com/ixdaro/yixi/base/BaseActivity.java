/*
 * Base for data-bound activities. onCreate draws content behind a transparent status bar, with
 * dark status icons on API 23 and up, and adds the activity to the ActivityStack list. It then
 * inflates the subclass layout through DataBindingUtil and calls initData, initView and
 * initObserver in that order. onDestroy removes the activity from the same list. attachBaseContext
 * wraps the incoming context with CompatUtils.applyLocale before the activity uses it.
 */
package com.ixdaro.yixi.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.image.ActivityStack;

import compat.CompatUtils;

import java.util.Objects;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Stays null unless getLayoutId returns a non-null, non-zero id, so subclasses that read it
     * must supply a layout.
     */
    public V viewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        /** 沉浸式状态栏 **/
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int option = window.getDecorView().getSystemUiVisibility();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets from shifting when the bars change.
        option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        /** 亮色模式 **/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // The existing visibility flags are read again and ORed, so the fullscreen flags set
            // above are kept alongside the light-status-bar flag.
            int lightOption = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(lightOption);
        }


        /** 配置Activity堆栈 **/
        ActivityStack.getInstance().activities.add(this);

        /** 配置VIEW BINDING **/
        final Integer layoutId = this.getLayoutId();
        // Binding happens only for a non-null, non-zero id. The default null from getLayoutId
        // skips it, and so does 0; for example, R.layout.activity_main passes.
        if ((layoutId == null || layoutId != 0) && this.getLayoutId() != null) {
            final Integer layout = this.getLayoutId();
            Objects.requireNonNull(layout);

            this.viewBinding = DataBindingUtil.setContentView(this, layout);
        }

        // The hooks run after setContentView, so initView can reach viewBinding. initData runs
        // before initView.
        initData();
        initView();
        initObserver();
    }

    // 子类别中指定 Layout Resources ID
    public Integer getLayoutId() {
        return null;
    }

    public final V getViewBinding() {
        return this.viewBinding;
    }

    // 这个不是必须的
    public void initView() {
    }

    // 这个不是必须的
    public void initData() {
    }

    // 这个不是必须的
    public void initObserver() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the add in onCreate, so a destroyed activity no longer stays in the shared
        // list.
        ActivityStack.getInstance().activities.remove(this);
    }

    // 语言设置
    @Override
    public void attachBaseContext(Context newBase) {
        final Context wrapped = CompatUtils.applyLocale(newBase);
        super.attachBaseContext(wrapped);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
