/*
 * Holds one gift-detail reply as a status code, a message and an ObjectGiftPageContent entity.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class ObjectGiftDetailResponse(
    val code: String,
    val message: String,
    val entity: ObjectGiftPageContent
) : BaseProguard
