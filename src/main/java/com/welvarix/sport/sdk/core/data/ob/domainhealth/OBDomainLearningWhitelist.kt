package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * OB 线显式学习白名单。
 *
 * 本对象只做白名单判定。
 */
object OBDomainLearningWhitelist {
    /** 显式学习白名单 API key。 */
    val API_KEYS: Set<String> = setOf(
        "events.listing",
        "events.detail",
        "events.result",
        "events.league",
        "events.collect",
        "events.byMids",
        "events.search",
        "events.filter",
    )

    /** [apiKey] 是否允许作为 OB 学习触发源。 */
    fun contains(apiKey: String): Boolean = apiKey in API_KEYS
}
