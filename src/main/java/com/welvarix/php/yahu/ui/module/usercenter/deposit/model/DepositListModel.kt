/*
 * Describes one deposit entry with its nested second-level list, which can be serialized and shown
 * as a multi-type list item.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * secondLevelList has no default, so every construction must supply it; name is the only mutable
 * field.
 */
data class DepositListModel(
    val columnTag: String? = null,
    val flag: String? = null,
    val giftBonus: Double? = null,
    val id: Int? = null,
    val itemSort: Int? = null,
    var name: String? = null,
    val parentId: Int? = null,
    val remark: String? = null,
    val secondLevelList: List<SecondLevel>,
    val selectedImageUrl: String? = null,
    val title: String? = null,
    val type: String? = null,
    val typeMark: String? = null,
    val subType: String? = null,
    val unselectedImageUrl: String? = null,
) : Serializable, BaseProguard, MultiItemEntity {

    /**
     * Always returns 1, so every instance maps to the same adapter view type.
     */
    override val itemType: Int
            get() =1

}
