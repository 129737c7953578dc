package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of the user's own push-order records.
 */
data class RedListPushOrderRecordResponse(
    val list: List<PushOrderModel>? = null,
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
