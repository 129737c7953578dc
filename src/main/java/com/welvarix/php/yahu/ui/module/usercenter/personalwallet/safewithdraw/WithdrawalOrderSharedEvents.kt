/*
 * Broadcasts withdrawal order results, null included, through a hot flow that collectors read via
 * orderFlow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 订单结果的共享事件流。
 */
class WithdrawalOrderSharedEvents {
    /**
     * With no replay, only collectors already subscribed receive a posted result.
     */
    private val orderEvents = MutableSharedFlow<WithdrawalEBC2COrderResponse?>(extraBufferCapacity = 1)
    val orderFlow: SharedFlow<WithdrawalEBC2COrderResponse?> = orderEvents.asSharedFlow()

    /**
     * 发送订单结果。
     */
    fun postOrder(order: WithdrawalEBC2COrderResponse?) {
        // Never suspends. If the single buffer slot is still full, tryEmit returns false and this
        // result is dropped.
        orderEvents.tryEmit(order)
    }
}
