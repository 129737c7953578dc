/*
 * Keyboard helpers: a chat backspace that removes a whole bracketed emoji token in one step, plus
 * lookup and hiding of the system input method.
 */
package com.sk.weichat.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Description :管理键盘的工具类
 */
public class InputManager {

    public static void backSpaceChatEdit(EditText text) {
        String keyText = text.getText().toString();
        // Without focus the selection is ignored and deletion happens at the end of the text.
        int cursorIndex = text.hasFocus() ? text.getSelectionStart() : keyText.length();

        if (!TextUtils.isEmpty(keyText) && cursorIndex > 0) {
            String substring = keyText.substring(0, cursorIndex);
            if (substring.charAt(cursorIndex - 1) == ']') {
                // For "hi[smile]" with the cursor at 9, index is 2 and all of "[smile]" is
                // deleted; if there is no "[", only the bracket goes.
                int index = substring.lastIndexOf("[");
                // 光标前是完整的 [xxx] 表情时整体删除
                if (index >= 0) {
                    text.getText().delete(index, cursorIndex);
                    return;
                }
            }
            text.getText().delete(cursorIndex - 1, cursorIndex);
        }
    }

    public static InputMethodManager getImm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * 隐藏键盘
     *
     * @param view 输入框对应的view
     */
    public static void hideImm(Context context, View view) {
        InputMethodManager imm = getImm(context);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
}
