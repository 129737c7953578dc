/*
 * Delivers one-off notifications about the player's profile and security settings over a hot
 * SharedFlow. Each emit method wraps its arguments in an Event subtype and offers it without
 * suspending. Consumers collect events and branch on the sealed Event type. Events sent while
 * nobody is collecting are lost, since nothing is replayed.
 */
package com.welvarix.php.yahu.data.source.user

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shared events describing changes in the player's security/basic info.
 */
class PlayerInfoSharedEvents {
    /**
     * Because Event is sealed, a collector's when over these subtypes can be exhaustive without an
     * else branch.
     */
    sealed class Event {
        data class UserInfoLoaded(val userInfo: UserInfo) : Event()
        data class UpdateUserInfoSuccess(val isUpdateRealName: Boolean) : Event()
        class DynamicPortraitUrl(): Event() {
            val portraitUrl: String
                get() = throw NullPointerException()
        }
        data object PhoneOrEmailSetupRefresh : Event()
        data class PhoneSettingSuccess(val phoneSetSubType: Int) : Event()
        data class EmailSettingSuccess(val emailSetSubType: Int) : Event()
        data object BindSecurityInfoSuccess : Event()
    }

    /**
     * With no replay and one buffer slot, a new collector sees only later events. While a
     * subscriber has not yet taken the buffered event, a further tryEmit fails instead of waiting.
     */
    private val mutableEvents = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    /**
     * Each emit method returns the result of tryEmit, and false means the event was dropped
     * because the buffer was full.
     */
    fun emitUserInfoLoaded(userInfo: UserInfo): Boolean = mutableEvents.tryEmit(Event.UserInfoLoaded(userInfo))
    fun emitUpdateUserInfoSuccess(isUpdateRealName: Boolean): Boolean = mutableEvents.tryEmit(Event.UpdateUserInfoSuccess(isUpdateRealName))
    fun emitPhoneOrEmailSetupRefresh(): Boolean = mutableEvents.tryEmit(Event.PhoneOrEmailSetupRefresh)
    fun emitPhoneSettingSuccess(phoneSetSubType: Int): Boolean = mutableEvents.tryEmit(Event.PhoneSettingSuccess(phoneSetSubType))
    fun emitEmailSettingSuccess(emailSetSubType: Int): Boolean = mutableEvents.tryEmit(Event.EmailSettingSuccess(emailSetSubType))
}
