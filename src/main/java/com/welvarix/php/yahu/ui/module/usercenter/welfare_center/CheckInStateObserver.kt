/*
 * Collects check-in state and forwards its judge flag, total sign days, monthly data and
 * continuous-sign data to the fragment's sign-info handler. Null states are ignored.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

internal suspend inline fun WelfareCenterFragment.observeCheckInState() {
    viewModel.checkInState.collect { state ->
        state ?: return@collect
        onSignInfoLoaded(
            judge = state.judge,
            totalSignDays = state.totalSignDays,
            monthSignData = state.monthSignData,
            continuousSignData = state.continuousSignData
        )
    }
}
