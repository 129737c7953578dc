package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 关注，粉丝
 */
data class FollowFansBean(
    val id: String,
    val userName: String,
    val nickName: String,
    val headUrl: String,
    val source: String,
    val isSpeak: String,
    val noSpeakNummer: String,
    val status: String,
    val createTime: Long,
    val createUser: String,
    val updateTime: String,
    val updateUser: String,
    val followNum: String,
    val fassNum: String,
    val isFollow: Int
) : BaseProguard
