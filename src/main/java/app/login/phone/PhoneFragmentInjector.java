/*
 * Entry point the fragment component is cast to in Hilt_PhoneFragment.inject.
 */
package app.login.phone;

import com.ixdaro.yixi.ui.login.phone.PhoneFragment;

public interface PhoneFragmentInjector {

    void inject(PhoneFragment phoneFragment);
}
