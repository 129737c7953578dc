/*
 * Holds the user's contact details and login name; each field is null until it is known.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword

data class RetrievePasswordUserInfoState(
    val phoneCode: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val loginName: String? = null,
)
