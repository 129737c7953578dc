/*
 * Builds the parameter set for requesting one match's markets and names the disk file its response
 * is cached in. Callers go through createMarketsRequest, which copies its arguments onto a
 * Request. Request implements IMarketsRequest, so code holding that interface can read
 * fetchLocalData and ask for the cache file name.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.utils.getToday
import java.io.Serializable

class MarketsRequest : Serializable {
    data class Request(
        var sportId: Int,  // 当前界面运动的Id
        var marketType: Int,  // 玩法标签Id
        var eventId: String,  // 当前点击比赛的Id
        var isHKOddsType: Boolean = false,
        var animUrl: String? = null,  // 动画链接地址，如果存在不为空，表示有动画地址
        var videoUrls: List<String>? = null,  // 视频地址，如果存在不为空，表示有视频地址
        override var fetchLocalData: Boolean = false,  // 是否需要优先加载上一次存储到磁盘上的数据
    ) : Serializable, IMarketsRequest {
        /**
         * requestParams, sportId and marketType are not used, so there is one file per event, odds
         * type and calendar day, e.g. "bti_markets_123_true_<today as yyyy-MM-dd>.json"; the day
         * part changes the name once the date rolls over.
         */
        override fun getDataStoreFileName(requestParams: DataStoreFileNameParams?): String {
            return "bti_markets_${eventId}_${isHKOddsType}_${getToday("yyyy-MM-dd")}.json"
        }
    }

    companion object {
        /**
         * 创建比赛玩法需要请求的参数集
         *
         * [sportId] 顶部运动栏Id；[marketType] 玩法标签Id；[eventId] 比赛Id，[isHKOddsType] 是否为香港赔率
         */
        @JvmStatic
        @JvmOverloads
        fun createMarketsRequest(
            sportId: Int,
            eventId: String,
            marketType: Int,
            isHKOddsType: Boolean = false,
            animUrl: String? = null,
            videoUrls: List<String>? = null,
            fetchLocalData: Boolean = false   // 是否需要优先加载上一次存储到磁盘上的数据
        ): Request {
            // Named arguments keep the mapping right, because this factory takes eventId before
            // marketType while the constructor takes marketType first.
            return Request(
                sportId = sportId,
                marketType = marketType,
                eventId = eventId,
                isHKOddsType = isHKOddsType,
                animUrl = animUrl,
                videoUrls = videoUrls,
                fetchLocalData = fetchLocalData
            )
        }
    }
}
