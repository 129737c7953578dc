/*
 * Defines a closed set of immutable message values. Cases that carry nothing are single shared
 * objects, and cases that carry data are data classes holding only the values they need. Because
 * the base type is sealed, a consumer's `when` over it can be exhaustive, so a new case must be
 * handled by every such `when` that has no else branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.Bank
import com.welvarix.php.yahu.data.source.entity.withdraw.CheckUdtWithdrawalSupportResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalFeeResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel

/**
 * Subclasses must be declared in the same package and module as this sealed class, which keeps the
 * set of cases fixed for exhaustive matching.
 */
sealed class WithdrawalEffect {

    /**
     * A data object is a single instance with a readable toString and structural equals, so every
     * emission of it compares equal to every other.
     */
    data object ShowPopUpNotEnabled : WithdrawalEffect()

    data object NoNeedComplete2CommitWithdrawal : WithdrawalEffect()

    data object OnDigitalVerifyCodeSuccess : WithdrawalEffect()

    data object OnEnterWithdrawalPasswordDialogDismissed : WithdrawalEffect()

    data object ShowCompleteInfoTipDialog : WithdrawalEffect()

    /**
     * The balance is carried as a String, so any formatting or numeric parsing is left to whoever
     * builds or reads this value.
     */
    data class RenderMainBalance(val balance: String) : WithdrawalEffect()

    data class ShowUsdCurrencyRate(val rate: String) : WithdrawalEffect()

    /**
     * ebc2cAmountText may be null whatever ebc2cAvailable says, because nothing in this type ties
     * the two fields together.
     */
    data class SetC2CWithdrawalConfig(
        val ebc2cAvailable: Boolean,
        val ebc2cAmountText: String?
    ) : WithdrawalEffect()

    data class RenderGuaranteeSwitch(val isOn: Boolean) : WithdrawalEffect()

    data class RenderGuaranteeDefaultCheckStatus(val checkable: Boolean) : WithdrawalEffect()

    data class RenderGuaranteeRate(val guaranteeRate: Float) : WithdrawalEffect()

    data class RenderReturnButtonStatus(val enable: Boolean) : WithdrawalEffect()

    data class RenderBankCardsInfo(val banks: List<Bank>) : WithdrawalEffect()


    /**
     * bankMode and addMode are raw Ints, and this type enforces no range on them.
     */
    data class RenderBankBindStatus(
        val isBindBefore: Boolean,
        val bankMode: Int,
        val addMode: Int
    ) : WithdrawalEffect()

    data class SelectedWithdrawalBank(
        val model: WithdrawalBankModel
    ) : WithdrawalEffect()


    /**
     * feeList is nullable, so receivers must tell a null list apart from an empty one.
     */
    data class RenderWithdrawalFeeList(
        val feeList: List<WithdrawalFeeResponse>?
    ) : WithdrawalEffect()

    data class RenderCheckUsdtWithdrawalSupport(
        val response: CheckUdtWithdrawalSupportResponse
    ) : WithdrawalEffect()

    /**
     * order may be null, so isShowDialog is the only field here that is always present.
     */
    data class HandleEBC2COrderFirst(
        val order: WithdrawalEBC2COrderResponse?,
        val isShowDialog: Boolean
    ) : WithdrawalEffect()

    data class WithdrawalCommitSuccess(
        val model: WithdrawalBankModel,
        val amount: String,
        val message: String,
        val isUsdt: Boolean,
    ) : WithdrawalEffect()

    /**
     * visible and response are independent of each other, so response can be null even when
     * visible is true.
     */
    data class ShowWithdrawalQueueTip(
        val visible: Boolean,
        val response: WithdrawalSerialNumberResponse?
    ) : WithdrawalEffect()

    data class ShowDigitalVerifyCode(val validateCode: String?) : WithdrawalEffect()

    data class OnDigitalVerifyCodeFailed(val message: String?) : WithdrawalEffect()

    data class ShowIncompleteOrderDialog(val message: String) : WithdrawalEffect()

    data class TriggerWithdrawal(val password: String) : WithdrawalEffect()

    data class GetUsdtWhite(val usdtWhite: Int) : WithdrawalEffect()

    data class OnVerificationTypeQueried(val verificationType: String) : WithdrawalEffect()

    data class OpenOnlineService(
        val openType: String,
        val url: String,
    ) : WithdrawalEffect()
}
