/*
 * Holds one withdrawal limit as three nullable strings: its description, number and value.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class LimitBean(
        val typeName: String?,      // 限额说明
        val typeNo: String?,        // 限额编号
        val value: String?          // 限额值
) : BaseProguard
