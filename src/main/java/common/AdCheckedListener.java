/*
 * One shared listener instance can be set on the switch; each change is written straight to the
 * default SPUtils preferences and nothing more is done.
 */
package common;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stores the ad switch under "is_ad".
 */
public final class AdCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static final AdCheckedListener INSTANCE = new AdCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change of the checked state, including ones set from code, not only user
        // taps.
        SPUtils.getInstance().put("is_ad", isChecked);
    }
}
