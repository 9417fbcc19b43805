/*
 * On delete, removes the last entered character from VerificationCodeView's codes, redraws the
 * boxes and passes false to the view's block to mark the code incomplete.
 */
package widgets;

import android.view.KeyEvent;
import android.view.View;

import com.ixdaro.yixi.views.VerificationCodeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Delete key on the hidden EditText (which is always empty): removes the last code entry.
 */
public final class CodeKeyListener implements View.OnKeyListener {
    public final VerificationCodeView codeView;

    public CodeKeyListener(VerificationCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the delete key's ACTION_DOWN is consumed, and only while at least one code exists;
        // ACTION_UP, other keys and an empty list return false and stay unconsumed.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && !codeView.codes.isEmpty()) {
            codeView.codes.remove(codeView.codes.size() - 1);
            codeView.refreshCodeViews();
            Function1<? super Boolean, Unit> block = codeView.block;
            if (block != null) {
                block.invoke(false);
            }
            return true;
        }
        return false;
    }
}
