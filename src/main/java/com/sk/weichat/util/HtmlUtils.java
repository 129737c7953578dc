package com.sk.weichat.util;

import android.text.SpannableString;

/**
 * Message text as the chat lists show it. The tree ships no smiley table, so there are no smiley
 * codes to turn into images and the text shows as it was sent.
 */
public class HtmlUtils {
    private HtmlUtils() {
    }

    /** @param bigSmiley whether smileys would be drawn at the large size */
    public static CharSequence addSmileysToMessage(String text, boolean bigSmiley) {
        return new SpannableString(text == null ? "" : text);
    }
}
