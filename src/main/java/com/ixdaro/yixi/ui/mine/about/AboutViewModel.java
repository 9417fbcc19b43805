/*
 * Empty ViewModel with no state beyond BaseViewModel, created for AboutFragment.
 */
package com.ixdaro.yixi.ui.mine.about;

import com.ixdaro.yixi.base.BaseViewModel;

public final class AboutViewModel extends BaseViewModel {
}
