/*
 * Holds a list of per-match time records and turns their raw codes into display values. Each
 * record converts csid to a sport id, which goes with mmp to SportTimePartUtils for the period
 * name. mgt is read as epoch milliseconds for date text, and mst as seconds for the live clock.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.utils.SportTimePartUtils
import com.welvarix.sport.sdk.core.network.utils.millisecondsToYYYYMMddHHmmText
import com.welvarix.sport.sdk.core.network.utils.secondsToMMss

import java.io.Serializable

data class TimeInfoByMatchIdResponse(
    val data: List<Data>
):Serializable{
    data class Data(
        val cds: String?,
        val csid: String,
        val ctt: Int?,
        val mess: Int,
        val mgt: String,
        val mhs: Int,
        val mid: String,
        val mle: Int,
        val mlet: String,
        val mmp: String,
        val mpsc:List<Map<String,String>>?,

        val msc:List<String>? = null,
        val mct:Int? = null,
        val mft:Int? = null,
        val ms: Int,
        val mst: String,
        val mststr: String
    ):Serializable{
        /**
         * 默认倒计时显示文字
         * */
        fun defaultCountdownShowing():String{
            var time = ""
            // Unlike sportId(), csid is parsed directly here, so an empty csid throws.
            if (csid.toInt() == 2){
                // None of the three listed groups of mmp codes sets the text. Only other codes
                // give "00:00", for example csid "2" with mmp "5".
                if (mmp == "31" || mmp == "32" || mmp == "40" || mmp == "61" || mmp == "80" || mmp == "90" || mmp == "100" || mmp == "110" || mmp == "999"){

                }else if(mmp == "0" || mmp == "1" || mmp == "2"){

                }else if(mmp == "301" || mmp == "302" || mmp == "303" || mmp == "304"){

                }else{//其它默认都显示00:00
                    time = "00:00"
                }
            }
            return time
        }
        /**
         * 赛盘名称
         * */
        fun timePart():String{
            return SportTimePartUtils.obTimePart(sportId(),mmp)
        }
        /**
         * 当前日期时间
         * */
        fun eventDateTime():String{
            return mgt.toLong().millisecondsToYYYYMMddHHmmText().orEmpty()
        }
        /**
         * 比赛是否以完赛
         * */
        fun timeOut():Boolean{
            // Only 0 counts as finished.
            return mess == 0
        }
        /**
         * 球类ID
         * */
        fun sportId():Int{
            // An empty csid gives 0, but any other non-numeric text still throws.
            return if(csid.isEmpty()) 0 else csid.toInt()
        }
        /**
         * 直播时间
         * */
        fun liveTime():String{
            val time = mst.toLong()
            // Zero or negative seconds give empty text.
            return if(time <= 0L) "" else time.secondsToMMss()
        }
    }
}
