/*
 * Declares the withdrawal calls reachable through this abstraction, each returned as an RxJava
 * Flowable of the already unwrapped payload. WithdrawalRepository implements all five and adds
 * further withdrawal calls that exist only on its concrete type.
 */
package com.welvarix.php.yahu.data.source.repository.user.withdrawal

import com.welvarix.php.yahu.data.source.entity.withdraw.SzrbFlagResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalEBC2COrderResponse
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalLimitResponse
import com.welvarix.php.yahu.data.source.remote.entity.NullData

import io.reactivex.Flowable

interface WithdrawalDataSource {

    fun getSzrbFlag(): Flowable<SzrbFlagResponse>

    fun checkWithdrawalPwd(payPassword: String, type: String, key: String, keyCode: String): Flowable<NullData>

    fun getEzpayConfig(): Flowable<Int>

    fun getEbc2cProposal(): Flowable<WithdrawalEBC2COrderResponse>
    fun getWithdrawalLimitConfigs(): Flowable<WithdrawalLimitResponse>
}
