/*
 * Splash screen that counts down from three, then opens MainActivity or LoginActivity depending on
 * the stored is_login flag and finishes itself. initData applies the saved night mode and posts
 * countdownRunnable after one second; each run lowers countdown, shows it through the binding, and
 * reposts itself until countdown reaches zero, when it calls navigateNext.
 */
package com.ixdaro.yixi.ui.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.MainActivity;
import com.ixdaro.yixi.ui.login.LoginActivity;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.SPUtils;

import app.databinding.AdBannerBindingBase;

public final class SplashActivity extends Hilt_SplashActivity<AdBannerBindingBase> {

    public final int layoutId;
    public final Runnable countdownRunnable;
    /**
     * Starting at 3, initView shows 3 and the runs at one, two and three seconds show 2, 1 and 0;
     * the third run navigates.
     */
    public int countdown = 3;
    /**
     * Static and bound to the main looper, so each run touches the views on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final SplashActivity sInstance = null;


    public SplashActivity() {
        this.layoutId = R.layout.activity_splash;
        this.countdownRunnable = new Runnable() {

            @Override
            public void run() {
                countdown--;

                getViewBinding().setCount(countdown);
                getViewBinding().executePendingBindings();

                if (countdown == 0) {
                    navigateNext();
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    public Integer getLayoutId() {
        return layoutId;
    }

    @Override
    public void initView() {
        getViewBinding().setCount(countdown);
    }

    @Override
    public void initData() {
        // Apply the saved night mode setting
        boolean isDark = SPUtils.getInstance().getBoolean("is_dark" , true);
        if (isDark) {
            // Night when is_dark is set, which is also the default; otherwise day.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Start countdown timer
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Clearing every pending post on the handler stops countdownRunnable, so navigateNext cannot
     * start an activity after this one is destroyed.
     */
    @Override
    public void onDestroy() {
        // Clean up handler
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void navigateNext() {

        // With no stored flag, the default false sends the user to login.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
        Intent intent;
        if (isLogin) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        
        startActivity(intent);
        finish();
    }
}
