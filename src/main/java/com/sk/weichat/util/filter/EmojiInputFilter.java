/*
 * An InputFilter that strips characters in the listed emoji ranges, the joiner and the variation
 * selector from the text each edit inserts.
 */
package com.sk.weichat.util.filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Keeps emoji (pictographs, symbols and their modifiers) out of the text it filters. */
public class EmojiInputFilter implements InputFilter {
    private static final Pattern EMOJI = Pattern.compile(
            "[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}\\x{200D}]");

    public EmojiInputFilter(Context context) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence part = source.subSequence(start, end);
        // Returning null keeps the edit as typed, and the second matcher runs only when one is
        // found.
        if (!EMOJI.matcher(part).find()) {
            return null;
        }
        return EMOJI.matcher(part).replaceAll("");
    }
}
