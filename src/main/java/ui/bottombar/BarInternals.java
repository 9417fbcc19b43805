package ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The listeners here are copied from inside Material's BottomAppBar and use its private members
 * (animatingModeChangeCounter, modeAnimator, menuAnimator, pendingMenuResId, dispatchAnimationEnd,
 * getActionMenuViewTranslationX), for which Material offers no public API. This reaches them by
 * name.
 */
final class BarInternals {

  /**
   * getDeclaredField looks only at BottomAppBar itself, not its superclasses. A renamed or removed
   * member fails as IllegalStateException.
   */
  static Object get(BottomAppBar bar, String name) {
    try {
      Field field = BottomAppBar.class.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(bar);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static void set(BottomAppBar bar, String name, Object value) {
    try {
      Field field = BottomAppBar.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(bar, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Matches by name and argument count only, so the first declared method with that count is
   * called and parameter types are never compared.
   */
  static Object call(BottomAppBar bar, String name, Object... args) {
    try {
      for (Method method : BottomAppBar.class.getDeclaredMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == args.length) {
          method.setAccessible(true);
          return method.invoke(bar, args);
        }
      }
      // Thrown inside the try so a missing method is wrapped like every other reflective failure.
      throw new NoSuchMethodException(name);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
