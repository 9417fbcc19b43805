package app.ui.fragment;

import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailFragment;

/**
 * Implemented by the generated component. HiltBaseFragment casts its component to this type to
 * inject.
 */
public interface FragmentInjector {

    void injectFragment(ChapterDetailFragment fragment);
}
