/*
 * Describes a moment user's profile, speaking, status and follow data; nickname, level and avatar
 * may be omitted and default to null.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MomentUserInfoResponse @JvmOverloads constructor(
    val id: String?,
    val userName: String,
    val nickName: String? = null,
    var userLevel: Int? = null,
    val headUrl: String? = null,
    val product: String,
    val isSpeak: Int,
    val noSpeakNummer: String,
    val status: String,
    val createTime: Long,
    val createUser: String,
    val updateTime: String,
    val updateUser: String,
    val followNum: Int,
    val fassNum: Int,
    val isFollow: Int // 1是已关注，0是未关注
) : BaseProguard {

    /**
     * Case-sensitive: only exactly "Y" counts as enabled, so "y" does not.
     */
    fun isEnable(): Boolean {
        return "Y" == status
    }

    /**
     * Any value but 1 counts as not followed.
     */
    fun isFollowBool(): Boolean {
        return 1 == isFollow
    }
}
