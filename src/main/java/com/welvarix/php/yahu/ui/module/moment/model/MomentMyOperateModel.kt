/*
 * Holds one entry's user, comment, content, image, time and id strings, plus four boolean flags.
 */
package com.welvarix.php.yahu.ui.module.moment.model

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Every property has a default, so an instance can be made with no arguments and filled in later;
 * all flags start false.
 */
data class MomentMyOperateModel(
    var avatarImg: String?= null,
    var nickName: String?= null,
    var userLevel: Int?= null,
    var beNickName: String?= null,
    var comment: String?= null,
    var content: String?= null,
    var imgUrl: String?= null,
    var showTime: String?= null,
    var circleId: String?= null,
    var isDelete: Boolean = false,
    var isDynamic: Boolean = false,
    var isFageBroadcast: Boolean = false,
    var isTodayHotspot: Boolean = false
): BaseProguard
