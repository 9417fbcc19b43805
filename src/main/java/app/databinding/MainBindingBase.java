/*
 * Holds the bottom navigation bar and the ViewPager2 of the main layout as final fields, set once
 * from the views a subclass maps; there are no variables, so there are no setters.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBindingBase extends androidx.databinding.ViewDataBinding {

  public final BottomNavigationView bottomNav;

  public final ViewPager2 viewPager;

  public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.viewPager = viewPager;
  }
}
