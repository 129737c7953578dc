/*
 * Holds a moment topic's id, title, icon, details text and joined-user count, plus a nullable,
 * reassignable AppVoPageInfo.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MomentTopicDetailResponse(
    var appVoPageInfo: AppVoPageInfo?,
    val id: Int,
    val joinUserNumber: Int,
    val topicDetails: String,
    val topicIcon: String,
    val topicTitle: String
)  :BaseProguard{
}
