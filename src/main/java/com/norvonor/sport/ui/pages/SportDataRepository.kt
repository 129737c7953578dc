/*
 * Keeps the sports pages' user settings and cached live-stream URLs, and hands odds storage to an
 * injected odds store and key-value persistence to a Storage. Settings are stored as
 * platform-neutral ints and turned into each platform's own code or text only when read.
 * setupVideoAndAnimUrl sorts incoming stream URLs into three maps keyed by event id: animations, a
 * plain video model, and an HD model when an m3u8 stream exists. hasCacheVideoUrl reads those
 * maps. For the IM platform, dataPreprocessing records version deltas that getDelta returns later,
 * and clearAll empties the maps and the deltas together.
 */
package com.norvonor.sport.ui.pages

import android.os.Parcelable

import androidx.collection.ArrayMap

import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.matches.HDLiveModel
import com.norvonor.sport.ui.pages.matches.LiveModel
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.PlatformIdentifier.BTI
import com.welvarix.sport.sdk.core.common.PlatformIdentifier.FB
import com.welvarix.sport.sdk.core.common.PlatformIdentifier.IM
import com.welvarix.sport.sdk.core.common.PlatformIdentifier.OB
import com.welvarix.sport.sdk.core.common.entities.TopKey
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.repo.Storage
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Both interfaces are delegated, yet every Storage method is overridden to forward explicitly to
 * userStorage, so the explicit overrides are what callers reach.
 */
internal class SportDataRepository(
    private val oddsRepository: IOddsDataStorage,
    val userStorage: Storage
): ISportDataStorage, IOddsDataStorage by oddsRepository, Storage by userStorage {
    /**
     * Only IM ever writes here. Key 1 holds the first version and key 3 holds a later one, both
     * set by dataPreprocessing.
     */
    private var deltaByGroupNameSparseArray: HashMap<Int, String> = hashMapOf()

    /**
     * Each map goes from event id to model and starts with one entry under "0". clearAll removes
     * that entry and nothing puts it back.
     */
    var videoArr = ArrayMap<String, LiveModel>().apply {
        put("0",LiveModel("0","http://ivi.bupt.edu.cn/hls/cctv6hd.m3u8",false))
    }
    var hdVideoArr = ArrayMap<String, HDLiveModel>().apply {
        put("0",HDLiveModel("0","http://ivi.bupt.edu.cn/hls/cctv6hd.m3u8",false))
    }
    var animArr = ArrayMap<String,LiveModel>().apply {
        put("0",LiveModel("0","https://v2.anim.188match.com/football/PC810x420/index.php?mid=383912",false))
    }

    /**
     * Toggles [topkey] in the stored top-key list of the current platform.
     * Returns true if it was already on top (and has now been removed).
     */
    override fun isBetTypeAlreadyAtTop(topkey: TopKey): Boolean {
        // Each platform keeps its own list under its own key. IM and any other platform get an
        // empty key, so they skip storage and the method returns false.
        val topJsonKey = when (DataManager.getCurrentPlatform()) {
            OB -> "ob_top_key_list"
            BTI -> "bti_top_key_list"
            FB -> "fb_top_key_list"
            else -> ""
        }
        var isAlreadyOnTop = false
        if (topJsonKey.isNotEmpty()) {
            // The TypeToken keeps the generic List<TopKey> type so Gson can deserialize the stored
            // JSON.
            val topKeyType = object : TypeToken<List<TopKey>>() {}.type
            // This reads through App.storageManager.userStorage() rather than the constructor's
            // userStorage. A missing entry becomes an empty mutable list.
            val topKeyList =
                App.storageManager.userStorage().getEntity<MutableList<TopKey>?>(topJsonKey, topKeyType)?: mutableListOf<TopKey>()
            if(topKeyList.isNotEmpty()){
                // Matching is by key alone, so a different TopKey object with the same key counts.
                // Only the first match is removed.
                topKeyList.find { topkey.key == it.key }?.let {
                    topKeyList.remove(it)
                    isAlreadyOnTop = true
                }
            }
            // Example: with [A] stored, toggling A leaves [] and returns true, while toggling B
            // stores [A, B] and returns false. The list is written back in both cases.
            if(!isAlreadyOnTop) topKeyList.add(topkey)
            App.storageManager.userStorage().putEntity(topJsonKey, topKeyList)
        }

        return isAlreadyOnTop
    }

    override fun putInt(key: String, value: Int) {
        userStorage.putInt(key,value)
    }
    override fun getInt(key: String, defaultValue: Int): Int {
        return userStorage.getInt(key,defaultValue)
    }
    override fun remove(key: String) {
        userStorage.remove(key)
    }
    override fun putBoolean(key: String, value: Boolean) {
        userStorage.putBoolean(key,value)
    }
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return userStorage.getBoolean(key,defaultValue)
    }
    override fun putLong(key: String, value: Long) {
        userStorage.putLong(key,value)
    }
    override fun getLong(key: String, defaultValue: Long): Long {
        return userStorage.getLong(key,defaultValue)
    }
    override fun putString(key: String, value: String?) {
        userStorage.putString(key,value)
    }
    override fun getString(key: String): String? {
        return userStorage.getString(key)
    }
    override fun getString(key: String, defaultValue: String): String? {
        return userStorage.getString(key,defaultValue)
    }
    override fun putParcelable(key: String, value: Parcelable) {
        userStorage.putParcelable(key,value)
    }
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return userStorage.getParcelable(key,clazz)
    }
    override fun putEntity(key: String, obj: Any?) {
        userStorage.putEntity(key,obj)
    }
    override fun <T> getEntity(key: String, type: Type?): T? {
        return userStorage.getEntity(key,type)
    }
    /**
     * This empties only the in-memory maps and the IM deltas. Persisted settings such as odds type
     * and top keys stay.
     */
    override fun clearAll() {
        videoArr.clear()
        hdVideoArr.clear()
        animArr.clear()
        clearDelta()
    }
    override fun putAutomaticallyAcceptOddsChange(type: Int) {
        putInt("automatically_accept_any_odds_change",type)
    }
    override fun getAutomaticallyAcceptOddsChanged(platformIdentifier: PlatformIdentifier): Int {
        // An unset value reads as 1.
        var type = getInt("automatically_accept_any_odds_change",1)
        when(platformIdentifier) {
            // For FB, values other than 1 and 2 collapse to 0, so a stored 5 returns 0. Other
            // platforms get the stored value unchanged.
            FB -> type = when (type) {
                1 -> 1
                2 -> 2
                else -> 0
            }
            IM -> {}
            OB -> {}
            BTI -> {}
            else -> {}
        }
        return type
    }
    override fun putOddsType(type: Int) {
        putInt("odds_type",type)
    }
    override val isEUOddsType: Boolean
        get() {
            // Only 1 counts as EU. Because 1 is also the default, an unset preference reads as EU.
            val type = getInt("odds_type",1)
            return type == 1
        }
    override fun getOddsType(platformIdentifier: PlatformIdentifier): String {
        // type is Any so the branches can yield either a number or a string. Any stored value
        // other than 1 picks the second format: a stored 1 gives IM "3" and BTI "decimal", and a
        // stored 2 gives "2" and "hk". An unlisted platform gets the stored number as text.
        var type: Any = getInt("odds_type",1)
        when(platformIdentifier) {
            FB -> type = if (type == 1) 1 else 2
            IM -> type = if (type == 1) 3 else 2
            OB -> type = if (type == 1) "EU" else "HK"
            BTI -> type = if (type == 1) "decimal" else "hk"
            else -> {}
        }
        return type.toString()
    }
    override fun putSortType(type: Int) {
        putInt("sort_type",type)
    }
    override fun getSortType(platformIdentifier: PlatformIdentifier): String {
        // A stored 1 maps to FB "1", IM "2", OB "1" and BTI "leagueOrder". Any other value maps to
        // "0", "1", "2" and "startEventDate".
        var type: Any = getInt("sort_type",1)
        when(platformIdentifier) {
            FB -> type = if (type == 1) 1 else 0
            IM -> type = if (type == 1) 2 else 1
            OB -> type = if (type == 1) 1 else 2
            BTI -> type = if (type == 1) "leagueOrder" else "startEventDate"
            else -> {}
        }
        return type.toString()
    }

    /**
     * A null model is ignored. New entries overwrite the same event id, and nothing is removed
     * here.
     */
    fun setupVideoAndAnimUrl(
        liveUiModel: LiveStreamingUrlsUiModel?,
        isAnimation: Boolean
    ) {
        if (liveUiModel == null) return
        if (isAnimation) {
            liveUiModel.animationList?.let {
                for (item in it)
                    item.entries.forEach { mapItem->
                        animArr[mapItem.key] = mapItem.value.run {
                            // The playable flag passed to the model is the inverse of noVideo().
                            LiveModel(mapItem.key,defaultUrl,noVideo().not(),refer)
                        }
                    }
            }
        } else {
            liveUiModel.videoList?.let {
                for (item in it)
                    item.entries.forEach { mapItem->
                        val webPlayerUrl = (
                            listOf(mapItem.value.defaultUrl) +
                                listOf(mapItem.value.primary) +
                                (mapItem.value.moreUrls.orEmpty())
                            ).firstOrNull(::isWebPlayerUrl)
                        val unifiedNativeUrls = (mapItem.value.moreUrls.orEmpty().filter(::isNativeVideoUrl))
                        // The native URL is tried in order: primary, then defaultUrl, then the
                        // first native entry of moreUrls, and finally an empty string.
                        val unifiedUrl = mapItem.value.primary.takeIf(::isNativeVideoUrl)
                            ?: mapItem.value.defaultUrl.takeIf(::isNativeVideoUrl)
                            ?: unifiedNativeUrls.firstOrNull()
                            ?: ""
                        // A blank m3u8 is treated as if none were given.
                        val unifiedM3u8Url = mapItem.value.m3u8?.takeIf(String::isNotBlank)
                        // Fallback URLs go to the HD model when an m3u8 stream exists, otherwise to the plain one
                        val hasMapped = unifiedM3u8Url == null
                        videoArr[mapItem.key] = mapItem.value.run {
                            // Example: with an m3u8 present, the plain model gets null fallbacks
                            // and the HD model gets the native moreUrls. Without one, the plain
                            // model gets them and no HD entry is written.
                            val fallbackUrls = if (hasMapped) unifiedNativeUrls else null
                            LiveModel(mapItem.key, unifiedUrl, noVideo().not(), refer, webPlayerUrl, fallbackUrls)
                        }
                        if (unifiedM3u8Url != null) {
                            val fallbackUrls = unifiedNativeUrls
                            hdVideoArr[mapItem.key] = mapItem.value.run {
                                HDLiveModel(mapItem.key,unifiedM3u8Url,noVideo().not(),refer, webPlayerUrl, fallbackUrls)
                            }
                        }
                    }
            }
        }
    }
    /**
     * A video counts as cached if either video map holds the event. An HD entry is only ever
     * written together with a plain one.
     */
    fun hasCacheVideoUrl(eventId: String, isAnimation: Boolean): Boolean {
        return if(isAnimation) animArr.containsKey(eventId)
        else videoArr.containsKey(eventId) || hdVideoArr.containsKey(eventId)
    }
    /**
     * Only IM stores a delta. Calls for the other platforms are ignored.
     */
    fun putDelta(platformIdentifier: PlatformIdentifier,key:Int,delta:String){
        when(platformIdentifier){
            IM -> deltaByGroupNameSparseArray[key] = delta
            OB -> {}
            BTI -> {}
            FB -> {}
            else -> {}
        }
    }
    private fun clearDelta() = deltaByGroupNameSparseArray.clear()
    /**
     * Blank URLs are rejected, and so is any URL that would go to the web player.
     */
    private fun isNativeVideoUrl(url: String): Boolean {
        return url.isNotBlank() && !isWebPlayerUrl(url)
    }
    // An HTML page, or a client live-video link, is played in a web player rather than natively
    private fun isWebPlayerUrl(url: String): Boolean {
        // Lowercasing lets ".HTML" match. The query is stripped for the extension test, so
        // "page.html?x=1" counts, but the three flags are searched in the full URL.
        val normalizedUrl = url.lowercase()
        val normalizedPath = normalizedUrl.substringBefore('?')
        return normalizedPath.endsWith(".html") ||
            normalizedPath.endsWith(".htm") ||
            (normalizedUrl.contains("video_type=1") && normalizedUrl.contains("live_type=1") && normalizedUrl.contains("is_client=1"))
    }
    /**
     * Only the first item's leagues are used, and their events are joined in league order. A null
     * model or empty items gives an empty list.
     */
    fun flatenMatches(uiModel: EventsAndMarketsUiModel?): List<EventUiModel> {
        val result = mutableListOf<EventUiModel>()
        uiModel?.items?.firstOrNull()?.leagues()?.map { it.events() }?.forEach { result += it }
        return result
    }
    /**
     * Returns null for every platform but IM, and also for an IM key that was never stored.
     */
    fun getDelta(platformIdentifier: PlatformIdentifier,key:Int):String?{
        return when(platformIdentifier){
            IM -> { deltaByGroupNameSparseArray[key] }
            OB -> null
            BTI -> null
            FB -> null
            else -> null
        }
    }
    fun dataPreprocessing(
        platformIdentifier: PlatformIdentifier,
        uiModel: EventsAndMarketsUiModel?
    ) {
        when(platformIdentifier){
            IM -> {
                // Index 0 is stored under key 1, and each later version overwrites key 3. For [a,
                // b, c] this leaves 1 → a and 3 → c.
                uiModel?.getIMVersions()?.forEachIndexed { index,item->
                    if(index == 0) putDelta(platformIdentifier,1,item)
                    else putDelta(platformIdentifier,3,item)
                }
            }
            OB -> {}
            BTI -> {}
            FB -> {}
            else -> {}
        }
    }
}
