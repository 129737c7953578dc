/*
 * Describes one platform game entry for a multi-type list. The constructor's type value is copied
 * into itemType, which picks the row layout.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class PlatGameInfo(

    val gameName: String? = null,
    // 游戏名字
    val icon: String? = null,
    // 游戏图标
    val platCode: String? = null,
    // 平台标识
    val sort: String? = null,
    // ==1 就标记极速赛车
    val title: String? = null,
    // 游戏名
    val transferCode: String? = null,
    // 平台标识
    val type: Int = 0
) : BaseProguard, MultiItemEntity {

    /**
     * Set once from type when the object is built, so copy(type = 1) also gives itemType 1.
     */
    override val itemType: Int = type // 0:电子或彩票  1极速赛车和体彩叠加

}
