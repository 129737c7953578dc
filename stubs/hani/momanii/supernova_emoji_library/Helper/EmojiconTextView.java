// Stand-in for SuperNova-Emoji's text view (hani.momanii.supernova_emoji_library, not served by any
// registry), written from the app's MomentWithEmojiTextView: a TextView whose emoji (drawn by the
// platform's emoji font) are shown at the size given by setEmojiconSize.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiconTextView extends AppCompatTextView {
    private int emojiconSize;

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Size of the emoji in pixels; 0 keeps them at the text size. */
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (emojiconSize > 0 && text != null && text.length() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            for (AbsoluteSizeSpan old : builder.getSpans(0, builder.length(), EmojiSizeSpan.class)) {
                builder.removeSpan(old);
            }
            int i = 0;
            while (i < builder.length()) {
                int codePoint = Character.codePointAt(builder, i);
                int next = i + Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    builder.setSpan(new EmojiSizeSpan(emojiconSize), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                i = next;
            }
            text = builder;
        }
        super.setText(text, type);
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }

    private static class EmojiSizeSpan extends AbsoluteSizeSpan {
        EmojiSizeSpan(int size) {
            super(size);
        }
    }
}
