package listeners;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stores the dark mode switch under "is_dark" and applies it at once: night mode when on, day mode
 * when off, as SplashActivity does at start.
 */
public final class DarkModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final DarkModeCheckedListener INSTANCE = new DarkModeCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SPUtils.getInstance().put("is_dark", isChecked);
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
