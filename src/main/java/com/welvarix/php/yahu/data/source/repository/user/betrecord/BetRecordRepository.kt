/*
 * Serves bet records through one shared repository instance. Each method packs its arguments into
 * a BetRecordListRequest and sends it through the BetRecordService that getApiService from
 * BaseRepository provides. It then composes the result with CommonResponseTransformer. Callers
 * therefore get a Flowable of BetRecordListResponse instead of the ResponseInfo wrapper the
 * service returns.
 */
package com.welvarix.php.yahu.data.source.repository.user.betrecord

import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListRequest
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer

import io.reactivex.Flowable

class BetRecordRepository private constructor() : BaseRepository(), BetRecordDataSource {

    companion object {

        /**
         * The instance is built on the first getInstance call. SYNCHRONIZED mode keeps concurrent
         * first callers on one instance, and the private constructor blocks any other creation.
         */
        private val lazyInstance: Lazy<BetRecordRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BetRecordRepository() }

        fun getInstance() = lazyInstance.value

    }

    override fun fetchBetDetails(startTime: String,
                                 endTime: String,
                                 pageIndex: Int,
                                 pageSize: Int,
                                 platformType: String): Flowable<BetRecordListResponse> {

        // Leaves type null in the request, which sets this call apart from fetchBetDetailsByType
        // on the same endpoint.
        return getApiService(BetRecordService::class.java)
                .getBetDetailsRecord(BetRecordListRequest(startTime, endTime, pageIndex, pageSize, platformType))
                .compose(CommonResponseTransformer())

    }

    override fun fetchBetDetailsByType(startTime: String,
                                       endTime: String,
                                       pageIndex: Int,
                                       pageSize: Int,
                                       platformType: String,
                                       type: String): Flowable<BetRecordListResponse> {

        // Uses the same endpoint and transformer as fetchBetDetails and differs only by filling in
        // type.
        return getApiService(BetRecordService::class.java)
                .getBetDetailsRecord(BetRecordListRequest(startTime, endTime, pageIndex, pageSize, platformType, type))
                .compose(CommonResponseTransformer())

    }

    override fun fetchBetList(startTime: String,
                              endTime: String): Flowable<BetRecordListResponse> {

        // Only the two times are set, so pageIndex, pageSize, platformType and type keep their
        // null defaults.
        return getApiService(BetRecordService::class.java)
                .getBetListRecord(BetRecordListRequest(startTime, endTime))
                .compose(CommonResponseTransformer())

    }

}
