/*
 * Defines the closed set of one-shot events that the home recommend screen's View layer must carry
 * out, such as drawing banners, notices, balance and platform icons, starting a download, opening
 * web or game pages, or toggling the refresh animation. Each subclass carries only the data that
 * one action needs. Actions without data, like starting the red-packet rain service or navigating
 * to deposit, are singleton objects. Because the class is sealed, a consumer's `when` over it can
 * be exhaustive, so any new subclass forces every such handler to add a branch.
 */
package com.welvarix.php.yahu.ui.module.home.recommend

import com.welvarix.php.yahu.data.source.entity.app.HomePopAnnouncementItem
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.homepage.HomeBasicInfoResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendFooterResponse
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendRedList
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean
import com.welvarix.php.yahu.ui.module.home.update.Version
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import java.util.ArrayList

/**
 *  一次性副作用
 *  需要由 View 层“执行”或“通知”的一次性事件。
 */
sealed class HomeRecommendEffect {
    /**
     * Showing and hiding the red dot are the same effect, told apart only by `isShow`, so a
     * handler must apply both true and false rather than only reacting to true.
     */
    data class ShowWithdrawalOrderRedDot(val isShow: Boolean) :
        HomeRecommendEffect()

    /**
     * The list is typed as a mutable `java.util.ArrayList` rather than `List`, so the receiver
     * gets the same list the sender built and can change it. Data-class equality compares its
     * elements, so changes after creation also change `equals` and `hashCode`.
     */
    data class RenderPopWindows(val data: ArrayList<HomePopAnnouncementItem>) : HomeRecommendEffect()

    /** 渲染公告 */
    data class RenderNotices(val notices: List<String>) : HomeRecommendEffect()

    /** 渲染轮播 广告 图 */
    data class RenderBannerData(val banners: List<HomeBasicInfoResponse.IndexSpecialTopicBean>) :
        HomeRecommendEffect()

    /** 渲染赞助商品牌数据 */
    data class RenderSponsorBrand(val sponsor: SponsorImageBean?) : HomeRecommendEffect()

    /** 渲染账户余额 */
    data class RenderAccountBalance(val balance: String) : HomeRecommendEffect()

    /** 渲染版本更新视图 */
    data class RenderUpdateView(val version: Version) : HomeRecommendEffect()

    /** 渲染登陆相关控件状态 */
    data class RenderLoginViewsStatus(
        val isLoggedIn: Boolean,
        val loginName: String? = null,
        val userLevel: String? = null,
    ) : HomeRecommendEffect()

    /** 渲染平台图标 */
    data class RenderSelectionsPlatforms(val plats: List<OtherPlatBean>) : HomeRecommendEffect()

    /** 渲染应用程序图标 */
    data class RenderSelectionsApps(val apps: List<HomeClientBean>) : HomeRecommendEffect()

    /** 渲染活动推荐 */
    data class RenderHomeRecommendRedList(val homeRecommendRedList: HomeRecommendRedList) :
        HomeRecommendEffect()

    /**
     * The footer response is passed whole and non-null, so the View reads its fields directly. Any
     * case where no footer data exists has to be resolved before this effect is created.
     */
    data class RenderHomeFooterData(val homeFooterData: HomeRecommendFooterResponse) :
        HomeRecommendEffect()

    /** 开始下载 */
    data class StartDownload(
        val versionName: String,
        val isForce: Boolean,
        val downloadUrl: String
    ) : HomeRecommendEffect()

    /** 启动红包雨服务 */
    data object StartPacketRainService : HomeRecommendEffect()

    /**
     * 用于通知 View 层启动和停止刷新动画
     * @param isRefreshing true 表示开始动画，false 表示停止动画
     */
    data class StartOrStopRefreshAnimation(val isRefreshing: Boolean) : HomeRecommendEffect()

    /**
     * 处理跳转到资金管理页面
     */
    data object NavigateDeposit : HomeRecommendEffect()

    /**
     * 处理跳转到资金管理-充值，网页
     */
    data class OpenDepositUrl(val openType: String, val url: String) : HomeRecommendEffect()

    /**
     * 处理跳转到游戏网页
     */
    data class OpenGameUrl(
        val openType: String?,
        val url: String,
        val gameName: String?,
        val transferCode: String?,
    ) : HomeRecommendEffect()

    /**
     * 跳转到网页
     */
    data class OpenWebUrl(
        val openType: String?,
        val url: String,
        val title: String?
    ) : HomeRecommendEffect()

    /**
     * 跳转到体育独立打包的页面
     */
    data class HandleSkipSportWeb(
        val plat: PlatformIdentifier,
    ) : HomeRecommendEffect()

    /**
     * 是否显示红包雨倒计时Toast
     */
    data class ShowPacketRainCountdownToast(
        val message: String,
    ) : HomeRecommendEffect()

}
