/*
 * Holds one optional createtime string, which defaults to null when the caller leaves it out.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class RecordRequest(
    val createtime: String? = null
)
