package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixdaro.yixi.ui.mine.setting.SettingViewModel;

/**
 * Observer of the settings screen; kind picks the branch: 0 puts the loaded user into the view
 * model, where the binding shows its avatar and name.
 */
public final class SettingObserver implements Observer {
    public final Object target;
    public final int kind;

    public SettingObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default: {
                SettingViewModel model = (SettingViewModel) this.target;
                ((MutableLiveData) model.userData.getValue()).setValue(value);
                return;
            }
        }
    }
}
