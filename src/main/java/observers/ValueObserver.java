package observers;

import androidx.lifecycle.Observer;

import com.ixdaro.yixi.ui.mine.setting.language.LanguageFragment;

import java.util.List;

/**
 * Observer of a list value; kind picks the branch: 1 shows the languages in LanguageFragment's
 * list.
 */
public final class ValueObserver implements Observer {
    public final Object target;
    public final int kind;

    public ValueObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default: {
                LanguageFragment fragment = (LanguageFragment) this.target;
                // Replaces every row; the elements must be LanguageVo, since the cast is
                // unchecked.
                fragment.getLanguageAdapter().setList((List) value);
                return;
            }
        }
    }
}
