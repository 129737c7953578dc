package com.welvarix.php.yahu.ui.widget.autocompleteemailtextview;

import android.widget.MultiAutoCompleteTextView;

public class EmailTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    /**
     * 从光标处向前查找，Token起点为'@'之后的位置。
     *
     * @param text   the text related to the token.
     * @param cursor the cursor position.
     * @return the start position of the Token.
     */
    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        // For "ab@gm" with the cursor at 5, this returns 3. With no '@' before the cursor, it
        // returns 0.
        int i = cursor;
        while (i > 0 && text.charAt(i - 1) != '@') {
            i--;
        }
        return i;
    }

    /**
     * 从光标处向后查找，Token终点为下一个'@'或文本末尾。
     *
     * @param text   the text related to the token.
     * @param cursor the cursor position.
     * @return the end position of the Token.
     */
    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        // For "ab@gm" with the cursor at 3, this returns 5. If the cursor is on an '@', it returns
        // the cursor itself.
        int i = cursor;
        int len = text.length();
        while (i < len) {
            if (text.charAt(i) == '@') {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    /**
     * 不追加任何字符，原样返回。
     *
     * @param text the text argument
     */
    @Override
    public CharSequence terminateToken(CharSequence text) {
        return text;
    }

}
