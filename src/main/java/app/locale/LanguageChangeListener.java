/*
 * Reacts to configuration changes by reapplying the app's chosen locale from LanguageStore to the
 * application resources, then records any new system locale. When the system locale has changed
 * and no language is saved under key_language, the stored choice is cleared and the cache is reset
 * to the new system locale, so the app follows the system.
 */
package app.locale;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.hjq.language.LocaleUtils;

import compat.CompatUtils;

import java.util.Locale;

public final class LanguageChangeListener implements ComponentCallbacks {

    /**
     * Taken from the system configuration when the class loads; afterwards only
     * onConfigurationChanged replaces it.
     */
    public static volatile Locale systemLocale = LocaleUtils.getLocaleFromConfiguration(Resources.getSystem().getConfiguration());

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Locale newLocale = LocaleUtils.getLocaleFromConfiguration(newConfig);
        Locale oldLocale = systemLocale;

        Context appContext = CompatUtils.application;
        // A copy is edited so the incoming newConfig is left unchanged.
        Configuration configuration = new Configuration(newConfig);
        // The app locale is reapplied on every change, including ones that leave the system locale
        // the same.
        LocaleUtils.setLocale(configuration, LanguageStore.getLocale(appContext));
        Resources resources = appContext.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // systemLocale is overwritten only when the system locale actually changed.
        if (newLocale.equals(oldLocale)) {
            return;
        }

        // 用户没有设置语言则清空缓存
        systemLocale = newLocale;
        // systemLocale was updated just above because clearSavedLocale copies it into
        // LanguageStore.cachedLocale.
        String language = CompatUtils.application.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("key_language", null);
        if (TextUtils.isEmpty(language)) {
            LanguageStore.clearSavedLocale(CompatUtils.application);
        }
    }

    @Override
    public void onLowMemory() {

    }
}
