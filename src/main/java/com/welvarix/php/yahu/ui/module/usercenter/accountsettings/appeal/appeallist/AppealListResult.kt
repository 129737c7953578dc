/*
 * One page of appeal rows, with flags for whether it is the first page and whether more pages
 * follow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist

import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressQueryModel

data class AppealListResult(
    val isFirstPage: Boolean,
    val hasMore: Boolean,
    val items: List<AppealProgressQueryModel>,
)
