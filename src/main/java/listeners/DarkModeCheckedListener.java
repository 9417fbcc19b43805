package listeners;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;

import app.databinding.BaseDarkSettingBinding;

/**
 * Stores the dark mode switch under "is_dark" and applies it at once: night mode when on, day mode
 * when off, as SplashActivity does at start.
 */
public final class DarkModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The listener keeps no state, so this one instance serves every switch.
     */
    public static final DarkModeCheckedListener INSTANCE = new DarkModeCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored before the mode changes, so the choice is already saved when the activities are
        // recreated.
        SPUtils.getInstance().put("is_dark", isChecked);
        // The screen's view model outlives the recreation that the new mode brings: it follows the switch,
        // or the recreated screen would set the switch (and the mode) back.
        BaseDarkSettingBinding binding = DataBindingUtil.findBinding(buttonView);
        ((MutableLiveData<Boolean>) binding.viewModel.darkEnabled$delegate.getValue()).setValue(isChecked);
        // Switching the default night mode recreates the running AppCompat activities.
        AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
