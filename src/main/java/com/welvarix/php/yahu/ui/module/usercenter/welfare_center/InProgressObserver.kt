/*
 * Collects in-progress welfare responses and forwards each one only while the view model reports
 * an in-progress result.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

internal suspend inline fun WelfareCenterFragment.observeInProgress() {
    viewModel.welfareInProgress.collect { response ->
        if (viewModel.hasInProgressResult()) {
            onInProgressDataLoaded(response)
        }
    }
}
