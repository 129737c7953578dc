/*
 * Immutable record of five string fields describing an ASN entry, marked with BaseProguard.
 */
package com.welvarix.php.yahu.data.source.entity.network

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class Asn(
    val asn: String,
    val domain: String,
    val name: String,
    val route: String,
    val type: String
) : BaseProguard
