/*
 * Prepares a MediaPlayer for the raw beep resource and keeps it ready for reuse. The player is
 * only built when playBeep is true, and the constructor's initPlayer call checks this. On an error
 * the player either finishes the activity or rebuilds itself, and close releases it. The
 * synchronized methods guard the shared player field.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.ixdaro.yixi.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * Manages the beep sound player for an activity.
 */
public
final class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

	public static final String TAG = BeepManager.class.getSimpleName();

	public final Activity activity;
	public MediaPlayer player;
	public boolean playBeep;
	public boolean closed;

	public BeepManager(Activity activity) {
		this.activity = activity;
		this.player = null;
		initPlayer();
	}

	public synchronized void initPlayer() {
		if (playBeep && this.player == null) {
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			this.player = createPlayer(activity);
		}
	}

	public final MediaPlayer createPlayer(Context context) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		try {
			AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
			try {
				// The raw resource sits inside a larger file, so the start offset and length
				// select only its bytes.
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			} finally {
				// The caller may close the descriptor once setDataSource has returned.
				file.close();
			}
			mediaPlayer.setVolume(0.1f, 0.1f);
			mediaPlayer.prepare();
			return mediaPlayer;
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			mediaPlayer.release();
			// On IOException the partly built player is released and null is returned, which
			// leaves player null.
			return null;
		}
	}

	@Override
	public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			// the media server died, so finish
			activity.finish();
		} else {
			// possibly media player error, so release and recreate
			mp.release();
			this.player = null;
			initPlayer();
		}
		// Returning true marks the error as handled, so the completion listener is not called for
		// it.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// When the beep has finished playing, rewind to queue up another one.
		mp.seekTo(0);
	}

	@Override
	public synchronized void close() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
