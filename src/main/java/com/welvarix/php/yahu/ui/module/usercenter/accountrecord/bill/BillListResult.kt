/*
 * One loaded bill page, with untyped items, paging flags and whether a custom empty view should
 * show.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill

data class BillListResult(
    val items: List<Any>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val showCustomEmpty: Boolean
)
