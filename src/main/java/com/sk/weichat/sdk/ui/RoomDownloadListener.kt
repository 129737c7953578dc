/*
 * Reports progress of a batch save of downloaded groups into the fragment's room progress bar. On
 * completion, it clears the first-download flag and marks the room download finished.
 */
package com.sk.weichat.sdk.ui

import com.blankj.utilcode.util.LogUtils
import com.sk.weichat.bean.message.MucRoom
import com.sk.weichat.db.dao.OnBatchSaveListener
import com.sk.weichat.sdk.ChatSdkInternal
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.util.AsyncUtils
import com.sk.weichat.util.PreferenceUtils

class RoomDownloadListener(
        private val fragment: ChatHomeFragment,
        private val context: AsyncUtils.AsyncContext<ChatHomeFragment>,
        private val mucRooms: List<MucRoom>?) : OnBatchSaveListener {
    override fun onCompleted() {
        context.uiThread {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "同步群组成功:${mucRooms}")
            }
            // The first-download flag is kept per user id, so the next login of the same user sees
            // false.
            PreferenceUtils.putBoolean(fragment.context, "is_first_download_group" + UserStorage.storage.userId, false)
            // Status 2 is set before endDownload so that the fragment sees this download as done.
            fragment.user_room_download_status = 2
            fragment.endDownload()
        }
    }

    override fun onLoading(progressRate: Int, sum: Int) {
        // progress in percent; the bar is only updated when the value changes
        val value = (progressRate.toFloat() / sum * 100).toInt()
        if (value != fragment.lastRateRoom) {
            context.uiThread {
                fragment.mNumberProgressBarRoom?.progress = value
            }
            // lastRateRoom is updated at once on the calling thread, so repeated percentages are
            // skipped before the UI task runs.
            fragment.lastRateRoom = value
        }
    }
}
