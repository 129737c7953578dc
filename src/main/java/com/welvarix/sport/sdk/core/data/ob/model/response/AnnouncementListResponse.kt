package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 平台公告列表
 *
 * @property context 标题  纯文字类型时：没内容
 * @property id 公告id
 * @property isShuf 是否跑马灯公告
 * @property isTop 是否置顶
 * @property noticeType 公告类型
 * @property noticeTypeName 类型名
 * @property sendTime 时间
 * @property title 内容
 */
data class AnnouncementListResponse(
    val context: String,
    val id: String,
    val isShuf: Int,
    val isTop: Int,
    val noticeType: Int,
    val noticeTypeName: String,
    val sendTime: String,
    val title: String
) : Serializable
