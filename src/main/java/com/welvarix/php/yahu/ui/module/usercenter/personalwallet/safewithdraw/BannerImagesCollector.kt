/*
 * Passes the "rmb" value stored under key "4" of each emitted nested map to the fragment's banner
 * renderer; a missing key at either level passes null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import kotlinx.coroutines.flow.FlowCollector

internal class BannerImagesCollector(
    private val fragment: WithdrawalFragment
) : FlowCollector<Map<String, Map<String, String>>> {
    override suspend fun emit(value: Map<String, Map<String, String>>) {
        fragment.renderAntiFraudBanner(value["4"]?.get("rmb"))
    }
}
