package com.welvarix.php.yahu.ui.module.home.model

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Sport/RealPlat
 */
data class HomeSportRealPlatModel(
    var icon: String?= null,
    var title: String? = null,
    var gameCode: String? = null,
) : BaseProguard
