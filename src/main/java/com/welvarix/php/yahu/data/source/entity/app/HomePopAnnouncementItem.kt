/*
 * Data holder with two nullable strings, ulr and ulrPicture, both null by default, and
 * Serializable.
 */
package com.welvarix.php.yahu.data.source.entity.app

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class HomePopAnnouncementItem (
    val ulr: String? = null,
    val ulrPicture: String? = null
): BaseProguard,Serializable {
}
