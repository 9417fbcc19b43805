/*
 * Contract for setting the toast view factory and asking for text to be shown with a delay.
 */
package app.toast;

public interface ToastQueue {
    void setLayout(ToastViewFactory<?> factory);

    void makeText(CharSequence text, long delay);
}
