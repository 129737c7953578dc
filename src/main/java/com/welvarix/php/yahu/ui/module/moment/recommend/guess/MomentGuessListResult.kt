/*
 * One loaded page of mapped comment items plus its paging flags.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess

data class MomentGuessListResult(
    val items: List<Any>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
