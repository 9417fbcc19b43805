/*
 * Collects static helpers for switching the app locale, Material shape elevation, date formats,
 * coroutine-backed LiveData, RTP data specs, toolbar and input views, logging and animator sets.
 * The only shared state is the static application field, which refreshResourcesLocale always
 * reads. setAppLocale reads it only when it changes a locale through a context other than the
 * application. The locale helpers compare the locale held in a Resources configuration with the
 * one wanted and return early when they match.
 */
package compat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import androidx.core.view.ViewCompat;

import app.locale.LanguageStore;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.hjq.language.LocaleUtils;

import coil.util.Logger;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public class CompatUtils {

    /**
     * Supplies the locale for refreshResourcesLocale, and setAppLocale also updates its resources;
     * it must be assigned before either reaches it.
     */
    public static Application application;

    /**
     * Returns the given context unchanged when its configuration already holds the stored locale;
     * otherwise returns a new configuration context and also updates the old Resources in place.
     */
    public static Context applyLocale(Context context) {
        Locale configLocale = LocaleUtils.getLocaleFromConfiguration(context.getResources().getConfiguration());
        if (configLocale.equals(LanguageStore.getLocale(context))) return context;
        final Locale locale = LanguageStore.getLocale(context);
        final Resources resources = context.getResources();
        // Works on a copy, so the original configuration is changed only through
        // updateConfiguration below.
        final Configuration config = new Configuration(resources.getConfiguration());
        LocaleUtils.setLocale(config, locale);
        context = context.createConfigurationContext(config);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context;
    }

    /**
     * CUT gives cut corners; ROUNDED and any other value give rounded corners.
     */
    public static CornerTreatment createStrategy(int cornerFamily) {
        switch (cornerFamily) {
            case CornerFamily.CUT:
                return new CutCornerTreatment();
            case CornerFamily.ROUNDED:
            default:
                return new RoundedCornerTreatment();
        }
    }

    // The lifecycle's own coroutine scope
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Styles FULL to SHORT; other values throw. Example: MEDIUM and SHORT give "MMM d, yyyy h:mm a".
     */
    public static DateFormat createDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder patternBuilder = new StringBuilder();
        switch(dateStyle) {
            case DateFormat.FULL:
                patternBuilder.append("EEEE, MMMM d, yyyy");
                break;
            case DateFormat.LONG:
                patternBuilder.append("MMMM d, yyyy");
                break;
            case DateFormat.MEDIUM:
                patternBuilder.append("MMM d, yyyy");
                break;
            case DateFormat.SHORT:
                patternBuilder.append("M/d/yy");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        // The space always separates the date part from the time part.
        patternBuilder.append(" ");
        switch(timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                // FULL and LONG share the same time pattern with a zone suffix.
                patternBuilder.append("h:mm:ss a z");
                break;
            case DateFormat.MEDIUM:
                patternBuilder.append("h:mm:ss a");
                break;
            case DateFormat.SHORT:
                patternBuilder.append("h:mm a");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        String pattern = patternBuilder.toString();
        // Locale.US keeps month and day names and the AM/PM marker in English on any device; FULL
        // with SHORT gives "EEEE, MMMM d, yyyy h:mm a".
        return new SimpleDateFormat(pattern, Locale.US);
    }

    // Bit 1 of flags selects the empty context, bit 2 the default timeout of 5000 ms
    public static LiveData createLiveData(CoroutineContext context,
                                          long timeoutInMs,
                                          final Function2 block,
                                          int flags)
    {
        // Example: flags 3 ignores both passed values, flags 0 uses both as given.
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((flags & 2) != 0) {
            timeoutInMs = 5000L;
        }
        // In androidx's CoroutineLiveData, the timeout is how long the block keeps running after
        // the last observer goes inactive before it is cancelled.
        return new androidx.lifecycle.CoroutineLiveData<>(context, timeoutInMs, block);
    }

    /**
     * Returns false when the configuration already holds the locale, but the cache and preferences
     * are written first, so the choice is saved either way; only language and country are stored.
     */
    public static boolean setAppLocale(Context context, Locale locale) {
        LanguageStore.cachedLocale = locale;
        context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
                .putString("key_language", locale.getLanguage())
                .putString("key_country", locale.getCountry()).apply();
        Locale configLocale = LocaleUtils.getLocaleFromConfiguration(context.getResources().getConfiguration());
        if (configLocale.equals(locale)) return false;
        LocaleUtils.updateResourcesLocale(context.getResources(), locale);
        // Reference comparison: when the context is the application itself, its resources were
        // already updated on the line above.
        if (context != application) {
            LocaleUtils.updateResourcesLocale(application.getResources(), locale);
        }
        LocaleUtils.applyContextLocale(context);
        return true;
    }

    /**
     * Only MaterialShapeDrawable backgrounds are touched, and only when the elevation actually
     * differs; other backgrounds are left alone.
     */
    public static void setElevation(View view, float elevation) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shadowDrawable = (MaterialShapeDrawable)drawable;
            if (shadowDrawable.getElevation() != elevation) {
                shadowDrawable.setElevation(elevation);
            }
        }
    }

    /**
     * Nothing happens unless the elevation overlay is on, since the parent elevation affects only
     * that overlay.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            // Sum of the elevations of all ancestors
            float parentElevation = 0.0f;
            ViewParent parent = view.getParent();
            // Stops at the first parent that is not a View; example: ancestors at 2, 4 and 0 give
            // 6.
            while (parent instanceof View) {
                parentElevation += ViewCompat.getElevation((View) parent);
                parent = parent.getParent();
            }
            if (drawable.getParentAbsoluteElevation() != parentElevation) {
                drawable.setParentAbsoluteElevation(parentElevation);
            }
        }
    }

    /**
     * Uses the application's stored locale, not the given context's, and edits the configuration
     * object returned by getConfiguration in place before applying it.
     */
    public static void refreshResourcesLocale(Context context) {
        final Resources resources = context.getResources();
        if (resources == null) return;
        if (!LocaleUtils.getLocaleFromConfiguration(resources.getConfiguration()).equals(LanguageStore.getLocale(application))) {
            final Locale locale = LanguageStore.getLocale(application);
            final Configuration config = resources.getConfiguration();
            LocaleUtils.setLocale(config, locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    public static DataSpec createRtpSource(int port) {
        final String uriString = Util.formatInvariant("%s:%d", "rtp://0.0.0.0", port);
        final Uri uri = Uri.parse(uriString);
        return new DataSpec(uri);
    }

    /**
     * Searches only direct children and returns the first TextView whose text equals title, or
     * null when none does.
     */
    public static TextView findToolbarTitle(Toolbar toolbar, CharSequence title) {
        for(int i = 0; i < toolbar.getChildCount(); i += 1) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                if (TextUtils.equals(tv.getText(), title)) return tv;
            }
        }
        return null;
    }

    public static final void logError(Logger logger, String tag, Throwable throwable) {
        // The entry is skipped when the logger's threshold is above the error level.
        if (logger.getLevel() <= Log.ERROR) {
            // The message is null, so only the tag and throwable are logged.
            logger.log(tag, Log.ERROR, null, throwable);
        }
    }

    /**
     * Only when a connection exists and no hint is set yet, copies the hint from the nearest
     * WithHint ancestor; the connection itself is returned unchanged.
     */
    public static InputConnection attachHintText(InputConnection connection, EditorInfo info, View view) {
        if (connection != null && info.hintText == null) {
            ViewParent parent = view.getParent();
            while(parent instanceof View) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint)parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }

        }
        return connection;
    }

    // A zero-length animator spanning the longest child keeps the set running until all children end
    public static void playTogetherWithLongestDuration(AnimatorSet animatorSet, List items) {
        long maxEnd = 0L;

        for (int i = 0; i < items.size(); i++) {
            Animator animator = (Animator) items.get(i);
            // Example: animators with delay 100 and duration 300, and with delay 0 and duration
            // 500, give ends 400 and 500, so maxEnd is 500.
            long end = animator.getStartDelay() + animator.getDuration();
            maxEnd = Math.max(maxEnd, end);
        }

        Animator delegate = ValueAnimator.ofInt(0, 0);
        delegate.setDuration(maxEnd);
        // Inserts into the caller's list, which must therefore be modifiable; an empty list yields
        // a delegate of duration 0.
        items.add(0, delegate);

        animatorSet.playTogether(items);
    }

}
