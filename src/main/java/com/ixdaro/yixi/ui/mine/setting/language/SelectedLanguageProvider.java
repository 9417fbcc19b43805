/*
 * Produces a LiveData holding the saved language name, or the follow-system entry when none is
 * stored. LanguageViewModel builds it lazily through INSTANCE.
 */
package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SelectedLanguageProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return new MutableLiveData<>(SPUtils.getInstance().getString("language", "跟随系统"));
    }

    public static final SelectedLanguageProvider INSTANCE = new SelectedLanguageProvider();

    public SelectedLanguageProvider() {
        super(0);
    }
}
