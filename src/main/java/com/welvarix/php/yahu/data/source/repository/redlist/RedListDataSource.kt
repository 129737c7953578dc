/*
 * Declares the red-list data operations as RxJava Flowable streams, so callers subscribe to get
 * results rather than wait for them. RedListRepository is the implementation shown. Each of its
 * methods packs the arguments into a request object, passes it to a RedListService call and sends
 * the reply through CommonResponseTransformer. Paged methods take a page number and a page size,
 * and nullable ids are forwarded as they are.
 */
package com.welvarix.php.yahu.data.source.repository.redlist

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MasterDetailResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MyPurchaseResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.ProgrammePreferredResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderPermissionResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListBannerModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListCommonRequest
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListHomeRankingResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMatchPreferredPlanResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMatchPreferredResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRecordResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRequest
import io.reactivex.Flowable

interface RedListDataSource {

    /**
     * Looks a master up by id alone: the implementation fills the rest of the request with fixed
     * values, while fetchMasterDetail takes a complete request built by the caller.
     */
    fun fetchMasterDetailById(id: String?):Flowable<MasterDetailResponse>

    fun fetchMasterDetail(request: RedListCommonRequest):Flowable<MasterDetailResponse>

    /**
     * The implementation turns the Int id into text with toString, so a null id is sent as the
     * text "null".
     */
    fun getPlanDetail(id: Int?):Flowable<RedListPlanCommonModel>

    /**
     * A true isFollow is sent as "1" and a false one as "2"; the three ids are forwarded
     * unchanged.
     */
    fun setFollowState(isFollow: Boolean, beUserId: String?, userId: String?, pushOrderId: String?):Flowable<Any>

    fun getBanners():Flowable<MutableList<RedListBannerModel>>

    fun getMonthlyRanking(operationType: String, pageNum: Int, pageSize: Int):Flowable<MonthlyRankingResponse>

    fun submitPushOrder(request: RedListPushOrderRequest):Flowable<Any>

    /**
     * The implementation sends the page index and page size as strings.
     */
    fun getPushOrderRecords(pageIndex: Int, pageSize: Int):Flowable<RedListPushOrderRecordResponse>

    fun cancelById(id: String?): Flowable<NullData>

    fun getMasterInfoList(pageNum: Int, pageSize: Int):Flowable<RedListMasterInfoResponse>

    fun getMatchPreferred(matchType: String, matchTypeOne: String, pageNum: Int, pageSize: Int):Flowable<RedListMatchPreferredResponse>

    fun getHomeRanking():Flowable<RedListHomeRankingResponse>

    fun getMyPurchases(matchType: String, pageNum: Int, pageSize: Int):Flowable<MyPurchaseResponse>

    fun getPlanById(id: String?):Flowable<RedListPlanCommonModel>

    fun getPushOrderPermission():Flowable<PushOrderPermissionResponse>

    fun getMatchPreferredPlans(pageNum: Int, pageSize: Int, leagueId: String?, matchId: String?):Flowable<RedListMatchPreferredPlanResponse>

    /**
     * type is sent as text, together with the id and a fixed value of 2.
     */
    fun updateTypeStatus(id: String?, type: Int):Flowable<Any>

    /**
     * pageSize comes before pageNum here, unlike the other paged methods, so callers must keep
     * this argument order.
     */
    fun searchMasterInfo(name: String, pageSize: Int, pageNum: Int):Flowable<RedListMasterInfoResponse>

    fun getProgrammePreferred(matchType: String, matchTypeOne: String, pageNum: Int, pageSize: Int):Flowable<ProgrammePreferredResponse>

    /**
     * The request the implementation sends sets only the id.
     */
    fun getPlanBoughtInfo(id: String?):Flowable<PlanBoughtInfoResponse>
}
