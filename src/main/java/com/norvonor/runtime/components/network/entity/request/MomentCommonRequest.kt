/*
 * Holds the parameters for one request as an immutable data class in which every field is
 * optional. Product defaults to "at" and every other field defaults to null, so callers set only
 * the fields their request needs.
 */
package com.norvonor.runtime.components.network.entity.request

import com.welvarix.sport.sdk.core.common.IKeepInProguard

data class MomentCommonRequest @JvmOverloads constructor(
    val product: String = "at",
    val pageNum: String? = null,
    val pageSize: String? = null,
    val id: String? = null,
    val userName: String? = null,
    val userId: String? = null,
    val otherUserId: String? = null,
    val circleId: String? = null,
    val content: String? = null,
    val imgUrl: String? = null,
    val videoUrl: String? = null,
    val videoImg: String? = null,
    val type: String? = null,
    val brightQuery: String? = null,
    val beUserId: String? = null,
    val nickName: String? = null,
    val headUrl: String? = null,
    val reportReason: String? = null,
    val praiseType: String? = null,
    val levelId: String? = null,
    val account: String? = null,
    val money: String? = null,
    val time: String? = null,

    val paramStatusArr: List<Int>? = null,

    val commentsTime: String? = null,
    val praiseTime: String? = null,
    val mentionMeTime: String? = null,

    val userTaskId: String? = null,
    val topicId: String? = null,
    val voteTheme: VoteTheme? = null,
    val itemIds: ArrayList<String>? = null,
    val boardLevel: Int? = null,
    val boardId: Int? = null,

) : IKeepInProguard
