/*
 * Models the reply to a bet info request: a status code plus per-selection entries (WssModel) and
 * per-combination stake rules (BsetModel), all Serializable. When the reply reports markets
 * closed, mayStoppedRequestingBetInfoApi prunes the matching closed selections from the caller's
 * BetInfoRequest in place and says whether polling can stop. When a selection reports an odds
 * change, updateBetInfoRequestParamsWhenOddChanged copies the new values onto the matching request
 * entry and marks the direction of the change. The remaining members turn raw fields into display
 * strings, with fallbacks for empty or unparseable values.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.utils.getNoMoreThanTwoDigits
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import kotlin.math.abs

/**
 * 投注信息响应
 */

data class BetInfoResponse(
    val wss: List<WssModel>? = emptyList(),
    val bset: List<BsetModel>? = emptyList(),
    val bhk: String,
    val sdt: String?,
    val bist: String?,
    val bisthc: String?,
    val StatusCode: Int
) :Serializable
{
    // Top-level status codes: 100 counts as success and 350 as markets closed; any other code is
    // turned into text by SdkExceptionFactory.
    val isSuccessful: Boolean get() = StatusCode == 100
    val isMarketsClosed: Boolean get() = StatusCode == 350
    val errorMessage get() = SdkExceptionFactory.IM.getErrorMessage(StatusCode)

    /**
     * 市场关闭（350）时，从请求中移除已关闭（380）的玩法。
     * @return first: 是否可以终止请求投注信息接口.
     * second: 更新后的请求.
     */
    fun mayStoppedRequestingBetInfoApi(request: BetInfoRequest): Pair<Boolean, BetInfoRequest> {
        // Below status 350 nothing is pruned, so the same request comes back untouched with false.
        if (!isMarketsClosed) return false to request

        var needClearingBettingData = false
        // Only entries with their own status 380 are looked up in the request; the other entries
        // of a 350 reply leave the request alone.
        wss?.forEach { wss ->
            if (wss.isMarketsClosed) {
                // A request entry matches on the same mlid plus either the same wsid or the same
                // non-zero refid; a refid of 0 never matches on its own.
                val matchWss = request.wss.find {
                    it.mlid == wss.mlid && (it.wsid == wss.wsid || (!it.refid.equals(0L) && it.refid == wss.refid))
                }
                // This removes from the caller's own list, and only the first match, so the
                // returned request is the same object the caller passed in.
                matchWss?.let { request.wss.remove(it) }
            }
        }

        // With wt 1 polling can stop once no request entry or no reply entry is left. For any
        // other wt it can stop once fewer than two remain on either side, e.g. 3 legs with one
        // closed leaves 2 and polling goes on.
        when (request.wt)  {
            1 -> if (request.wss.size < 1 || wss.isNullOrEmpty()) needClearingBettingData = true
            else -> if (request.wss.size < 2 || wss.isNullOrEmpty() || wss.size < 2) needClearingBettingData = true
        }

        return needClearingBettingData to request
    }

    /**
     * 判断比赛是否结束：市场已关闭且 wss 与 bset 都为空时返回 true。
     */
    fun theMatchIsOver(): Boolean{
        // The match counts as over only when status is 350 and both lists are null or empty; a 350
        // reply that still carries entries returns false.
        if (!isMarketsClosed) return false
        if (wss.isNullOrEmpty() && bset.isNullOrEmpty()) return true
        return false
    }

    data class BsetModel(
        val cs: Int,
        val epa: Double,
        val mab: Number,
        val mib: Number,
        val noc: Int,
        val refid: String?
    ) :Serializable{
        /**
         * A noc of 0 is reported as 1, so a single bet is counted as one combination.
         */
        val comboCount: Int
            get() = try {
                if (noc == 0) 1 else noc
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }
        val comboSelection: String get() = BetType.IM.getComboSelection(cs)
        /**
         * The value is rounded through a two-digit string and parsed back; if that fails the limit
         * falls back to 0.0, and the same holds for minAmount.
         */
        val maxAmount: Double
            get() = try {
                mab.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        val minAmount: Double
            get() = try {
                mib.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        /**
         * True only for cs values 9 through 17 inclusive.
         */
        fun isDefaultItemShowing() = cs.let {
            it == 9 || it == 10 ||
            it == 11 || it == 12 ||
            it == 13 || it == 14 ||
            it == 15 || it == 16 ||
            it == 17
        }
    }

    // Holds one selection of the reply. Its status field s uses 100 for success, 380 for closed
    // and 381 for an odds change.
    data class WssModel(
        var spid: Int,
        val eid: Int,
        var btid:Int,
        var pid: Int,
        var otid:Int=3,
        var mlid: Long,
        var refid: Long,
        var wsid: Long,
        var btsid:Int,
        var o: Double,
        var os:String,
        var spf: String="",
        var md:Number=0,
        var sid:Number=0,
        var m: Int,
        var h: String?,
        var hs: Int=0,
        var `as`: Int=0,
        var ortid:Number=0,
        var bhk:String?="",
        var hds: String?,
        var s:Int=0,

        ) :Serializable
    {
        val isSuccessful: Boolean get() = s == 100
        val isOddChanged: Boolean get() = s == 381
        val isMarketsClosed: Boolean get() = s == 380

        // Only a 381 entry changes anything. The request entry must share eventId, btsid and btid;
        // without such an entry the request comes back unchanged.
        fun updateBetInfoRequestParamsWhenOddChanged(request: BetInfoRequest): BetInfoRequest {
            if (!isOddChanged) return request
            request.wss.find {
                it.eventId() == eventId() &&
                        it.btsid == btsid&&it.btid==btid   }?.apply {
                // Compares the old request price with the new one, e.g. 1.85 going to 1.92 gives
                // UP, 1.92 going to 1.85 gives DOWN.
                oddsStatus= if(o<this@WssModel.o) OddsChangeStatus.UP
                else if(o>this@WssModel.o) OddsChangeStatus.DOWN
                else OddsChangeStatus.NORMAL
                o= this@WssModel.o
                // A refid or wsid of 0 in the reply keeps the request's existing value rather than
                // overwriting it.
                refid= if (this@WssModel.refid==0L) refid else this@WssModel.refid
                wsid= if (this@WssModel.wsid==0L) this.wsid!! else this@WssModel.wsid
                h= this@WssModel.h
                btsid= this@WssModel.btsid
                eid= this@WssModel.eid
                md= this@WssModel.md
                mlid= this@WssModel.mlid
                ortid=this@WssModel.ortid
                otid=this@WssModel.otid
            }
            return request
        }

        // Gives eid as text, and selections are matched on this text.
        fun eventId() = try {
            eid.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        fun sportId() = try {
            spid
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
        // The id is wsid as text; refid is only the fallback if that conversion throws.
        fun oddId() = try {
            wsid.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            refid.toString()
        }
        fun betTypeSelectionId() = try {
            btsid
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        fun odd() = try {
            o.toStringWithTwoDigits()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // A null or empty h is shown as "0".
        fun handicap(): String = try {
            val handicap = h
            if (!handicap.isNullOrEmpty()) handicap else "0"
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
        fun oddsType()=otid
        // Maps s to a user message: 100 gives an empty string, 350, 380 and 381 give fixed texts,
        // and any other code gets a generic message with the code appended.
        fun errors(): String {
            val status = s
            when (status) {
                350 -> return "检索投注信息错误。"
                380 -> return "此选项已关闭[错误：380]"
                381 -> return "您的其中一项或多项选择的盘口，赔率或比分已更改。"
                100 -> return ""
            }
            return "我们暂时无法处理您的请求，请稍候再试。[$status]"
        }

        // True only when m is 3.
        val isLive:Boolean get() = try {
            m == 3
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        /**
         * 只能用于OU
         */
        fun handicapForDisplayAboutBetTypeOU(): String {
            val handicapValue = h?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
            // Exact Double matching works for these keys because quarter values such as 2.25 are
            // exact in binary. A quarter line is shown as the two half-lines around it, e.g. 2.25
            // becomes "2/2.5", and any other value goes through getNoMoreThanTwoDigits.
            return when (handicapValue) {
                0.00-> "0"
                0.25-> "0/0.5"
                0.75-> "0.5/1"
                1.25-> "1/1.5"
                1.75-> "1.5/2"
                2.25-> "2/2.5"
                2.75-> "2.5/3"
                3.25-> "3/3.5"
                3.75-> "3.5/4"
                4.25-> "4/4.5"
                4.75-> "4.5/5"
                5.25-> "5/5.5"
                5.75-> "5.5/6"
                6.25-> "6/6.5"
                6.75-> "6.5/7"
                7.25-> "7/7.5"
                7.75-> "7.5/8"
                8.25-> "8/8.5"
                8.75-> "8.5/9"
                9.25-> "9/9.5"
                9.75-> "9.5/10"
                10.25-> "10/10.5"
                10.75-> "10.5/11"
                11.25-> "11/11.5"
                11.75-> "11.5/12"
                12.25-> "12/12.5"
                12.75-> "12.5/13"
                13.25-> "13/13.5"
                13.75-> "13.5/14"
                14.25-> "14/14.5"
                14.75-> "14.5/15"
                15.25-> "15/15.5"
                15.75-> "15.5/16"
                16.25-> "16/16.5"
                16.75-> "16.5/17"
                17.25-> "17/17.5"
                17.75-> "17.5/18"
                18.25-> "18/18.5"
                18.75-> "18.5/19"
                19.25-> "19/19.5"
                19.75-> "19.5/20"
                20.25-> "20/20.5"
                20.75-> "20.5/21"
                else -> getNoMoreThanTwoDigits(handicapValue).toString()
            }
        }

        /**
         * 只能用于AH
         */
        fun handicapForDisplayAboutBetTypeAH(isHomeTeam: Boolean): String {
            val handicapValue = h?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
            // The sign flips with the side. Home with h -0.75 gets "+" and shows "+0.5/1", while
            // away with the same h gets "-" and shows "-0.5/1".
            val isLessThanZero=if(isHomeTeam) handicapValue<0 else !(handicapValue<0)
            val prifix=if(isLessThanZero) "+" else "-"
            val absValue = abs(handicapValue)
            return when(absValue){
                // Zero is shown without a sign for either side, even though prifix was already
                // worked out.
                0.00-> "0"
                0.25-> "${prifix}0/0.5"
                0.75-> "${prifix}0.5/1"
                1.25-> "${prifix}1/1.5"
                1.75-> "${prifix}1.5/2"
                2.25-> "${prifix}2/2.5"
                2.75-> "${prifix}2.5/3"
                3.25-> "${prifix}3/3.5"
                3.75-> "${prifix}3.5/4"
                4.25-> "${prifix}4/4.5"
                4.75-> "${prifix}4.5/5"
                5.25-> "${prifix}5/5.5"
                5.75-> "${prifix}5.5/6"
                6.25-> "${prifix}6/6.5"
                6.75-> "${prifix}6.5/7"
                7.25-> "${prifix}7/7.5"
                7.75-> "${prifix}7.5/8"
                8.25-> "${prifix}8/8.5"
                8.75-> "${prifix}8.5/9"
                9.25-> "${prifix}9/9.5"
                9.75-> "${prifix}9.5/10"
                10.25-> "${prifix}10/10.5"
                10.75-> "${prifix}10.5/11"
                11.25-> "${prifix}11/11.5"
                11.75-> "${prifix}11.5/12"
                12.25-> "${prifix}12/12.5"
                12.75-> "${prifix}12.5/13"
                13.25-> "${prifix}13/13.5"
                13.75-> "${prifix}13.5/14"
                14.25-> "${prifix}14/14.5"
                14.75-> "${prifix}14.5/15"
                15.25-> "${prifix}15/15.5"
                15.75-> "${prifix}15.5/16"
                16.25-> "${prifix}16/16.5"
                16.75-> "${prifix}16.5/17"
                17.25-> "${prifix}17/17.5"
                17.75-> "${prifix}17.5/18"
                18.25-> "${prifix}18/18.5"
                18.75-> "${prifix}18.5/19"
                19.25-> "${prifix}19/19.5"
                19.75-> "${prifix}19.5/20"
                20.25-> "${prifix}20/20.5"
                20.75-> "${prifix}20.5/21"
                else -> prifix+getNoMoreThanTwoDigits(absValue)
            }
        }
    }
}
