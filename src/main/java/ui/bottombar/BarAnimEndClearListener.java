package ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

// 底部bar动画结束清除监听器
public class BarAnimEndClearListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public BarAnimEndClearListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Each start increments e0. On end, the bar goes to BottomAppBar.x and a0 is cleared.
    bar.e0++;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.x(bar);
    bar.a0 = null;
  }
}
