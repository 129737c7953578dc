/*
 * Holds five nullable strings that all default to null, so an instance built with no arguments is
 * valid.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * isNotShow and showSort are typed as String rather than Boolean or Int.
 */
data class HomeCouponAutoData(
    val message: String? = null,
    val isNotShow: String? = null,
    val showMode: String? = null,
    val showContent: String? = null,
    val showSort: String? = null,
) : Serializable, BaseProguard
