/*
 * Holds a price string as a serializable data class, plus a bindable checked flag kept on each
 * instance.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import androidx.databinding.ObservableBoolean

import java.io.Serializable

data class Items(
    val price: String
): Serializable {
    // 不参与  equals() 和  hashCode()  计算
    val isChecked: ObservableBoolean = ObservableBoolean(false)
}
