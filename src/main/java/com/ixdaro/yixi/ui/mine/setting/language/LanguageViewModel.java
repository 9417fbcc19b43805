package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.lifecycle.MutableLiveData;

import support.LazyHelper;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.vos.LanguageVo;

import runtime.LazyValue;

import java.util.List;

/**
 * Both values are created lazily on first access, and each reads the "language" preference at that
 * moment.
 */
public final class LanguageViewModel extends BaseViewModel {

    public final LazyValue selectedLanguage$delegate = LazyHelper.create(SelectedLanguageProvider.INSTANCE);
    public final LazyValue languageList$delegate = LazyHelper.create(LanguageListProvider.INSTANCE);

    public final MutableLiveData<List<LanguageVo>> getLanguageList() {
        return (MutableLiveData) this.languageList$delegate.getValue();
    }

}
