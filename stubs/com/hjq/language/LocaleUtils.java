/*
 * Stand-in for the locale utilities of hjq's MultiLanguages library, which no registry serves here:
 * only the members that the app calls.
 */
package com.hjq.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static Locale getLocaleFromConfiguration(Configuration config) {
        return config.getLocales().get(0);
    }

    public static void setLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    /** Makes the resources use the locale. */
    public static void updateResourcesLocale(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        setLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Makes the context's locale the default one of the process. */
    public static void applyContextLocale(Context context) {
        Locale.setDefault(getLocaleFromConfiguration(context.getResources().getConfiguration()));
    }
}
