package app.status;

/**
 * Called when the user taps StatueView's empty view to try again.
 */
public interface RetryListener {
    /**
     * Takes no arguments, so the listener itself must know what to reload.
     */
    void onRetry();
}
