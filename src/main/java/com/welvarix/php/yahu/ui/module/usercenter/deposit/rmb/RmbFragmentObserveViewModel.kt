/*
 * Starts five coroutines in the receiver scope, each collecting one view-model flow and passing
 * its values to the RmbFragment. The flows cover method selection, channel switches, effects,
 * anti-fraud banner images and popup state. The collectors run on their own, each as long as its
 * flow emits and the scope is active.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import com.welvarix.php.yahu.data.source.event.DepositEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeViewModel(f: RmbFragment) {
    launch {
        f.depositViewModel.rmbMethodSelected.collect { (secondLevel, position) ->
            f.selectSecondLevel(secondLevel, position)
        }
    }
    launch {
        f.depositViewModel.channelSwitched.collect { event: DepositEvent ->
            if ("deposit_third" == event.type) {
                // Switch events of any other type are ignored.
                f.renderChannelDetails(event.channel, event.index)
            }
        }
    }
    launch {
        f.rmbViewModel.effects.collect { effect ->
            f.handleEffect(effect)
        }
    }

    // 观察防诈骗弹窗和图片配置
    launch {
        // If key "3" or its "rmb" entry is missing, null is passed.
        f.antiFraudViewModel.bannerImages.collect { bannerImages ->
            f.renderAntiFraudBanner(bannerImages["3"]?.get("rmb"))
        }
    }
    launch {
        f.antiFraudViewModel.popupState.collect { state ->
            f.handleAntiFraudPopup(state)
        }
    }
}
