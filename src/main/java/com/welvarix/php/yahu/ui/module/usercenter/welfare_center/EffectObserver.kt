/*
 * Routes one-off welfare-center effects from the view model to UI actions. These are check-in
 * success feedback, the luxury upgrade dialog, deposit navigation through ARouter, or opening a
 * deposit URL through BrowserUtils.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.utils.BrowserUtils

internal suspend inline fun WelfareCenterFragment.observeEffects() {
    // A null coupon platform is passed on to onSignSuccess as an empty string.
    viewModel.effects.collect { effect ->
        when (effect) {
            is WelfareCenterEffect.CheckInSuccess -> onSignSuccess(
                isSingleSign = effect.isSingleSign,
                amount = effect.amount,
                couponPlat = effect.couponPlat.orEmpty()
            )
            is WelfareCenterEffect.ShowUpgradeLuxuryDialog -> showLuxuryCheckDialog(
                isUpgradeClick = effect.isUpgradeClick,
                remark = effect.remark,
                depositAmount = effect.depositAmount,
                targetAmount = effect.targetAmount
            )
            // NavigateDeposit carries no data, so it is matched by identity and opens the deposit
            // route with no extras. OpenDepositUrl needs requireContext, which throws if the
            // fragment is detached when the effect arrives.
            WelfareCenterEffect.NavigateDeposit ->
                ARouter.getInstance().build("/player/deposit").navigation()
            is WelfareCenterEffect.OpenDepositUrl ->
                BrowserUtils.openByType(
                    context = requireContext(),
                    openType = effect.openType,
                    url = effect.url,
                    title = "deposit"
                )
        }
    }
}
