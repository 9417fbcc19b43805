package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.lifecycle.MutableLiveData;

import compat.PreferenceUtils;

import functions.Invokable;

import lambdas.ArityLambda;

/**
 * Builds LiveData holding the stored language name, or "跟随系统" when none is stored.
 */
public final class SelectedLanguageProvider extends ArityLambda implements Invokable {

    @Override
    public Object invoke() {
        return new MutableLiveData<>(PreferenceUtils.getString("language", "跟随系统"));
    }

    public static final SelectedLanguageProvider INSTANCE = new SelectedLanguageProvider();

    public SelectedLanguageProvider() {
        super(0);
    }
}
