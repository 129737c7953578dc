/*
 * Holds the user details loaded for the wallet form, and whether a withdrawal password still needs
 * setting.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet

data class AddWalletUserInfoState(
    val realName: String? = null,
    val idNum: String? = null,
    val needSetWithdrawalPassword: Boolean = false
)
