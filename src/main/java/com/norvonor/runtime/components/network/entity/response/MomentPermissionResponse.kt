/*
 * Holds one moment permission record from the server and turns its three string flags for publish,
 * praise and comment into booleans.
 */
package com.norvonor.runtime.components.network.entity.response

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/**
 * 朋友圈权限返回实体
 *
 * 描述: 朋友圈权限返回实体
 */
data class MomentPermissionResponse(
    val id: String,
    val name: String,
    val account: String,
    val flag: String,
    val operateType: Int,
    val operateValue: Int,
    val product: String,
    val createTime: String,
    val createUser: String,
    val updateTime: String,
    val updateUser: String,
    val itemName: String,
    val isPublish: String,
    val isPraise: String,
    val isComment: String,
) : IKeepInProguard {

    /**
     * Only the exact string "Y" counts as open, so "y", "N" or an empty string all give false.
     */
    val isPublishOpenBool: Boolean
        get() = isPublish == "Y"

    val isLikeOpenBool: Boolean
        get() = isPraise == "Y"

    val isCommentOpenBool: Boolean
        get() = isComment == "Y"
}
