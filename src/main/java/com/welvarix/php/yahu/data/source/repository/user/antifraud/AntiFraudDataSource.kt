/*
 * Declares how anti-fraud deposit and withdrawal popups and the deposit banner are loaded. Each
 * call takes a business-type string and returns a Flowable of the parsed response.
 */
package com.welvarix.php.yahu.data.source.repository.user.antifraud

import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupBannerResponse
import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupResponse

import io.reactivex.Flowable

interface AntiFraudDataSource {
    fun fetchDepositPopup(bizType: String): Flowable<DepositWithdrawPopupResponse>
    fun fetchDepositBanner(bizType: String): Flowable<DepositWithdrawPopupBannerResponse>
    fun fetchWithdrawPopup(bizType: String): Flowable<DepositWithdrawPopupResponse>
}
