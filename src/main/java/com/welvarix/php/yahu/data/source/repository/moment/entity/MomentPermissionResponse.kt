/*
 * Holds a moment permission record and exposes its three text flags for publish, praise and
 * comment as booleans.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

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
    val isComment: String
) : BaseProguard {
    /**
     * Only an exact "Y" yields true; lowercase or any other value reads as closed.
     */
    val isCommentOpenBool get() = isComment == "Y"
    val isLikeOpenBool get() = isPraise == "Y"
    val isPublishOpenBool get() = isPublish == "Y"
}
