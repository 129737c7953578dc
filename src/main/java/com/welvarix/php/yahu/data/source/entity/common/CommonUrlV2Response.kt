/*
 * Wraps a nullable list of UrlV2Bean; openType is declared in the body, so equals and copy ignore
 * it.
 */
package com.welvarix.php.yahu.data.source.entity.common

data class CommonUrlV2Response(
    var gameUrlListV2: List<UrlV2Bean>? = null,
) : BaseProguard {
    var openType: String? = null
}
