/*
 * Broadcasts login, registration, logout and login-expiry events to every collector of events;
 * each emit method wraps its arguments in an Event and offers it without suspending.
 */
package com.welvarix.php.yahu.data.source.auth

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 登录相关的全局事件流。
 *
 * 数据格式：
 * - LoginSuccess: 携带 loginName 与 switchRole
 * - RegisterSuccess: 携带 loginName 与 byPhone
 * - Logout: 携带可选 logoutType
 * - LoginExpired: 登录态过期
 */
class AuthSharedEvents {

    sealed class Event {
        data class LoginSuccess(val loginName: String?, val switchRole: Boolean) : Event()
        data class RegisterSuccess(val loginName: String?, val byPhone: Boolean) : Event()
        data class Logout(val logoutType: String?) : Event()
        data object LoginExpired : Event()
    }

    /**
     * Has no replay, so an event emitted while nobody collects is lost; one extra buffer slot lets
     * one event wait for a slow collector, after which tryEmit returns false and the event is
     * dropped.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    fun emitLoginSuccess(loginName: String?, switchRole: Boolean) {
        mutableEvents.tryEmit(Event.LoginSuccess(loginName, switchRole))
    }

    fun emitRegisterSuccess(loginName: String?, byPhone: Boolean) {
        mutableEvents.tryEmit(Event.RegisterSuccess(loginName, byPhone))
    }

    fun emitLogout(logoutType: String? = null) {
        mutableEvents.tryEmit(Event.Logout(logoutType))
    }

    fun emitLoginExpired() {
        mutableEvents.tryEmit(Event.LoginExpired)
    }
}
