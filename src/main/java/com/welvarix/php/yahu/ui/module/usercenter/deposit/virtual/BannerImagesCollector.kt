package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import kotlinx.coroutines.flow.FlowCollector

internal class BannerImagesCollector(
    private val fragment: VirtualCurrencyFragment,
) : FlowCollector<Map<String, Map<String, String>>> {
    override suspend fun emit(value: Map<String, Map<String, String>>) = onBannerImagesUpdated(value)

    /**
     * Every emitted map triggers a render, even when the banner entry did not change.
     */
    private suspend fun onBannerImagesUpdated(map: Map<String, Map<String, String>>) {
        // The banner is the "usdt" entry of group "3"; null when absent
        fragment.renderAntiFraudBanner(map["3"]?.get("usdt"))
    }
}
