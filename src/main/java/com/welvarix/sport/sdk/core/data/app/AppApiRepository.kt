package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType

/**
 * Plain concatenation, with no slash added before the suffix.
 */
internal fun getBaseUrl() = App
    .getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/"

/**
 * Prefixed with the product name so products keep separate favourites. Only FB splits by token:
 * for product X, NFB gives "X_nfb_collect_events_key" and any other token gives
 * "X_fb_collect_events_key".
 */
internal fun getFavouriteEventKey(
    platformIdentifier: PlatformIdentifier,
    tokenType: TokenType
): String {
    return when (platformIdentifier) {
        PlatformIdentifier.FB -> when (tokenType) {
            TokenType.NFB -> App
                .productIdentifier.name + "_nfb_collect_events_key"
            else -> App
                .productIdentifier.name + "_fb_collect_events_key"
        }
        PlatformIdentifier.OB -> App
            .productIdentifier.name + "_ob_collect_events_key"
        PlatformIdentifier.BTI -> App
            .productIdentifier.name + "_bti_collect_events_key"
        else -> App
            .productIdentifier.name + "_favourite_events_default_key"
    }
}
