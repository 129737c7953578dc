/*
 * Immutable holder for the user's contact details in this flow; every field defaults to null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword

data class RetrieveWithdrawalPasswordUserInfoState(
    val phoneCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val loginName: String? = null
)
