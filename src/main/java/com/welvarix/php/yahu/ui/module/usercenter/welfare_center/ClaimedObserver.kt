/*
 * Collects claimed welfare responses and forwards each one only while the view model reports a
 * claimed result.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

internal suspend inline fun WelfareCenterFragment.observeClaimed() {
    viewModel.welfareClaimed.collect { response ->
        if (viewModel.hasClaimedResult()) {
            onClaimedDataLoaded(response)
        }
    }
}
