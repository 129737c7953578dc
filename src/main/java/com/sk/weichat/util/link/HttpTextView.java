/*
 * Constructors pass through to AppCompatTextView; setUrlText is the one added path, turning web
 * addresses in the given text into link spans and setting the movement method that makes them
 * tappable.
 */
package com.sk.weichat.util.link;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose web addresses in the text are shown as links that open when tapped. */
public class HttpTextView extends AppCompatTextView {
    public HttpTextView(Context context) {
        super(context);
    }

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrlText(CharSequence text) {
        // Null text shows as empty.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        setText(spannable);
        // Without LinkMovementMethod the spans are drawn but taps on them do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
