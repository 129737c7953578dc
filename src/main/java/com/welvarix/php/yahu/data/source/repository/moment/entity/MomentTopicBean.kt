/*
 * Immutable, Serializable topic summary with an id, title and joined-user count; only its icon may
 * be null.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class MomentTopicBean(
    val id: Int,
    val topicIcon: String?,
    val joinUserNumber: Int,
    val topicTitle: String
) : BaseProguard, Serializable
