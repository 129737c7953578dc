/*
 * Collects the view model's effects and hands each one to the dialog. It must run inside a
 * coroutine, which stays suspended while the flow is open.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

internal suspend fun VoucherDepositCardDialog.observeEffects() {
    viewModel.effects.collect { effect ->
        handleEffect(effect)
    }
}

/**
 * The when covers every subtype of the sealed effect class, so any new subtype needs a branch
 * here.
 */
private fun VoucherDepositCardDialog.handleEffect(effect: VoucherDepositEffect) {
    when (effect) {
        VoucherDepositEffect.UploadSuccess -> handleUploadSuccess()
        VoucherDepositEffect.ShowProofErrorTip -> showProofErrorTip()
    }
}
