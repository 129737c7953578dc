/*
 * Declares the Retrofit calls to the BTI endpoints: the auth code, the sport menu, events and
 * markets, leagues, bet preview and placement, bet slips and purchase status, and cash-out status,
 * offers and submission. Each method takes its full address through @Url, so the caller builds the
 * endpoint for every call. Each also takes a RequestTag through @Tag, which Retrofit attaches to
 * the outgoing OkHttp request for code that reads request tags. All methods but one are suspend
 * functions returning Response, so an HTTP error status comes back as an unsuccessful Response
 * instead of being thrown. The one sync auth variant returns a Call that the caller must execute
 * or enqueue.
 */
package com.welvarix.sport.sdk.core.data.bti

import android.util.ArrayMap

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CashOutUpdatesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.LeaguesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceCashOutNewOfferResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.PurchasesResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.SubmitCashOutResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface BTIApiService : IKeepInProguard {

  /**
   * 调用 BTI 第三方认证接口
   * params: configurationJWT
   */
  @GET
  suspend fun fetchThirdPartyAuthorizationCode(
      @Url url: String,
      @Query("configurationJWT") configurationJWT: String,
      @Tag requestTag: RequestTag
  ): Response<BTIAuthResponse>

  /**
   * 调用 BTI 第三方认证接口 (同步)
   * params: configurationJWT
   */
  @GET
  fun fetchThirdPartyAuthorizationCodeSync(
      @Url url: String,
      @Query("configurationJWT") configurationJWT: String,
      @Tag requestTag: RequestTag
  ): Call<BTIAuthResponse>

  /**
   * 调用 BTI FetchSportCategoryMenu 接口
   *
   * @params: sportIDs: string; fromDate: string; toDate: string; locale: string
   */
  @GET
  suspend fun fetchSportCategoryMenu(
      @Url url: String,
      @Query("sportIDs") sportIDs: String? = null,
      @Query("fromDate") fromDate: String? = null,
      @Query("toDate") toDate: String? = null,
      @Query("locale") locale: String = "zh",
      @Tag requestTag: RequestTag
  ): Response<CategoryListResponse>

  /**
   * 调用 BTI FetchEventsAndMarkets 接口
   * @params: eventIDs,sportIDs,leagueIDs,regionCode,eventType,isLive,fromDate,toDate,includeMarkets,isTopLeague,take,skip,orderBy,locale
   */
  @GET
  suspend fun fetchEvents(
    @Url url: String,
    @Query("eventIDs") eventIDs: String? = null,
    @Query("sportIDs") sportIDs: String? = null,
    @Query("leagueIDs") leagueIDs: String? = null,
    @Query("regionCode") regionCode: String? = null,
    @Query("eventType") eventType: String? = null,
    @Query("isLive") isLive: Boolean? = null,
    @Query("fromDate") fromDate: String? = null,
    @Query("toDate") toDate: String? = null,
    @Query("includeMarkets") includeMarkets:String? = null,
    @Query("isTopLeague") isTopLeague: Boolean? = null,
    @Query("take") take:Int? = null,
    @Query("skip") skip:Int? = null,
    @Query("orderBy") orderBy:String? = null,
    @Query("locale") locale:String? = null,
    @Tag requestTag:RequestTag
  ): Response<EventsAndMarketsResponse>

  /**
   * 调用 BTI Markets 接口
   * @params: id,includeMarkets,locale
   */
  @GET
  suspend fun fetchMarkets(
    @Url url: String,
    @Query("id") eventId: String,
    @Query("includeMarkets") includeMarkets: String,
    @Query("locale") locale: String = "zh",
    @Tag requestTag: RequestTag
  ): Response<EventsAndMarketsResponse.Event>

  /**
   * 调用 BTI Leagues 接口
   * 作用 获取联赛列表
   * @params: leagueIDs,sportIDs,regionCode,hasLive,hasFixture,hasOutright,fromDate,toDate,Locale,take,skip
   */
  @GET
  suspend fun fetchLeagues(
    @Url url: String,
    @Query("leagueIDs") leagueIDs: String? = null,
    @Query("sportIDs") sportIDs: String? = null,
    @Query("regionCode") regionCode: String? = null,
    @Query("hasLive") hasLive: Boolean? = null,
    @Query("hasFixture") hasFixture: Boolean? = null,
    @Query("hasOutright") hasOutright: Boolean? = null,
    @Query("fromDate") fromDate: String? = null,
    @Query("toDate") toDate: String? = null,
    @Query("Locale")  locale: String? = null ,
    @Query("take") take: Number? = null,
    @Query("skip") skip: Number? = null,
    @Tag requestTag:RequestTag
  ): Response<LeaguesResponse>

  /**
   * 调用 BTI FetchBetInfo 接口
   * 作用: 获取下注预览
   */
  @POST
  suspend fun fetchBetInfo(
    @Url url: String,
    @Body request: BetInfoRequest.Request,
    @Tag requestTag:RequestTag
  ): Response<BetInfoResponse>

  /**
   * 调用 BTI DoPlaceBet 接口
   * 作用: 下注
   */
  @POST
  suspend fun doPlaceBet(
    @Url url: String,
    @Body request: PlaceBetRequest.PlaceBet,
    @Tag requestTag:RequestTag
  ): Response<PlaceBetResponse>

  /**
   * 调用 BTI 投注单列表接口
   * @params status,cashout,take,skip,fromDate,toDate
   */
  @GET
  suspend fun fetchBettingSlip(
    @Url url: String,
    @Query("status") status:String,
    @Query("cashout") cashOut:String? = null,
    @Query("take") take:Number,
    @Query("skip") skip:Number,
    @Query("fromDate") fromDate: String? = null,
    @Query("toDate") toDate: String? = null,
    @Tag requestTag:RequestTag
  ): Response<PurchasesResponse>

  /**
   * 调用 BTI purchases 接口
   * 作用: 查询投注单状态
   */
  @GET
  suspend fun fetchPurchases(
    @Url url: String,
    @Query("Ids") ids: String,
    @Tag requestTag: RequestTag
  ): Response<ConfirmationWagerStatusResponse>

  /**
   * 调用 BTI purchases 更新接口
   * 作用: 更新投注单
   */
  @POST
  suspend fun updatePurchases(
    @Url url: String,
    @Body request: PlaceBetRequest.UpdatePurchases,
    @Tag requestTag:RequestTag
  ): Response<ConfirmationWagerStatusResponse>

  /**
   * 调用 BTI cashout 状态接口
   * 作用: 获取 cashout 状态列表
   */
  @GET
  suspend fun fetchCashOutStatusList(
    @Url url: String,
    @Tag requestTag: RequestTag
  ): Response<ArrayMap<String, CashOutStatusListResponse>>

  /**
   * 调用 BTI cashout 更新接口
   * 作用: 获取 cashout 更新
   */
  @GET
  suspend fun fetchCashOutUpdates(
    @Url url: String,
    @Tag requestTag: RequestTag
  ): Response<List<CashOutUpdatesResponse>>

  /**
   * 调用 BTI cashout/place-new-offer 接口
   * 作用: place new offer
   */
  @POST
  suspend fun placeCashOutNewOffer(
    @Url url: String,
    @Body request: BettingSlipRequest.PlaceNewOfferRequest,
    @Tag requestTag: RequestTag
  ): Response<PlaceCashOutNewOfferResponse>

  /**
   * 调用 BTI cashout/submit 接口
   * 作用: 提交 cashout
   */
  @POST
  suspend fun submitCashOut(
    @Url url: String,
    @Body request: BettingSlipRequest.SubmitCashOutRequest,
    @Tag requestTag:RequestTag
  ): Response<SubmitCashOutResponse>
}
