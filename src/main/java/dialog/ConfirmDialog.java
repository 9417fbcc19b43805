package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to confirm the given message; on confirm it closes and runs onSubmitClick,
 * cancel only closes it.
 */
public final class ConfirmDialog extends DialogFragment {

    /**
     * Held in a field, not in the arguments, so after recreation it is null until set again.
     * Confirm then only closes the dialog.
     */
    public Function0<Unit> onSubmitClick;

    /**
     * Used by the fragment manager on recreation; the message comes back from the arguments.
     */
    public ConfirmDialog() {
    }

    /**
     * The message goes into the arguments bundle so it survives the fragment being recreated.
     */
    public ConfirmDialog(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = requireArguments().getString("message");
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Function0<Unit> action = onSubmitClick;
                    // It may never have been set.
                    if (action != null) {
                        action.invoke();
                    }
                })
                .create();
    }
}
