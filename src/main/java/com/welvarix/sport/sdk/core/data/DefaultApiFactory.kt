/*
 * Routes every CombinedApi call either to the app-service repository or to the in-memory
 * repository of the platform named by the PlatformIdentifier argument. Each platform method is a
 * `when` over the identifier. An unsupported identifier throws an IllegalArgumentException with a
 * localized message, at call time and before any Flow is returned. Authorization takes two steps:
 * fetchThirdPartyAuthorizationCodeFromAppService first gets a code from the app service, then the
 * platform repository validates or fetches its own. fetchRequiredThirdPartyApis chains these two
 * steps for many platforms in parallel. The factory holds only the repositories, and createApi
 * builds a wrapper with no state of its own that reads them.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiFactory
import com.welvarix.sport.sdk.core.common.CombinedApi
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.im.inMemory.InMemoryRepository
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.IFavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IMatchTimingInfoRequest
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import io.reactivex.exceptions.CompositeException
import java.io.File
import java.util.Collections
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Default implementation of [ApiFactory].
 * - third-party platform apis are grabbed from respective platform [InMemoryRepository]
 * - app apis are grabbed from [AppApiRepository].
 */
class DefaultApiFactory internal constructor(
    val appRepository: AppApiRepository,
    private val imInMemoryRepository: InMemoryRepository,
    private val obInMemoryRepository: com.welvarix.sport.sdk.core.data.ob.inMemory.InMemoryRepository,
    private val btiInMemoryRepository: com.welvarix.sport.sdk.core.data.bti.inMemory.InMemoryRepository,
    private val fbInMemoryRepository: com.welvarix.sport.sdk.core.data.fb.inMemory.InMemoryRepository,
    private val nimInMemoryRepository: com.welvarix.sport.sdk.core.data.nim.inMemory.InMemoryRepository,
) : ApiFactory {

    /**
     * Each call builds a new anonymous CombinedApi with no fields of its own, so every instance
     * from one factory shares the same six repositories and whatever they keep in memory.
     */
    override fun createApi() = object : CombinedApi {


        // First authorization step: asks the app service for a platform code and passes
        // isAnonymous so a guest can still get one. fetchRequiredThirdPartyApis collects this flow
        // before starting the platform-side step.
        override suspend fun fetchThirdPartyAuthorizationCodeFromAppService(
            platformIdentifier: PlatformIdentifier,
            isAnonymous: Boolean,
            tokenType: com.welvarix.sport.sdk.core.common.TokenType,
        ) = appRepository.fetchThirdPartyAuthorizationCodeFromAppService(
            platformIdentifier, isAnonymous, tokenType
        )

        // Blocking counterpart without the isAnonymous flag, for callers that are not inside a
        // coroutine.
        override fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(
            platformIdentifier: PlatformIdentifier,
            tokenType: TokenType
        ) = appRepository.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
            platformIdentifier, tokenType
        )

        // Second authorization step, run once the app-service code has arrived. IM and OB validate
        // the code their repository holds and BTI fetches its own. FB goes back to its
        // repository's app-service fetch with the given tokenType, while NIM, APP and any other
        // identifier throw.
        override suspend fun fetchThirdPartyAuthorizationCode(
            platformIdentifier: PlatformIdentifier, tokenType: TokenType
        ) = when (platformIdentifier) {
            // The IM flow is cast to Flow<ProductUiModel>, which gives the whole when expression
            // that element type.
            PlatformIdentifier.IM -> imInMemoryRepository.validateAuthorizationCode() as Flow<ProductUiModel>
            PlatformIdentifier.OB -> obInMemoryRepository.validateAuthorizationCode()
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchThirdPartyAuthorizationCodeFromAppService(
                tokenType
            )
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchThirdPartyAuthorizationCode()

            else -> throw illegalArgumentException(
                "fetchThirdPartyAuthorizationCode", platformIdentifier.toString()
            )
        }

        // Blocking mirror of fetchThirdPartyAuthorizationCode, with the same platform routing and
        // the same rejected identifiers.
        override fun fetchThirdPartyAuthorizationCodeSync(
            platformIdentifier: PlatformIdentifier,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.validateAuthorizationCodeSync()
            PlatformIdentifier.OB -> obInMemoryRepository.validateAuthorizationCodeSync()
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                tokenType
            )
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchThirdPartyAuthorizationCodeSync()

            else -> throw illegalArgumentException(
                "fetchThirdPartyAuthorizationCodeSync", platformIdentifier.toString()
            )
        }

        // Authorizes every platform in tokenTypeMap concurrently, with one async job per key and
        // each job walking its token types in order. For each token it collects the app-service
        // code, then a follow-up flow chained with flatMapLatest, which cancels an unfinished
        // follow-up if the first flow emits again. Failures are caught per token, so later tokens
        // and other platforms still run.
        override suspend fun fetchRequiredThirdPartyApis(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>) =
            coroutineScope {
                // failures are collected per platform and rethrown together once all have finished
                val exceptionList = Collections.synchronizedList(arrayListOf<Throwable>())
                // results gets one Boolean per platform, in the map's iteration order. awaitAll
                // returns only after every job ends, and no job lets an exception escape because
                // each token's work is wrapped in try.
                val results = tokenTypeMap.map { (platformIdentifier, tokenTypes) ->
                    async {
                        // Set to false by the first failing token, but the loop still goes on with
                        // the remaining token types of this platform.
                        var success = true
                        tokenTypes.forEach { tokenType ->
                            try {
                                when (platformIdentifier) {
                                    PlatformIdentifier.FB -> {
                                        // Login state is read again for every token type, and an
                                        // anonymous user still requests an FB code.
                                        val isAnonymous = !App.get().isLoggedIn()
                                        fetchThirdPartyAuthorizationCodeFromAppService(
                                            platformIdentifier, isAnonymous, tokenType
                                        ).flatMapLatest {
                                            // Checked again after the code arrives. Only a
                                            // logged-in user then has FB user preferences fetched;
                                            // otherwise emptyFlow ends the chain with no further
                                            // request. The one-argument call relies on the
                                            // interface defaults for the other parameters.
                                            if (App.get().isLoggedIn()) {
                                                fetchUserPreference(platformIdentifier)
                                            } else emptyFlow()
                                        }.collect()
                                    }
                                    // For OB, BTI and IM the follow-up is the platform-side step.
                                    // It is called without a tokenType, so the interface's default
                                    // value applies rather than the tokenType of this loop.
                                    PlatformIdentifier.OB, PlatformIdentifier.BTI, PlatformIdentifier.IM -> {
                                        val isAnonymous = !App.get().isLoggedIn()
                                        fetchThirdPartyAuthorizationCodeFromAppService(
                                            platformIdentifier, isAnonymous, tokenType
                                        ).flatMapLatest {
                                            fetchThirdPartyAuthorizationCode(
                                                platformIdentifier
                                            )
                                        }.collect()
                                    }
                                    else -> {
                                        // other platforms need no third-party authorization
                                    }
                                }
                            } catch (throwable: Throwable) {
                                // Recorded rather than rethrown: an exception escaping an async
                                // child would cancel the sibling jobs in this coroutineScope.
                                exceptionList += throwable
                                throwable.printStackTrace()
                                success = false
                            }
                        }
                        success
                    }
                }.awaitAll()
                // Runs only after all jobs finish and throws every recorded failure together.
                // Example: with {FB: [DEFAULT], OB: [DEFAULT, T]} where only OB's second token
                // fails, FB and OB's first token still complete, and one CompositeException
                // carrying that single error is thrown.
                if (exceptionList.isNotEmpty()) {
                    throw CompositeException(exceptionList)
                }
                // A job returns false only after adding to exceptionList, so reaching this line
                // means every entry is true. An empty map also yields true, with no work done.
                results.all { it }
            }

        // Convenience form in which every platform gets only TokenType.DEFAULT. associateWith
        // collapses duplicates, so [OB, OB, FB] becomes {OB: [DEFAULT], FB: [DEFAULT]} and runs
        // two jobs.
        override suspend fun fetchRequiredThirdPartyApis(platformList: List<PlatformIdentifier>) =
            fetchRequiredThirdPartyApis(
                platformList.associateWith { listOf(TokenType.DEFAULT) }
            )

        // In this and the platform methods below, the when runs as soon as the method is called,
        // so a rejected identifier throws immediately rather than through the returned Flow. Here
        // IM, OB and BTI take only the request, and FB additionally takes tokenType.
        override suspend fun fetchEventsAndMarkets(
            platformIdentifier: PlatformIdentifier,
            request: IEventsAndMarketsRequest,
            tokenType: TokenType
        ): Flow<EventsAndMarketsUiModel> = when (platformIdentifier) {
            // The cast makes IM's flow match the declared Flow<EventsAndMarketsUiModel>; FB's flow
            // is cast the same way.
            PlatformIdentifier.IM -> imInMemoryRepository.fetchEventsAndMarkets(request) as Flow<EventsAndMarketsUiModel>
            PlatformIdentifier.OB -> obInMemoryRepository.fetchEventsAndMarkets(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchEventsAndMarkets(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchEventsAndMarkets(request, tokenType) as Flow<EventsAndMarketsUiModel>
            else -> throw illegalArgumentException(
                "fetchEventsAndMarkets", platformIdentifier.toString()
            )
        }

        // Search is routed only for OB and FB, and only FB receives tokenType.
        override suspend fun fetchEventsBySearch(
            platformIdentifier: PlatformIdentifier,
            request: IEventsBySearchRequest,
            tokenType: TokenType
        ): Flow<EventsAndMarketsUiModel> = when (platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.fetchEventsBySearch(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchEventsBySearch(request, tokenType)
            else -> throw illegalArgumentException(
                "fetchEventsBySearch", platformIdentifier.toString()
            )
        }

        // Same four platforms as fetchEventsAndMarkets, with IM's flow cast to the declared
        // Flow<LeagueUiModel>.
        override suspend fun fetchMarkets(
            platformIdentifier: PlatformIdentifier,
            request: IMarketsRequest,
            tokenType: TokenType
        ): Flow<LeagueUiModel> = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.fetchMarkets(request) as Flow<LeagueUiModel>
            PlatformIdentifier.OB -> obInMemoryRepository.fetchMarkets(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchMarkets(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchMarkets(request, tokenType)
            else -> throw illegalArgumentException(
                "fetchMarkets", platformIdentifier.toString(),
            )
        }

        // Together with fetchLeagueList, the only routing that serves NIM, so five platforms are
        // accepted here.
        override suspend fun fetchSportCategoryMenu(
            platformIdentifier: PlatformIdentifier,
            request: ISportCategoryRequest,
            tokenType: TokenType
        ): Flow<SportCategoryUiModel> = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.fetchSportCategoryMenu(request) as Flow<SportCategoryUiModel>
            PlatformIdentifier.OB -> obInMemoryRepository.fetchSportCategoryMenu(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchSportCategoryMenu(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchSportCategoryMenu(request, tokenType)
            PlatformIdentifier.NIM -> nimInMemoryRepository.fetchSportCategoryMenu(request) as Flow<SportCategoryUiModel>
            else -> throw illegalArgumentException(
                "fetchSportCategoryMenu", platformIdentifier.toString(),
            )
        }

        // The BTI balance comes from appRepository, keyed by the identifier, not from
        // btiInMemoryRepository. IM, OB and FB read from their own repositories, and only FB gets
        // tokenType.
        override suspend fun fetchUserBalance(
            platformIdentifier: PlatformIdentifier,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.fetchUserBalance() as Flow<Double>
            PlatformIdentifier.OB -> obInMemoryRepository.fetchUserBalance()
            PlatformIdentifier.BTI -> appRepository.fetchUserBalance(platformIdentifier) as Flow<Double>
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchUserBalance(tokenType)
            else -> throw illegalArgumentException(
                "fetchUserBalance", platformIdentifier.toString(),
            )
        }

        // Only FB is routed, and only tokenType is passed on; the request argument does not reach
        // the repository.
        override suspend fun fetchUserPreference(
            platformIdentifier: PlatformIdentifier,
            request: IUserPreferenceRequest?,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchUserPreference(tokenType)
            else -> throw illegalArgumentException(
                "fetchUserPreference", platformIdentifier.toString(),
            )
        }

        // Only OB is routed, and only request reaches the repository; type and tokenType are not
        // forwarded.
        override suspend fun updateUserPreference(
            platformIdentifier: PlatformIdentifier,
            type: Int,
            request: IUserPreferenceRequest,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.updateUserPreference(request)
            else -> throw illegalArgumentException(
                "updateUserPreference", platformIdentifier.toString(),
            )
        }

        // Accepts IM, OB, BTI, FB and NIM, and each returns a whole list of leagues per emission.
        override suspend fun fetchLeagueList(
            platformIdentifier: PlatformIdentifier,
            request: ILeaguesRequest,
            tokenType: TokenType
        ): Flow<List<LeagueUiModel>> = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.fetchLeagueList(request)
            PlatformIdentifier.OB -> obInMemoryRepository.fetchLeagueList(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchLeagueList(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchLeagueList(request, tokenType)
            PlatformIdentifier.NIM -> nimInMemoryRepository.fetchLeagueList(request)
            else -> throw illegalArgumentException(
                "fetchLeagueList", platformIdentifier.toString()
            )
        }

        // Routed for OB and FB only, with tokenType reaching FB alone.
        override suspend fun fetchAnnouncementList(
            platformIdentifier: PlatformIdentifier,
            request: IAnnouncementRequest,
            tokenType: TokenType
        ): Flow<AnnouncementUiModel> = when (platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.fetchAnnouncementList(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchAnnouncementList(request, tokenType)
            else -> throw illegalArgumentException(
                "fetchAnnouncementList", platformIdentifier.toString()
            )
        }

        // The account calls from here through getLoginWrongTime go straight to appRepository, with
        // no platform routing and no rejected identifiers.
        override suspend fun logout(productIdentifier: ProductIdentifier) =
            appRepository.logout(productIdentifier)

        override suspend fun fetchAuthenticationMethod() =
            appRepository.fetchAuthenticationMethod()

        override suspend fun checkVerificationBeforeLogin(
            useDefaultCaptchaId: Boolean,
            forcedSliderVerification: Boolean
        ) = appRepository.checkVerificationBeforeLogin(
            useDefaultCaptchaId, forcedSliderVerification
        )

        // Forwards to the repository's six-argument login with null in the fourth position; the
        // other arguments keep their order.
        override suspend fun login(
            productIdentifier: ProductIdentifier,
            account: String,
            password: String,
            loginType: Int,
            validateCode: String?
        ) = appRepository.login(productIdentifier, account, password, null, loginType, validateCode)

        override suspend fun getLoginWrongTime(loginName: String): Flow<LoginWrongTimeResponse?> =
            appRepository.getLoginWrongTime(loginName)

        // Returns true exactly when App.clientManagedTokenRefresh is false.
        override fun isAdmin() = !App.clientManagedTokenRefresh

        // Same four platforms as the bet methods below, and only FB receives tokenType.
        override suspend fun addOrRemoveFavoriteMatch(
            platformIdentifier: PlatformIdentifier,
            request: IFavouriteRequest,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.addOrRemoveFavoriteMatch(request)
            PlatformIdentifier.OB -> obInMemoryRepository.addOrRemoveFavoriteMatch(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.addOrRemoveFavoriteMatch(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.addOrRemoveFavoriteMatch(request,tokenType)
            else -> throw illegalArgumentException(
                "addOrRemoveFavoriteMatch", platformIdentifier.toString()
            )
        }

        // IM's flow is cast to Flow<BetUiModel>; OB, BTI and FB are passed through unchanged.
        override suspend fun fetchBetInfo(
            platformIdentifier: PlatformIdentifier,
            request: IBetInfoRequest,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.fetchBetInfo(request) as Flow<BetUiModel>
            PlatformIdentifier.OB -> obInMemoryRepository.fetchBetInfo(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchBetInfo(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchBetInfo(request, tokenType)
            else -> throw illegalArgumentException(
                "fetchBetInfo", platformIdentifier.toString()
            )
        }

        // Placing a bet uses the same routing and cast as fetchBetInfo, so NIM, APP and others
        // throw before any request is made.
        override suspend fun doPlaceBet(
            platformIdentifier: PlatformIdentifier,
            request: IPlaceBetRequest,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.doPlaceBet(request) as Flow<BetUiModel>
            PlatformIdentifier.OB -> obInMemoryRepository.doPlaceBet(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.doPlaceBet(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.doPlaceBet(request, tokenType)
            else -> throw illegalArgumentException(
                "doPlaceBet", platformIdentifier.toString()
            )
        }

        // isSettled is not forwarded to any repository, and tokenType reaches only FB.
        override suspend fun fetchBettingSlip(
            platformIdentifier: PlatformIdentifier,
            request: IBettingSlipRequest,
            isSettled: Boolean,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.IM -> imInMemoryRepository.fetchBettingSlip(request)
            PlatformIdentifier.OB -> obInMemoryRepository.fetchBettingSlip(request)
            PlatformIdentifier.BTI -> btiInMemoryRepository.fetchBettingSlip(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchBettingSlip(request, tokenType)
            else -> throw illegalArgumentException(
                "fetchBettingSlip", platformIdentifier.toString()
            )
        }

        // Incremental market updates are routed only for OB and FB.
        override suspend fun fetchIncrementalMarketUpdates(
            platformIdentifier: PlatformIdentifier,
            request: IIncrementalMarketRequest,
            tokenType: TokenType
        ): Flow<IncrementalMarketUiModel> = when(platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.fetchIncrementalMarketUpdates(request)
            PlatformIdentifier.FB -> fbInMemoryRepository.fetchIncrementalMarketUpdates(request, tokenType)
            else -> throw illegalArgumentException(
                "fetchIncrementalMarketUpdates", platformIdentifier.toString()
            )
        }

        // OB uses its in-memory repository, while APP is served by appRepository with its flow
        // cast to the declared type.
        override suspend fun fetchLiveStreamingUrls(
            platformIdentifier: PlatformIdentifier,
            request: ILiveStreamingUrlsRequest,
            tokenType: TokenType
        ): Flow<LiveStreamingUrlsUiModel> = when (platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.fetchLiveStreamingUrls(request)
            PlatformIdentifier.APP -> appRepository.fetchLiveStreamingUrls(request) as Flow<LiveStreamingUrlsUiModel>
            else -> throw illegalArgumentException(
                "fetchLiveStreamingUrls", platformIdentifier.toString()
            )
        }

        // Delegates to uploadFile on the app repository.
        override suspend fun updateFile(file: File) = appRepository.uploadFile(file)

        // Callback-based rather than a returned Flow. Only OB is routed, and it receives the
        // request plus all three callbacks, while tokenType is unused.
        override fun fetchNanoDataSources(
            platformIdentifier: PlatformIdentifier,
            request: INanoDataSourcesRequest,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onError: (SdkException) -> Unit,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.fetchNanoDataSources(
                request, onStart, onComplete, onError
            )
            else -> throw illegalArgumentException(
                "fetchNanoDataSources", platformIdentifier.toString()
            )
        }

        // Same shape as fetchNanoDataSources: OB only, with the request and the three callbacks
        // forwarded.
        override fun fetchExpertRecommendations(
            platformIdentifier: PlatformIdentifier,
            request: IExpertRecommendationsRequest,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onError: (SdkException) -> Unit,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.fetchExpertRecommendations(
                request, onStart, onComplete, onError
            )
            else -> throw illegalArgumentException(
                "fetchExpertRecommendations", platformIdentifier.toString()
            )
        }

        // For OB only the request is forwarded; onStart, onComplete and onError are not passed on,
        // so nothing here calls them.
        override fun fetchMatchTimingInfo(
            platformIdentifier: PlatformIdentifier,
            request: IMatchTimingInfoRequest,
            onStart: () -> Unit,
            onComplete: () -> Unit,
            onError: (SdkException) -> Unit,
            tokenType: TokenType
        ) = when (platformIdentifier) {
            PlatformIdentifier.OB -> obInMemoryRepository.fetchMatchTimingInfo(request)
            else -> throw illegalArgumentException(
                "fetchMatchTimingInfo", platformIdentifier.toString()
            )
        }

        // Headers config goes to appRepository for any identifier, with no rejected cases.
        override suspend fun fetchHeadersConfig(platformIdentifier: PlatformIdentifier) =
            appRepository.fetchHeadersConfig(platformIdentifier)

        // This override and createParlayBetInfoRequest both defer to CombinedApi's own
        // implementations through super.
        override fun createSingleBetInfoRequest(betId: String, isLive: Boolean) =
            super.createSingleBetInfoRequest(betId, isLive)

        override fun createParlayBetInfoRequest(
            betIds: List<String>,
            isLive: Boolean
        ) = super.createParlayBetInfoRequest(betIds, isLive)
    }

    /**
     * Builds the exception but does not throw it; callers throw it. The message is the
     * sdk_request_type_could_not_be_matched resource formatted with the method name and the
     * identifier's toString, read from App.context only when an unsupported identifier occurs.
     */
    private fun illegalArgumentException(methodName: String, type: String) =
        IllegalArgumentException(
            App.context.getString(R.string.sdk_request_type_could_not_be_matched, methodName, type)
        )

}
