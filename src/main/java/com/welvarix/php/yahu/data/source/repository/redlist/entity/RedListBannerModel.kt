/*
 * One banner: picture URL, two target URLs and an open type, as nullable strings defaulting to
 * null.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class RedListBannerModel(
    val actionUrl: String? = null,
    val openType: String? = null,
    val pictureUrl: String? = null,
    val url: String? = null
) : BaseProguard
