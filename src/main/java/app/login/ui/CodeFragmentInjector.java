package app.login.ui;

import com.ixdaro.yixi.ui.login.code.CodeFragment;

/**
 * generatedComponent() is cast to this type in Hilt_CodeFragment.inject.
 */
public interface CodeFragmentInjector {
  void inject(CodeFragment codeFragment);
}
