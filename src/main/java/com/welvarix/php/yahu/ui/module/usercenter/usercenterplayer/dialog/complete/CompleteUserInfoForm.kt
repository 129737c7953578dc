/*
 * Holds one submission of the form; only phoneCode may be null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete

data class CompleteUserInfoForm(
    val phone: String,
    val phoneCode: String?,
    val bankCard: String,
    val name: String,
    val smsCode: String,
    val bankName: String,
)
