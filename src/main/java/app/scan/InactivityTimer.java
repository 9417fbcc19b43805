/*
 * Runs a background task that sleeps and then finishes the activity. restartTimer replaces any
 * pending task and cancelTask stops it. The battery receiver restarts the timer when the device
 * runs on battery and cancels it when plugged in.
 */
package app.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.util.Log;

/**
 * Finishes an activity after a period of inactivity if the device is on battery power.
 */
public
final class InactivityTimer {

	public final Activity activity;
	public final BroadcastReceiver batteryReceiver;
	public boolean wasCharging;
	public AsyncTask<Object, Object, Object> task;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		this.batteryReceiver = new BatteryReceiver();
		wasCharging = false;
		restartTimer();
	}

	public final synchronized void cancelTask() {
		if (task != null) {
			// cancel(true) interrupts the sleeping thread, so the task takes the
			// InterruptedException path and skips finish().
			task.cancel(true);
			task = null;
		}
	}

	@SuppressLint("NewApi")
	public synchronized void restartTimer() {
		// Cancelling first keeps at most one pending task per timer.
		cancelTask();
		task = new InactivityTask();
		task.execute();
	}

	public static final int sentinel = 0;

	public
	final class InactivityTask extends AsyncTask<Object, Object, Object> {
		@Override
		public Object doInBackground(Object... objects) {
			try {
				// 5分钟
				Thread.sleep(1000 * 60 * 5);
				Log.i("d", "Finishing activity due to inactivity");
				activity.finish();
			} catch (InterruptedException e) {
				// continue
			}
			return null;
		}
	}

	public
	final class BatteryReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
				// A missing extra gives -1 and an unplugged device gives 0; both count as battery
				// power.
				boolean onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
				if (onBattery) {
					restartTimer();
				} else {
					cancelTask();
				}
			}
		}
	}
}
