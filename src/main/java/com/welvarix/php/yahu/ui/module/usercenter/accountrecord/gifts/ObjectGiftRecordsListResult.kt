/*
 * Carries one page of record items, which may be null, with first-page and more-data flags.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts

data class ObjectGiftRecordsListResult(
    val items: List<Any>?,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
