/*
 * Implements GameHallDataSource by building a request object or small map, sending it through the
 * GameHallService from getApiService and passing each response through CommonResponseTransformer.
 * Some streams write their result to KeyValueUtils as Gson JSON in doOnNext, so a write happens
 * only when a subscriber receives a value. Slot search history and per-category slot game lists
 * are read and written synchronously on the caller's thread, and the companion holds a lazily
 * created shared instance and the storage keys.
 */
package com.welvarix.php.yahu.data.source.repository.game

import android.annotation.SuppressLint
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.common.CommonUrlV2Response
import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessGameOpenUrlRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.GamesResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatLoginResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotFavoritePlatsResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotMachineGameRequest
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatGameLoginRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeListResponse
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer
import com.welvarix.php.yahu.utils.GLogger

import io.reactivex.Flowable

/**
 * 《游戏大厅模块》相关的数据操作仓库
 */
class GameHallRepository : BaseRepository(), GameHallDataSource {

    companion object {
        /**
         * Built on first access to instance; SYNCHRONIZED mode makes concurrent first calls get
         * the same object.
         */
        private val lazyInstance =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameHallRepository() }

        const val CLIENT_LIST_KEY = "download_clients_key"

        /**
         * Holds only the RECOMMENDNEW selections, written by fetchPlatSelections.
         */
        const val PLAT_SELECTIONS_KEYV = "recommend_selections"

        const val SLOT_HISTORY_KEY = "slot_search_history"

        /**
         * Joined with a category, e.g. PT gives slotGameList_PT, so each category has its own
         * stored list, shared by saveSlotGameList and getLocalSlotGameList.
         */
        const val SLOT_GAME_LIST_PREFIX = "slotGameList_"

        /**
         * Written by getSportPlatList only for non-empty lists and read back by getLocalSportList.
         */
        const val SPORT_PLAT_LIST_JSON = "home_sport_platform_list_json"

        val instance: GameHallRepository
            get() = lazyInstance.value
    }


    override fun getGames(gameCategory: String): Flowable<GamesResponse> {
        // The terminal is fixed to MOBILE, so only the category varies between calls to the
        // getChessGames endpoint.
        val gameTerminal = "MOBILE"
        val query = SlotMachineGameRequest()
        query.gameTerminal = gameTerminal
        query.gameCategory = gameCategory
        return getApiService(GameHallService::class.java).getChessGames(query)
            .compose(CommonResponseTransformer())
    }

    override fun loginOtherPlat(platCode: String, gameCode: String?): Flowable<OtherPlatLoginResponse> {
        val request = OtherPlatLoginRequest(platCode)
        // The game code is set only when given, so a null leaves the request with the platform
        // code alone.
        gameCode?.let {
            request.setGameCode(gameCode)
        }
        return getApiService(GameHallService::class.java).getOtherPlatLink(request)
            .compose(CommonResponseTransformer())
    }


    override fun getPlatFormList(plats: String): Flowable<Any> {
        // The plats string goes unchanged under key platFormList to the addFavoritePlat endpoint;
        // nothing is split or checked here.
        val map = mapOf("platFormList" to plats)
        return getApiService(GameHallService::class.java).addFavoritePlat(map)
            .compose(CommonResponseTransformer())
    }

    override fun getSlotPrizeList(): Flowable<SlotPrizeListResponse> {
        val getPrizeList = getApiService(GameHallService::class.java).getPrizeList(mapOf("type" to "幸运榜"))
        return getPrizeList.compose(CommonResponseTransformer())
    }

    override fun getSlotGameList(): Flowable<List<SlotGameBean>> {
        return getApiService(GameHallService::class.java).getFavoriteGames(NullData.getInstance()).compose(
            CommonResponseTransformer()
        )
    }

    override fun getHomeClients(): Flowable<List<HomeClientBean>> {
        // Each emitted list is stored as JSON under CLIENT_LIST_KEY, replacing the earlier copy;
        // an error skips the write.
        return getApiService(GameHallService::class.java).getClientDownloadList(NullData.getInstance())
            .compose(CommonResponseTransformer())
            .doOnNext { KeyValueUtils.getKeyValue().putString(CLIENT_LIST_KEY, GsonUtils.toJson(it)) }
    }

    override fun getChessPlats(): Flowable<List<ChessPlatBean>> {
        return getApiService(GameHallService::class.java).getLobbyPlats(mapOf("plat" to "QP"))
            .compose(CommonResponseTransformer())
    }


    /**
     * Calls getFavoritePlats, unlike getSlotFavoritePlats, which calls getFavoritePlatInfo, though
     * both produce SlotFavoritePlatsResponse.
     */
    override fun getFavoritePlats(): Flowable<SlotFavoritePlatsResponse> {
        return getApiService(GameHallService::class.java).getFavoritePlats(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    override fun clearSlotSearchHistory() {
        KeyValueUtils.getKeyValue().remove(SLOT_HISTORY_KEY)
    }

    /**
     * Returns an empty list when nothing is stored, the text is empty or parsing fails; a parse
     * error is printed, not rethrown.
     */
    override fun getLocalSportList(): MutableList<com.norvonor.sport.data.OtherPlatBean> {
        val list = ArrayList<com.norvonor.sport.data.OtherPlatBean>()
        val sportPlatBeanListJson = KeyValueUtils.getKeyValue().getString(SPORT_PLAT_LIST_JSON)
        if (sportPlatBeanListJson != null && sportPlatBeanListJson.length != 0) {
            try {
                val beanList = GsonUtils.fromJson<List<com.norvonor.sport.data.OtherPlatBean>?>(
                    sportPlatBeanListJson,
                    object : TypeToken<List<com.norvonor.sport.data.OtherPlatBean>>() {}.type
                )
                // fromJson can return null, e.g. for the JSON text null, so only a non-null result
                // is copied in.
                beanList?.let {
                    list.addAll(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return list
        }
        return list
    }

    override fun getSlotSearchHistory(): String? {
        return KeyValueUtils.getKeyValue().getString(SLOT_HISTORY_KEY)
    }

    override fun getSlotFavoritePlats(): Flowable<SlotFavoritePlatsResponse> {
        return getApiService(GameHallService::class.java).getFavoritePlatInfo(NullData.getInstance())
            .compose(CommonResponseTransformer())
    }

    /**
     * 将搜索词放到历史记录最前面，已存在时先移除旧的位置
     */
    override fun addSlotSearchHistory(searchText: String) {
        var slotSearchHistory = getSlotSearchHistory()
        // A null or empty history simply stores the term as its only entry.
        if (TextUtils.isEmpty(slotSearchHistory)) {
            KeyValueUtils.getKeyValue().putString(SLOT_HISTORY_KEY, searchText)
            return
        }
        // The non-null assertion lets the lines below use the history as a String; null already
        // returned above.
        slotSearchHistory!!
        // Example: history a,b,c and term b: the split finds b at index 1, the rest join to a,c
        // and b,a,c is stored; a new term d gives d,a,b,c.
        if (slotSearchHistory.contains(",")) {
            val split = slotSearchHistory.split(",").toTypedArray()
            for (i in split.indices) {
                if (TextUtils.equals(searchText, split[i])) {
                    // Only the entry at index i is dropped; the others are joined back with
                    // commas.
                    slotSearchHistory = split.filterIndexed { index, _ -> index != i }.joinToString(",")
                    // Stops at the first match, so if a term is stored twice only its first copy
                    // is removed.
                    break
                }
            }
        } else {
            // With a single stored entry, repeating it leaves the history unchanged; any other
            // term goes in front, e.g. a then x gives x,a.
            if (TextUtils.equals(searchText, slotSearchHistory)) {
                return
            }
        }

        // The new term leads, followed by the old history minus its earlier copy of the term.
        KeyValueUtils.getKeyValue().putString(SLOT_HISTORY_KEY, StringBuilder(searchText)
            .append(",")
            .append(slotSearchHistory)
            .toString())
    }

    override fun getPlatList(platCode: String): Flowable<List<OtherPlatBean>> {
        // Same endpoint and map as fetchPlatSelections, but this method never writes to local
        // storage.
        return getApiService(GameHallService::class.java).getOtherLobbyPlats(mapOf("plat" to platCode))
            .compose(CommonResponseTransformer())
    }

    /**
     * 将获取到的游戏列表按分类保存到本地
     */
    override fun saveSlotGameList(category: String, response: SlotGameQueryResponse) {

        GLogger.logInfoTag("GameHallRepository","saveLocalSlotGameList "+category)
        // Each save replaces any earlier JSON for the same category; the whole response object is
        // serialized.
        KeyValueUtils.getKeyValue().putString(SLOT_GAME_LIST_PREFIX + category, GsonUtils.toJson(response))
    }

    override fun getCommonUrl(): Flowable<CommonUrlV2Response> {
        return getApiService(GameHallService::class.java).getLuzituUrl(NullData.getInstance()).compose(
            CommonResponseTransformer()
        )
    }





    override fun getChessGameUrl(gameCode: String, playMode: String, platCode: String): Flowable<String> {
        val gameOpenUrlRequest = ChessGameOpenUrlRequest()
        gameOpenUrlRequest.apply {
            this.gameCode = gameCode
            this.playMode = playMode
            this.platCode = platCode
            // Lobby is always 0 and client type MOBILE; only game code, play mode and platform
            // come from the caller.
            this.lobby = "0"
            this.clientType = "MOBILE"
        }

        return getApiService(GameHallService::class.java).getChessGameUrl(gameOpenUrlRequest).compose(
            CommonResponseTransformer()
        )
    }

    override fun fetchPlatSelections(platCode: String): Flowable<List<OtherPlatBean>> {
        return getApiService(GameHallService::class.java).getOtherLobbyPlats(mapOf("plat" to platCode))
            .compose(CommonResponseTransformer())
            .doOnNext {
                // 只保存推荐平台的分组
                if ("RECOMMENDNEW" == platCode) {
                    KeyValueUtils.getKeyValue()
                        .putString(PLAT_SELECTIONS_KEYV, GsonUtils.toJson(it))
                }
            }
    }

    /**
     * Sends the caller's request unchanged and saves nothing; saveSlotGameList stores results
     * separately.
     */
    override fun querySlotGames(request: SlotGameQueryRequest): Flowable<SlotGameQueryResponse> {
        return getApiService(GameHallService::class.java).getSlotGames(request)
            .compose(CommonResponseTransformer())
    }

    override fun getLocalSlotGameList(category: String): SlotGameQueryResponse? {
        val json = KeyValueUtils.getKeyValue().getString(SLOT_GAME_LIST_PREFIX + category)
        GLogger.logInfoTag("GameHallRepository","getLocalSlotGameList "+category)
        // A missing or empty value returns null without a parse attempt, so null means no stored
        // list.
        if (json == null || json.length == 0) {
            return null
        }
        // Parses the JSON back into the full SlotGameQueryResponse that saveSlotGameList
        // serialized under this category key.
        return GsonUtils.fromJson(json, SlotGameQueryResponse::class.java)

    }

    override fun getGameInfo(id: String): Flowable<String> {

        return getApiService(GameHallService::class.java).removeFavoriteGame(mapOf("id" to id))
            .compose(CommonResponseTransformer())
    }

    override fun getGameDetail(id: String): Flowable<String> {
        // Sends the id under key id to the addFavoriteGame endpoint and returns its String result.
        return getApiService(GameHallService::class.java).addFavoriteGame(mapOf("id" to id))
            .compose(CommonResponseTransformer())
    }

    /**
     * 直接启动游戏
     */
    override fun loginSlotGame(bean: SlotGameBean, try2Play: Boolean): Flowable<String> {

        val gameCategory = bean.gameCategory
        val beanId = bean.id.toString()
        val gameId = bean.gameId
        val gameCode = bean.gameCode
        // Trial play sends mode 1, real play 0; only some branches below keep this value.
        val playModel = if (try2Play) "1" else "0"
        var trdFlag1 = bean.trdFlag
        val gameLanguage = bean.gameLanguage
        // Any non-String gameLanguage, null included, falls back to zh_CN.
        val lang = if (gameLanguage is String) gameLanguage else "zh_CN"
        // The path embeds the category, e.g. TTG gives common/game/gameTTGLogin; only the YGG
        // branch replaces it.
        var path = String.format("common/game/game%1\$sLogin", gameCategory)
        // This base request, with id, code and mode, is what YGG and every unlisted category send.
        var loginRequest = SlotPlatGameLoginRequest(beanId, gameCode, playModel)
        loginRequest.setId(bean.id.toString())
        when (gameCategory) {
            "YGG" -> {
                // YGG uses the NewYGG path and adds a mobile client type and a fixed callback
                // address to the base request.
                path = String.format("common/game/game%1\$sLogin", "NewYGG")
                loginRequest.setClientType("mobile")
                loginRequest.setCallBackUrl("http://web01.callback.example/")
            }
            "PT", "PTASIA" -> {
                // PT and PTASIA start over with only id, code and language, so the play mode, and
                // with it try2Play, is not sent.
                loginRequest = SlotPlatGameLoginRequest()
                loginRequest.apply {
                    setId(beanId)
                    setGameCode(gameCode)
                    setLanguage(lang)
                }

            }
            "TTG" -> {
                // TTG sends gameId and play mode but no language.
                loginRequest = SlotPlatGameLoginRequest()
                loginRequest.apply {
                    setId(beanId)
                    setGameId(gameId)
                    setGameCode(gameCode)
                    setPlayMode(playModel)
                }

            }
            "BBIN" -> {
                // BBIN sends gameId and language but no play mode.
                loginRequest = SlotPlatGameLoginRequest()
                loginRequest.apply {
                    setId(beanId)
                    setGameCode(gameCode)
                    setGameId(gameId)
                    setLanguage(lang)
                }

            }
            "MG" -> {
                // MG is the only category that sends trdFlag, together with the play mode.
                loginRequest = SlotPlatGameLoginRequest()
                loginRequest.apply {
                    setId(beanId)
                    setGameCode(gameCode)
                    setPlayMode(playModel)
                    setTrdFlag(trdFlag1)
                }

            }
        }
        // The path chosen above picks the login endpoint; the explicit String argument fixes the
        // transformer's result type.
        return getApiService(GameHallService::class.java).loginPlatGame(path, loginRequest)
            .compose(CommonResponseTransformer<String>())
    }


    /**
     * 获取体育平台列表，列表不为空时保存到本地
     */
    @SuppressLint("SuspiciousIndentation")
    override fun getSportPlatList(): Flowable<MutableList<com.norvonor.sport.data.OtherPlatBean>> {
        val map = HashMap<String, String>()
        map["plat"] = "2"
        return getApiService(GameHallService::class.java).getProtogenesisPlats(map)
            .compose(CommonResponseTransformer())
            .doOnNext {
                // A null emission throws here and ends the stream with an error; an empty list
                // passes downstream unstored, leaving any earlier saved copy in place.
                if (!it!!.isEmpty()) {
                    KeyValueUtils.getKeyValue().putString(SPORT_PLAT_LIST_JSON, GsonUtils.toJson(it))
                }
            }
    }


}
