/*
 * Holds one row of bet data, and every value is a nullable string. Amounts such as bet and profit
 * therefore arrive as text and must be parsed before any arithmetic.
 */
package com.welvarix.php.yahu.data.source.repository.user.betrecord.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseModel
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

import java.io.Serializable

data class BetListBean @JvmOverloads constructor(
        var bet: String? = null, //投注总计
        val count: String? = null,
        val icon: String? = null,
        val platCode: String? = null,
        val platform: String? = null,
        val profit: String? = null, //盈亏
        val platType: String? = null,

        val betOrder: String? = null, //投注单数
        val betTime: String? = null,
        val vaildbet: String? = null,
        val gameName: String? = null
) : BaseProguard, BaseModel, Serializable
