package callback;

import android.view.View;

/**
 * Click listener the bindings attach to their views: it forwards each click to the binding's
 * listener together with the id of the view slot it was made for.
 */
public final class ClickHandler implements View.OnClickListener {
    final Listener mListener;
    /**
     * Fixed per view at construction, so one listener can tell apart clicks coming from many
     * views.
     */
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        /**
         * Receives the slot id given at construction together with the clicked view.
         */
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
