package com.ixdaro.yixi.ui.mine.setting.language;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.ixdaro.yixi.ui.splash.SplashActivity;

import app.image.ActivityStack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts the app after a language change: finishes every tracked activity and opens the splash
 * screen in a new task, so each screen is built again in the new language.
 */
public final class SubmitClickAction extends Lambda<Unit> implements Function0<Unit> {
    public static final SubmitClickAction INSTANCE = new SubmitClickAction();

    public SubmitClickAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        // The application context is used because every activity is about to be finished.
        Context context = Utils.getApp();
        ActivityStack.getInstance().finishAll();
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required when starting from a non-activity context. CLEAR_TASK drops
        // anything left in the task, so the splash screen becomes the root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
