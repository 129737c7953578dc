/*
 * Holds the user, configuration and maintenance data of one user-info response as immutable
 * properties, with nested types for the video, storage-address, event-switch, bet-limit and
 * display configuration. Only callbackUrl, matchId, sportId and tournamentId accept null; every
 * other property is declared non-null. The outer class and every nested type implement
 * java.io.Serializable, because Java serialization of the outer object also writes each object its
 * properties reference.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * OB Sports 用户信息
 */
data class OBUserInfo(
    val callbackUrl: String?,
    val matchId: String?,
    val sportId: String?,
    val tournamentId: String?,
    val userId: String,
    val userName: String,
    val userBetPrefer: Int,
    val activityId: String,
    val activityList: Any,
    val addition2: String,
    val chatRoomSwitch: Int,
    val configVO: ConfigVO,
    val cvo: Cvo,
    val favoriteButton: Boolean,
    val gr: String,
    val inActivity: Boolean,
    val isNewUser: Boolean,
    val jumpfrom: String,
    val jumpsupport: String,
    val languageList: String,
    val languageName: String,
    val languages: String,
    val loginUrl: String,
    val mId: String,
    val maintainTime: Any,
    val maintaining: Any,
    val maintainingContent: String,
    val maintainingH5Url: String,
    val maintainingPCUrl: String,
    val maintainingTime: Any,
    val maintainingTitle: String,
    val marketLevel: Int,
    val merchantEventSwitchVO: MerchantEventSwitchVO,
    val nickName: String,
    val openEsport: Int,
    val openVrSport: Int,
    val oss: Oss,
    val pcs: Int,
    val pullMsgRate: Int,
    val settleSwitch: Int,
    val stm: String,
    val storeFlag: Any,
    val userMarketPrefer: String,
    val videoManageVo: VideoManageVo
) : Serializable {

    data class VideoManageVo(
        val closedWithoutOperation: Int,
        val configKey: String,
        val configValue: String,
        val customViewTime: Any,
        val merchantCode: String,
        val noBackgroundPlay: Int,
        val videoSettings: Int,
        val videoSwitch: Int,
        val viewingTime: Int
    ) : Serializable

    /**
     * Groups several addresses per kind as string lists (api, img, chatroom and login addresses),
     * next to single-string live_h5, live_pc and loginUrl values.
     */
    data class Oss(
        val api: List<String>,
        val chatroomHttpUrl: List<String>,
        val chatroomUrl: List<String>,
        val img: List<String>,
        val live_h5: String,
        val live_pc: String,
        val loginUrl: String,
        val loginUrlArr: List<String>
    ) : Serializable

    data class MerchantEventSwitchVO(
        val configKey: String,
        val configValue: String,
        val cornerEvent: Int,
        val eventSwitch: Int,
        val penaltyEvent: Int
    ) : Serializable

    /**
     * Pairs one Series and one Single value; both carry a code, a min and numbered q fields.
     */
    data class Cvo(
        val series: Series,
        val single: Single
    ) : Serializable

    /**
     * ConfigVO equality includes configMap. ConfigMap has no fields and compares by identity, so
     * two ConfigVO objects with identical values but separate ConfigMap instances are unequal.
     */
    data class ConfigVO(
        val appDefault: Int,
        val bannerUrl: String,
        val bookBet: Int,
        val bookMarketSwitch: Int,
        val bookMarketSwitchBasketball: Int,
        val compatLogoUrl: String, //适配图标
        val configMap: ConfigMap,
        val filterLeague: String,
        val filterSport: String,
        val h5Default: Int,
        val inlineWidth: Any,
        val leagueLogoUrl: String,
        val loadLogoUrl: String,
        val marketConfigKey: String, //投注标识键
        val marketConfigValue: Int,
        val marketDefault: Int,
        val maxSeriesNum: Int,
        val minSeriesNum: Int,
        val nociceTag: Int,
        val pcLogoUrl: String,
        val profesTag: Int,
        val standardTag: Int,
        val title: String,
        val titleMap: TitleMap,
        val videoLogoUrl: String
    ) : Serializable

    /**
     * Holds one title string for each of five short keys, with no fallback between them.
     */
    data class TitleMap(
        val en: String,
        val th: String,
        val tw: String,
        val vi: String,
        val zh: String
    ) : Serializable

    /**
     * Declared as a plain class with no properties, because a data class needs at least one
     * constructor property. Content received for it has nowhere to be stored, and equals falls
     * back to reference identity.
     */
    class ConfigMap : Serializable

    data class Single(
        val code: String,
        val min: Int,
        val qfi: Int,
        val qfo: Int,
        val qon: Int,
        val qth: Int,
        val qtw: Int
    ) : Serializable

    /**
     * Has the same fields as Single plus qsi, so it carries one more q value.
     */
    data class Series(
        val code: String,
        val min: Int,
        val qfi: Int,
        val qfo: Int,
        val qon: Int,
        val qsi: Int,
        val qth: Int,
        val qtw: Int
    ) : Serializable
}
