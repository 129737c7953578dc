/*
 * Immutable screen state: service code cards plus a shared nickname and remark, all empty by
 * default.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice

import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ServiceCodeModel

data class ExclusiveCsUi(
    val codes: List<ServiceCodeModel> = emptyList(),
    val nickname: String? = null,
    val remark: String? = null
)
