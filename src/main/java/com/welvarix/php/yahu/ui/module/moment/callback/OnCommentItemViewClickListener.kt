/*
 * Callbacks a comment item view raises: tapping a user name, toggling a comment's like at a list
 * position, and reporting a comment with its id and text.
 */
package com.welvarix.php.yahu.ui.module.moment.callback

import com.welvarix.php.yahu.ui.module.moment.model.MomentCommentModel

interface OnCommentItemViewClickListener {
    fun onUserNameClick(userId: String?, nickName: String?)
    fun onCommentLikeChanged(pos: Int, isLike: Boolean, model: MomentCommentModel?)
    fun onCommentItemReportClick(commentId: String?, content: String?)
}
