/*
 * When a server call succeeds for a group, toggles its pinned state in the database on an IO
 * thread, then reloads the fragment's list on the main thread.
 */
package com.sk.weichat.sdk.ui

import com.sk.weichat.util.LogUtils
import com.sk.weichat.bean.Friend
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.sdk.ChatSdkInternal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GroupTopChatStatusSubscriber(private val friend: Friend,
                              private val fragment: ChatHomeFragment) : BaseSubscriber<Any?>() {

    override fun onSuccess(o: Any?, resultMsg: String?) {
        // The values are read before the IO task starts, so the task works from the friend's state
        // at the time of the callback.
        val userId = friend.userId
        val timeSend = friend.timeSend
        // A topTime of 0 means not pinned, so the group is pinned using its timeSend; any other
        // value unpins it.
        val needTop = friend.topTime == 0L
        Schedulers.io().scheduleDirect {
            try {
                if (needTop) {
                    FriendDao.getInstance().updateTopFriend(userId, timeSend)
                } else {
                    FriendDao.getInstance().resetTopFriend(userId)
                }
            } catch (e: Throwable) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.e("ChatSdk", "updateTopFriend", e)
                }
            }
            // The list reload runs even when the database call throws, since the error is only
            // logged.
            AndroidSchedulers.mainThread().scheduleDirect {
                fragment.loadData()
            }
        }
    }
}
