package app.mine;

import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;

/**
 * The component returned by generatedComponent() must implement this, or the cast in inject fails.
 */
public
interface MineInfoFragmentInjector {
    /**
     * Hilt_MineInfoFragment.inject() calls this at most once per fragment instance.
     */
    void injectMineInfoFragment(MineInfoFragment fragment);
}
