package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

import java.io.Serializable

/**
 *  投票中的投票项
 */
data class VoteItemBean(
    //主键id
    val id: String,
    //投票Id
    val voteId: String,
    //投票项标题
    val itemTitle : String,
    //投票项图片
    val itemIcon : String,
    //投票数量
    val pollNumber : Int,
    //投票比例
    val pollPercent : String,

    val product : String,
    //是否已投票
    val userVoted : String,

    var isSelected: Boolean

): BaseProguard, Serializable
