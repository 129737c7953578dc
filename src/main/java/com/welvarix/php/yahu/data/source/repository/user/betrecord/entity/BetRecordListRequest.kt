/*
 * Carries the query parameters for every bet-record call. Each repository method fills only the
 * fields it uses and leaves the others null.
 */
package com.welvarix.php.yahu.data.source.repository.user.betrecord.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class BetRecordListRequest @JvmOverloads constructor(
        var startTime: String? = null,
        var endTime: String? = null,
        var pageIndex: Int? = null,
        var pageSize: Int? = null,
        var platformType: String? = null,
        var type: String? = null
) : BaseProguard
