package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * One banner of an information list: its picture and the link a tap opens.
 */
data class AdvertisementListBean @JvmOverloads constructor(
    var image: String? = null,
    var hrefUrl: String? = null
) : BaseProguard, Serializable
