/*
 * Closed set of effects for the add-bank-card screen, each subclass carrying what a receiver needs
 * to render or react; being sealed, a when over it can cover every case without an else branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank

sealed class AddBankCardEffect {

    /**
     * 显示错误信息
     * @param errorMsg 错误
     */
    data class RenderErrorMsg(val errorMsg: String?, val queryBankFailed: Boolean) :
            AddBankCardEffect()

    /**
     * 设置或者修改提现密码成功
     */
    data object VerifyOrSetWithdrawalSuccess2CommitBind : AddBankCardEffect()

    data class SetButtonClick(val clickable: Boolean) : AddBankCardEffect()

    data class RenderBankCardInfo(val icon: String?, val name: String?) : AddBankCardEffect()

    data class RenderBankOwnerName(val name: String) : AddBankCardEffect()

    /**
     * Both type and errorMsg are non-null, so a value must be passed for each whatever isSuccess
     * is.
     */
    data class RenderCardTypeView(val isSuccess: Boolean, val type: String ,val errorMsg: String) : AddBankCardEffect()

    data object SuccessfullyBind : AddBankCardEffect()

}
