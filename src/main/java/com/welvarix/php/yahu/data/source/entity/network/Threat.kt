/*
 * Groups the threat flags for one IP: a blocklist list and Boolean markers for anonymity, proxy,
 * Tor, data centre and known abuse.
 */
package com.welvarix.php.yahu.data.source.entity.network

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * The blocklists elements are typed Any, so their types must be checked before use.
 */
data class Threat(
    val blocklists: List<Any>,
    val is_anonymous: Boolean,
    val is_bogon: Boolean,
    val is_datacenter: Boolean,
    val is_icloud_relay: Boolean,
    val is_known_abuser: Boolean,
    val is_known_attacker: Boolean,
    val is_proxy: Boolean,
    val is_threat: Boolean,
    val is_tor: Boolean
) : BaseProguard
