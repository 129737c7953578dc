/*
 * Radio button whose toggle passes straight to AppCompatRadioButton, so checking behaves as in the
 * base class.
 */
package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * 可过滤的单选按钮
 */
class InspectRadioButton(context: Context, attrs: AttributeSet?) :
    AppCompatRadioButton(context, attrs) {


    override fun toggle() {
        super.toggle()
    }

    fun setInterceptor(listener: Interceptor) {
    }

    interface Interceptor

}
