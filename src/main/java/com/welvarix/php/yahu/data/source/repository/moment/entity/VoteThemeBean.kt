/*
 * Holds one vote topic as a Serializable record, so a whole instance, including its nullable
 * itemVOS list, can go through Java serialization; isExpand is its only mutable field.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * Every field except isExpand is a read-only val, so changing any other value means making a copy.
 */
data class VoteThemeBean(
        val id: String,
        val circleId: String,
        val voteType: String,
        val voteTitle: String,
        val voteDetails: String,
        val voteIcon: String?,
        val beginTime: String,
        val endTime: String,
        val pollNumber: Int,
        val userNumber: Int,
        val product: String,
        val userVoted: String,
        val itemVOS: List<VoteItemBean>?,
        var isExpand: Boolean
) : BaseProguard, Serializable
