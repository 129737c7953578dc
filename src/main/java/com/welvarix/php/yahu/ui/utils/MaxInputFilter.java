/*
 * Checks the text each edit would produce. When that text exceeds max, the filter drops the edit
 * and then writes max into the field.
 */
package com.welvarix.php.yahu.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Keeps a whole-number amount at or below {@code max}: an input that would go above it is
 * replaced by {@code max}.
 */
public class MaxInputFilter implements InputFilter {
    private final int max;
    private final EditText editText;

    public MaxInputFilter(int max, EditText editText) {
        this.max = max;
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Text that is not a number parses as 0 and is accepted. With max 5000, typing "0" after
        // "600" gives 6000, so the edit is rejected.
        double value = NumberUtil.parseDouble(result);
        if (value <= max) {
            return null;
        }
        final String maxText = String.valueOf(max);
        // Posting lets setText run after this filter returns. "5000" then passes the filter
        // because it equals max.
        editText.post(() -> {
            editText.setText(maxText);
            editText.setSelection(maxText.length());
        });
        return "";
    }
}
