package app.fragment.inject;

import com.ixdaro.yixi.ui.mine.app.AppFragment;

/**
 * Injects members into an {@link AppFragment}; obtained from the fragment's generated component.
 */
public interface AppFragmentInjector {

    /**
     * Called at most once per fragment, from Hilt_AppFragment.inject.
     */
    void inject(AppFragment fragment);

}
