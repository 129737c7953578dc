/*
 * Pairs fetched tips with the id of the TextView meant to show them, which defaults to
 * common_description_tv.
 */
package com.welvarix.php.yahu.ui.module.common

import androidx.annotation.IdRes
import com.welvarix.php.yahu.data.source.entity.common.FtpTips
import com.welvarix.yahu.R

data class FtpTipsRender(
    val tips: FtpTips,
    @IdRes val textViewId: Int = R.id.common_description_tv
)
