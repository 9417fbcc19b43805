/*
 * Six-box verification code input: one EditText takes the typing, and the entered characters are
 * kept in the codes list, which refreshCodeViews mirrors into six TextViews. refreshCodeViews
 * blanks every box, fills one box per entry in order and highlights the box that takes the next
 * entry. The Delete key removes the last entry, redraws, and tells the block callback whether six
 * entries are present. getText joins the entries into one string. The text watcher and key
 * listener attached in the constructor are handed this view.
 */
package com.ixdaro.yixi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdaro.yixi.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import widgets.CodeKeyListener;
import widgets.CodeTextWatcher;

public final class VerificationCodeView extends RelativeLayout {
    public static final int DEFAULT_COUNT = 0;
    public Function1<? super Boolean, Unit> block;
    public EditText inputEdit;
    public TextView codeView1;
    public TextView codeView2;
    public TextView codeView3;
    public TextView codeView4;
    public TextView codeView5;
    public TextView codeView6;
    public View rootView;
    /**
     * Entries in typing order; their count decides which boxes show text and which one is
     * highlighted.
     */
    public final ArrayList<String> codes;

    public VerificationCodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_verification_code, this, true);
        this.codes = new ArrayList<>();
        this.codeView1 = this.rootView.findViewById(R.id.tvVerification1);
        this.codeView2 = this.rootView.findViewById(R.id.tvVerification2);
        this.codeView3 = this.rootView.findViewById(R.id.tvVerification3);
        this.codeView4 = this.rootView.findViewById(R.id.tvVerification4);
        this.codeView5 = this.rootView.findViewById(R.id.tvVerification5);
        this.codeView6 = this.rootView.findViewById(R.id.tvVerification6);
        this.inputEdit = this.rootView.findViewById(R.id.etVerification);
        // With codes still empty this blanks all six boxes and highlights the first.
        refreshCodeViews();
        this.inputEdit.addTextChangedListener(new CodeTextWatcher(this));
        this.inputEdit.setOnKeyListener(new CodeKeyListener(this));
    }

    public final void refreshCodeViews() {
        // Every box is reset first so entries removed since the last call vanish from the screen.
        this.codeView1.setText("");
        this.codeView2.setText("");
        this.codeView3.setText("");
        this.codeView4.setText("");
        this.codeView5.setText("");
        this.codeView6.setText("");
        this.codeView1.setBackgroundResource(R.drawable.bg_text_normal);
        this.codeView2.setBackgroundResource(R.drawable.bg_text_normal);
        this.codeView3.setBackgroundResource(R.drawable.bg_text_normal);
        this.codeView4.setBackgroundResource(R.drawable.bg_text_normal);
        this.codeView5.setBackgroundResource(R.drawable.bg_text_normal);
        this.codeView6.setBackgroundResource(R.drawable.bg_text_normal);
        // Example: with codes ["4","7"], size is 2, boxes one and two show 4 and 7, and the chain
        // below highlights box three.
        int size = this.codes.size();
        if (size >= 1) {
            this.codeView1.setText(this.codes.get(0));
        }
        if (size >= 2) {
            this.codeView2.setText(this.codes.get(1));
        }
        if (size >= 3) {
            this.codeView3.setText(this.codes.get(2));
        }
        if (size >= 4) {
            this.codeView4.setText(this.codes.get(3));
        }
        if (size >= 5) {
            this.codeView5.setText(this.codes.get(4));
        }
        // At six entries the last box is filled and the chain below picks no box, so nothing is
        // highlighted.
        if (size == 6) {
            this.codeView6.setText(this.codes.get(5));
        }
        // Highlight the box that receives the next digit
        TextView textView = null;
        if (size != 0) {
            if (size == 1) {
                textView = this.codeView2;
            } else if (size == 2) {
                textView = this.codeView3;
            } else if (size == 3) {
                textView = this.codeView4;
            } else if (size == 4) {
                textView = this.codeView5;
            } else if (size == 5) {
                textView = this.codeView6;
            }
        } else {
            textView = this.codeView1;
        }
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.bg_text_checked);
        }
    }

    /**
     * Casts the wildcard type to a plain Function1<Boolean, Unit>; returns null until setBlock or
     * setListener has been called.
     */
    public final Function1<Boolean, Unit> getBlock() {
        return (Function1<Boolean, Unit>) this.block;
    }

    public final ArrayList<String> getCodes() {
        return this.codes;
    }

    /**
     * Joins entries in list order, e.g. ["1","2","3"] gives "123"; with no entries the loop is
     * skipped and the starting value is returned.
     */
    public final String getText() {
        String text = "";
        if (this.codes.size() != 0) {
            for (String code : this.codes) {
                text = Intrinsics.stringPlus(text, code);
            }
        }
        return text;
    }

    /**
     * Only Delete is handled here; every key, Delete included, still goes on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Delete removes the last entry, and does nothing to the list when it is empty.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (!this.codes.isEmpty()) {
                this.codes.remove(this.codes.size() - 1);
            }
            refreshCodeViews();
            // The callback gets true only when six entries remain after the removal.
            if (this.block != null) {
                this.block.invoke(this.codes.size() == 6);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Accepts null, which silences the callback in onKeyDown.
     */
    public final void setBlock(Function1<? super Boolean, Unit> block) {
        this.block = block;
    }

    /**
     * Same as setBlock except that null is rejected.
     */
    public final void setListener(Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = block;
    }
}
