/*
 * Screen state for indoor transfer; balance and switch default to null, and the return button
 * starts enabled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer

data class IndoorTransferUiState(
    val mainBalance: String? = null,
    val transferSwitchOpen: Boolean? = null,
    val returnButtonEnabled: Boolean = true,
)
