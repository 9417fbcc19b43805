/*
 * Keeps the app's chosen locale in the language_setting preferences and caches it in memory after
 * the first read.
 */
package app.locale;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.language.LocaleUtils;

import java.util.Locale;

public final class LanguageStore {

    public static volatile Locale cachedLocale;

    /**
     * Resets the cache to the last recorded system locale and removes both saved keys; since the
     * cache is then non-null, getLocale keeps returning that locale until the cache is replaced.
     */
    public static void clearSavedLocale(Context context) {
        cachedLocale = LanguageChangeListener.systemLocale;
        context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .edit().remove("key_language").remove("key_country").apply();
    }

    public static Locale getLocale(Context context) {
        if (cachedLocale == null) {
            String language = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                .getString("key_language", null);
            String country = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
                    .getString("key_country", null);

            // A saved non-empty language wins and is paired with the saved country; with no
            // language saved, the locale of the current resources configuration is cached instead.
            if (!TextUtils.isEmpty(language)) {
                cachedLocale = new Locale(language, country);
            } else {
                cachedLocale = LocaleUtils.getLocaleFromConfiguration(context.getResources().getConfiguration());
            }
        }

        return cachedLocale;
    }
}
