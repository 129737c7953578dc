package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 平台公告的详情
 *
 * @property nb 文本类型的:公告信息
 * @property nt 混合类型的: 文本信息
 * @property nl 链接类型的地址URL
 */
data class AnnouncementDetailListResponse(
    val nb: List<Nb>?,//文本类型的:公告信息
    val nt: List<Nt>?,//混合类型的: 文本信息
    val nl: List<Nl>?,//链接类型的地址URL
) : Serializable
