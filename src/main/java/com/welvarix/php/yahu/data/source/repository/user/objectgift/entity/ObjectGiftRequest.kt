/*
 * Holds the query values for a gift list: type, page index and size, a time range and an id. Every
 * field is a mutable, nullable var, so a caller sets only the values a call needs.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class ObjectGiftRequest @JvmOverloads constructor(
        var type: String? = null,//赠品类型
        var pageIndex: Int? = null,//页码
        var pageSize: Int? = null,//显示条数
        var startTime: String? = null,//开始时间
        var endTime: String? = null,//结束时间
        var id: String? = null,//Id

) : BaseProguard
