/*
 * Holds one nullable openUrl and serves as the item type of gameUrlListV2.
 */
package com.welvarix.php.yahu.data.source.entity.common

data class UrlV2Bean(
    val openUrl: String?
):BaseProguard
