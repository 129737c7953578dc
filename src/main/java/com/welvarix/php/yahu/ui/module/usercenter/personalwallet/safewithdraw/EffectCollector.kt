/*
 * Dispatches each withdrawal effect emitted by the view model to the matching fragment method,
 * unpacking the effect's fields as arguments. The collector keeps no state of its own. Every
 * branch is a single call on the fragment, except online service, which builds a browser launch
 * from the effect's open type and URL. Flow collection runs emit once per effect, one at a time,
 * so fragment updates happen in the same order the view model produced the effects.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import android.content.Context
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val fragment: WithdrawalFragment
) : FlowCollector<WithdrawalEffect> {
    override suspend fun emit(value: WithdrawalEffect) {
        // Effects that carry no data are matched as objects by equality. Data-carrying ones are
        // matched with is-checks, so their fields are smart-cast for the call.
        when (value) {
            is WithdrawalEffect.RenderMainBalance -> fragment.updateMainBalance(value.balance)
            is WithdrawalEffect.RenderBankCardsInfo -> fragment.updateBankList(value.banks)
            is WithdrawalEffect.SelectedWithdrawalBank -> fragment.onBankSelected(value.model)
            is WithdrawalEffect.TriggerWithdrawal -> fragment.onWithdrawalPasswordEntered(value.password)
            is WithdrawalEffect.WithdrawalCommitSuccess -> fragment.showWithdrawalResult(
                value.model,
                value.amount,
                value.message,
                value.isUsdt
            )
            // No payload is passed, so the fragment's submit works only from what the fragment
            // already holds.
            WithdrawalEffect.NoNeedComplete2CommitWithdrawal -> fragment.submitWithdrawal()
            WithdrawalEffect.ShowCompleteInfoTipDialog -> fragment.showCompleteInfoTip()
            // Dismissing the password dialog only hides the soft keyboard; nothing else is changed
            // here.
            WithdrawalEffect.OnEnterWithdrawalPasswordDialogDismissed ->
                fragment.hideKeyboard()
            is WithdrawalEffect.ShowUsdCurrencyRate -> fragment.applyExchangeRate(value.rate)
            is WithdrawalEffect.RenderWithdrawalFeeList -> fragment.updateFeeList(value.feeList)
            is WithdrawalEffect.SetC2CWithdrawalConfig -> fragment.updateEbc2cMode(value.ebc2cAvailable, value.ebc2cAmountText)
            is WithdrawalEffect.ShowIncompleteOrderDialog -> fragment.showIncompleteOrderDialog(value.message)
            is WithdrawalEffect.RenderGuaranteeRate -> fragment.renderGuaranteeRate(value.guaranteeRate)
            is WithdrawalEffect.RenderGuaranteeSwitch -> fragment.updateGuaranteeEnabled(value.isOn)
            is WithdrawalEffect.RenderGuaranteeDefaultCheckStatus ->
                fragment.updateCheckbox(value.checkable)
            is WithdrawalEffect.HandleEBC2COrderFirst -> fragment.handleEbc2cOrder(value.order, value.isShowDialog)
            is WithdrawalEffect.RenderBankBindStatus -> fragment.onVerifyBindBankBefore(
                value.isBindBefore,
                value.bankMode,
                value.addMode
            )
            is WithdrawalEffect.RenderReturnButtonStatus -> fragment.updateOneKeyReturnButton(value.enable)
            // The dialog is shown with no arguments; this effect carries no message.
            WithdrawalEffect.ShowPopUpNotEnabled -> fragment.showAccountAbnormalDialog()
            is WithdrawalEffect.RenderCheckUsdtWithdrawalSupport ->
                fragment.handleUdtSupport(value.response)
            is WithdrawalEffect.GetUsdtWhite -> fragment.updateUsdtWhite(value.usdtWhite)
            is WithdrawalEffect.OnVerificationTypeQueried -> fragment.showVerificationDialog(value.verificationType)
            is WithdrawalEffect.ShowDigitalVerifyCode -> fragment.showDigitalVerifyCodeDialog(value.validateCode)
            // A successful digital code check leads to the fragment's resend of the verification
            // dialog, with no arguments passed.
            WithdrawalEffect.OnDigitalVerifyCodeSuccess -> fragment.resendVerifyDialog()
            is WithdrawalEffect.OnDigitalVerifyCodeFailed -> fragment.onValidateCodeError(value.message)
            is WithdrawalEffect.ShowWithdrawalQueueTip -> fragment.updateQueueTip(value.visible, value.response)
            is WithdrawalEffect.OpenOnlineService -> {
                // requireContext throws if the fragment is not attached, so this branch relies on
                // effects being collected only while it is attached.
                val context: Context = fragment.requireContext()
                // The page title comes from the online_service string resource, not from the
                // effect.
                BrowserUtils.openByType(
                    context,
                    value.openType,
                    value.url,
                    fragment.getString(R.string.online_service)
                )
            }
        }
    }
}
