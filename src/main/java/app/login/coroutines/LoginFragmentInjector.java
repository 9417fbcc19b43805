/*
 * Declares the one call a component uses to inject a LoginFragment.
 */
package app.login.coroutines;

import com.ixdaro.yixi.ui.login.index.LoginFragment;

public interface LoginFragmentInjector {
  void inject(LoginFragment loginFragment);
}
