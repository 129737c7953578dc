/*
 * One-shot outcomes of a password check: an error message or success.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.password

sealed class PasswordEffect {
    data class ValidationError(val msg: String) : PasswordEffect()
    data object VerifiedSuccess : PasswordEffect()
}
