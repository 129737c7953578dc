/*
 * Implements the anti-fraud data source on top of the Retrofit service that the base repository
 * provides. Each method wraps the business type in a DepositWithdrawPopupRequest and posts it. It
 * then fills a null data field with a new empty response and passes the envelope through
 * CommonResponseTransformer. Because the null check runs before the transformer, the envelope the
 * transformer sees always carries a data object.
 */
package com.welvarix.php.yahu.data.source.repository.user.antifraud

import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupBannerResponse
import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupRequest
import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupResponse
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer

import io.reactivex.Flowable

class AntiFraudRepository : BaseRepository(), AntiFraudDataSource {
    override fun fetchDepositPopup(bizType: String): Flowable<DepositWithdrawPopupResponse> {
        // Built on every call, before the request is made, and used only when the response
        // envelope comes back with data set to null.
        val default = DepositWithdrawPopupResponse()
        return getApiService(AntiFraudService::class.java).checkDepositPopup(DepositWithdrawPopupRequest(bizType))
            .map<ResponseInfo<DepositWithdrawPopupResponse>> {
                it.apply {
                    // apply changes the envelope in place and returns that same envelope, so the
                    // map keeps its type and only missing data is replaced.
                    if (data == null) data = default
                }
            }
            .compose(CommonResponseTransformer())
    }

    override fun fetchDepositBanner(bizType: String): Flowable<DepositWithdrawPopupBannerResponse> {
        val default = DepositWithdrawPopupBannerResponse()
        return getApiService(AntiFraudService::class.java).getDepositPopupBanner(DepositWithdrawPopupRequest(bizType))
            .map<ResponseInfo<DepositWithdrawPopupBannerResponse>> {
                it.apply {
                    if (data == null) data = default
                }
            }
            .compose(CommonResponseTransformer())
    }

    override fun fetchWithdrawPopup(bizType: String): Flowable<DepositWithdrawPopupResponse> {
        val default = DepositWithdrawPopupResponse()
        // This calls the service method that posts to the banner endpoint, but the body is decoded
        // as a popup response rather than a banner response.
        return getApiService(AntiFraudService::class.java).getWithdrawPopupBanner(DepositWithdrawPopupRequest(bizType))
            .map<ResponseInfo<DepositWithdrawPopupResponse>> {
                it.apply {
                    if (data == null) data = default
                }
            }
            .compose(CommonResponseTransformer())
    }
}
