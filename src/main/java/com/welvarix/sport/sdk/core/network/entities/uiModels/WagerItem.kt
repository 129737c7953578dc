/*
 * WagerItem holds one bet line of a wager list: event and league data, a positional participant
 * list of names and scores, odds and bet details, plus flags that place the row in a grouped list.
 * The score-string getters index the participant list only after the matching show predicate has
 * confirmed the needed slots exist and are non-empty; otherwise they return an empty string.
 * createFooter copies every constructor value into a new row marked as a list footer. Parcelable
 * support writes the fields in a fixed order, and createFromParcel reads them back in that same
 * order, so a new field must be added at the same position in both.
 */
package com.welvarix.sport.sdk.core.network.entities.uiModels

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import java.io.Serializable

//对应WagersItem(投注)List的数据格式
data class WagerItem(
    var wagerId: String, //订单Id wagerId
    var eventId: String,
    var eventName: String, //赛事通用名字
    var leagueName: String, //联赛通用名称
    var leagueId :String?,//联赛Id
    var leagueLogo :String?= "",//联赛Logo
    var wagerItemSettlementStatus: String = "",// RE 退款， W 赢，H 赢1/2， L：输， DH：输1/2，P：走盘， WAIT:未处理
    var orderStatus: String = "", //OPEN 未结算， SETTLED 已结算， CANCELLED 已取消,WAIT: 待处理
    var wagerItemCancelReason:String="",//（String）投注项取消原因
    //----------------具体的注单信息-------------------------
    var participant: List<String> = mutableListOf(), //参与者信息 ([0]主队名字,[1]客队名字,[2]当前主队比分,[3]当前客队比分,[4]下注主队比分,[5]下注客队比分,...)
    var liveTime: String,
    var isLive: Boolean,
    var timePart: String,  //当前下注赛程  例如:上半场，下半场....
    var handicap: String,  //盘口
    var betOn: String,   //投注队伍或大小球
    var betType: String,    //玩法(让球,独赢...)
    var betTypeId :String,// 玩法Id
    var odds: String,    //赔率
    var eventDateTime: String,  //注单比赛的日期和时间
    var sportId :String="",//体育Id
    var sportName: String="",    //体育名称
    var marketType: String,    //盘口(滚球,早盘)
    var oddsType: String, //赔率类型(HK,AM...)
    var matchPeriodId :String ="",//比赛时段Id
    //----------------------------------------------------
    var isComboSelection: Boolean,//标识是否是串关
    var isSettled: Boolean,//是否已结算，布局使用
    var isFooter :Boolean = false, //是否是列表底部
    var groupPosition: Int,//所在分组的位置
    var itemPosition: Int,//条目位置
    var totalWagerItemCount: Int  //该子注单的所属合并注单的兄弟子注单个数---统计用的
) : Serializable, Parcelable {
    /**单关注单的信息/串关子注单的信息展开时的角标图标等*/
    val expandedStatus: ObservableField<String> = ObservableField("展开")
    /**
     * These two body properties are outside the primary constructor, so they are left out of
     * equals, hashCode, copy, createFooter and the parcel; a copied or unparcelled item starts
     * again at "展开" and 180f.
     */
    val expandedRotationStatus: ObservableFloat = ObservableFloat(180f)

    /**
     *  下注范围内的比分[4]:主队[5]:客队
     * */
    @JvmOverloads
    fun getBetScoresString(prefixStr: String = "下注比分:", separator: String = "-") =
        if (showBetScores()) {
            // Slots 4 and 5 are only read after showBetScores has passed, so a short list cannot
            // throw here; for example, participant ["A","B","","","1","0"] gives "下注比分:1-0".
            prefixStr + participant[4] + separator + participant[5]
        } else {
            ""
        }

    /**
     *  当前滚球比分[2]:主队[3]:客队
     * 赛中展示
     * */
    @JvmOverloads
    fun getLiveScoresString(prefixStr: String = "当前比分:", separator: String = "-") =
        if (showLiveScores()) {
            // This uses the same slots as the settle string but is also gated on isLive and on the
            // match not being over.
            prefixStr + participant[2] + separator + participant[3]
        } else {
            ""
        }

    /**
     *  当前滚球比分[2]:主队[3]:客队
     * 结算后展示
     * */
    @JvmOverloads
    fun getSettleScoresString(prefixStr: String = "结算比分:", separator: String = "-") =
        if (showSettleScores()) {
            // This gate does not check isLive, so a live, unfinished bet with scores in slots 2
            // and 3 returns both a live string and a settle string.
            prefixStr + participant[2] + separator + participant[3]
        } else {
            ""
        }

    /**以当前注单的数据创建列表底部条目*/
    fun createFooter(
        groupPosition: Int,
        totalWagerItemCount: Int
    ): WagerItem {
        // Arguments are positional up to matchPeriodId and must follow the constructor order. The
        // participant list object is passed on, not duplicated, and itemPosition is fixed at 2 for
        // every footer.
        return WagerItem(
            wagerId,
            eventId,
            eventName,
            leagueName,
            leagueId,
            leagueLogo,
            wagerItemSettlementStatus,
            orderStatus ,
            wagerItemCancelReason,
            participant,
            liveTime,
            isLive,
            timePart,
            handicap,
            betOn,
            betType,
            betTypeId,odds,
            eventDateTime,
            sportId,
            sportName,
            marketType,
            oddsType,
            matchPeriodId,
            isComboSelection,
            isSettled,
            isFooter = true,
            groupPosition = groupPosition,
            itemPosition = 2,
            totalWagerItemCount = totalWagerItemCount
        )
    }


    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the contract that createFromParcel reads back; the Booleans go out
     * as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wagerId)
        dest.writeString(eventId)
        dest.writeString(eventName)
        dest.writeString(leagueName)
        // leagueId and leagueLogo may be null here, and the reader accepts null for these two
        // fields only.
        dest.writeString(leagueId)
        dest.writeString(leagueLogo)
        dest.writeString(wagerItemSettlementStatus)
        dest.writeString(orderStatus )
        dest.writeString(wagerItemCancelReason)
        // This list is read back with createStringArrayList, which returns an ArrayList in place
        // of the original list type.
        dest.writeStringList(participant)
        dest.writeString(liveTime)
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeString(timePart)
        dest.writeString(handicap)
        dest.writeString(betOn)
        dest.writeString(betType)
        dest.writeString(betTypeId)
        dest.writeString(odds)
        dest.writeString(eventDateTime)
        dest.writeString(sportId)
        dest.writeString(sportName)
        dest.writeString(marketType)
        dest.writeString(oddsType)
        dest.writeString(matchPeriodId)
        dest.writeInt(if (isComboSelection) 1 else 0)
        dest.writeInt(if (isSettled) 1 else 0)
        dest.writeInt(if (isFooter) 1 else 0)
        dest.writeInt(groupPosition)
        dest.writeInt(itemPosition)
        dest.writeInt(totalWagerItemCount)
    }

    /**
     * The companion is named CREATOR so that the class exposes the static CREATOR field that
     * Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<WagerItem> {
        override fun createFromParcel(parcel: Parcel): WagerItem {
            // Every non-null String uses !!, so a parcel holding null in any of those slots throws
            // a NullPointerException during the read.
            return WagerItem(
                wagerId = parcel.readString()!!,
                eventId = parcel.readString()!!,
                eventName = parcel.readString()!!,
                leagueName = parcel.readString()!!,
                leagueId= parcel.readString(),
                leagueLogo= parcel.readString(),
                wagerItemSettlementStatus = parcel.readString()!!,
                orderStatus  = parcel.readString()!!,
                wagerItemCancelReason= parcel.readString()!!,
                participant = parcel.createStringArrayList()!!,
                liveTime = parcel.readString()!!,
                isLive = parcel.readInt() != 0,
                timePart = parcel.readString()!!,
                handicap = parcel.readString()!!,
                betOn = parcel.readString()!!,
                betType = parcel.readString()!!,
                betTypeId = parcel.readString()!!,
                odds = parcel.readString()!!,
                eventDateTime = parcel.readString()!!,
                sportId = parcel.readString()!!,
                sportName = parcel.readString()!!,
                marketType = parcel.readString()!!,
                oddsType = parcel.readString()!!,
                matchPeriodId = parcel.readString()!!,
                isComboSelection = parcel.readInt() != 0,
                isSettled =  parcel.readInt() != 0,
                isFooter=  parcel.readInt() != 0,
                groupPosition = parcel.readInt(),
                itemPosition = parcel.readInt(),
                totalWagerItemCount = parcel.readInt()
            )
        }


        /**
         * The slots start as null and the caller fills them.
         */
        override fun newArray(size: Int): Array<WagerItem?> {
            return arrayOfNulls(size)
        }
    }

    /**获取格式化的比赛信息 */
    fun getMatchInfo() : String{
       // Slots 4 and 5 are indexed only when the list has at least six entries. For example,
       // ["A","B","","","2","1"] gives "A v B(2-1)"; ["A","B"] falls through to "A v B"; ["A"]
       // gives "A"; an empty list gives "".
       return if(participant.size >= 6 && participant[4].isNotEmpty() && participant[5].isNotEmpty()){
            participant[0] + " v " + participant[1] + "(" + participant[4] + "-" + participant[5]  + ")"
        }
        else if(participant.size >= 2){
            participant[0] + " v " + participant[1]
        }
        else if(participant.isNotEmpty()){
            participant[0]
        }
        else{
            ""
        }

    }

    /**根据timePart判断比赛是否结束*/
    fun isMatchOver() : Boolean {
        // This is an exact match on that literal, so any other wording of timePart counts as not
        // over.
        return timePart == "比赛结束"
    }

    /** 下注比分[4]:[5]*/
    fun showBetScores() : Boolean {
        // getOrNull returns null for a missing slot, and comparing with == true turns that null
        // into false.
        return participant.getOrNull(4)?.isNotEmpty() == true && participant.getOrNull(5)?.isNotEmpty() == true
    }

    /**当前滚球比分[2]:[3] */
    fun showLiveScores() : Boolean {
        // isLive is checked first, so a bet that is not live never reaches the timePart or score
        // checks.
        return  isLive && !isMatchOver() && participant.getOrNull(2)?.isNotEmpty() == true && participant.getOrNull(3)?.isNotEmpty() == true
    }

    /**结算后比分[2]:[3]*/
    fun showSettleScores() : Boolean {
        // The check covers slots 2 and 3 only, with no live or settlement state involved.
        return participant.getOrNull(2)?.isNotEmpty() == true && participant.getOrNull(3)?.isNotEmpty() == true
    }
}
