package com.welvarix.php.yahu.ui.module.moment.model

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 关注模型
 */
data class MomentFollowFansModel(
    var userId: String? = null,
    var userName: String? = null,
    var avatarImg: String? = null,
    var nickName: String? = null,
    var isAlreadyFollow: Boolean = false
) : BaseProguard
