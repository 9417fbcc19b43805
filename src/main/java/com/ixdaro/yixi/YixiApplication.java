/*
 * Application class that builds the app-wide component lazily through ApplicationComponentManager
 * and uses it to inject itself when the process starts. onCreate injects before calling super,
 * then stores the application in CompatUtils and initializes the utility and toast libraries. Code
 * that reads those after onCreate therefore finds them set.
 */
package com.ixdaro.yixi;

import android.app.Application;

import app.di.component.ApplicationComponent;
import app.locale.LanguageChangeListener;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;

import compat.CompatUtils;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import module.ApiModule;

import net.ellazo.NetworkModule;

/**
 * The Hilt root: it holds the one ApplicationComponent that every activity and fragment component
 * hangs from, and sets up what the code reads statically.
 */
public class YixiApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The factory runs on the first generatedComponent call, and the manager returns that same
     * component afterwards.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new ApplicationComponent(new ApplicationContextModule(this), new ApiModule(), new NetworkModule()));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationComponent) generatedComponent()).injectApplication(this);
        super.onCreate();
        CompatUtils.application = this;
        Utils.init(this);
        ToastUtils.init(this);
        registerComponentCallbacks(new LanguageChangeListener());
    }
}
