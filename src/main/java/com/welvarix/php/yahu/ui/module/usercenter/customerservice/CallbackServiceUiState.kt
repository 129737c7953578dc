/*
 * Screen state holding the bound phone and the latest submit error; both start as null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.customerservice

data class CallbackServiceUiState(
    val boundPhone: String? = null,
    val errorMsg: String? = null
)
