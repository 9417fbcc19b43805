/*
 * Shows text in which every match of a regular expression is wrapped in a span painted with
 * highlightColor. setText scans the incoming text with pattern and records each match's start and
 * text in two parallel lists. It then lays spans over those ranges and passes the result to the
 * base class. pattern and highlightColor are plain fields, so they must be set before setText for
 * the spans to appear.
 */
package com.ixdaro.yixi.views.captcha;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.NotImplementedError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DiyStyleTextView extends AppCompatTextView {

    /**
     * Read by each span's updateDrawState whenever that span is drawn, not copied into the span
     * when it is made.
     */
    public int highlightColor;

    public DiyStyleTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Regex source, compiled again on each setText call; an empty value turns highlighting off.
     */
    public String pattern = "";

    /**
     * Parallel to matchTexts: index i of both lists describes the same match, and both keep their
     * contents until the next setText with non-empty text and pattern.
     */
    public final List<Integer> matchStarts = new ArrayList();

    public final List<String> matchTexts = new ArrayList();

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips span work and goes straight to the base class unchanged.
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            if (!TextUtils.isEmpty(pattern)){
                matchStarts.clear();
                matchTexts.clear();
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(text);
                // Example: pattern "\\d+" on "ab12cd345" records "12" at 2 and "345" at 6.
                while (m.find()) {
                    matchTexts.add(m.group());
                    matchStarts.add(m.start());
                }
                // Every match of the pattern gets a colored span
                for (int i = 0; i < matchStarts.size(); i++) {
                    int st = matchStarts.get(i);
                    // The span covers [st, st + length), so "12" at 2 spans 2 to 4;
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
                    builder.setSpan(
                            new ClickTextSpan(matchTexts.get(i)),
                            st,
                            st + matchTexts.get(i).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Any non-empty text is passed on as a SpannableStringBuilder, even when pattern is
            // empty and no span was added.
            text = builder;
        }
        super.setText(text, type);
    }

    /**
     * An inner, non-static class, so each span reads the enclosing view's current highlightColor.
     */
    public final class ClickTextSpan extends ClickableSpan {
        public ClickTextSpan(String clickText) {
            super();
        }

        @Override
        public void onClick(View widget) {
            throw new NotImplementedError("An operation is not implemented: " + "not implemented");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so ClickableSpan's default link color and underline are not
            // applied; only the text color changes.
            ds.setColor(highlightColor);
        }
    }

}
