/*
 * Plain holder of five string fields describing an ASN: number, name, domain, route, type.
 */
package com.sk.weichat.net.entity

data class Asn(
    val asn: String,
    val domain: String,
    val name: String,
    val route: String,
    val type: String
)
