package app.mine;

import com.ixdaro.yixi.ui.mine.info.NickNameFragment;

/**
 * The component returned by generatedComponent() must implement this, or the cast in inject fails.
 */
public
interface NickNameFragmentInjector {
    /**
     * Hilt_NickNameFragment.inject() calls this at most once per fragment instance.
     */
    void injectNickNameFragment(NickNameFragment fragment);
}
