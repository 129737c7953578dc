/*
 * Holds one user's profile and ranking figures as a serializable value; rates and counts stay
 * strings, and only fireIcon and authentication may be null.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class RedListMasterInfo @JvmOverloads constructor(
    var follow: Int = 0,
    var headUrl: String = "",
    val hitRateStr: String = "",
    var id: Int = 0,
    var nickName: String = "",
    val redOrderRate: String = "",
    val totalPopularity: String = "",
    var userName: String = "",
    var saleOfNum: String = "",
    var fireIcon: String? = null,
    var levelConfigIdName: String = "",
    var authentication: Int? = null
): Serializable, BaseProguard
