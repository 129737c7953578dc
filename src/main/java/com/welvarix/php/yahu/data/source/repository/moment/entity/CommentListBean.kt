/*
 * Holds one comment record as an immutable data class whose generated equals, hashCode and copy
 * use every constructor field.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Only isPaiseList may be null; every other field needs a non-null value at construction.
 * createTime is a Long, while showTime and updateTime are Strings.
 */
data class CommentListBean(
    val id : String,
    val fCircleId: String,
    val publishUserId: String,
    val userName: String,
    val userLevel: Int, 
    val nickName: String,
    val bePublishUserId: String, 
    val beUserName: String, 
    val beNickName: String, 
    val headUrl: String,
    val content: String, 
    val comments: String, 
    val praiseCount: Int, 
    val source: String,
    val status: String,
    val createTime: Long, 
    val showTime: String, 
    val createUser: String, 
    val updateTime: String, 
    val updateUser: String, 
    val isPaise: String, 
    val isPaiseList: List<String>?
): BaseProguard
