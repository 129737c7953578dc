/*
 * Implements RedListDataSource as one shared repository that callers reach through instance. Each
 * method builds a request, gets a RedListService from getMockService or getApiService (both
 * inherited from BaseRepository), calls one endpoint and composes CommonResponseTransformer to
 * reach the declared result type. Many calls fill RedListCommonRequest positionally, padding with
 * nulls so that a value lands in the right slot. Because of this, the order and count of arguments
 * decide which field is set, and a changed constructor signature would quietly move values.
 */
package com.welvarix.php.yahu.data.source.repository.redlist

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MasterDetailResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MatchPreferredRequest
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingRequest
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MyPurchaseRequest
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MyPurchaseResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.ProgrammePreferredResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderPermissionResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListBannerModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListCommonRequest
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListHomeRankingResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfoRequest
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMatchPreferredPlanResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMatchPreferredResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRecordResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRequest
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer
import io.reactivex.Flowable

/**
 * The private constructor leaves instance as the only way to get a repository.
 */
class RedListRepository private constructor() : BaseRepository(), RedListDataSource {
    companion object {
        /**
         * SYNCHRONIZED mode runs the initializer at most once, even when threads call instance at
         * the same moment, so every caller shares a single repository.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RedListRepository() }

        @JvmStatic
        val instance: RedListRepository
            get() {
                return lazyInstance.value
            }
    }

    override fun fetchMasterDetailById(id: String?):Flowable<MasterDetailResponse> {
        // Only id comes from the caller; the other five positional values are fixed, so two calls
        // with the same id send identical requests.
        val params = RedListCommonRequest(
                "1",
                "1",
                id,
                2,
                2,
                0
        )
        // As in every method here, the raw service stream is composed with
        // CommonResponseTransformer to produce the declared result type.
        return getMockService(RedListService::class.java).fetchMasterDetail(params).compose(CommonResponseTransformer())
    }

    override fun getPlanDetail(id: Int?):Flowable<RedListPlanCommonModel>{
       // Kotlin's toString on a nullable Int gives "null" for null, so getPlanDetail(null) sends
       // the id "null". For 42 it sends "42" in the third slot.
       return getMockService(RedListService::class.java).fetchMyPushOrderRecordDetail(RedListCommonRequest(null, null, id.toString()))
               .compose(CommonResponseTransformer())
    }

    override fun fetchMasterDetail(request: RedListCommonRequest):Flowable<MasterDetailResponse> {
        // The caller's request is sent unchanged, so the caller has to fill every slot.
        return getMockService(RedListService::class.java).fetchMasterDetail(request).compose(CommonResponseTransformer())
    }

    override fun setFollowState(isFollow:Boolean, beUserId: String?, userId: String?, pushOrderId: String?):Flowable<Any> {
        // Eight leading nulls put beUserId in the ninth slot, then userId, the flag and
        // pushOrderId. For example, isFollow = false sends "2" as the flag.
        val params = RedListCommonRequest(
                null, null, null, null, null, null, null, null,
                beUserId,
                userId,
                if (isFollow) "1" else "2",
                pushOrderId
        )
        return getMockService(RedListService::class.java).saveFollow(params).compose(CommonResponseTransformer())
    }

    override fun getBanners():Flowable<MutableList<RedListBannerModel>> {
        // Banners take no arguments, so NullData.getInstance() is sent as the body.
        return getApiService(RedListService::class.java).fetchPushOrderBanners(NullData.getInstance()).compose(CommonResponseTransformer())
    }

    override fun getMonthlyRanking(operationType: String, pageNum: Int, pageSize: Int):Flowable<MonthlyRankingResponse> {
        // The three values are passed in the order MonthlyRankingRequest declares them.
        var params = MonthlyRankingRequest(operationType, pageNum, pageSize)
        return getMockService(RedListService::class.java).fetchMonthlyRankingPage(params).compose(CommonResponseTransformer())
    }

    override fun submitPushOrder(request: RedListPushOrderRequest):Flowable<Any> {
        return getMockService(RedListService::class.java).releasePushOrderContent(request).compose(CommonResponseTransformer())
    }

    override fun getPushOrderRecords(pageIndex: Int, pageSize: Int):Flowable<RedListPushOrderRecordResponse> {
        // Paging goes in as text in the first two slots; pageIndex 1 and pageSize 20 become "1"
        // and "20".
        val params = RedListCommonRequest(
                "$pageIndex",
                "$pageSize"
        )
        return getMockService(RedListService::class.java).fetchMyPushOrderRecords(params).compose(CommonResponseTransformer())
    }

    override fun cancelById(id: String?): Flowable<NullData> {
        // Two nulls put id in the third slot, the same layout getPlanById uses.
        val params = RedListCommonRequest(
                null, null,
                id
        )
        return getMockService(RedListService::class.java).receivePushOrderClick(params).compose(CommonResponseTransformer())
    }

    override fun getMasterInfoList(pageNum: Int, pageSize: Int):Flowable<RedListMasterInfoResponse> {
        // Same two-slot text paging as getPushOrderRecords.
        val params = RedListCommonRequest(
                "$pageNum",
                "$pageSize"
        )
        return getMockService(RedListService::class.java).fetchMyAttentionPage(params).compose(CommonResponseTransformer())
    }

    override fun getMatchPreferred(matchType: String, matchTypeOne: String, pageNum: Int, pageSize: Int):Flowable<RedListMatchPreferredResponse> {
        // MatchPreferredRequest keeps the page values as Ints, unlike RedListCommonRequest;
        // getProgrammePreferred builds the same request for a different endpoint.
        val params = MatchPreferredRequest(
                matchType,
                matchTypeOne,
                pageNum,
                pageSize
        )
        return getMockService(RedListService::class.java).fetchMatchPreferredPage(params).compose(CommonResponseTransformer())
    }

    override fun getHomeRanking():Flowable<RedListHomeRankingResponse> {
        // The home ranking takes no arguments, so NullData.getInstance() is sent as the body.
        return getMockService(RedListService::class.java).fetchMonthlyRankingFirst(NullData.getInstance()).compose(CommonResponseTransformer())
    }

    override fun getMyPurchases(matchType: String, pageNum: Int, pageSize: Int):Flowable<MyPurchaseResponse> {
        // The match type and paging values pass to MyPurchaseRequest in declaration order, with
        // the pages kept as Ints.
        val params = MyPurchaseRequest(
                matchType,
                pageNum,
                pageSize
        )
        return getMockService(RedListService::class.java).fetchMyPurchasePage(params).compose(CommonResponseTransformer())
    }

    override fun getPlanById(id: String?):Flowable<RedListPlanCommonModel> {
        // id goes in the third slot after two nulls, as in cancelById.
        val params = RedListCommonRequest(
                null, null,
                id
        )
        return getMockService(RedListService::class.java).fetchPlanDetail(params).compose(CommonResponseTransformer())
    }

    /**
     * This method is not part of RedListDataSource, so callers can reach it only through
     * RedListRepository itself.
     */
    fun fetchEmptyResult():Flowable<Any> {
        return getApiService(RedListService::class.java).loginPushOrderAdvancement(NullData.getInstance()).compose(CommonResponseTransformer())
    }

    override fun getPushOrderPermission():Flowable<PushOrderPermissionResponse> {
        // The permission query takes no arguments and is sent with an empty NullData body.
        return getApiService(RedListService::class.java).fetchPushOrderPermission(NullData.getInstance()).compose(CommonResponseTransformer())
    }

    override fun getMatchPreferredPlans(pageNum: Int, pageSize: Int, leagueId: String?, matchId: String?):Flowable<RedListMatchPreferredPlanResponse> {
        // The paging strings fill slots one and two; four nulls then push leagueId to slot seven
        // and matchId to slot eight.
        val params = RedListCommonRequest(
                "$pageNum",
                "$pageSize",
                null, null, null, null,
                leagueId,
                matchId
        )
        return getMockService(RedListService::class.java).fetchMatchPreferredProgrammePage(params).compose(CommonResponseTransformer())
    }

    override fun updateTypeStatus(id: String?, type: Int):Flowable<Any> {
        // Ten nulls put the type text in slot eleven, then null, id in slot thirteen and a fixed 2
        // in slot fourteen. For example, type 3 sends "3".
        val params = RedListCommonRequest(
                null, null, null, null, null, null, null, null, null, null,
                type.toString(),
                null,
                id,
                2
        )
        return getApiService(RedListService::class.java).receivePurchasedPlan(params).compose(CommonResponseTransformer())
    }

    override fun searchMasterInfo(name: String, pageSize: Int, pageNum: Int):Flowable<RedListMasterInfoResponse> {
        // name, pageSize and pageNum fill the request in that order, with both numbers as strings;
        // pageSize 10 and pageNum 2 become "10" and "2".
        val params = RedListMasterInfoRequest(
                name,
                "$pageSize",
                "$pageNum"
        )
        return getMockService(RedListService::class.java).fetchPersonalInfoPage(params).compose(CommonResponseTransformer())
    }

    override fun getProgrammePreferred(matchType: String, matchTypeOne: String, pageNum: Int, pageSize: Int):Flowable<ProgrammePreferredResponse> {
        // Built exactly like the request in getMatchPreferred, but sent to the programme endpoint.
        val params = MatchPreferredRequest(
                matchType,
                matchTypeOne,
                pageNum,
                pageSize
        )
        return getMockService(RedListService::class.java).fetchProgrammePreferredPage(params).compose(CommonResponseTransformer())
    }

    override fun getPlanBoughtInfo(id: String?):Flowable<PlanBoughtInfoResponse> {
        // Twelve nulls put id in slot thirteen, the same slot updateTypeStatus uses for its id.
        val params = RedListCommonRequest(
                null, null, null, null, null, null, null, null, null, null, null, null,
                id
        )
        return getApiService(RedListService::class.java).fetchPurchasePushOrderInfo(params).compose(CommonResponseTransformer())
    }

}
