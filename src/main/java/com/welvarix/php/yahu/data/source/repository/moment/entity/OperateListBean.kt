package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * @Description Moment-点赞/评论列表
 */
data class OperateListBean(
    val userId: String,
    val nickName: String,
    var userLevel: Int? = null,
    val headUrl: String,
    val beNickName: String,
    val circleId : String,
    val comments: String,
    val content: String,
    val imagePath: String,
    val showTime: String,
    val isDelete : Int,
    val type: Int
): BaseProguard
