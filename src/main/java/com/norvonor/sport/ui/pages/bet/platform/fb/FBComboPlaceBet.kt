/*
 * Adapts the FB combo bet flow to ComboBetDialogFragment: bindHost stores the host, labels the
 * platform and seeds an empty bet-info request, and later callbacks read and rewrite that host's
 * request. The shared state is the host's request together with the FB combo pool in DataManager.
 * onPlaceBetCompleted rebuilds the request from the pool and picks the polling mode, and placeBet
 * swaps in the next request parameters. buildComboRequest and toPlaceBetRequest turn the UI model
 * into SDK requests, and toErrorMessage maps SDK failures to text, retries or a result dialog.
 * bindHost must run first, since the host-dependent methods return early or return empty while
 * fragment is null.
 */
package com.norvonor.sport.ui.pages.bet.platform.fb

import android.view.View
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * FB 平台 - 串关下注
 */


class FBComboPlaceBet : PlaceBetUiHelper.Combo {

    /**
     * Host dialog, set by bindHost and null until then; each method that touches the host checks
     * it first.
     */
    var fragment: ComboBetDialogFragment? = null

    //region 平台提供面板UI渲染逻辑
    override fun bindHost(host: Any) {
        // The cast throws ClassCastException for any other host type; the field must be set before
        // loadComboBetInfo, which returns early on a null fragment.
        this.fragment = host as ComboBetDialogFragment
        fragment!!.viewModel.platform.set("球盟会体育")
        loadComboBetInfo()
    }

    override fun formatBetAmount(uiModel: BetUiModel): String{
        val fb = uiModel.platform.fb
        // Joins the entries of the FB confirmation-pending wager status list with commas, e.g.
        // entries 101 and 102 give "101,102"; a missing FB model or list gives an empty string.
        return fb?.confirmationPendingWagerStatusRequest?.joinToString(",")?:""
    }

    override fun toPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest{
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    override fun onPlaceBetCompleted() {
        if (fragment == null) return
        val currentFragment = fragment!!
        // The cast throws if the host request is of another type; both lists are cleared here so
        // they can be rebuilt from the pool below.
        val placeBetSuccessData = currentFragment.request as BetInfoRequest.Request
        placeBetSuccessData.betMatchMarketList.clear()
        placeBetSuccessData.matchInfoList.clear()
        // Walks the shared FB combo pool. Entries whose request has no markets are removed through
        // the iterator, so the map is not changed behind the loop. The remaining entries are
        // appended in pool order, e.g. entries with 1, 0 and 2 markets leave two entries and three
        // markets.
        val iterator = DataManager.getInstance(PlatformIdentifier.FB).oddsStorage.comboPool.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val params = entry.value.second as BetInfoRequest.Request
            if (params.betMatchMarketList.isEmpty()) {
                iterator.remove()
            } else {
                placeBetSuccessData.betMatchMarketList.addAll(params.betMatchMarketList)
                placeBetSuccessData.matchInfoList.addAll(params.matchInfoList)
            }
        }

        //赛事信息
        currentFragment.binding.tvComboCount.text = placeBetSuccessData.matchInfoList.size.toString()

        // With zero or one market left, the host gets loading status 4 and polling is restarted;
        // with two or more markets, polling is only ensured.
        if (placeBetSuccessData.betMatchMarketList.size <= 1) {
            currentFragment.updateLoadingStatus(4)
            currentFragment.startBetInfoPolling()
        }else{
            currentFragment.ensureBetInfoPolling()
        }
    }

    override fun release() {
        super.release()
    }

    override fun clearSelections() {
        fragment?.updateLoadingStatus(3)
    }

    override fun isValidCombo(betSelectionList:List<IBet.BetSelection>?, wagerItemList:List<IBet>): Boolean {
        // True when there are no selections (null or empty) or there are fewer wager items than
        // selections; e.g. 3 selections with 2 wager items gives true, and 3 with 3 gives false.
        return (betSelectionList == null || betSelectionList.isEmpty()) || wagerItemList.size < (betSelectionList?.size ?: 0)

    }

    override fun calculatePayout(betSelection: IBet.BetSelection, betAmount: String, isEuOddType: Boolean): Double {
        return betSelection.getWinAmount(PlatformIdentifier.FB, betAmount.toDouble(), isEuOddType).toDouble()

    }
    //endregion

    //region 平台请求下注逻辑构造
    override val handler: WeakHandler?
        get() = null

    override val pageKey: String
        get() = FBComboPlaceBet::class.java.simpleName

    override fun buildComboRequest(
        uiModel: BetUiModel,
        betSelectionList: List<*>
    ): IPlaceBetRequest {
        // Each element is cast, so an element that is not a BetSelection throws
        // ClassCastException.
        val betSlipSelectionList = betSelectionList.map { it as IBet.BetSelection }
        // 仅对已输入金额的选项计算可赢金额
        val validSelections = betSlipSelectionList.filter { !it.inputBetAmount.get().isNullOrBlank() }

        // Payout is computed with the EU flag fixed to true and its result is not kept; selections
        // without an amount are skipped here but still go to createComboBet in the full list.
        for (selection in validSelections) {
            selection.getWinAmount(PlatformIdentifier.FB, selection.inputBetAmount.get()!!.toDouble(), true)
        }

        return PlaceBetRequest.createComboBet(
            uiModel,
            betSlipSelectionList,
            automaticallyAcceptHigherOdds = DataManager.getInstance(PlatformIdentifier.FB).sportStorage.getAutomaticallyAcceptOddsChanged(
                PlatformIdentifier.FB)
        )
    }

    override fun countRetryTimes(e: SdkException, requestCode: Int):Int {
        return super.countRetryTimes(e, requestCode)
    }

    override fun handleApiError(e: SdkException): Boolean {
        return super.handleApiError(e)
    }

    override fun retryIfNeeded(retryTimes: Int, isUrlEmpty: Boolean, requestCode: Long, onRetry: (() -> Unit)?, onNetworkError: (() -> Unit)?) : Boolean {
        return super.retryIfNeeded(retryTimes, isUrlEmpty, requestCode, onRetry, onNetworkError)
    }

    /**
     * Sends nothing itself: when FB data is present it replaces the host's request with the next
     * bet-info parameters, and without FB data the host request stays as it was.
     */
    override fun placeBet(uiModel: BetUiModel) {
        val fb = uiModel.platform.fb
        if (fb != null) {
            val nextBetInfoRequestParams = fb.getNextBetInfoRequestParams()
            fragment?.request = nextBetInfoRequestParams
        }
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, requestCode: Int):Int {
        return super.countReachingTheMaximumLimitedToastTimes(e, requestCode)
    }

    /**
     * Returns the text to show, where an empty string means nothing to show; checks run in order:
     * generic API handling, missing host, bad gateway, timeout, odds change, then insufficient
     * funds.
     */
    override fun toErrorMessage(e: SdkException):String {
        if (handleApiError(e)) return ""

        fragment ?: return ""
        val currentFragment = fragment!!

        if (e.isHttpBadGatewayError()){
            // Request code 15 goes to the retry counter, and isUrlEmpty receives whether the URL
            // is the user base endpoint; the trailing balance-refresh lambda binds to
            // retryIfNeeded's last parameter, onNetworkError.
            val retryTimes = countRetryTimes(e, 15)
            retryIfNeeded(retryTimes, e.requestUrl.isUserBaseRequest()) {
                currentFragment.viewModel.fetchUserBalance()
            }
            return ""
        }else if(e.isHttpTimeOutError()){
            // A timeout on the combo submit call is not retried; the returned message asks the
            // user to check the unsettled bets page to see whether the bet went through.
            if (e.requestUrl?.contains("v1/order/betMultiple") == true) return "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
            val retryTimes = countRetryTimes(e, 15)
            retryIfNeeded(retryTimes, e.requestUrl.isUserBaseRequest()) {
                currentFragment.viewModel.fetchUserBalance()
            }
            return ""
        }
        // On an odds-change message, bet info is refetched for the host's current request and the
        // server message is still shown.
        if (e.message().contains("赔率已变更")){
            currentFragment.viewModel.fetchBetIfo(PlatformIdentifier.FB, currentFragment.request)
            return e.message()
        }
        // Any message that mentions neither insufficient balance nor insufficient amount is
        // returned unchanged.
        if (!e.message().contains("余额不足") && !e.message().contains("金额不足")){
            return e.message()
        }
        // Insufficient funds: copies the current balance and total stake into the UI model, hides
        // the keyboard, shows result dialog type 2 and dismisses this dialog; without a UI model
        // the raw message is returned.
        val uiModel = currentFragment.betUiModel ?:return e.message()
        uiModel.userBalance = currentFragment.viewModel.userBalance.get().toString()
        uiModel.totalBetAmount = currentFragment.viewModel.totalBetAmount.get().toString()
        currentFragment.viewModel.keyboardVisibilityObserver.set(View.GONE)
        BetResultDialogFragment.newInstance(2, uiModel).show(currentFragment.parentFragmentManager, BetResultDialogFragment::class.java.name)
        currentFragment.dismiss()
        return ""
    }

    // 请求地址是否为用户基础信息接口
    private fun String?.isUserBaseRequest(): Boolean {
        // A null URL gives false.
        return this != null && contains("v1/user/base")
    }
    //endregion

    //region 平台业务逻辑调用：加载
    fun loadComboBetInfo() {
        fragment ?: return
        val currentFragment = fragment!!
        // Seeds the host with an empty selection list; the HK odds flag is the inverse of the
        // stored EU setting, so a user on EU odds gets false.
        currentFragment.request = BetInfoRequest.createBetInfoRequest(true, ArrayList(), isHKOddsType = !DataManager.getInstance(PlatformIdentifier.FB).sportStorage.isEUOddsType)
    }
    //endregion
}
