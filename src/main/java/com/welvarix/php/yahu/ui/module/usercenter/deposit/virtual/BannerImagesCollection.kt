/*
 * Collects banner image maps into BannerImagesCollector until the coroutine is cancelled.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

internal suspend fun collectBannerImages(fragment: VirtualCurrencyFragment) {
    fragment.antiFraudModel.bannerImages.collect(BannerImagesCollector(fragment))
}
