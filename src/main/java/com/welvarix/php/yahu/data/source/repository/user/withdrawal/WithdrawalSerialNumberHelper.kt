/*
 * Builds the serial-number (queue) request for three scenes (user center, withdraw channel and
 * withdraw result) and fetches it through WithdrawalRepository. It also logs outcomes under one
 * tag and reduces a response to a visibility decision. Callers pass the repository in, so the
 * helper keeps no state of its own.
 */
package com.welvarix.php.yahu.data.source.repository.user.withdrawal

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberRequest
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.utils.GLogger

import io.reactivex.Flowable

/**
 * 取款流水号排队共用逻辑。
 */
object WithdrawalSerialNumberHelper {

    private const val TAG = "WithdrawalSerialNumber"

    /**
     * Pairs the visibility with the response, and the response is non-null only when visible is
     * true.
     */
    data class ShowState(
        val visible: Boolean,
        val response: WithdrawalSerialNumberResponse?
    )

    /** 用户中心 */
    @JvmStatic
    fun getUserCenterSerialNumber(
        repository: WithdrawalRepository
    ): Flowable<WithdrawalSerialNumberResponse> {
        return repository.getWithdrawalSerialNumber(
            WithdrawalSerialNumberRequest.forUserCenter()
        )
    }

    /** 提款渠道 */
    @JvmStatic
    fun getWithdrawChannelSerialNumber(
        repository: WithdrawalRepository,
        withdrawType: String
    ): Flowable<WithdrawalSerialNumberResponse> {
        return repository.getWithdrawalSerialNumber(
            WithdrawalSerialNumberRequest.forWithdrawChannel(withdrawType)
        )
    }

    /** 提款结果流水号 */
    @JvmStatic
    fun getWithdrawResultSerialNumber(
        repository: WithdrawalRepository
    ): Flowable<WithdrawalSerialNumberResponse> {
        return repository.getWithdrawalSerialNumber(
            WithdrawalSerialNumberRequest.forWithdrawResult()
        )
    }

    @JvmStatic
    fun logError(scene: String, throwable: Throwable?) {
        GLogger.logDebugTag(TAG, "$scene error: ${throwable?.message}")
    }

    @JvmStatic
    fun logResponse(scene: String, response: WithdrawalSerialNumberResponse) {
        // Creates a new Gson on each call and writes the whole response as JSON into the log line.
        GLogger.logDebugTag(TAG, "$scene response: ${Gson().toJson(response)}")
    }

    @JvmStatic
    fun toShowState(response: WithdrawalSerialNumberResponse?): ShowState {
        // A null response and a false shouldShowQueue both give visible false with a null
        // response, so a hidden state never carries data.
        val visible = response?.shouldShowQueue() == true
        return ShowState(
            visible = visible,
            response = if (visible) response else null
        )
    }
}
