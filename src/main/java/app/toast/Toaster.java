/*
 * Matches the setters and the show and cancel calls of android.widget.Toast, so an implementation
 * can stand in for a platform toast.
 */
package app.toast;

import android.view.View;

public interface Toaster {
    void setText(CharSequence text);

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setView(View view);

    void show();

    void cancel();
}
