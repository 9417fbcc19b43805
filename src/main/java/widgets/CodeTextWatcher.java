package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixdaro.yixi.views.VerificationCodeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Moves each character typed into the hidden EditText into the code boxes (at most six), then
 * clears the EditText and tells the view's block whether the code is complete.
 */
public final class CodeTextWatcher implements TextWatcher {
    public final VerificationCodeView codeView;

    public CodeTextWatcher(VerificationCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() == 0) {
            return;
        }
        // Copied first, because the setText below replaces the editable's contents.
        String input = editable.toString();
        // Clearing the edit text calls this again with an empty text, which returns above.
        codeView.inputEdit.setText("");
        // Characters past the sixth entry are dropped. Example: 4 entries plus typed "123" gives 6
        // entries, and "3" is discarded.
        for (int i = 0; i < input.length() && codeView.codes.size() < 6; i++) {
            codeView.codes.add(String.valueOf(input.charAt(i)));
        }
        codeView.refreshCodeViews();
        Function1<? super Boolean, Unit> block = codeView.block;
        if (block != null) {
            // True only when all six entries are filled.
            block.invoke(codeView.codes.size() == 6);
        }
    }
}
