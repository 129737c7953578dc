package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.Sport
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Two services are injected: fetchAllSports goes through apiBase64ConverterService, the favourite
 * call through apiGsonConverterService, so each request must use the one matching its response
 * format.
 */
internal class OBApiRepository(
    @Suppress("SpellCheckingInspection")
    internal val apiGsonConverterService: OBApiService,
    @Suppress("SpellCheckingInspection")
    internal val apiBase64ConverterService: OBApiService,
    @Suppress("SpellCheckingInspection")
    internal val appRepository: AppApiRepository,
) : BaseRepository(), OBApiDataSource {

    /**
     * A null response skips the emit, so the flow completes without any value.
     */
    override suspend fun fetchAllSports(): Flow<List<Sport>> = flow {
        // The millisecond timestamp in "t" gives every call a distinct URL; the tag's apiHost
        // repeats the key given to obBaseUrl.
        apiBase64ConverterService.fetchAllSports(
            obBaseUrl("hotSearch.sport") + "yewu11/v1/hotSearch/getSportPB?t=${timestampMillis()}",
            RequestTag(byPlatform = "OB", apiHost = "hotSearch.sport")
        )?.isSuccessful { result ->
            emit(result)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * flowOn moves only the upstream work onto IO; collectors keep their own context.
     */
    override suspend fun confirmationWagerStatus(
        request: PlaceBetRequest.ConfirmationPendingWagerStatus,
        betUiModel: BetUiModel,
    ): Flow<BetUiModel> = flow {
        emitAll(confirmationWagerStatusBlock(request, betUiModel, this@OBApiRepository))
    }.flowOn(Dispatchers.IO)

    override suspend fun doPlaceBet(request: PlaceBetRequest.PlaceBet): Flow<IPlaceBetResponse> = flow {
        emitAll(doPlaceBetBlock(request, this@OBApiRepository))
    }.flowOn(Dispatchers.IO)

    /**
     * Emits nothing when the service returns null.
     */
    override suspend fun addOrRemoveFavouriteTournament(request: FavouriteRequest.AddOrRemoveTournament): Flow<String> =
        flow {
            apiGsonConverterService.addOrRemoveFavouriteTournament(
                obBaseUrl("user.favourite", true) + "yewu13/v1/userCollection/addOrCancelTournament",
                request,
                RequestTag(byPlatform = "OB", apiHost = "user.favourite")
            )?.isSuccessful { result ->
                emit(result)
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Not suspend; the OB platform identifier routes this through appRepository rather than the OB
     * services.
     */
    @Suppress("SpellCheckingInspection")
    override fun fetOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit,
    ): Flow<List<OddsAnalysisResponse>?> =
        fetchAppHttpResult({ appRepository.fetchOddsAnalysis(request, PlatformIdentifier.OB) }, onStart, onComplete, onError)

}
