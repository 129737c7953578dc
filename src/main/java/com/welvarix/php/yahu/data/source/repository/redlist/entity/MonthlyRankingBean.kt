/*
 * Carries one user's entry in a monthly ranking as fields that are mostly nullable strings; follow
 * and indexType are var, so they can change after the object is built.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MonthlyRankingBean @JvmOverloads constructor(
    val id : Int? = null,
    val userName : String? = null,
    val nickName : String? = null,
    val headUrl : String? = null,
    val levelConfigIdName : String? = null,
    val authentication : String? = null,
    var follow : Int? = null,
    val redOrderRate : String? = null,
    val lianHong : Int = 0,
    val totalPopularity : String? = null,
    val saleOfNum : String? = null,
    val fireIcon : Int? = null,
    var indexType: Int? = null
) : BaseProguard
