/*
 * Wraps an optional list of home pop-up announcement items, which is null by default.
 */
package com.welvarix.php.yahu.data.source.entity.app

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class HomePopAnnouncementMiddleEntity(val list: List<HomePopAnnouncementItem>? = null) : BaseProguard,
    Serializable
