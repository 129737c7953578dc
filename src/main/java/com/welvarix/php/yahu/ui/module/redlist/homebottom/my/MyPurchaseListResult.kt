/*
 * Holds one page of purchased plans, plus flags telling the list whether to replace or append.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.my

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel

data class MyPurchaseListResult(
    val items: List<RedListPlanCommonModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val resetNextPage: Boolean
)
