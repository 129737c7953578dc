/*
 * Data holder for a game banner with an optional image URL and title, both null by default.
 */
package com.welvarix.php.yahu.ui.module.moment.model

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MomentGameBannerModel(
    var imgUrl: String? = null,
    var title: String? = null
) : BaseProguard
