/*
 * One page of platforms; the view model here always sends isFirstPage true and hasMoreData false.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get

import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo

data class ExperienceGetListResult(
    val items: List<GamePlatBalanceInfo>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
