package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import android.content.Context
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each WithdrawalEffect to the matching WithdrawalFragment method. It keeps no state of its
 * own, so all rendering logic lives in the fragment.
 */
internal class EffectCollector(
    private val fragment: WithdrawalFragment
) : FlowCollector<WithdrawalEffect> {
    override suspend fun emit(value: WithdrawalEffect) {
        when (value) {
            is WithdrawalEffect.RenderMainBalance -> fragment.renderMainBalance(value.balance)
            is WithdrawalEffect.RenderBankCardsInfo -> fragment.renderBankCardsInfo(value.bankCards)
            is WithdrawalEffect.SelectedWithdrawalBank -> fragment.renderSelectedWithdrawalBank(value.bank)
            is WithdrawalEffect.TriggerWithdrawal -> fragment.triggerWithdrawal(value.params)
            is WithdrawalEffect.WithdrawalCommitSuccess -> fragment.showWithdrawalCommitSuccess(
                value.orderNumber,
                value.amount,
                value.accountInfo,
                value.arrivalTime
            )
            // Object effects like this one carry no data and are matched by equality.
            // Data-carrying effects use `is` so their fields can be read.
            WithdrawalEffect.NoNeedComplete2CommitWithdrawal -> fragment.commitWithdrawal()
            WithdrawalEffect.ShowCompleteInfoTipDialog -> fragment.showCompleteInfoTipDialog()
            WithdrawalEffect.OnEnterWithdrawalPasswordDialogDismissed ->
                fragment.onEnterWithdrawalPasswordDialogDismissed()
            is WithdrawalEffect.ShowUsdCurrencyRate -> fragment.showUsdCurrencyRate(value.rate)
            is WithdrawalEffect.RenderWithdrawalFeeList -> fragment.renderWithdrawalFeeList(value.feeList)
            is WithdrawalEffect.SetC2CWithdrawalConfig -> fragment.setC2CWithdrawalConfig(value.enabled, value.config)
            is WithdrawalEffect.ShowIncompleteOrderDialog -> fragment.showIncompleteOrderDialog(value.order)
            is WithdrawalEffect.RenderGuaranteeRate -> fragment.renderGuaranteeRate(value.rate)
            is WithdrawalEffect.RenderGuaranteeSwitch -> fragment.renderGuaranteeSwitch(value.enabled)
            is WithdrawalEffect.RenderGuaranteeDefaultCheckStatus ->
                fragment.renderGuaranteeDefaultCheckStatus(value.checked)
            is WithdrawalEffect.HandleEBC2COrderFirst -> fragment.handleEBC2COrderFirst(value.order, value.withdrawalInfo)
            is WithdrawalEffect.RenderBankBindStatus -> fragment.renderBankBindStatus(
                value.bankBound,
                value.usdtBound,
                value.walletBound
            )
            is WithdrawalEffect.RenderReturnButtonStatus -> fragment.renderReturnButtonStatus(value.visible)
            WithdrawalEffect.ShowPopUpNotEnabled -> fragment.showPopUpNotEnabled()
            is WithdrawalEffect.RenderCheckUsdtWithdrawalSupport ->
                fragment.renderCheckUsdtWithdrawalSupport(value.supported)
            is WithdrawalEffect.GetUsdtWhite -> fragment.handleUsdtWhite(value.usdtWhite)
            is WithdrawalEffect.OnVerificationTypeQueried -> fragment.onVerificationTypeQueried(value.verificationType)
            is WithdrawalEffect.ShowDigitalVerifyCode -> fragment.showDigitalVerifyCode(value.verifyCode)
            WithdrawalEffect.OnDigitalVerifyCodeSuccess -> fragment.onDigitalVerifyCodeSuccess()
            is WithdrawalEffect.OnDigitalVerifyCodeFailed -> fragment.onDigitalVerifyCodeFailed(value.message)
            is WithdrawalEffect.ShowWithdrawalQueueTip -> fragment.showWithdrawalQueueTip(value.message, value.onConfirm)
            is WithdrawalEffect.OpenOnlineService -> {
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // an effect that arrives after detach fails here.
                val context: Context = fragment.requireContext()
                // Passes the online_service string along with the url and openType from the
                // effect.
                BrowserUtils.openWeb(
                    context,
                    value.url,
                    value.openType,
                    fragment.getString(R.string.online_service)
                )
            }
        }
    }
}
