/*
 * Holds a blocklist list and read-only threat flags; with no rename annotations, the snake_case
 * property names serve directly as the keys.
 */
package com.sk.weichat.net.entity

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
)
