package com.ixdaro.yixi;

import android.app.Application;

import app.locale.LanguageChangeListener;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;

import compat.CompatUtils;

public class YixiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CompatUtils.application = this;
        Utils.init(this);
        ToastUtils.init(this);
        registerComponentCallbacks(new LanguageChangeListener());
    }
}
