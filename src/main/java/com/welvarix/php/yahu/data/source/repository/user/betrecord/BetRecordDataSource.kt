/*
 * Defines how bet records are loaded for a start and end time window, with each call returning a
 * Flowable of one BetRecordListResponse.
 */
package com.welvarix.php.yahu.data.source.repository.user.betrecord

import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListResponse

import io.reactivex.Flowable

interface BetRecordDataSource {

    /**
     * Paged detail query: pageIndex and pageSize pick the page, and platformType narrows it to one
     * platform.
     */
    fun fetchBetDetails(startTime: String,
                        endTime: String,
                        pageIndex: Int,
                        pageSize: Int,
                        platformType: String): Flowable<BetRecordListResponse>

    /**
     * Same query as fetchBetDetails, plus a type value sent with it.
     */
    fun fetchBetDetailsByType(startTime: String,
                              endTime: String,
                              pageIndex: Int,
                              pageSize: Int,
                              platformType: String,
                              type: String): Flowable<BetRecordListResponse>

    /**
     * Takes only the time window, with no paging or platform arguments.
     */
    fun fetchBetList(startTime: String,
                     endTime: String): Flowable<BetRecordListResponse>

}
