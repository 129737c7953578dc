package com.welvarix.php.yahu.ui.module.moment.model

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 评论实体
 */
data class MomentCommentModel(
    var commentId: String? = null,
    var avatarImg: String? = null,
    // 用户ID
    var userId: String? = null,
    // 用户名称
    var userName: String? = null,
    // 用户等级
    var userLevel: Int? = null,
    var nickName: String? = null,
    // 被回复的用户id
    var beUserId: String? = null,
    // 被回复的用户名称
    var beUserName: String? = null,
    // 被回复的用户昵称
    var beNickName: String? = null,
    // 显示时间
    var showTime: String? = null,
    // 评论内容
    var contentText: String? = null,
    // 点赞数量
    var likeCount: Int = 0,
    // 是否点赞
    var isLike: Boolean = false,
    // 是否是热门
    var isHot: Boolean = false,
    // 是否是最新
    var isNew: Boolean = false
) : BaseProguard
