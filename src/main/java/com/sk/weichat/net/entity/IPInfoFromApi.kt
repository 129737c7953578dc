/*
 * Holds one IP lookup result as plain immutable data: the address, where it is placed, its network
 * and company, its currency, languages, threat details and time zone, several of them in nested
 * types.
 */
package com.sk.weichat.net.entity

/**
 * postal, region_code and region_type are typed Any, so they take a value of any type.
 */
data class IPInfoFromApi(
    val ip: String,
    val city: String,
    val country_name: String,
    val country_code: String,
    val asn: Asn,
    val calling_code: String,
    val company: Company,
    val continent_code: String,
    val continent_name: String,
    val count: String,
    val currency: Currency,
    val emoji_flag: String,
    val emoji_unicode: String,
    val flag: String,
    val is_eu: Boolean,
    val languages: List<Language>,
    val latitude: Double,
    val longitude: Double,
    val postal: Any,
    val region: String,
    val region_code: Any,
    val region_type: Any,
    val threat: Threat,
    val time_zone: TimeZone
)
