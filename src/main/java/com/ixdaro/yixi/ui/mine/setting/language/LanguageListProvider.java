/*
 * Builds the language screen's initial list: four fixed entries, with the one whose name equals
 * the saved "language" preference marked checked, wrapped in a new MutableLiveData.
 * LanguageViewModel runs it once through a lazy delegate.
 */
package com.ixdaro.yixi.ui.mine.setting.language;

import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.vos.LanguageVo;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageListProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        Iterable vos = ArraysKt.asList(

                new LanguageVo[]{

                        new LanguageVo("跟随系统", false),

                        new LanguageVo("简体中文", false),

                        new LanguageVo("繁體中文(台灣)", false),

                        new LanguageVo("English", false)});

        // When nothing is stored, the follow-system entry becomes the checked one.
        String lastSelectedLanguage =

                SPUtils.getInstance().getString("language", "跟随系统");

        // The capacity is taken from the source size, which is four here, with 10 used only when
        // the size is unknown.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(vos, 10));

        Iterator iterator = vos.iterator();

        while (iterator.hasNext()) {

            LanguageVo vo = (LanguageVo) iterator.next();

            // The names are distinct, so at most one entry is checked. If the stored name matches
            // none of them, every entry stays unchecked.
            vo.setCheck(Intrinsics.areEqual(vo.getName(), lastSelectedLanguage));

            destination.add(vo);
        }

        List languages = CollectionsKt.toList(destination);

        return new MutableLiveData(languages);
    }

    /**
     * Sharing one instance is fine because each invoke builds fresh entries and a fresh LiveData.
     */
    public static final LanguageListProvider INSTANCE = new LanguageListProvider();

    public LanguageListProvider() {
        super(0);
    }
}
