package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of comments; total is the comment count of the whole thread.
 */
data class MomentCommentListResponse(
    val list: List<CommentListBean>? = null,
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
    val total: Int = 0,
) : BaseProguard
