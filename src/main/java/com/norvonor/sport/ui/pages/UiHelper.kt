/*
 * Gives page helpers shared handling for SDK errors: handleApiError sends login failures to a
 * re-login and swallows a few known errors. The two counters track toast and retry attempts per
 * page and per endpoint in process-wide maps. Implementations supply pageKey, which scopes those
 * counts, and handler, which retryIfNeeded uses for delayed work.
 */
package com.norvonor.sport.ui.pages

import android.text.TextUtils
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.toast

interface UiHelper {
    val pageKey: String

    val handler: WeakHandler?

    fun release() {}

    interface BaseUiHelper : UiHelper {
        fun bindHost(host: Any)

        fun toErrorMessage(e: SdkException): String

        fun clear() {}
    }

    interface MatchChampion : UiHelper {

        fun attachActivity(host: MatchChampionActivity)

        fun setPageSize(pageSize : Int)

        fun showMarkets(uiModel : EventsAndMarketsUiModel)

        //判断是否可以下一页
        fun canLoadMore() : Boolean

        fun toBetRequest(betItem: BetItem): IBetInfoRequest
    }

    // 重试次数跟踪映射表
    companion object{
        // ====== 共享状态 ======
        val retryCounts = HashMap<String, HashMap<String,Int>>()
        val toastCounts = HashMap<String, HashMap<String,Int>>()
    }

    //--------------------------- 正式方法 ------------------------------------------------------//
    fun handleApiError(e: SdkException): Boolean {
        // A non-numeric code gives null, so it matches no expiry code and reLogin receives -1.
        val statusCode = e.code.toIntOrNull()
        when {
            // Branches are checked in order; each login case calls reLogin and returns true so the
            // caller skips its own error display.
            statusCode in ApiStatus.tokenHasExpiredCodeList -> {
                App.get().reLogin(statusCode ?: -1, e.message())
                return true
            }
            e.message?.contains("未登录") == true -> {
                App.get().reLogin(statusCode ?: -1, e.message())
                return true
            }

            e.message?.contains("登录已过期") == true -> {
                App.get().reLogin(statusCode ?: -1, e.message())
                return true
            }

            e.code == "1005" -> return true

            // A JSON parse error is always reported as handled; only the bet-record list endpoint
            // shows a toast, and other URLs fail silently.
            e.message?.contains("JSON at line") == true -> {
                //仅针对我的注单历史记录
                if (!e.requestUrl.isNullOrEmpty()){
                    if (e.requestUrl!!.contains("betRecord/getOrderListPB")){
                        toast("老板, 这会访问的人数太多了, 服务器撑不住了，请过一会儿再试试吧~")
                    }
                }

                return true
            }
        }
        return false
    }

    fun clearToastCounts(){
        toastCounts[pageKey]?.clear()
    }

    //如果需要弹Toast，返回 0，否则返回 -1
    fun countReachingTheMaximumLimitedToastTimes(e: SdkException, times: Int = 1): Int {
        val flagUrl = if (TextUtils.isEmpty(e.requestUrl))   pageKey  else e.requestUrl!!.substringBefore("?")
        var urlMap = toastCounts[pageKey]
        if (null == urlMap){
            urlMap = HashMap()
        }
        // A missing entry counts as 1. With times = 1, the first call moves 1 to 2 and returns 0
        // (show the toast). The second call sees 2 > 1 and returns -1 until clearToastCounts
        // empties this page's map.
        var count = urlMap[flagUrl]?: 1 // 默认值为1
        if (count <= times){
            count++ //当前接口+1
            urlMap[flagUrl] = count
            toastCounts[pageKey] = urlMap
            return 0
        }
        return -1
    }

    //返回当前接口的重试次数，未超过上限时先累加
    fun countRetryTimes(e: SdkException, maxRetryTimes: Int = 5): Int {
        val flagUrl = if (TextUtils.isEmpty(e.requestUrl))  pageKey  else e.requestUrl!!.substringBefore("?")
        var urlMap = retryCounts[pageKey]
        if (null == urlMap){
            urlMap = HashMap()
        }
        // The count is returned after incrementing. With the default limit, successive calls
        // return 2, 3, 4, 5, 6 and then stay at 6, because the count stops growing once it exceeds
        // maxRetryTimes.
        var count = urlMap[flagUrl]?: 1 // 默认值为1
        if (count <= maxRetryTimes){
            count++ //当前接口+1
            urlMap[flagUrl] = count
            retryCounts[pageKey] = urlMap
        }
        return count
    }

    fun isEarlyOrComboMarketType(): Boolean {
        // This compares against localized string resources, so it only matches when marketTypeName
        // holds the current locale's text.
        return DataManager.getInstance().marketTypeName == getString(R.string.text_market_type_early)
                || DataManager.getInstance().marketTypeName == getString(R.string.text_market_type_combo)
    }

    fun retryIfNeeded(
        errorRetryTimes: Int,
        condition: Boolean = true,
        delay: Long = 0L,
        delayAction: (() -> Unit)? = null,
        action: (() -> Unit)? = null,
    ) : Boolean {
        // The limit of 5 is fixed here and does not follow countRetryTimes' maxRetryTimes.
        if (errorRetryTimes <= 5 && condition) {
            delayAction?.let{
                // When handler is null the delayed action is dropped, yet true is still returned;
                // action runs at once, before it.
                handler?.postDelayed({ it() }, delay)
            }
            action?.invoke()
            return true // 需要重试
        }
        return false // 不需要重试
    }
}
