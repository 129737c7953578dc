/*
 * One-shot navigation signals sent from the bank view model.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank

sealed class BankEffect {
    /**
     * 导航到领取页面
     */
    data object NavigateToClaim : BankEffect()
}
