/*
 * Groups each platform's own codes for odds display formats. The numbers do not line up across
 * platforms: Malay is 1 for IM but 3 for FB, and decimal is 3 for IM but 1 for FB. A code must
 * therefore be read through the object of the platform it belongs to.
 */
package com.welvarix.sport.sdk.core.common

object OddsType {

    object IM{
        /** 1-马来盘 2-香港盘 3-欧洲盘 4-印尼盘*/
        const val DISPLAY_ODDS_TYPE_MALAY = 1
        const val DISPLAY_ODDS_TYPE_HONG_KONG = 2
        const val DISPLAY_ODDS_TYPE_DECIMAL = 3
        const val DISPLAY_ODDS_TYPE_INDONESIA = 4
    }

    object FB{
        /** 1-欧洲盘 2-香港盘 3-马来盘 4-印尼盘*/
        const val DISPLAY_ODDS_TYPE_DECIMAL = 1
        const val DISPLAY_ODDS_TYPE_HONG_KONG = 2
        const val DISPLAY_ODDS_TYPE_MALAY = 3
        const val DISPLAY_ODDS_TYPE_INDONESIA = 4
    }

    object OB{
        /** HK-香港盘 EU-欧洲盘 */
        const val DISPLAY_ODDS_TYPE_DECIMAL = "EU"
        const val DISPLAY_ODDS_TYPE_HONG_KONG = "HK"
    }

    object BTI{
        const val DISPLAY_ODDS_TYPE_DECIMAL = "decimal"
        const val DISPLAY_ODDS_TYPE_HONG_KONG = "hk"
        const val DISPLAY_ODDS_TYPE_MALAY = "malay"
        const val DISPLAY_ODDS_TYPE_INDONESIA = "indo"
    }
}
