/*
 * Turns a live-streaming URL response into a UI model that holds either video entries or animation
 * entries, never both, depending on whether the request type starts with "Video" in any letter
 * case. In the video case, each item in videoUrlVOList becomes its own single-key map keyed by
 * sid. When any of that item's URLs contains auth_key and referUrl is non-empty, the item points
 * at an H5 player page built by buildH5PlayerUrl instead of the raw stream URLs. In the animation
 * case, one map is built from animationUrl, or one map per animation3Url style, all keyed by the
 * request's mid.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import androidx.collection.ArrayMap
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.LiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.LiveStreamingUrlsResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel

class FetchLiveStreamingUrlsTransformer :
    ResponseTransformer<ILiveStreamingUrlsRequest, LiveStreamingUrlsResponse, LiveStreamingUrlsUiModel> {

    override fun transform(
        request: ILiveStreamingUrlsRequest,
        response: LiveStreamingUrlsResponse,
        fromNetwork: Boolean
    ): LiveStreamingUrlsUiModel {
        // Callers must pass a LiveStreamingUrlsRequest; any other ILiveStreamingUrlsRequest
        // implementation fails this cast with a ClassCastException.
        val req = request as LiveStreamingUrlsRequest
        val videoUrlsList: MutableList<ArrayMap<String, LiveStreamingUrlsUiModel.Info>> =
            mutableListOf()
        val animationList: MutableList<ArrayMap<String, LiveStreamingUrlsUiModel.Info>> =
            mutableListOf()
        // Filled only in the fallback branch where animation3Url is null or empty.
        val animationMap = ArrayMap<String, LiveStreamingUrlsUiModel.Info>()

        // This is a case-insensitive prefix test, so "video" or "VideoHD" take the video branch,
        // while any other type, including an empty one, is treated as animation.
        val isVideo = req.type.startsWith("Video", true)
        if (isVideo) {
            val referUrl = response.referUrl
            // Every trailing slash is stripped so that buildH5PlayerUrl can append "?mid=..."
            // directly, e.g. "a/b//" becomes "a/b".
            val hlsKey = referUrl?.trimEnd('/')

            response.videoUrlVOList?.forEach {
                val videoMap = ArrayMap<String, LiveStreamingUrlsUiModel.Info>()
                // Prefers muUrl and falls back to flvUrl; in the raw-URL case this value becomes
                // the m3u8 field.
                val flvStreamPlayUrl1 = (it.muUrl ?: it.flvUrl)
                // The destructuring only renames the three values: flvStreamPlayUrl is muUrl and
                // flvStreamPlayUrl2 is flvUrl.
                val (kv1, flvStreamPlayUrl, flvStreamPlayUrl2) = listOf(
                    flvStreamPlayUrl1,
                    it.muUrl,
                    it.flvUrl
                )
                // Ensures that exactly one Info is written under sid for each item, either the H5
                // one or the raw one.
                var processed = false
                // 任一地址带有 auth_key 时改用 H5 播放器地址
                if (listOf(kv1, flvStreamPlayUrl, flvStreamPlayUrl2).any { url -> url?.contains("""auth_key""") == true } &&
                    hlsKey?.isNotEmpty() == true
                ) {
                    // The trimmed referUrl is the page base, and sid is sent as the mid query
                    // parameter.
                    val h5PlayerUrl = buildH5PlayerUrl(hlsKey, it.sid)
                    // In the H5 case, defaultUrl and primary hold the same player URL and m3u8 is
                    // left null.
                    videoMap[it.sid] = LiveStreamingUrlsUiModel.Info(
                        type = it.sid,
                        defaultUrl = h5PlayerUrl,
                        refer = response.referUrl,
                        primary = h5PlayerUrl,
                        m3u8 = null,
                        playStatus = it.sms,
                        statusMsg = it.sts,
                    )
                    processed = true
                }
                if (!processed) {
                    // When muUrl and flvUrl are both null, primary and defaultUrl become empty
                    // strings while m3u8 stays null.
                    videoMap[it.sid] = LiveStreamingUrlsUiModel.Info(
                        type = it.sid,
                        m3u8 = kv1,
                        refer = response.referUrl,
                        defaultUrl = flvStreamPlayUrl2.orEmpty(),
                        primary = flvStreamPlayUrl.orEmpty(),
                        playStatus = it.sms,
                        statusMsg = it.sts,
                    )
                }
                // Each item gets its own map, so the list length equals the size of
                // videoUrlVOList, and a null list gives an empty videoList.
                videoUrlsList.add(videoMap)
            }
        } else {
            val animation3UrlList = response.animation3Url
            if (animation3UrlList.isNullOrEmpty()) {
                val animationUrl = response.animationUrl
                // The status is -1 only when animationUrl is present but empty; a null or
                // non-empty animationUrl gives 1.
                val status = if (animationUrl?.isEmpty() ?: false) {
                    -1
                } else {
                    1
                }
                animationMap[req.mid] = LiveStreamingUrlsUiModel.Info(
                    type = "",
                    defaultUrl = animationUrl ?: "",
                    refer = response.referUrl,
                    primary = animationUrl ?: "",
                    playStatus = status,
                    statusMsg = response.serverTime
                )

                animationList.add(animationMap)
            } else {
                // Each style becomes a separate single-entry map under the same mid, and every
                // style shares animationUrl as its defaultUrl.
                for (animationUrl in animation3UrlList) {
                    val styleMap = ArrayMap<String, LiveStreamingUrlsUiModel.Info>()
                    styleMap[req.mid] = LiveStreamingUrlsUiModel.Info(
                        type = animationUrl.styleName,
                        primary = animationUrl.path,
                        refer = response.referUrl,
                        defaultUrl = response.animationUrl ?: "",
                        playStatus = 1,
                        statusMsg = response.serverTime
                    )

                    animationList.add(styleMap)
                }
            }
        }

        // The list for the branch that was not taken is replaced with emptyList.
        return LiveStreamingUrlsUiModel(
            videoList = if (isVideo) videoUrlsList else emptyList(),
            animationList = if (isVideo) emptyList() else animationList,
        )
    }

    /**
     * 构建 H5 播放器 URL
     *
     * @param h5BaseUrl H5 基础 URL
     * @param matchId 赛事ID
     * @return 完整的 H5 播放器 URL
     */
    private fun buildH5PlayerUrl(h5BaseUrl: String, matchId: String?): String {
        // A missing base URL or token becomes an empty string, so the domain and token parameters
        // are still sent but are blank.
        val baseUrl = App.appDataSource.getBaseUrl(PlatformIdentifier.OB) ?: ""
        val token = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB) ?: ""
        // The millisecond timestamp makes the URL differ between calls.
        val rdm = System.currentTimeMillis()

        // 参数：
        // - mid: 赛事ID
        // - domain: 域名
        // - token: 认证码/令牌
        // - rdm: 时间戳
        return "${h5BaseUrl}?mid=${matchId}&domain=${baseUrl}&token=${token}&video_type=1&live_type=1&is_client=1&no_auto_play=0&controls=1&lang=zh&rdm=${rdm}"
    }
}
