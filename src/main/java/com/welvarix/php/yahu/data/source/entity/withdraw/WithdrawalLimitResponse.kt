/*
 * Holds the LimitBean list returned under systemConfigs in a response.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class WithdrawalLimitResponse(
    val systemConfigs: ArrayList<LimitBean>
) : BaseProguard
