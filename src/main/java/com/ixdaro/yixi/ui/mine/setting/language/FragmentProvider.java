package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.fragment.app.Fragment;

import functions.Invokable;

import lambdas.ArityLambda;

/**
 * Supplies the fragment as the ViewModelStoreOwner for createViewModelLazy.
 */
public final class FragmentProvider extends ArityLambda implements Invokable {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
