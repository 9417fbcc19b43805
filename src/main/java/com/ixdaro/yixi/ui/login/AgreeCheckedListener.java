package com.ixdaro.yixi.ui.login;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stores the state of the agreement checkbox under "is_agree", which the login, code and register
 * screens check before sending a request.
 */
public final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Stateless, so one shared instance serves every checkbox.
     */
    public static final AgreeCheckedListener INSTANCE = new AgreeCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Written on every change, so the stored value follows the checkbox even if the screen is
        // left without submitting.
        SPUtils.getInstance().put("is_agree", isChecked);
    }
}
