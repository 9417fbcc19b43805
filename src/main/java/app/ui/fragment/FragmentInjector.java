package app.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Implemented by the generated component. HiltBaseFragment casts its component to this type to
 * inject; the component dispatches to the inject method of the fragment at hand.
 */
public interface FragmentInjector {

    void inject(Fragment fragment);
}
