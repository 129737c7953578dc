package com.welvarix.php.yahu.ui.module.redlist.dialog

import com.welvarix.php.yahu.ui.module.redlist.ItemsModel

fun getItems(titlePosition: Int): List<ItemsModel> {
    return createItems(titlePosition)
}

fun createItems(titlePosition: Int): List<ItemsModel> {
    // Positions 1 and 2 get the four sort options; every other position, including 0 and
    // negatives, gets the two event filters, all unselected.
    return when (titlePosition) {
        1, 2 -> arrayListOf(
            ItemsModel(false, "时间排序"),
            ItemsModel(false, "热门排序"),
            ItemsModel(false, "连中排序"),
            ItemsModel(false, "命中排序"),
        )
        else -> arrayListOf(
            ItemsModel(false, "热门赛事"),
            ItemsModel(false, "全部赛事"),
        )
    }
}
