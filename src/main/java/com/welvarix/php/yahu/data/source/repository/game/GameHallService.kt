/*
 * Declares the Retrofit endpoints for the game lobby: chess and slot game lists, lobby platform
 * data, platform login and game links, favorite games and platforms, the client download list and
 * the prize list. Every method is a form-encoded POST that puts its whole argument into the single
 * field requestData. The request object or map therefore reaches the server as one string,
 * produced by the Retrofit instance's string conversion for that type. Each call returns a
 * Flowable wrapping ResponseInfo, and with the RxJava 2 call adapter nothing is sent until it is
 * subscribed; each subscription issues a fresh request.
 */
package com.welvarix.php.yahu.data.source.repository.game

import com.norvonor.sport.data.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.common.CommonUrlV2Response
import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessGameOpenUrlRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.GamesResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotMachineGameRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatGameLoginRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeListResponse
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface GameHallService {

    /**
     * 棋牌游戏列表
     * common/game/queryChessList
     */
    @FormUrlEncoded
    @POST("common/game/queryChessList")
    fun getChessGames(@Field("requestData") request: SlotMachineGameRequest): Flowable<ResponseInfo<GamesResponse>>


    /**
     *查询平台下的游戏
     * common/game/queryList
     */
    @FormUrlEncoded
    @POST("common/game/queryList")
    fun getSlotGames(@Field("requestData") requestInfo:SlotGameQueryRequest): Flowable<ResponseInfo<SlotGameQueryResponse>>

    /**
     * 获取游戏大厅平台数据
     *
     */
    @FormUrlEncoded
    @POST("at/v1/getRealAndOtherGameLobbyInfo")
    fun getLobbyPlats(@Field("requestData") request: Map<String, String>): Flowable<ResponseInfo<List<ChessPlatBean>>>

    /**
     * 获取真人平台信息以及其它平台信息
     */
    @FormUrlEncoded
    @POST("at/v1/getRealAndOtherGameLobbyInfo")
    fun getOtherLobbyPlats(@Field("requestData") request: Map<String, String>): Flowable<ResponseInfo<List<com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean>>>

    /**
     * 登录真人平台游戏
     * @url: 平台登录地址
     */
    @FormUrlEncoded
    @POST
    fun loginPlatGame(
        @Url url: String,
        @Field("requestData") request: SlotPlatGameLoginRequest
    ): Flowable<ResponseInfo<String>>

    /**
     * 获取游戏平台列表（原生）
     */
    @FormUrlEncoded
    @POST("at/v1/getProtogenesis")
    fun getProtogenesisPlats(@Field("requestData") request: HashMap<String, String>): Flowable<ResponseInfo<MutableList<OtherPlatBean>>>

    /**
     * 获取路子图
     */
    @FormUrlEncoded
    @POST("at/v1/game/luzitu")
    fun getLuzituUrl(@Field("requestData") request: NullData): Flowable<ResponseInfo<CommonUrlV2Response>>

    /**
     * 查询游戏收藏平台列表
     * common/game/queryGameCollectPlat
     */
    @FormUrlEncoded
    @POST("common/game/queryGameCollectPlat")
    fun getFavoritePlats(@Field("requestData") requestInfo: NullData): Flowable<ResponseInfo<SlotFavoritePlatsResponse>>

    /**
     * 查询游戏收藏详细信息
     * at/v1/queryGameCollectPlatInfo
     */
    @FormUrlEncoded
    @POST("at/v1/queryGameCollectPlatInfo")
    fun getFavoritePlatInfo(@Field("requestData")request:NullData):Flowable<ResponseInfo<SlotFavoritePlatsResponse>>

    /**
     * 查询游戏收藏列表
     * common/game/queryGameCollect
     */
    @FormUrlEncoded
    @POST("common/game/queryGameCollect")
    fun getFavoriteGames(@Field("requestData") requestInfo: NullData): Flowable<ResponseInfo<List<SlotGameBean>>>

    /**
     * 取消游戏收藏
     * common/game/deleteGameCollect
     *
     */
    @FormUrlEncoded
    @POST("common/game/deleteGameCollect")
    fun removeFavoriteGame(@Field("requestData") requestInfo: Map<String,String>): Flowable<ResponseInfo<String>>

    /**
     * 收藏游戏
     * common/game/addGameCollect
     */
    @FormUrlEncoded
    @POST("common/game/addGameCollect")
    fun addFavoriteGame(@Field("requestData")requestInfo: Map<String, String>): Flowable<ResponseInfo<String>>

    /**
     * 收藏平台
     * common/game/addGameCollectPlat
     */
    @FormUrlEncoded
    @POST("common/game/addGameCollectPlat")
    fun addFavoritePlat(@Field("requestData")requestInfo: Map<String, String>): Flowable<ResponseInfo<Any>>

    /**
     * 查询客户端下载列表
     * common/personal/queryClientDownloadList
     */
    @FormUrlEncoded
    @POST("common/personal/queryClientDownloadList")
    fun getClientDownloadList(@Field("requestData") requestInfo: NullData): Flowable<ResponseInfo<List<HomeClientBean>>>

    /**
     * 获取第三方平台链接
     * at/v2/game/getGameLinkExceptSlot
     */
    @FormUrlEncoded
    @POST("at/v2/game/getGameLinkExceptSlot")
    fun getOtherPlatLink(@Field("requestData") request: OtherPlatLoginRequest): Flowable<ResponseInfo<OtherPlatLoginResponse>>

    /**
     * 棋牌游戏链接
     * common/game/gameCommonChessUrl
     */
    @FormUrlEncoded
    @POST("common/game/gameCommonChessUrl")
    fun getChessGameUrl(@Field("requestData") request: ChessGameOpenUrlRequest): Flowable<ResponseInfo<String>>

    /**
     * 获取奖品列表
     *queryManualWinningRecord
     */
    @FormUrlEncoded
    @POST("at/v1/queryManualWinningRecord")
    fun getPrizeList(@Field("requestData") request: Map<String, String>): Flowable<ResponseInfo<SlotPrizeListResponse>>
}
