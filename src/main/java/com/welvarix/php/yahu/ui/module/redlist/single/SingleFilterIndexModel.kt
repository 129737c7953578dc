/*
 * Holds the sport-type and period filters; the empty constructor sets both to the index-2 "all"
 * entries.
 */
package com.welvarix.php.yahu.ui.module.redlist.single

import java.io.Serializable

/**
 * 计划筛选
 */
data class SingleFilterIndexModel(
    var sportType: SingleFilterModel,
    var periodType: SingleFilterModel
) : Serializable {
    constructor() : this(SingleFilterModel("全部类型"), SingleFilterModel("全部时间"))
}
