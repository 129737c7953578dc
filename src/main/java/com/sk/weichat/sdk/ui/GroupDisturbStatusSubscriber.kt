/*
 * When a server call succeeds for a group, flips the group's offlineNoPushMsg flag and saves it on
 * an IO thread. It then applies the flag to the Friend object and refreshes its row on the main
 * thread.
 */
package com.sk.weichat.sdk.ui

import com.sk.weichat.util.LogUtils
import com.sk.weichat.bean.Friend
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.sdk.ChatSdkInternal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GroupDisturbStatusSubscriber(private val friend: Friend,
                              private val fragment: ChatHomeFragment) : BaseSubscriber<Any>() {

    override fun onSuccess(o: Any?, resultMsg: String?) {
        super.onSuccess(o, resultMsg)
        // A flag of 0 becomes 1; any other value becomes 0.
        val status = if (friend.offlineNoPushMsg == 0) 1 else 0
        // update friend & db
        val userId = friend.userId
        // A failed database write is only logged, and the in-memory flag and row are still updated
        // after it.
        Schedulers.io().scheduleDirect {
            try {
                FriendDao.getInstance().updateOfflineNoPushMsgStatus(userId, status)
            } catch (e: Throwable) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.e("ChatSdk", "updateOfflineNoPushMsgStatus", e)
                }
            }
            AndroidSchedulers.mainThread().scheduleDirect {
                friend.offlineNoPushMsg = status
                fragment.mAdapter.findAndUpdateFriendItem(friend)
            }
        }
    }
}
