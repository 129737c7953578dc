/*
 * Holds one record's fields in a data class; most properties are fixed at construction, but the
 * praise count and state, the vote themes, hotSize and userSize are vars that can be updated in
 * place afterwards.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseModel
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * Data-class equality and hashCode cover every constructor field, including the vars, so changing
 * one changes equality; Java serialization also needs each non-null list element, such as every
 * VoteThemeBean, to be serializable.
 */
data class MomentHomeListBean(
    val id: String,
    val type: String,
    val userId: String,
    val userName: String,
    val userLevel: Int,
    val nickName: String,
    val content: String,
    val publish: String,
    val platform: String,
    val indexSort: Int,
    val indexType: Int,
    val flag: String,
    val product: String,
    val publishTime: Long,
    val failureTime: Long,
    val commentCount: Int,
    var praiseCount: Int,
    val readCount: Int,
    val title: String,
    val imgUrl: String,
    val videoUrl: String?,
    val createTime: Long,
    val createUser: String,
    val updateTime: Long,
    val updateUser: String,
    val showTime: String,
    var isPaise: String,
    var isPaiseList: List<String>?,
    val imageList: List<String>,
    val liveUrl: String?,
    var voteThemes: MutableList<VoteThemeBean>?,
    var hotSize: Int = 0,
    var userSize: Int = 0,
) : BaseProguard, Serializable, BaseModel
