package com.welvarix.php.yahu.ui.module.redlist.record

import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderModel

/** 单次推单记录列表 API 结果（首屏或分页），用于 StateFlow 投递 */
data class MyPushOrderRecordListResult(
    val items: List<PushOrderModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
)
