/*
 * Picks the first non-null, non-blank state and treats it as verified only if it trims to "2". For
 * example, (null, " ", " 2 ") is verified, but ("1", "2") is not.
 */
package com.welvarix.php.yahu.ui.utils

object VerifyStateResolver {
    @JvmStatic
    fun firstNonBlank(vararg values: String?): String? {
        values.forEach { value ->
            if (!value.isNullOrBlank()) {
                return value
            }
        }
        return null
    }

    @JvmStatic
    fun isVerifiedState(vararg verifyStates: String?): Boolean {
        return firstNonBlank(*verifyStates)?.trim() == "2"
    }
}
