/*
 * Permission checks that combine the server config in AppStorage with the stored user in
 * UserStorage; each returns true when the action must be blocked.
 */
package com.sk.weichat.ui.base

import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage

object Limit {
    @JvmStatic
    fun cannotCreateGroup(): Boolean {
        // Only ordinary users are blocked, and only when config disallows it; a null user is not
        // blocked.
        if (!AppStorage.getStorage().config.isOrdinaryUserCanCreateGroup) {
            val user = UserStorage.storage.user
            if (user != null && user.isOrdinaryUser) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun cannotSearchFriend(): Boolean {
        val config = AppStorage.getStorage().config
        // This switch blocks every user, whatever their type, before the ordinary-user check is
        // reached.
        if (config.isHideSearchByFriends) {
            return true
        }
        if (!config.isOrdinaryUserCanSearchFriend) {
            val user = UserStorage.storage.user
            if (user != null && user.isOrdinaryUser) {
                return true
            }
        }
        return false
    }
}
