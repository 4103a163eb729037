/*
 * Stand-in for borjabravo's ReadMoreTextView (not served here): a TextView that shows long text
 * cut short, followed by a "Read more" link that shows it whole.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {
    private static final int TRIM_LENGTH = 240;
    private static final String READ_MORE = "Read more";

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() <= TRIM_LENGTH) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder trimmed = new SpannableStringBuilder(text, 0, TRIM_LENGTH).append("… ");
        int start = trimmed.length();
        trimmed.append(READ_MORE).setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Once expanded, the text stays whole here; the library's view shows a Read less
                // link that trims it again.
                ReadMoreTextView.super.setText(text, type);
            }
        }, start, trimmed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(trimmed, BufferType.SPANNABLE);
    }
}
