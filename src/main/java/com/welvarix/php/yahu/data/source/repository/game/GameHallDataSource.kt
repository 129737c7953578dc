/*
 * Declares the game hall's data contract: RxJava Flowable methods for network calls about
 * platforms, slot games, favorites, chess and sport lists, plus synchronous methods for stored
 * slot game lists, sport lists and slot search history. GameHallRepository implements it, and
 * several of its network methods write their results to the same key-value store that the local
 * read methods use.
 */
package com.welvarix.php.yahu.data.source.repository.game

import com.welvarix.php.yahu.data.source.entity.common.CommonUrlV2Response
import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.GamesResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeListResponse

import io.reactivex.Flowable

interface GameHallDataSource {

    /**
     * In GameHallRepository the plats string is sent to the addFavoritePlat endpoint under key
     * platFormList, so calling this submits favorite platforms.
     */
    fun getPlatFormList(plats: String): Flowable<Any>

    fun getSlotFavoritePlats(): Flowable<SlotFavoritePlatsResponse>

    fun querySlotGames(request: SlotGameQueryRequest): Flowable<SlotGameQueryResponse>

    fun getSlotPrizeList(): Flowable<SlotPrizeListResponse>

    /**
     * try2Play chooses trial play mode; the implementation also picks the login path and request
     * fields from the bean's game category.
     */
    fun loginSlotGame(bean: SlotGameBean, try2Play: Boolean): Flowable<String>

    /**
     * Returns null when no non-empty JSON is stored for the category; saveSlotGameList writes the
     * same per-category key.
     */
    fun getLocalSlotGameList(category: String): SlotGameQueryResponse?

    fun getGameDetail(id: String): Flowable<String>

    fun getGames(gameCategory: String): Flowable<GamesResponse>

    /**
     * 获取平台下的分组，平台为RECOMMENDNEW时同时保存到本地
     */
    fun fetchPlatSelections(platCode: String): Flowable<List<OtherPlatBean>>

    fun saveSlotGameList(category: String, response: SlotGameQueryResponse)

    fun loginOtherPlat(platCode: String, gameCode: String?): Flowable<OtherPlatLoginResponse>
    fun getHomeClients(): Flowable<List<HomeClientBean>>

    /**
     * The implementation sends id to removeFavoriteGame.
     */
    fun getGameInfo(id: String): Flowable<String>

    fun getSlotGameList(): Flowable<List<SlotGameBean>>

    fun getPlatList(platCode: String): Flowable<List<OtherPlatBean>>
    fun getFavoritePlats(): Flowable<SlotFavoritePlatsResponse>

    /**
     * 获取棋牌游戏的打开地址
     * **/
    fun getChessGameUrl(gameCode: String, playMode: String, platCode: String): Flowable<String>

    /**  获取棋牌平台列表  **/
    fun getChessPlats(): Flowable<List<ChessPlatBean>>

    /**
     * History is kept as one comma-joined string, newest first, and a repeated term is moved to
     * the front.
     */
    fun addSlotSearchHistory(searchText: String)

    /**
     * Returns the raw comma-joined string as stored; callers split it on commas themselves.
     */
    fun getSlotSearchHistory(): String?


    fun clearSlotSearchHistory()


    fun getCommonUrl(): Flowable<CommonUrlV2Response>


    /**
    获取体育一级分组
     */
    fun getSportPlatList(): Flowable<MutableList<com.norvonor.sport.data.OtherPlatBean>>


    /**本地保存的体育平台列表*/
    fun getLocalSportList(): List<com.norvonor.sport.data.OtherPlatBean>

}
