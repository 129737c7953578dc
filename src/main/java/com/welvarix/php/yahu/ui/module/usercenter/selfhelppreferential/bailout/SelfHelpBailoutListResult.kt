package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordResponse

/**
 * Holds one loaded page of bailout records with its flags: whether it is the first page, whether
 * more data remains, and the received total as text.
 */
data class SelfHelpBailoutListResult(
    val items: List<BailoutRecordResponse.PageContentsBean>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val totalReceived: String,
)
