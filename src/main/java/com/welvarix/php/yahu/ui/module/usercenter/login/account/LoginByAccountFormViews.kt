/*
 * Bundles the nine views of the account login form that LoginByAccountFormController reads and
 * wires, so the controller takes them as one argument instead of nine.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

internal data class LoginByAccountFormViews(
    val loginNoAccountToRegisterTv: TextView,
    val loginForgetPasswordTv: TextView,
    val loginVerifyBitmapIv: ImageView,
    val loginAccountCommitBtn: TextView,
    val loginAccountNameEt: EditText,
    val loginAccountPasswordEt: EditText,
    val loginVerifyCodeEt: EditText,
    val loginVerifyCodeLl: View,
    val loginRememberAccountStatusCb: CheckBox
)
