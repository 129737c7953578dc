/*
 * Reports progress of a batch save of downloaded friends into the fragment's progress bar. On
 * completion, it clears the first-download flag and marks the friend download finished.
 */
package com.sk.weichat.sdk.ui

import com.blankj.utilcode.util.LogUtils
import com.sk.weichat.bean.AttentionUser
import com.sk.weichat.db.dao.OnBatchSaveListener
import com.sk.weichat.sdk.ChatSdkInternal
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.util.AsyncUtils
import com.sk.weichat.util.PreferenceUtils

class FriendDownloadListener(
        private val fragment: ChatHomeFragment,
        private val context: AsyncUtils.AsyncContext<ChatHomeFragment>,
        private val attentionUsers: List<AttentionUser>?) : OnBatchSaveListener {
    override fun onCompleted() {
        context.uiThread {
            // The first-download flag is kept per user id, so the next login of the same user sees
            // false.
            PreferenceUtils.putBoolean(fragment.context, "is_first_download_friend" + UserStorage.storage.userId, false)
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "同步好友成功:${attentionUsers}")
            }
            // Status 2 is set before endDownload so that the fragment sees this download as done.
            fragment.user_friend_download_status = 2
            fragment.endDownload()
        }
    }

    override fun onLoading(progressRate: Int, sum: Int) {
        // progress in percent; the bar is only updated when the value changes
        val value = (progressRate.toFloat() / sum * 100).toInt()
        if (value != fragment.lastRate) {
            context.uiThread {
                fragment.mNumberProgressBar?.progress = value
            }
            // lastRate is updated at once on the calling thread, not inside the UI task, so
            // repeated percentages are skipped before the UI runs.
            fragment.lastRate = value
        }
    }
}
