/*
 * Supplies a toast's view along with the margins, gravity, vertical offset and duration used to
 * place and time it.
 */
package app.toast;

import android.content.Context;
import android.view.View;

public interface ToastViewFactory<V extends View> {
    V createView(Context context);

    float getHorizontalMargin();

    float getVerticalMargin();

    int getGravity();

    int getYOffset();

    int getDuration();
}
