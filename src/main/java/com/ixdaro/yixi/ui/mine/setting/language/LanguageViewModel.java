/*
 * Holds the language screen's state as two LiveData values, each built on first access from the
 * saved "language" preference through its provider object.
 */
package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.vos.LanguageVo;

import kotlin.Lazy;

import java.util.List;

public final class LanguageViewModel extends BaseViewModel {

    public final Lazy selectedLanguage$delegate = LazyKt.lazy(SelectedLanguageProvider.INSTANCE);
    public final Lazy languageList$delegate = LazyKt.lazy(LanguageListProvider.INSTANCE);

    /**
     * The first call runs LanguageListProvider, and later calls return the same LiveData.
     */
    public final MutableLiveData<List<LanguageVo>> getLanguageList() {
        return (MutableLiveData) this.languageList$delegate.getValue();
    }

}
