package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that shows the layout from getLayoutId and fills its title once the view
 * exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so an override of updateTitle can reach its views.
        updateTitle();
    }

    /**
     * Does nothing by default; subclasses override it to fill the title.
     */
    public void updateTitle() {
    }

    /**
     * Safe to call after the state is saved, e.g. when a result arrives in the background.
     */
    public void close() {
        dismissAllowingStateLoss();
    }

    /**
     * Dismisses exactly as close does, including after the state is saved.
     */
    public void dismissLoading() {
        dismissAllowingStateLoss();
    }
}
