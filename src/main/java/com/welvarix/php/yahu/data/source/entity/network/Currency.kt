/*
 * Immutable record of five string fields describing a currency, marked with BaseProguard like Asn.
 */
package com.welvarix.php.yahu.data.source.entity.network

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class Currency(
    val code: String,
    val name: String,
    val native: String,
    val plural: String,
    val symbol: String
) : BaseProguard
