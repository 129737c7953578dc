/*
 * Declares the Retrofit endpoints for the red list screens. Each method is a form-encoded POST
 * that sends its whole input in a single form field named requestData. Each method returns a
 * Flowable of a ResponseInfo envelope around a typed payload. Nothing is stored here: Retrofit
 * builds the implementation. With its RxJava call adapter, a request goes out only when the
 * returned Flowable is subscribed.
 */
package com.welvarix.php.yahu.data.source.repository.redlist

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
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

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit resolves them against the path of the configured base
 * URL. Two path families are used, api/friend/... and at/v1/..., and moving an endpoint between
 * them changes the final URL. Request types are shared: RedListCommonRequest serves most calls,
 * and MatchPreferredRequest serves both fetchProgrammePreferredPage and fetchMatchPreferredPage.
 * NullData is passed where a call takes no input, but it still fills the requestData field.
 * Replies typed ResponseInfo<Any?> carry no typed payload, so only the envelope's own fields are
 * usable.
 */
interface RedListService {
    // 获取专家列表
    @POST("api/friend/pushOrder/external/1.0/findPersonalInfoPageList")
    @FormUrlEncoded
    fun fetchPersonalInfoPage(@Field("requestData") request: RedListMasterInfoRequest): Flowable<ResponseInfo<RedListMasterInfoResponse>>

    // 获取专家推单记录列表
    @POST("api/friend/pushOrder/external/1.0/findMyPushOrderRecord")
    @FormUrlEncoded
    fun fetchMyPushOrderRecords(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<RedListPushOrderRecordResponse>>

    // 主推
    @POST("api/friend/pushOrder/external/1.0/findProgrammePreferredPageList")
    @FormUrlEncoded
    fun fetchProgrammePreferredPage(@Field("requestData") request: MatchPreferredRequest): Flowable<ResponseInfo<ProgrammePreferredResponse>>

    // 连红榜
    @POST("api/friend/pushOrder/external/1.0/findMonthlyRankingPageList")
    @FormUrlEncoded
    fun fetchMonthlyRankingPage(@Field("requestData") request: MonthlyRankingRequest): Flowable<ResponseInfo<MonthlyRankingResponse>>

    // 我的购买
    @POST("api/friend/pushOrder/external/1.0/findMyPurchasePageList")
    @FormUrlEncoded
    fun fetchMyPurchasePage(@Field("requestData") request: MyPurchaseRequest): Flowable<ResponseInfo<MyPurchaseResponse>>

    // 查询赛事
    @POST("api/friend/pushOrder/external/1.0/findMatchPreferredPageList")
    @FormUrlEncoded
    fun fetchMatchPreferredPage(@Field("requestData") request: MatchPreferredRequest): Flowable<ResponseInfo<RedListMatchPreferredResponse>>

    // 赛事优选方案列表
    @POST("api/friend/pushOrder/external/1.0/findMatchPreferredProgrammePageList")
    @FormUrlEncoded
    fun fetchMatchPreferredProgrammePage(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<RedListMatchPreferredPlanResponse>>

    // 我的推单记录方案详情
    @POST("api/friend/pushOrder/external/1.0/findMyPushOrderRecordDetailed")
    @FormUrlEncoded
    fun fetchMyPushOrderRecordDetail(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<RedListPlanCommonModel>>

    // 专家详情
    @POST("api/friend/pushOrder/external/1.0/findMasterDetailed")
    @FormUrlEncoded
    fun fetchMasterDetail(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<MasterDetailResponse>>

    // 专家购买详情->方案列表详情
    @POST("api/friend/pushOrder/external/1.0/findPlanDetailed")
    @FormUrlEncoded
    fun fetchPlanDetail(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<RedListPlanCommonModel>>

    // 专家
    @POST("api/friend/pushOrder/external/1.0/findMyAttentionPageList")
    @FormUrlEncoded
    fun fetchMyAttentionPage(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<RedListMasterInfoResponse>>

    // 我的购买->独家方案列表
    @POST("at/v1/pushOrder/purchasePlanReceive")
    @FormUrlEncoded
    fun receivePurchasedPlan(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<Any?>>

    // 获取推单权限
    @POST("at/v1/pushOrder/findPushOrderPermissionInfo")
    @FormUrlEncoded
    fun fetchPushOrderPermission(@Field("requestData") request: NullData): Flowable<ResponseInfo<PushOrderPermissionResponse>>

    // 获取红单专属Banner
    @POST("at/v1/getPushOrderBanner")
    @FormUrlEncoded
    fun fetchPushOrderBanners(@Field("requestData") request: NullData): Flowable<ResponseInfo<MutableList<RedListBannerModel>>>

    // Banner点击
    @POST("api/friend/pushOrder/external/1.0/pushOrderClickReceive")
    @FormUrlEncoded
    fun receivePushOrderClick(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<NullData>>

    // 通过红单专家认证
    @POST("at/v1/pushOrder/pushOrderAdvancementLogin")
    @FormUrlEncoded
    fun loginPushOrderAdvancement(@Field("requestData") request: NullData): Flowable<ResponseInfo<Any?>>

    /**
     * Sends a RedListCommonRequest under the at/v1 family and gets its own PlanBoughtInfoResponse
     * back. Some reply types are shared. fetchMyPushOrderRecordDetail and fetchPlanDetail both
     * return RedListPlanCommonModel, and fetchPersonalInfoPage and fetchMyAttentionPage both
     * return RedListMasterInfoResponse. A change to one of those shared types therefore affects
     * both of its calls.
     */
    @POST("at/v1/pushOrder/findPurchasePushOrderInfo")
    @FormUrlEncoded
    fun fetchPurchasePushOrderInfo(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<PlanBoughtInfoResponse>>


    //方案发布
    @POST("api/friend/pushOrder/external/1.0/releasePushOrderContent")
    @FormUrlEncoded
    fun releasePushOrderContent(@Field("requestData") request: RedListPushOrderRequest): Flowable<ResponseInfo<Any?>>



    //关注专家
    @POST("api/friend/user/1.0/saveFollowNew")
    @FormUrlEncoded
    fun saveFollow(@Field("requestData") request: RedListCommonRequest): Flowable<ResponseInfo<Any?>>


    //月排行
    @POST("api/friend/pushOrder/external/1.0/findMonthlyRankingFirstList")
    @FormUrlEncoded
    fun fetchMonthlyRankingFirst(@Field("requestData") request: NullData): Flowable<ResponseInfo<RedListHomeRankingResponse>>
}
