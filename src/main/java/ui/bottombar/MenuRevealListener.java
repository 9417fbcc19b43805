/*
 * Runs when a BottomAppBar menu animation finishes, to swap in a pending menu and position the
 * ActionMenuView. Android delivers onAnimationEnd even after a cancel, so the cancelled flag makes
 * that end a no-op. Otherwise any pending menu resource, read from the bar through BarInternals,
 * is inflated, and MenuTranslateTask sets the menu view's translation for targetX.
 */
package ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

// 菜单显示监听器
public class MenuRevealListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int targetX;
  public final boolean animate;
  /**
   * Set on cancel and never reset, so one instance serves a single animation run.
   */
  public boolean cancelled;

  public MenuRevealListener(
      BottomAppBar bar, ActionMenuView menuView, int targetX, boolean animate) {
    this.bar = bar;
    this.menuView = menuView;
    this.targetX = targetX;
    this.animate = animate;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (cancelled) {
      return;
    }
    // A nonzero pendingMenuResId is reset before use, so the stashed menu is inflated once, into a cleared menu.
    int pendingMenuResId = (int) BarInternals.get(bar, "pendingMenuResId");
    boolean stashedMenuNeedsShowing = pendingMenuResId != 0;
    if (pendingMenuResId != 0) {
      BarInternals.set(bar, "pendingMenuResId", 0);
      bar.getMenu().clear();
      bar.inflateMenu(pendingMenuResId);
    }
    MenuTranslateTask task =
        new MenuTranslateTask(bar, menuView, targetX, animate);
    if (stashedMenuNeedsShowing) {
      // After a new menu is inflated, the translation is deferred by posting to the menu view;
      // with no new menu it is applied right away.
      menuView.post(task);
    } else {
      task.run();
    }
  }
}
