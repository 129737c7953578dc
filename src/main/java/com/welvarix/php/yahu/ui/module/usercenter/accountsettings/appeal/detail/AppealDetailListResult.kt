package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail

import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressDetailModel

/**
 * The rows of one appeal's progress detail (one page, no paging).
 */
data class AppealDetailListResult(
    val dataList: List<AppealProgressDetailModel>,
)
