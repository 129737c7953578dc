/*
 * Collects the bonus amount flow and shows each non-null value; null values are skipped.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

internal suspend inline fun WelfareCenterFragment.observeBonusAmount() {
    viewModel.bonusAmount
        .collect { showBonusAmount(it ?: return@collect) }
}
