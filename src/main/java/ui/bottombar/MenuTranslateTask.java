package ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

// 菜单平移任务
public class MenuTranslateTask implements Runnable {
  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int targetX;
  public final boolean animate;

  public MenuTranslateTask(
      BottomAppBar bar, ActionMenuView menuView, int targetX, boolean animate) {
    this.bar = bar;
    this.menuView = menuView;
    this.targetX = targetX;
    this.animate = animate;
  }

  @Override
  public void run() {
    // The translation comes from bar.getActionMenuViewTranslationX and is applied on the thread that runs this task, the UI
    // thread when posted.
    this.menuView.setTranslationX((int) BarInternals.call(bar, "getActionMenuViewTranslationX", menuView, targetX, animate));
  }
}
