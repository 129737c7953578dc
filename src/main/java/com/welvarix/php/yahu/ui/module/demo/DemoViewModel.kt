/*
 * A Hilt view model behind the demo screen that fires sample requests through RedListDataSource
 * and shows failures as toasts. test2 loads banners, and test3 submits a hard-coded push order.
 * Both register their subscriber with addDisposable before subscribing, and both route the stream
 * through SchedulersTransformer. Emitted values and completion are ignored. test clears the cached
 * withdrawal order and posts null to the shared withdrawal events.
 */
package com.welvarix.php.yahu.ui.module.demo

import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListBannerModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRequest
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

@HiltViewModel
class DemoViewModel @Inject constructor(
    private val redListDataSource: RedListDataSource,
    private val withdrawalOrderSharedEvents: WithdrawalOrderSharedEvents
) : AppViewModel() {

    /**
     * Clears the global cached order and also posts null, so observers of
     * WithdrawalOrderSharedEvents see the cleared state as well.
     */
    fun test() {
        sendToast("清除已保存的全局订单数据")
        GlobalCache.getInstance().withdrawalEbc2cOrder = null
        withdrawalOrderSharedEvents.postOrder(null)
    }

    fun test2() {
        val call = redListDataSource.getBanners()
        val disposableSubScriber = object : DisposableSubscriber<List<RedListBannerModel>>() {
            override fun onNext(t: List<RedListBannerModel>) {
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
                // A throwable with no message yields an empty toast text instead of null.
                sendToast(t.message ?: "")
            }
        }
        // The subscriber is added before subscribe, so it is already tracked when the request
        // starts.
        addDisposable(disposableSubScriber)
        call.compose(SchedulersTransformer<List<RedListBannerModel>>()).subscribe(disposableSubScriber)
    }

    fun test3() {
        // Every field is a fixed sample string, including numeric values such as odds and the team
        // ids.
        val params = RedListPushOrderRequest(
            title = "我的第一条推单测试看看",
            content = "这是联盟分析的第一期，\n巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉巴拉",
            sportCode = "3812620",
            sportName = "欧洲冠军联赛",
            matchSectionKey = "6408",
            matchStartTime = "2024:10:01 23:45:00",
            modelHome = "100",
            modelAway = "0",
            teamMemberHome = "萨尔茨堡红牛",
            teamMemberAway = "布雷斯特",
            sportPlaceKey = "1",
            isRecommend = "10",
            docType = "18.2",
            odds = "1.82",
            teamNameID = "144153771835606173",
            teamNameAD = "149668545547151473",
            projectName = "10"
        )
        val call = redListDataSource.submitPushOrder(params)
        // Typed as Any because the response body is never inspected; only onError has any effect.
        val disposableSubScriber = object : DisposableSubscriber<Any>(){

            override fun onNext(t: Any) {

            }

            override fun onError(t: Throwable) {
                sendToast(t.message ?: "")
            }

            override fun onComplete() {
            }

        }
        addDisposable(disposableSubScriber)
        call.compose(SchedulersTransformer<Any>()).subscribe(disposableSubScriber)
    }
}
