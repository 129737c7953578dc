/*
 * Acts as a TextWatcher that normalizes an amount typed into editRecharge and mirrors it into
 * textView through Money.fromBigDecimaltoString. onTextChanged caps the input at two decimals,
 * prefixes a leading dot with zero and drops digits after a leading zero. afterTextChanged then
 * formats the result and sets the button's alpha according to whether the input is blank.
 */
package com.sk.weichat.util

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sk.weichat.util.secure.Money

class InputChangeListener(
    private val editRecharge: EditText,
    private val textView: TextView,
    private val button: Button
) : TextWatcher {

    /**
     * The label shows the zero amount before any input arrives.
     */
    init {
        // 初始化时设置结果
        setResult("0.0")
    }

    // 统一的结果设置方法
    private fun setResult(s: CharSequence) {
        textView.text = Money.fromBigDecimaltoString(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // 输入格式校正
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        var s=text

        // 1. 最多保留两位小数
        if (s.toString().contains(".")) {
            // Example: for "12.345" the dot is at index 2, and 6-1-2 = 3 > 2, so the text becomes
            // "12.34" with the cursor at the end.
            if (s.length - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                editRecharge.setText(s)
                editRecharge.setSelection(s.length)
            }
        }

        // 2. 处理第一位输入的是点的情况
        if (!TextUtils.isEmpty(s)) {
            // Example: ".5" becomes "0.5", and the cursor is placed right after the added zero.
            if (s.toString().trim { it <= ' ' }[0] == '.') {
                s = "0$s"
                editRecharge.setText(s)
                editRecharge.setSelection(1)
            }
        }

        // 3. 处理首位是0的情况
        if (s.toString().startsWith("0")) {
            if (s.toString().trim { it <= ' ' }.length > 1) {
                // Example: "05" is cut back to "0", while "0.5" is kept because a dot follows the
                // zero.
                if (s.toString()[1] != '.') {
                    editRecharge.setText(s.subSequence(0, 1))
                    editRecharge.setSelection(1)
                    return
                }
            }
        }

    }

    // 根据去除首尾空白后的输入更新结果与按钮透明度
    override fun afterTextChanged(s: Editable?) {
        // This reads editRecharge directly rather than s, so blank or whitespace-only input shows
        // 0.0 with the button at alpha 0.6.
        if (TextUtils.isEmpty(editRecharge.text.toString().trim { it <= ' ' })) {
            setResult("0.0")
            button.alpha = 0.6f
        } else {
            setResult(editRecharge.text.toString().trim { it <= ' ' })
            button.alpha = 1.0f
        }
    }

}
