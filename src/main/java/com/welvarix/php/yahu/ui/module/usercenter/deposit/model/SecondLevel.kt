package com.welvarix.php.yahu.ui.module.usercenter.deposit.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.data.source.entity.common.BaseModel
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable
import java.util.Locale

/**
 * 充值方式二级分类对象
 */
data class SecondLevel(
    val columnTag: String? = null,
    val ercFlag: String? = null,
    val flag: String? = null,
    val giftBonus: Double? = 0.0,
    val id: Int? = null,
    val itemSort: Int? = null,
    val linkList: List<Any?>? = null,
    val name: String? = null,//充值方式
    val parentId: Int? = null,
    val remark: String? = null,
    val selectedImageUrl: String? = null,
    val subType: String? = null,
    val successRate: Int? = null,
    val title: String? = null,
    val trcFlag: String? = null,
    val type: String? = null,
    val typeMark: String? = "",
    val unselectedImageUrl: String? = null
) : Serializable, BaseProguard, BaseModel, MultiItemEntity {
    /**
     * Every instance reports item type 2, so a multi-item adapter always gives these second-level
     * entries the same view type.
     */
    override val itemType: Int
        get() = 2

    /**
     * 判断是不是UBIT
     * */
    fun isUbit(): Boolean {
        // The name is uppercased and then searched anywhere in the string, so a name such as "ubit
        // pay" matches. A null name throws a NullPointerException instead of returning false.
        return name!!.uppercase(Locale.getDefault()).contains("UBIT")
    }

    /**
     * Uses the same rule as isUbit: a case-insensitive substring match on a name that must not be
     * null.
     */
    fun isUsdt(): Boolean {
        return name!!.uppercase(Locale.getDefault()).contains("USDT")
    }

}
