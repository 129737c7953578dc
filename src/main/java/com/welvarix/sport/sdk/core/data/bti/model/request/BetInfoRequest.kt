/*
 * Turns a list of bet entries, each pairing a selection with its match details, into one request.
 * It carries the selection ids, the match info and an odds style. The type also implements
 * IBetInfoRequest.
 */
package com.welvarix.sport.sdk.core.data.bti.model.request

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest

import java.io.Serializable

//获取投注信息
class BetInfoRequest:Serializable {

    companion object{

        @JvmStatic
        fun createBetInfoRequest(betInfoList: List<BetInfo>, isHKOddsType:Boolean = false):Request{
            val selections = mutableListOf<Request.Selection>()
            val matchInfos = mutableListOf<Request.MatchInfo>()
            // Both lists follow the input order, so index i in Selections matches index i in
            // MatchInfoList. An empty input gives two empty lists.
            betInfoList.forEach {
                selections.add(it.Selection)
                matchInfos.add(it.MatchInfo)
            }
            return Request(selections,matchInfos,if(isHKOddsType)"hk" else "decimal")
        }
    }
    data class BetInfo(
        var Selection:Request.Selection,
        var MatchInfo:Request.MatchInfo,
    ) : Serializable

    data class Request(
        var Selections:MutableList<Selection>,
        @Transient
        var MatchInfoList:MutableList<MatchInfo>,
        var OddsStyle:String,
        var Locale:String = "zh",
        ) : Serializable,IBetInfoRequest{


        data class Selection(
            var Id:String
        ) : Serializable


        data class MatchInfo(
            var odd:String,//赔率
            var displayOdd:String,//显示赔率
            var selectionId:String,
            var betTypeId:Int,
            var betTypeName:String,
            var leagueName:String,
            var eventId:String,
            var homeTeamName:String,
            var awayTeamName:String,
            var betOn:String,
            var betTeam:String,
            var homeTeamScore:String,
            var awayTeamScore:String,
            var marketTypeName:String
            ) : Serializable




    }




}
