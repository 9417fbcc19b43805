/*
 * Tracks a BottomAppBar mode animation through BarInternals in the same way as
 * BarAnimEndClearListener, but clears modeAnimator instead of menuAnimator. Since Android still
 * calls onAnimationEnd after a cancel, a cancelled run also dispatches the end and frees the
 * field.
 */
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
    // Each start increments animatingModeChangeCounter. On end, the bar runs dispatchAnimationEnd and modeAnimator is cleared.
    BarInternals.set(bar, "animatingModeChangeCounter", (int) BarInternals.get(bar, "animatingModeChangeCounter") + 1);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BarInternals.call(bar, "dispatchAnimationEnd");
    BarInternals.set(bar, "modeAnimator", null);
  }
}
