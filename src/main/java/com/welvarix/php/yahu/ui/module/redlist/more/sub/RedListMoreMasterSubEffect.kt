/*
 * Lists one-off events for the more-masters sub list: a request to follow a master, a follow
 * confirmed at a list position, and an unfollow to refresh by id.
 */
package com.welvarix.php.yahu.ui.module.redlist.more.sub

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo

sealed class RedListMoreMasterSubEffect {

    /**
     * 添加关注
     * @param model 对象
     */
    data class AddToFollowList(val model: RedListMasterInfo) : RedListMoreMasterSubEffect()

    /**
     * 关注成功
     */
    data class FollowSuccess(
        val pos: Int,
        val model: RedListMasterInfo
    ) : RedListMoreMasterSubEffect()

    /**
     * 刷新取消关注
     */
    data class RefreshUnFollow(val id: Int) : RedListMoreMasterSubEffect()
}
