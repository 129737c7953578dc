/*
 * Centralizes the string keys the SDK uses to store and look up settings, cached data and
 * background jobs, grouped into nested objects per provider (OB, FB, BTI, IM) and for SDK-wide
 * caching. Most entries are compile-time constants. The DomainHealth helpers build per-host and
 * per-group keys whose fixed parts match the prefix constants beside them, so entries can be
 * written one at a time and later found by prefix. PlatformIdentifier holds the only keys that
 * depend on runtime state.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.App

object Keys {
    const val APP_BASE_URL = "app_base_url"
    const val APP_ODDSTYPE = "app_odds_type_key"
    const val DOMAIN_PRODUCT = "domain_product_online_api"
    const val DOMAIN_OB = "domain_ob"
    const val DOMAIN_BTI = "domain_bti"
    const val DOMAIN_IM = "domain_im"
    const val DOMAIN_FB = "domain_fb"
    const val DOMAIN_NIM = "domain_nim"
    const val APP_NETEASE_CAPTCHA_ID_KEY = "app_netease_captcha_id_key"
    const val UUID_FOR_AUTOMATIC_LOGIN = "app_uuid_for_automatic_login"

    object OB {
        const val TOP_KEYS = "ob_top_key_list"
        const val BASE_URL = "ob_base_url"
        const val IMG_DOMAIN = "ob_img_domain"
        const val FAVOURITE_EVENTS_KEY = "ob_collect_events_key"
        const val CUID = "ob_cuid"
        const val ACCOUNT_CONFIG_SYNC_KEY = "ob_account_config_sync_key"

        object DomainHealth {
            const val CANDIDATES = "ob.domainhealth.candidates"
            const val TOKEN_CANDIDATES = "ob.domainhealth.tokenCandidates"
            const val PREFERRED_HOST = "ob.domainhealth.preferredHost"
            const val PROVIDER_ACTIVE_HOST = "ob.domainhealth.providerActiveHost"
            const val LAST_KNOWN_GOOD_HOST = "ob.domainhealth.lastKnownGoodHost"

            /**
             * Appends the host to the fixed text, so hardTombstoneKey("h1") gives
             * "ob.domainhealth.hardTombstone.h1". An empty host makes require throw
             * IllegalArgumentException, which keeps every generated key longer than the bare
             * prefix.
             */
            fun hardTombstoneKey(host: String): String {
                require(host.isNotEmpty()) { "host must not be empty" }
                return "ob.domainhealth.hardTombstone.$host"
            }

            /**
             * Must stay identical to the literal inside hardTombstoneKey; if one changes without
             * the other, a prefix scan will miss the keys that function wrote.
             */
            const val HARD_TOMBSTONE_PREFIX = "ob.domainhealth.hardTombstone."

            /**
             * Same scheme as hardTombstoneKey, keyed by group name: routeOverrideKey("g") gives
             * "ob.domainhealth.routeOverride.g", and an empty name is rejected.
             */
            fun routeOverrideKey(groupName: String): String {
                require(groupName.isNotEmpty()) { "groupName must not be empty" }
                return "ob.domainhealth.routeOverride.$groupName"
            }

            const val ROUTE_OVERRIDE_PREFIX = "ob.domainhealth.routeOverride."
        }
    }

    object FB {
        const val TOP_KEYS = "fb_top_key_list"
        const val BASE_URL = "fb_base_url"
        const val FAVOURITE_EVENTS_KEY = "fb_collect_events_key"
        const val DISPLAY_SPORT_IDS = "fb_display_sport_ids"
        const val ACCOUNT_CONFIG_SYNC_KEY = "fb_account_config_sync_key"
    }

    object BTI {
        const val TOP_KEYS = "bti_top_key_list"
        const val BASE_URL = "bti_base_url"
        const val IMG_DOMAIN = "bti_img_domain"
        const val JWT_FROM_SERVICE = "jwt_from_service"
        const val FAVOURITE_EVENTS_KEY = "bti_collect_events_key"
        const val ACCOUNT_CONFIG_SYNC_KEY = "bti_account_config_sync_key"
    }

    object IM {
        const val BASE_URL = "im_base_url"
        const val IMG_DOMAIN = "im_img_domain"
        const val SETTINGS = "im_headers"
        const val ACCOUNT_CONFIG_SYNC_KEY = "im_account_config_sync_key"
    }

    object SDK {
        const val UNIQUE_WORK_MANAGER_NAME = "sport_sdk_update_cache_worker"
        const val JOB_ID_SAVE_API_CACHE_MAP_TO_FILE = "job_id_save_api_cache_map_to_file"
        const val JOB_ID_CLEAR_DATA_STORE_CACHED = "job_id_clear_data_store_cached"
        const val JOB_ID_LOAD_API_CACHE_MAP_FROM_FILE = "job_id_load_api_cache_map_from_file"

        /**
         * Names for the cached league, event, market and menu data of each provider; IM has no
         * entries here.
         */
        object DataStore {
            object OB {
                const val LEAGUES = "ob_leagues"
                const val EVENTS = "ob_events"
                const val MARKETS = "ob_markets"
                const val MENU = "ob_menu"
            }

            object BTI {
                const val LEAGUES = "bti_leagues"
                const val EVENTS = "bti_events"
                const val MARKETS = "bti_markets"
                const val MENU = "bti_menu"
            }

            object FB {
                const val LEAGUES = "fb_leagues"
                const val EVENTS = "fb_events"
                const val MARKETS = "fb_markets"
                const val MENU = "fb_menu"
            }
        }
    }

    /**
     * These are plain vals rather than const because they embed App.platformIdentifier. They are
     * computed once, when this object is first accessed, so a later change to
     * App.platformIdentifier is not reflected in them.
     */
    object PlatformIdentifier {
        val DailyAppUsageStatisticsByUsers =
            "${App.platformIdentifier}_DailyAppUsageStatisticsByUsers"
        val APP_ANNOUNCEMENT = "${App.platformIdentifier}_app_announcement"
    }
}
