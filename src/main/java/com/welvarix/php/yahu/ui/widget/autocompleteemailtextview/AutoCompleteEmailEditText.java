/*
 * An AppCompat multi-autocomplete field that allows suggestions only once the mouse_symbol string
 * appears after at least one character. The context is kept so that string can be read on each
 * check.
 */
package com.welvarix.php.yahu.ui.widget.autocompleteemailtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.welvarix.yahu.R;

public class AutoCompleteEmailEditText extends AppCompatMultiAutoCompleteTextView {

    private final Context mContext;

    public AutoCompleteEmailEditText(Context context) {
        this(context, null);
    }

    public AutoCompleteEmailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public boolean enoughToFilter() {
        String inputStr = getText().toString();
        String mouseStr = mContext.getString(com.welvarix.yahu.R.string.mouse_symbol);
        if (inputStr.contains(mouseStr)) {
            // An index of 0 means nothing comes before the first symbol, so no suggestions are
            // shown yet. indexOf looks only at the first occurrence.
            if (inputStr.indexOf(mouseStr) > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
