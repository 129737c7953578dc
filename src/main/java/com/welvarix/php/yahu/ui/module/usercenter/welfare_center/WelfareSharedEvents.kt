/*
 * Carries two fire-and-forget welfare events, a remind flag and an amount string, from emitters to
 * collectors. Replay 0 keeps nothing for late collectors. tryEmit never suspends and drops the
 * value when nobody is collecting. Its false result on a full one-slot buffer is ignored.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * @description: 签到事件通知
 */
class WelfareSharedEvents {

    private val mutableRemind = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1)
    val remind = mutableRemind.asSharedFlow()//提醒签到

    private val mutableAmount = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    val amount = mutableAmount.asSharedFlow()//签到金额

    fun emitRemind(isRemind: Boolean) {
        mutableRemind.tryEmit(isRemind)
    }

    fun emitAmount(amount: String) {
        mutableAmount.tryEmit(amount)
    }

    fun remindFlow(): SharedFlow<Boolean> = remind
    fun amountFlow(): SharedFlow<String> = amount
}
