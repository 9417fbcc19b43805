/*
 * Runs the scan loop. The constructor starts a DecodeThread, starts the camera preview if it is
 * not running, and requests the first preview frame for the decode thread's handler. Incoming
 * messages request another frame, pass a decoded Result to the activity, restart the preview,
 * finish with a result Intent, or switch the flash image.
 */
package app.scan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.yzq.zxinglibrary.camera.AutoFocusManager;
import com.yzq.zxinglibrary.camera.CameraManager;

import com.yzq.zxinglibrary.android.CaptureActivity;

import com.yzq.zxinglibrary.decode.DecodeThread;

import com.google.zxing.Result;

import com.yzq.zxinglibrary.view.ViewfinderResultPointCallback;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureHandler extends Handler {

	public final CaptureActivity activity;
	public final DecodeThread decodeThread;
	public int state;
	public final CameraManager cameraManager;

	public CaptureHandler(CaptureActivity activity, CameraManager cameraManager) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, new ViewfinderResultPointCallback(activity.viewfinderView));
		decodeThread.start();
		state = 2;
		// Start ourselves capturing previews and decoding.
		this.cameraManager = cameraManager;
		// Holding the camera manager's monitor makes the previewing check and update one step for
		// any code locking the same object.
		synchronized (cameraManager) {
			Camera camera = cameraManager.camera;
			if (camera != null && !cameraManager.previewing) {
				camera.startPreview();
				cameraManager.previewing = true;
				cameraManager.autoFocusManager = new AutoFocusManager(cameraManager.camera);
			}
		}
		// state was just set to 2, so this call requests the first frame.
		restartPreview();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 2:
				state = 1;
				cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
				break;
			case 3:
				state = 2;
				activity.handleDecode((Result) message.obj);
				break;
			case 6:
				restartPreview();
				break;
			case 7:
				activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
				//设置返回数据
				//关闭Activity
				activity.finish();
				break;
			case 8:
				activity.switchFlashImg(8);
				break;
			case 9:
				activity.switchFlashImg(9);
				break;
		}
	}

	public void restartPreview() {
		// Only acts in state 2 and then moves to 1, so repeated calls request one frame until a
		// case 3 message sets state back to 2.
		if (state == 2) {
			state = 1;
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
			activity.viewfinderView.invalidate();
		}
	}
}
