/*
 * Declares one-shot effects for free-times conversion; ConvertSuccess marks a completed
 * conversion.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy.convert

sealed class ConvertFreeTimesEffect {
    data object ConvertSuccess : ConvertFreeTimesEffect()
}
