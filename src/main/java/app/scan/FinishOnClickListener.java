/*
 * Lets one object be both the click listener and the cancel listener of a dialog, so a button
 * press or a cancel both end the activity.
 */
package app.scan;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the activity when a dialog is clicked or cancelled.
 */
public
final class FinishOnClickListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	public final Activity activity;

	public FinishOnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		activity.finish();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
