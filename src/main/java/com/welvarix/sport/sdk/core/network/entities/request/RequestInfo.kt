/*
 * Bundles string fields with an untyped data payload; every property is a nullable var defaulting
 * to null, so an instance can be built empty and filled in field by field.
 */
package com.welvarix.sport.sdk.core.network.entities.request

import java.io.Serializable

data class RequestInfo(
    var sid: String? = null,
    var plat: String? = null,
    var version: String? = null,
    var product: String? = null,
    var token: String? = null,
    var securityToken: String? = null,
    var platVersion: String? = null,
    var manufacturer: String? = null,
    var mobileModel: String? = null,
    var agcode: String? = null,
    var imei: String? = null,
    var imsi: String? = null,
    var macAddress: String? = null,
    var emulator: String? = null,
    var data: Any? = null
) : Serializable
