/*
 * Keeps a BottomAppBar's internal animation state in step with one menu animation, reaching the
 * bar's non-public members by name through BarInternals. It should be attached before the
 * animation starts, so that the end dispatch always has a matching increment. Android also calls
 * onAnimationEnd after a cancel, so a cancelled run is cleared too.
 */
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
    // Each start increments animatingModeChangeCounter. On end, the bar runs dispatchAnimationEnd and menuAnimator is cleared.
    BarInternals.set(bar, "animatingModeChangeCounter", (int) BarInternals.get(bar, "animatingModeChangeCounter") + 1);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BarInternals.call(bar, "dispatchAnimationEnd");
    BarInternals.set(bar, "menuAnimator", null);
  }
}
