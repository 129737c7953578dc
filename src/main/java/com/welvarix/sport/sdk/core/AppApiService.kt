/*
 * Declares the Retrofit endpoints the SDK calls for app config, live-stream URLs, login and
 * logout, log and file uploads, per-provider authorization codes, domain lookup, match analysis
 * and login verification. Most methods take the full target address at call time through @Url and
 * attach a RequestTag to the OkHttp request, where interceptors can read it back with
 * request.tag(RequestTag::class.java). Form posts put their whole payload in a single requestData
 * field. The analysis calls also send sport and match identifiers as query parameters on the
 * supplied URL, and their requestData is a String passed in by the caller. Suspend methods return
 * Response or ApiResponse wrappers, while the non-suspend ones return a Call that the caller must
 * execute or enqueue.
 */
package com.welvarix.sport.sdk.core

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.app.request.ErrorLogInfoRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAnonymousNoAuthResponse
import com.welvarix.sport.sdk.core.data.fb.model.response.FBAuthResponse
import com.welvarix.sport.sdk.core.data.nim.model.NIMHttpResult
import com.welvarix.sport.sdk.core.data.nim.model.response.NIMAuthResponse
import com.welvarix.sport.sdk.core.data.nim.model.response.NIMTimestampResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.DcDomainItem
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthAnonymousResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.DcDomainRequest
import com.welvarix.sport.sdk.core.network.entities.request.LoginWrongTimeRequest
import com.welvarix.sport.sdk.core.network.entities.request.ProductLoginRequest
import com.welvarix.sport.sdk.core.network.entities.response.AppLoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.Config
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.IMHeaders
import com.welvarix.sport.sdk.core.network.entities.response.IMLogin
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Replies come in three shapes: bare Config for the app config, a NIMHttpResult envelope for the
 * NIM calls, and an AppHttpResult envelope for the rest, so each result must be unwrapped with the
 * handling that matches its declared type. Retrofit builds the implementation from these
 * annotations. A method's Kotlin name never reaches the request, but changing an annotation, a
 * field or query name, or a generic type changes the wire request or the parsing.
 */
interface AppApiService : IKeepInProguard {

    /**
     * With no path declared, the whole address comes from url. The body is parsed straight into
     * Config with no AppHttpResult envelope, and a non-2xx status arrives as a Response whose
     * body() is null rather than as an exception.
     */
    @GET
    suspend fun fetchAppConfig(@Url url: String, @Tag tag: RequestTag): Response<Config>

    /**
     * Has the same result type as fetchLiveUrlFromServer below, but here the caller chooses the
     * address and tags the request. The fixed-path variant takes neither, so it always goes to the
     * base URL plus api/sport/v2/liveBroadcast and carries no RequestTag.
     */
    @GET
    suspend fun fetchLiveStreamingUrlsFromServer(@Url url: String, @Tag tag: RequestTag): Response<AppHttpResult<LiveStreamingUrlsUiModel>>

    //获取直播地址
    @GET("api/sport/v2/liveBroadcast")
    suspend fun fetchLiveUrlFromServer(): Response<AppHttpResult<LiveStreamingUrlsUiModel>>

    //Login
    @FormUrlEncoded
    @POST
    suspend fun login(
        @Url url: String,
        @Field("requestData") request: ProductLoginRequest,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<AppLoggedInUser>>

    //Log out
    @FormUrlEncoded
    @POST
    suspend fun logout(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<Any>>

    /**
     *上傳LOG給服務器
     **/
    @FormUrlEncoded
    @POST
    suspend fun uploadErrorLog(
        @Url url: String,
        @Field("requestData") request: ErrorLogInfoRequest,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<Any>>

    /**
     * Sends the given RequestBody unchanged as the POST body, so its content type and bytes are
     * entirely the caller's. This overload and the multipart one below have different parameter
     * lists, and Kotlin picks between them by the arguments passed.
     */
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Body requestBody: RequestBody,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<Any>>

    @Multipart
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Part("file") types: RequestBody,
        @Part part: MultipartBody.Part,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<Any>>

    @FormUrlEncoded
    @POST
    fun fetchOBAuthorizationCodeFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<AppHttpResult<OBAuthResponse>>

    /**
     * Anonymous variant of the OB call, with the same form shape and blocking Call. Its data is
     * read as OBAuthAnonymousResponse, so it cannot share parsing with the signed-in
     * OBAuthResponse.
     */
    @FormUrlEncoded
    @POST
    fun fetchOBAuthorizationCodeAnonymousFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<AppHttpResult<OBAuthAnonymousResponse>>


    /**
     * Suspend form of the OB code request. Network failures throw from the call, while HTTP error
     * statuses come back inside the Response, so callers check isSuccessful before reading the
     * AppHttpResult.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchOBAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<OBAuthResponse>>

    /**
     * Suspend anonymous OB request. Its result type matches the blocking anonymous variant above,
     * so both paths can feed the same handling of OBAuthAnonymousResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchOBAuthorizationCodeAnonymousFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<OBAuthAnonymousResponse>>


    /**
     * Returns IMLogin, and the blocking variant below declares the same data type, so both routes
     * can share one handler for the IM code.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchIMAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<IMLogin>>

    /**
     * The same login endpoint as the suspend IM call, so data is read as IMLogin here too.
     */
    @FormUrlEncoded
    @POST
    fun fetchIMAuthorizationCodeFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<AppHttpResult<IMLogin>>



    /**
     * Unlike the IM login call, data here is parsed as a List of IMHeaders rather than a single
     * object, so the data value in the JSON has to be an array.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchIMHeadersConfigFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<List<IMHeaders>>>

    /**
     * The NIM calls use NIMHttpResult rather than AppHttpResult, so code that unwraps
     * AppHttpResult cannot be reused on their replies.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchNIMAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<NIMHttpResult<NIMAuthResponse>>

    /**
     * Blocking NIM variant with the same NIMHttpResult<NIMAuthResponse> body as the suspend call
     * above. On Android its Call must be executed off the main thread, where blocking network
     * access is rejected.
     */
    @FormUrlEncoded
    @POST
    fun fetchNIMAuthorizationCodeFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<NIMHttpResult<NIMAuthResponse>>

    /**
     * Fetches a NIM timestamp in the same NIMHttpResult envelope. This interface has no blocking
     * variant of this call.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchNIMTimestampFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<NIMHttpResult<NIMTimestampResponse>>

    /**
     * Signed-in FB code request. This method and its blocking form below share FBAuthResponse,
     * while the anonymous pair uses FBAnonymousNoAuthResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchFBAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<FBAuthResponse>>

    /**
     * Blocking FB code request, with the same body type as the suspend one above.
     */
    @FormUrlEncoded
    @POST
    fun fetchFBAuthorizationCodeFromServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<AppHttpResult<FBAuthResponse>>

    /**
     * Anonymous FB request, parsed as FBAnonymousNoAuthResponse rather than FBAuthResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchFBAuthorizationCodeFromServerByAnonymous(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<FBAnonymousNoAuthResponse>>

    /**
     * Blocking anonymous FB request; like every Sync method in this interface, it returns a Call
     * instead of suspending.
     */
    @FormUrlEncoded
    @POST
    fun fetchFBAuthorizationCodeFromServerByAnonymousSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<AppHttpResult<FBAnonymousNoAuthResponse>>

    /**
     * Unlike the Unit-payload calls, requestData here carries a DcDomainRequest, which Retrofit's
     * string converter turns into the form value. Data is parsed as a list of DcDomainItem.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchDcDomain(
        @Url url: String,
        @Field("requestData") request: DcDomainRequest,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<List<DcDomainItem>>>


    /**
     * Signed-in BTI code request. All four BTI auth methods parse data as BTIAuthResponse, so one
     * handler can serve each of them.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchBtiAuthorizationCodeFromServer(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<BTIAuthResponse>>

    /**
     * Anonymous BTI request. Unlike OB and FB, the anonymous form here shares its response type,
     * BTIAuthResponse, with the signed-in one.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchBtiAuthorizationCodeFromServerByAnonymous(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<BTIAuthResponse>>

    /**
     * Blocking form of the anonymous BTI request.
     */
    @FormUrlEncoded
    @POST
    fun fetchBtiAuthorizationCodeFromServerByAnonymousSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<AppHttpResult<BTIAuthResponse>>

    /**
     * Blocking BTI request with no suspend method of the same name in this interface; like the
     * others, it takes the address through url.
     */
    @FormUrlEncoded
    @POST
    fun fetchBtiAuthorizationCodeFromAppServerSync(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Call<AppHttpResult<BTIAuthResponse>>

    /**
     * Data is parsed straight to a Double, with no wrapper object around the balance.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchBtiUserBalance(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<Double>>

    /**
     * 技術分析
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchTechnical(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Query("type") type: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<TechnicalResponse>>>


    /**
     * 事件狀態 足球
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchEventStatusSoccerAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<EventStatusSoccerAnalysisResponse>>

    /**
     * 事件狀態 籃球
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchEventStatusBasketballAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<EventStatusBasketballAnalysisResponse>>


    /**
     * 基本面
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchFundamentals(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("leagueId") leagueId: String,
        @Query("type") type: String,
        @Query("matchId") eventId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<FundamentalsResponse>>

    /**
     * 賠率分析
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchOddsAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<OddsAnalysisResponse>>>

    /**
     * 獲取盤口數據
     **/
    @FormUrlEncoded
    @POST
    suspend fun fetchHandicap(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Query("type") type: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<HandicapResponse>>>

    /**
     * 賽事分析分類
     **/
    @FormUrlEncoded
    @POST
    suspend fun fetchMatchAnalysisCategories(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Query("type") type: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<MatchAnalysisCategoryResponse>>>

    /**
     * 足球陣容
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchSoccerLineupAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<SoccerLineupAnalysisResponse>>

    /**
     * 籃球陣容
     **/
    @FormUrlEncoded
    @POST
    suspend fun fetchBasketballLineupAnalysis(
        @Url url: String,
        @Query("sportId") sportId: String,
        @Query("matchId") matchId: String,
        @Field("requestData") encryptedRequestInfo: String,
        @Tag tag: RequestTag
    ): ApiResponse<AppHttpResult<List<BasketballLineupAnalysisResponse>>>


    /**
     * Here requestData carries a LoginWrongTimeRequest. This call and the two verification calls
     * below return Response, unlike the analysis calls above, which return ApiResponse, so their
     * results are unwrapped the Response way.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchLoginWrongTime(
        @Url url: String,
        @Field("requestData") request: LoginWrongTimeRequest,
        @Tag tag: RequestTag
    ): Response<AppHttpResult<LoginWrongTimeResponse>>

    /**
     * Uses the same empty form shape as the auth-code calls, with the Unit requestData field; data
     * is parsed as VerificationBeforeLoginResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun checkVerificationBeforeLogin(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): Response<AppHttpResult<VerificationBeforeLoginResponse>>

    /**
     * Last of the empty-form calls; data is parsed as VerificationMethodResponse.
     */
    @FormUrlEncoded
    @POST
    suspend fun fetchAuthenticationMethod(
        @Url url: String,
        @Field("requestData") request: Unit = Unit,
        @Tag tag: RequestTag
    ): Response<AppHttpResult<VerificationMethodResponse>>

}
