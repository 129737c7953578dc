/*
 * Adapts the FB single-bet flow to SingleBetDialogFragment. bindHost stores the host, labels the
 * platform, captures the host's bet-info request in the request field and fills the dialog's view
 * model from its first match. Two requests exist: the captured field, read by onPlaceBetCompleted,
 * and the host's own request, which placeBet replaces and the odds-change path refetches.
 * buildSingleRequest and toPlaceBetRequest build SDK requests from the UI model, and
 * toErrorMessage turns failures into text, retries or a result dialog. The host must already hold
 * a BetInfoRequest.Request before bindHost runs, or binding throws.
 */
package com.norvonor.sport.ui.pages.bet.platform.fb

import android.view.View
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpBadGatewayError
import com.welvarix.sport.sdk.core.network.exception.SdkException.Companion.isHttpTimeOutError
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment
import com.norvonor.sport.ui.pages.bet.PlaceBetUiHelper
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * FB 平台 - 单关下注
 */


class FBSinglePlaceBet : PlaceBetUiHelper.Single {

    /**
     * Host dialog, null until bindHost; while it is null, host calls return early or do nothing.
     */
    var fragment: SingleBetDialogFragment? = null
    //region 平台提供面板UI渲染逻辑
    override fun release() {
        super.release()
    }

    override fun bindHost(host: Any) {
        // Order matters: bindBetInfoRequest must fill request first, since onPlaceBetCompleted
        // returns early when request is null; a host that is not a SingleBetDialogFragment throws
        // ClassCastException.
        this.fragment = host as SingleBetDialogFragment
        fragment!!.viewModel.platformIdentifierDesc.set("球盟会体育")
        bindBetInfoRequest()
        onPlaceBetCompleted()
    }

    override fun countRetryTimes(e: SdkException, requestCode: Int):Int {
        return super.countRetryTimes(e, requestCode)
    }
    override fun retryIfNeeded(retryTimes: Int, isUrlEmpty: Boolean, requestCode: Long, onRetry: (() -> Unit)?, onNetworkError: (() -> Unit)?) : Boolean {
        return super.retryIfNeeded(retryTimes, isUrlEmpty, requestCode, onRetry, onNetworkError)
    }
    override fun formatBetAmount(uiModel: BetUiModel): String{
        val fb = uiModel.platform.fb
        // Comma-joins the FB pending wager status entries, or returns an empty string when the FB
        // model or its list is absent.
        return fb?.confirmationPendingWagerStatusRequest?.joinToString(",")?:""
    }

    override fun toPlaceBetRequest(uiModel: BetUiModel): IPlaceBetRequest{
        for (position in uiModel.betSelectionItems) {
            val betInfoRequestData = position.wagerId
            val betInfoRequestDataListSize = uiModel.betSelectionItems.size
        }
        return PlaceBetRequest.createConfirmationPendingWagerStatus(uiModel)
    }

    /**
     * Holds the reference to the host's request taken at bind time; a later reassignment of the
     * host's request by placeBet does not change this field.
     */
    var request: BetInfoRequest.Request? = null

    override fun placeBet(uiModel: BetUiModel) {
        val fb = uiModel.platform.fb
        if (fb != null) {
            // Nothing is sent here: only the host's request is replaced, and the request field
            // above keeps its old reference.
            val nextBetInfoRequestParams = fb.getNextBetInfoRequestParams()
            fragment?.request = nextBetInfoRequestParams
        }
    }

    override fun onPlaceBetCompleted() {
        if (fragment == null) return
        val currentFragment = fragment!!

        val placeBetSuccessData = request ?: return
        // Reads only the first match; an empty matchInfoList throws IndexOutOfBoundsException.
        val matchInfo = placeBetSuccessData.matchInfoList[0]
        currentFragment.viewModel.odd.set(matchInfo.displayOdd)
        currentFragment.viewModel.leagueName.set(matchInfo.leagueName)
        currentFragment.viewModel.betOn.set(matchInfo.betOn.trim())
        // When the market type equals the localized champions-league text, the bet type name
        // becomes the match line. Otherwise the match line is home vs away, e.g. "A vs B", and the
        // type line joins market and bet type, trimmed so an empty bet type leaves only the market
        // name.
        if (matchInfo.marketTypeName == getString(R.string.text_champions_league)) {
            currentFragment.viewModel.betTypeName.set(matchInfo.marketTypeName)
            currentFragment.viewModel.matchInfo.set(matchInfo.betTypeName.trim())
        } else {
            currentFragment.viewModel.matchInfo.set(matchInfo.homeTeamName + " vs " + matchInfo.awayTeamName)
            currentFragment.viewModel.betTypeName.set("${matchInfo.marketTypeName} ${matchInfo.betTypeName}".trim())
        }
    }

    override fun countReachingTheMaximumLimitedToastTimes(e: SdkException, requestCode: Int):Int {
        return super.countReachingTheMaximumLimitedToastTimes(e, requestCode)
    }
    //endregion

    override val handler: WeakHandler?
        get() = null

    override val pageKey: String
        get() = FBSinglePlaceBet::class.java.simpleName

    override fun buildSingleRequest(betAmount: String, uiModel: BetUiModel): IPlaceBetRequest {
        val selection = uiModel.betSelectionItems.firstOrNull()
        // Payout is computed only for the first selection, with the EU flag fixed to true, and its
        // result is not kept; betAmount is parsed only when a selection exists, and a non-numeric
        // value then throws NumberFormatException.
        selection?.getWinAmount(PlatformIdentifier.FB, betAmount.toDouble(), true)
        return PlaceBetRequest.createSingleBet(
            uiModel,
            //接受赔率变更下注
            automaticallyAcceptHigherOdds = DataManager.getInstance(PlatformIdentifier.FB).sportStorage.getAutomaticallyAcceptOddsChanged(PlatformIdentifier.FB)
        )
    }

    override fun handleApiError(e: SdkException): Boolean {
        return super.handleApiError(e)
    }

    /**
     * Checks run in the same order as in the combo helper: generic API handling, missing host, bad
     * gateway, timeout, odds change, then insufficient funds; an empty string means nothing to
     * show.
     */
    override fun toErrorMessage(e: SdkException):String {
        if (handleApiError(e)) return ""

        fragment ?: return ""
        val currentFragment = fragment!!

        if (e.isHttpBadGatewayError()) {
            // Request code 15 goes to the retry counter; the trailing balance-refresh lambda binds
            // to retryIfNeeded's last parameter, onNetworkError.
            val retryTimes = countRetryTimes(e, 15)
            retryIfNeeded(retryTimes, e.requestUrl.isUserBaseRequest()) {
                currentFragment.viewModel.fetchUserBalance()
            }
            return ""
        }else if(e.isHttpTimeOutError()){
            // A timeout on the single-bet submit is not retried; instead the balance is refreshed
            // and the user is told to check unsettled bets.
            if (e.requestUrl?.contains("v1/order/bet/singlePass") == true){
                currentFragment.viewModel.fetchUserBalance()
                return "网络连接超时, 请请跳转到[未结算注单]页面查看是否已投注成功."
            }
            val retryTimes = countRetryTimes(e, 15)
            retryIfNeeded(retryTimes, e.requestUrl.isUserBaseRequest()) {
                currentFragment.viewModel.fetchUserBalance()
            }
            return ""
        }
        // On an odds change, bet info is refetched for the host's current request and the server
        // message is shown.
        if (e.message().contains("赔率已变更")){
            currentFragment.viewModel.fetchBetIfo(PlatformIdentifier.FB, currentFragment.request)
            return e.message()
        }
        if (!e.message().contains("余额不足") && !e.message().contains("金额不足")){
            return e.message()
        }
        // Insufficient funds: balance and total stake are copied into the host UI model, the
        // keyboard is hidden, result dialog type 2 is shown and this dialog is dismissed; with no
        // UI model the raw message is returned.
        val uiModel = currentFragment.uiModel ?:return e.message()
        uiModel.userBalance = currentFragment.viewModel.userBalance.get().toString()
        uiModel.totalBetAmount = currentFragment.viewModel.totalBetAmount.get().toString()
        currentFragment.viewModel.keyboardVisibilityObserver.set(View.GONE)
        BetResultDialogFragment.newInstance(2, uiModel).show(currentFragment.parentFragmentManager, BetResultDialogFragment::class.java.name)
        currentFragment.dismiss()
        return ""
    }

    /**
     * Throws IllegalStateException when there is no host or the host has no request, and
     * IllegalArgumentException, naming both classes, when the request is not a
     * BetInfoRequest.Request.
     */
    fun bindBetInfoRequest(){
        val h = fragment
        val hostRequest = h?.request
        if (hostRequest == null) {
            throw IllegalStateException(
                "FBSinglePlaceBet: host.request 为空，无法初始化投注弹窗"
            )
        }
        request = hostRequest as? BetInfoRequest.Request
            ?: throw IllegalArgumentException(
                "FBSinglePlaceBet 平台与请求不匹配：expected=${BetInfoRequest.Request::class.java.name}, actual=${hostRequest::class.java.name}"
            )
    }

    // 请求地址是否为用户基础信息接口
    private fun String?.isUserBaseRequest(): Boolean {
        // A null URL gives false; otherwise the result is true when the URL contains the user base
        // path.
        return this != null && contains("v1/user/base")
    }
}
