/*
 * Takes the user info returned by a server call and puts it in UserStorage at once. It then writes
 * it to the database on an IO thread. CoreManager's self is replaced on the main thread only when
 * that write reports success.
 */
package com.sk.weichat.sdk.ui

import androidx.fragment.app.FragmentActivity
import com.sk.weichat.util.LogUtils
import com.sk.weichat.bean.User
import com.sk.weichat.db.dao.UserDao
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.sdk.ChatSdkInternal
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.CoreManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class UserInfoSubscriber(activity: FragmentActivity) : BaseSubscriber<User?>(true, activity) {
    override fun onSuccess(user: User?, resultMsg: String?) {
        super.onSuccess(user, resultMsg)
        // A null user leaves storage, database and CoreManager unchanged.
        if (user == null) {
            return
        }
        UserStorage.storage.setUser(user)
        Schedulers.io().scheduleDirect {
            // It stays false when updateByUser throws, so a failed write never replaces
            // CoreManager's self.
            var success = false
            try {
                success = UserDao.getInstance().updateByUser(user)
            } catch (e: Throwable) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.e("ChatSdk", "updateByUser", e)
                }
            }
            val updateByUser = success
            AndroidSchedulers.mainThread().scheduleDirect {
                if (updateByUser) {
                    CoreManager.getInstance().self = user
                }
            }
        }
    }
}
