/*
 * Holds one betting option with optional odds; the secondary constructors leave omitted fields
 * null.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 投注信息
 *
 * name：表示投注项
 * odds：表示赔率
 * recommendOf：0 表示推荐的
 */
data class BettingItem(
    val name: String? = null,
    val odds: Double? = null,
    val recommendOf: String? = null
) : BaseProguard {
    constructor(name: String?) : this(name, null, null)
    constructor (name: String?, odds: Double?) : this(name, odds, null)

    fun isRecommend(): Boolean {
        // Only the exact string "0" counts; null or any other value returns false.
        return recommendOf == "0"
    }
}
