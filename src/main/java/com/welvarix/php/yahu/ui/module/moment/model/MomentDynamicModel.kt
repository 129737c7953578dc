/*
 * Carries one moment post as plain mutable data: the author's identity and level, review status,
 * publish time, text, video and images, comment and like counts, the viewer's like state, display
 * privilege flags, plus an optional task, topic and list of vote themes. It is Serializable, so
 * any non-null MomentTaskBean or VoteThemeBean it holds must also be serializable, or Java
 * serialization fails.
 */
package com.welvarix.php.yahu.ui.module.moment.model

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance is valid: counts start at 0, flags at
 * false and all else at null. Because data-class equality and hash cover every property, changing
 * a var such as likeCount changes both.
 */
data class MomentDynamicModel(
    var circleId: String? = null,
    //用户Id
    var userId: String? = null,
    //头像
    var avatarImg: String? = null,
    //用户名
    var userName: String? = null,
    //昵称
    var nickName: String? = null,
    //用户等级
    var userLevel: Int? = null,
    //审核状态
    var checkStatus: String? = null,
    //发布时间
    var publishTime: String? = null,
    //标题
    var title: String? = null,
    //描述
    var contentText: String? = null,
    //视频链接
    var videoPath: String? = null,
    //视频封面
    var videoBg: String? = null,
    //内容图片
    var contentImgs: List<String>? = null,
    //评论数量
    var commentCount: Int = 0,
    //点赞数量
    var likeCount: Int = 0,
    //是否点赞
    var isLike: Boolean = false,
    //是否有置顶特权
    var isTop: Boolean = false,
    //是否有热门特权
    var isHot: Boolean = false,
    //是否有闪光特权
    var isBright:Boolean = false,
    //是否官方发布
    var isOfficialPublish: Boolean = false,
    //任务
    var taskBean: MomentTaskBean? = null,
    //话题Id
    var topicId: String? = null,
    //话题名称
    var topicTitle: String? = null,
    //投票对象
    var voteThemes: List<VoteThemeBean>? = null
) : Serializable, BaseProguard
