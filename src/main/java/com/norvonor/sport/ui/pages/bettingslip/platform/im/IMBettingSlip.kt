/*
 * Adapts the betting slip screen for one platform. It holds the host fragment after bindHost,
 * exposes that fragment's handler, maps SDK errors to display text and updates the settled-records
 * filter chips. Most list and cash-out callbacks are empty, and createCashOutRequest returns null,
 * so those flows produce nothing here. After clear drops the fragment, handler is null and
 * selectPosition does nothing.
 */
package com.norvonor.sport.ui.pages.bettingslip.platform.im

import com.norvonor.runtime.components.looper.WeakHandler
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipUiHelper
import com.norvonor.sport.ui.pages.bettingslip.SettledFragment
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

import timber.log.Timber

class IMBettingSlip : BettingSlipUiHelper {

    var fragment: BettingSlipFragment? = null

    /**
     * Evaluates to the class's simple name on each access.
     */
    override val pageKey: String get() = IMBettingSlip::class.java.simpleName

    override fun clear() {
        fragment = null
    }
    override val handler: WeakHandler? get() {
        return fragment?.weakHandler
    }

    override fun bindHost(host: Any) {
        // Throws ClassCastException for any host that is not a BettingSlipFragment, before
        // onHostBound runs.
        fragment = host as BettingSlipFragment
       onHostBound()
    }

    fun onHostBound() {
    }

    /**
     * handleApiError is consulted first for every error. The result is an empty string when it
     * reports the error as handled, and also for timeouts and bad-gateway errors. Any other error
     * yields its own message.
     */
    override fun toErrorMessage(e: SdkException): String {
        if (handleApiError(e)){
            return ""
        }
        if (e.isHttpTimeOutError()) {
            return ""
        }

        if (e.isHttpBadGatewayError()) {
            return ""
        }
        return e.message()

    }

    override fun onRecordsLoaded(isSettled: Boolean, hasNext: Boolean) {
    }

    override fun showRecordItem(m: BettingSlipUiModel.Record.Item) {
    }

    override fun onCashOutResponse(cashOutResponse: BettingSlipUiModel.CashOutResponse) {
    }

    override fun createCashOutRequest(
        purchaseId: String
    ): IBettingSlipRequest? = null

    override fun setCashOutPurchaseIds(cashOutPurchaseIds: Set<String>) {

    }

    /**
     * Only a SettledFragment host page is updated. Any exception is logged and swallowed.
     */
    override fun selectPosition(selectedPosition: Int) {
        try {
            // 只有settled的fragment需要设置
            val currentFragment = fragment?.getCurrentFragment()
            if (currentFragment is SettledFragment) {
                val binding = currentFragment.binding
                when (selectedPosition) {
                    // Position 2 selects the 7-day chip and 3 the 30-day chip. Any other value
                    // selects the profit text and switches its end arrow to the selected drawable.
                    // Afterwards exactly one of the three is selected.
                    2 -> {
                        binding.tv7days.isSelected = true
                        binding.tv30days.isSelected = false
                        binding.profitText.isSelected = false
                        binding.profitText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down_unselected,
                            0
                        )
                    }

                    3 -> {
                        binding.tv7days.isSelected = false
                        binding.tv30days.isSelected = true
                        binding.profitText.isSelected = false
                        binding.profitText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down_unselected,
                            0
                        )
                    }

                    else -> {// 其他情况
                        binding.tv7days.isSelected = false
                        binding.tv30days.isSelected = false
                        binding.profitText.isSelected = true
                        binding.profitText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down_selected,
                            0
                        )
                    }
                }
            }
        }catch (e: Exception){
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }
}
