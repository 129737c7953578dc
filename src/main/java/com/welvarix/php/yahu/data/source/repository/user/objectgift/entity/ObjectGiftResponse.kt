/*
 * Wraps a gift-list reply. Code and message cannot be null, and the list holds the page items as
 * ObjectGiftPageContent records.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class ObjectGiftResponse(
        val code: String,
        val message: String,
        val list: List<ObjectGiftPageContent>

) : BaseProguard
