/*
 * Acts as an in-memory event bus for profile changes. Each emit method wraps its arguments in an
 * Event and pushes it into one shared flow, which collectors such as PersonalInformationViewModel
 * observe. The flow keeps no replay, so an event emitted while nobody is collecting is lost, and
 * late collectors never see earlier events.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting

import com.welvarix.php.yahu.ui.module.moment.recommend.topic.MomentOperateType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UserProfileSharedEvents {

    /**
     * One extra buffer slot and no replay mean tryEmit never suspends. If a collector is still
     * busy and the slot is already taken, tryEmit returns false and the event is dropped without
     * notice.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    fun emitVerifyRealNameSuccess() {
        mutableEvents.tryEmit(Event.VerifyRealNameSuccess)
    }

    fun emitAppealSetNameSuccess() {
        mutableEvents.tryEmit(Event.AppealSetNameSuccess)
    }

    fun emitPhoneBindSuccess(momentOperateType: MomentOperateType?) {
        mutableEvents.tryEmit(Event.PhoneBindSuccess(momentOperateType))
    }

    fun emitPortraitUpdated(portraitUrl: String?) {
        mutableEvents.tryEmit(Event.PortraitUpdated(portraitUrl))
    }

    /**
     * Both arguments default to null, so a bare call emits a NicknameUpdated carrying no nickname;
     * PersonalInformationViewModel ignores such an event.
     */
    fun emitNicknameUpdated(
        nickname: String? = null,
        momentOperateType: MomentOperateType? = null
    ) {
        mutableEvents.tryEmit(
            Event.NicknameUpdated(
                nickname = nickname,
                momentOperateType = momentOperateType
            )
        )
    }

    sealed class Event {
        data object VerifyRealNameSuccess : Event()

        data object AppealSetNameSuccess : Event()

        data class PhoneBindSuccess(
            val momentOperateType: MomentOperateType?
        ) : Event()

        data class PortraitUpdated(
            val portraitUrl: String?
        ) : Event()

        data class NicknameUpdated(
            val nickname: String?,
            val momentOperateType: MomentOperateType?
        ) : Event()
    }
}
