package ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

// 底部bar动画结束监听器
public class BarAnimEndListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public BarAnimEndListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Each start increments e0. On end, the bar goes to BottomAppBar.x and W is cleared.
    bar.e0++;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.x(bar);
    bar.W = null;
  }
}
