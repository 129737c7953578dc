/*
 * Holds an optional VIP level for a grade request; viplevel defaults to null.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.vip

data class VipGradeRequest(
    val viplevel: Int? = null
)
