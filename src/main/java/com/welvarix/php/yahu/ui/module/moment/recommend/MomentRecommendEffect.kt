/*
 * Defines the closed set of one-off effects the moment recommend screen's logic hands to its view,
 * each carrying only the data for one update. Because the class is sealed, a when expression over
 * it can be exhaustive, so adding a subclass needs a new branch wherever such a when exists. Data
 * classes compare by payload, so two effects with equal fields are equal.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend

import com.welvarix.php.yahu.data.source.entity.gameslobby.GameCommonListModel
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentBoardBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeListBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

sealed class MomentRecommendEffect {
    data class RenderHotTopicList(val list: List<MomentTopicBean>) : MomentRecommendEffect()
    /**
     * Pairs url with a browser flag; gameCategory may be null.
     */
    data class OpenGameUrl(
        val isBrowser: Boolean,
        val url: String,
        val gameCategory: String?
    ) : MomentRecommendEffect()

    /**
     * pos picks the slot to replace, and model may be null.
     */
    data class UpdateHotspotItem(val pos: Int, val model: MomentHotSpotMultiItemModel?) :
        MomentRecommendEffect()

    data class RenderBroadcastList(val list: List<MomentHotSpotMultiItemModel>) :
        MomentRecommendEffect()

    /**
     * Like UpdateHotspotItem: a position plus a model that may be null.
     */
    data class UpdateFageBroadcastItem(val pos: Int, val model: MomentHotSpotMultiItemModel?) :
        MomentRecommendEffect()

    /**
     * Carries a board id with a title that may be null.
     */
    data class RenderBroadcastHeader(val boardId: Int, val title: String?) :
        MomentRecommendEffect()
    
    data class RenderHotSpotList(val list: List<MomentHotSpotMultiItemModel>) : MomentRecommendEffect()

    /**
     * Has no payload, so one shared instance serves every emission.
     */
    data object LaunchLGClient : MomentRecommendEffect()
    data class RenderTodayGameBanner(val list: List<GameCommonListModel>) :
        MomentRecommendEffect()

    /**
     * The list itself may be null, so a receiver must handle null as well as empty.
     */
    data class RenderInformationTabs(val list: List<MomentBoardBean>?) : MomentRecommendEffect()
    data class RenderSingleTask(val tasks: List<MomentTaskBean>) : MomentRecommendEffect()
    data class UpdateMomentGuessView(val beans: List<VoteThemeBean>) : MomentRecommendEffect()
    data class RenderGuessTitle(val title: String?) : MomentRecommendEffect()
    /**
     * Carries a single non-null bean, unlike the list effects above.
     */
    data class RenderGuessBean(val bean: MomentHomeListBean) : MomentRecommendEffect()
}
