/*
 * Builds a string fingerprint of the owner's recent-conversation rows, so that two builds can be
 * compared for equality. Each row's fields are joined by the unit-separator control char, and each
 * row ends with a newline, so field order fixes the result.
 */
package com.sk.weichat.util

import android.text.TextUtils
import com.sk.weichat.bean.Friend
import com.sk.weichat.db.dao.FriendDao

/**
 * 会话列表的稳定序列化，
 * 用于在刷新前后比较，避免列表未变却重复刷新。
 */
object ChatHomeListSnapshot {

    @JvmStatic
    fun build(ownerId: String?): String {
        // A null or empty owner, like a failed query, yields an empty snapshot, so such builds
        // compare equal to each other.
        if (ownerId.isNullOrEmpty()) {
            return ""
        }
        val rows = try {
            FriendDao.getInstance().getNearlyFriendMsg(ownerId) ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
        val sb = StringBuilder()
        // Null text fields are written as empty strings, so null and empty values are
        // indistinguishable in the comparison.
        rows.forEach { f: Friend ->
            sb.append(f.userId)
                .append(FIELD_SEP)
                .append(f.nickName ?: "")
                .append(FIELD_SEP)
                .append(f.remarkName ?: "")
                .append(FIELD_SEP)
                .append(f.roomFlag)
                .append(FIELD_SEP)
                .append(f.status)
                .append(FIELD_SEP)
                .append(if (TextUtils.isEmpty(f.content)) "" else f.content)
                .append(FIELD_SEP)
                .append(f.timeSend)
                .append(FIELD_SEP)
                .append(f.type)
                .append(FIELD_SEP)
                .append(f.unReadNum)
                .append(FIELD_SEP)
                .append(f.topTime)
                .append(FIELD_SEP)
                .append(f.offlineNoPushMsg)
                .append(FIELD_SEP)
                .append(f.roomId ?: "")
                .append(ROW_SEP)
        }
        return sb.toString()
    }

    private const val FIELD_SEP = '\u001f'
    private const val ROW_SEP = '\n'
}
