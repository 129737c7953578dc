/*
 * Sorts API keys into request groups through a fixed lookup table. The of function maps a key to
 * its group, and apiKeysOf reverses that lookup.
 */
package com.welvarix.sport.sdk.core.data.ob.domainhealth

enum class OBDomainApiGroup {
    MENU,

    LISTING,

    BY_MIDS,

    DETAIL,

    SEARCH,

    QUOTE,

    ORDERS,

    USER,

    SUPPLEMENTAL,

    OTHER,
    ;

    companion object {
        /**
         * Keys match exactly and with case. user.announcement is listed explicitly under OTHER, so
         * apiKeysOf(OTHER) returns it; keys missing from the table fall into OTHER only through
         * of.
         */
        private val API_KEY_TO_GROUP: Map<String, OBDomainApiGroup> = mapOf(
            "menus.init" to MENU,
            "menus.dateMenu" to MENU,
            "menus.collectCount" to MENU,
            "hotSearch.sport" to MENU,
            "events.listing" to LISTING,
            "events.collect" to LISTING,
            "events.league" to LISTING,
            "events.byMids" to BY_MIDS,
            "events.detail" to DETAIL,
            "events.result" to DETAIL,
            "events.search" to SEARCH,
            "events.filter" to SEARCH,
            "quote.preCheck" to QUOTE,
            "quote.place" to QUOTE,
            "quote.track" to QUOTE,
            "orders.list" to ORDERS,
            "orders.cashOut" to ORDERS,
            "user.wallet" to USER,
            "user.preferences" to USER,
            "user.favourite" to USER,
            "user.validate" to USER,
            "matchTimingInfo" to SUPPLEMENTAL,
            "live.streaming" to SUPPLEMENTAL,
            "vr.listing" to SUPPLEMENTAL,
            "vr.detail" to SUPPLEMENTAL,
            "vr.ranking" to SUPPLEMENTAL,
            "user.announcement" to OTHER,
        )

        /**
         * An unlisted key, such as "events.unknown", returns OTHER.
         */
        fun of(apiKey: String): OBDomainApiGroup = API_KEY_TO_GROUP[apiKey] ?: OTHER

        /**
         * Scans the whole map on each call. The order follows mapOf insertion order, so
         * apiKeysOf(QUOTE) gives quote.preCheck, quote.place, quote.track.
         */
        fun apiKeysOf(group: OBDomainApiGroup): List<String> =
            API_KEY_TO_GROUP.filterValues { it == group }.keys.toList()
    }
}
