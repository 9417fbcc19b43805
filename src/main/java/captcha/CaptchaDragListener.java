package captcha;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.Observer;

import app.captcha.BlockPuzzleDialog;
import app.captcha.CheckCaptchaCoroutine;
import compat.CompatUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.ixdaro.yixi.views.captcha.DragImageView;

/**
 * Sends the drop point of the block puzzle for checking. A pass tells the dialog's callback "true"
 * and closes the dialog; a miss slides the piece back and loads a new puzzle.
 */
public final class CaptchaDragListener implements DragImageView.DragListenner, Observer<Object> {

    public final BlockPuzzleDialog dialog;

    public LiveData<Object> check;

    public CaptchaDragListener(BlockPuzzleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDrag(double position) {
        // The point in pixels of the original background; the height is not checked.
        String pointJson = "{\"x\":" + position + ",\"y\":5.0}";
        // The slider is locked while the check is pending, so a second drop cannot start another
        // check.
        dialog.dragView.setSBUnMove(false);
        check = CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new CheckCaptchaCoroutine(pointJson, dialog).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3);
        // observeForever has no lifecycle owner, so the observer stays attached until onChanged
        // removes it.
        check.observeForever(this);
    }

    @Override
    public void onChanged(Object value) {
        // The observer is removed on the first value, so each check delivers exactly one result.
        check.removeObserver(this);
        // Any value other than Boolean TRUE, including null, counts as a miss.
        if (Boolean.TRUE.equals(value)) {
            dialog.dragView.ok();
            BlockPuzzleDialog.CaptchaCallback callback = dialog.callback;
            if (callback != null) {
                callback.onResult("true");
            }
            dialog.dismiss();
        } else {
            dialog.dragView.fail();
            dialog.loadCaptcha();
        }
    }
}
