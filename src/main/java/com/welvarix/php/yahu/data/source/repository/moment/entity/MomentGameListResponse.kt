package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Today's games shown in the moment banner.
 */
data class MomentGameListResponse(
    val list: List<GameListBean>? = null,
) : BaseProguard
