/*
 * Builds the request bodies for placing single and combo wagers and for checking wagers that await
 * confirmation, using data from BetUiModel and IBet. The companion-object factories copy values
 * out of a bet's platform.im block. When that block or one of its fields is null, they substitute
 * an empty string or zero. createComboPlaceBet combines createComboSelections, which reads only
 * the first bet's selection items, with createWagerSelections, which maps every bet in list order.
 * In the nested data classes, short-named fields carry the request values. Properties marked
 * @Transient hold display text that Java serialization skips, and accessor methods turn fields
 * back into strings or numbers.
 */
package com.welvarix.sport.sdk.core.data.im.model.request

import com.welvarix.sport.sdk.core.common.BetType
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.utils.toStakeAmountString
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable

class PlaceBetRequest {

    companion object {
        /**
         * Wraps the given model as it is; no fields are copied out of it.
         */
        fun createConfirmationPendingWagerStatus(betUiModel: BetUiModel): ConfirmationPendingWagerStatus {
            return ConfirmationPendingWagerStatus(betUiModel)
        }

        @JvmStatic
        fun createSinglePlaceBet(
            stakeAmount: String,
            wagerSelectionInfo: SinglePlaceBet.WagerSelectionInfo,
            confirmationWagerStatus: Boolean = false,
            uiModel: BetUiModel
        ): SinglePlaceBet {
            // If im is null, bhk, sdt, bist and bisthc all become empty strings. Otherwise only
            // the first entry of bhk is used, so that list must not be empty.
            val im = uiModel.platform.im
            return SinglePlaceBet(
                stakeAmount, im?.bhk?.get(0) ?: "", im?.sdt ?: "", wagerSelectionInfo,
                bist = im?.bist ?: "", bisthc = im?.bisthc ?: "", confirmationWagerStatus = confirmationWagerStatus
            )
        }

        @JvmStatic
        fun createComboPlaceBet(
            amountWithComboSelectionIds: Map<Int, String>, betInfoList: List<IBet>,
            bhk: String?, sdt: String?, bist: String?, bisthc: String?,
            acceptAnyOddsChanges: Boolean = false,
            confirmationWagerStatus: Boolean = false
        ): ComobPlaceBet {
            // Stake amounts travel in the map values, keyed by combo selection id. The same bet
            // list feeds both the combo selections and the per-bet wager selections.
            val comboSelections = createComboSelections(
                amountWithComboSelectionIds,
                betInfoList
            )
            val wagerSelections = createWagerSelections(betInfoList)
            // acceptAnyOddsChanges is stored in the icaao field.
            return ComobPlaceBet(
                comboSelections,
                wagerSelections,
                sdt,
                bhk,
                acceptAnyOddsChanges,
                bist = bist,
                bisthc = bisthc,
                confirmationWagerStatus = confirmationWagerStatus
            )
        }


        @JvmStatic
        fun createComboSelections(
            amountWithComboSelectionIds: Map<Int, String>, betInfoList: List<IBet>
        ): List<ComobPlaceBet.ComboSelectionsModel> {
            // Returns early because first() below throws on an empty list.
            if (betInfoList.isEmpty()) return emptyList()

            val comboSelectionIdsSet = amountWithComboSelectionIds.keys.toSet()
            val comboSelectionsModels = mutableListOf<ComobPlaceBet.ComboSelectionsModel>()

            // Only the first bet's selection items describe the combo options. Each id is
            // converted to Int to match the map keys. Example: with the map {2: "10"} and items
            // with ids 2 and 3, one model is built, for id 2, with the stake derived from "10".
            // Map keys with no matching item produce nothing.
            betInfoList.first().betSelectionItems.asSequence()
                .filter { comboSelectionIdsSet.contains(it.comboSelectionId.toInt()) }
                .forEach {
                    comboSelectionsModels.add(
                        ComobPlaceBet.ComboSelectionsModel(
                            it.noOfCombination, it.minBetAmount,
                            it.maxBetAmount, it.comboSelectionId.toInt(),
                            amountWithComboSelectionIds[it.comboSelectionId.toInt()].toStakeAmountString(),
                            it.potentialPayout
                        )
                    )
                }

            return comboSelectionsModels
        }

        @JvmStatic
        fun createWagerSelectionInfo(iBet: IBet, bhk: String?): SinglePlaceBet.WagerSelectionInfo {
            val bet = iBet.platform.im

            // Arguments are positional and follow the constructor order: eid, hs, as, btid, btsid,
            // m, h, mlid, o, otid, ortid, pid, spf, spid, wsid, bhk, Matchday, SeasonId, then the
            // transient display fields. Missing im values become 0, except spf, which becomes
            // null. The score strings pass through toInt, which throws on non-numeric text.
            return SinglePlaceBet.WagerSelectionInfo(
                iBet.eventId.toLong(),
                iBet.homeTeamScore.toInt(),
                iBet.awayTeamScore.toInt(),
                iBet.betTypeId,
                bet?.betTypeSelectionId?:0,
                iBet.platform.im?.marketType?:0,
                iBet.handicap,
                bet?.marketLineId?:0L,
                iBet.odd,
                iBet.oddsType.toInt(),
                bet?.ortid?:0,
                bet?.periodId?:0,
                bet?.spf,
                bet?.sportId?:0,
                iBet.oddId.toLong(),
                bhk,
                bet?.matchDay?:0,
                bet?.seasonId?:0,
                iBet.betOn,
                iBet.betTeam,
                iBet.homeTeamScore,
                iBet.awayTeamScore,
                iBet.betTypeName,
                iBet.homeTeamName,
                iBet.awayTeamName,
                iBet.leagueName
            )
        }

        @JvmStatic
        fun createWagerSelections(betItems: List<IBet>): List<ComobPlaceBet.WagerSelectionsModel> {

            val data = mutableListOf<ComobPlaceBet.WagerSelectionsModel>()
            betItems.forEach {

                val bet = it.platform.im

                val wagerBet = ComobPlaceBet.WagerSelectionsModel(
                    it.betOn,
                    it.betTeam,
                    it.homeTeamScore,
                    it.awayTeamScore,
                    it.betTypeName,
                    it.leagueName,
                    bet?.sportId?:0,
                    it.leagueName,
                    it.homeTeamName,
                    it.awayTeamName,
                    bet?.eventGroupTypeId?:0,
                    it.eventGroupId,
                    it.eventId.toInt(),
                    it.betTypeId,
                    bet?.periodId?:0,
                    it.oddsType,
                    bet?.marketLineId?:0,
                    it.oddId.toLong(),
                    bet?.betTypeSelectionId?:0,
                    it.handicap.toDouble(),
                    it.odd,
                    it.odd.toStringWithTwoDigits(),
                    bet?.marketType?:0,
                    bet?.statusCode?:0,
                    it.homeTeamScore.toInt(),
                    it.awayTeamScore.toInt()
                )
                data.add(wagerBet)
            }
            return data
        }


    }


    /**
     * s holds the stake. confirmationWagerStatus is transient, so it only flags the request
     * locally and is never serialized.
     */
    data class SinglePlaceBet(
        var s: String, var bhk: String, var sdt: String, var ws: WagerSelectionInfo,
        var obts: String = "",
        var pdt: String = "",
        var bae: Int = 0,
        var bist: String = "",
        var bisthc: String = "",
        var fpf: String="",
        @Transient
        var confirmationWagerStatus: Boolean = false
    ) : Serializable, IPlaceBetRequest {

        data class WagerSelectionInfo(
            var eid: Number, var hs: Number, var `as`: Number, var btid: Number,
            var btsid: Number, var m: Int, var h: String?, var mlid: Number, var o: Number,
            var otid: Int = 3, var ortid: Number=0, var pid: Int, var spf: String? = "", var spid: Int, var wsid: Long,
            var bhk: String?="", var Matchday:Number=0, var SeasonId:Number=0,
            @Transient
            var betOn:String, @Transient
            var betTeam:String?, @Transient
            var homeTeamScore:String, @Transient
            var awayTeamScore:String, @Transient
            var betTypeName:String, @Transient
            var homeTeamName:String, @Transient
            var awayTeamName:String, @Transient
            var leagueName:String
        ) : Serializable {

            //region BetAction
            fun eventId(): String = try {
                eid.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            /**
             * The default of 3 applies only when a caller omits otid; createWagerSelectionInfo
             * always passes it.
             */
            fun oddsType(): Int = otid
            fun isLive(): Boolean = try {
                // A selection counts as live only when its market type m equals 3.
                m == 3
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            fun betTypeSelectionId(): String = try {
                btsid.toString()
            } catch (e: Exception) {
                e.printStackTrace();
                ""
            }

            fun oddId(): String = try {
                wsid.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }

            /**
             * Falls back to -1 on an exception, unlike the other accessors, which fall back to ""
             * or "0".
             */
            fun sportId(): Int = try {
                spid
            } catch (e: Exception) {
                e.printStackTrace();
                -1
            }


            fun handicap(): String = try {
                // A null or empty handicap is reported as "0".
                h.isNullOrEmpty().not().let {
                    if (it) h!!
                    else "0"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }

            fun odd(): String = try {
                o.toStringWithTwoDigits()
            } catch (e: Exception) {
                e.printStackTrace();
                ""
            }

            //endregion

        }
    }

    /**
     * 以下为串关注单类
     */
    data class ComobPlaceBet(
        var ComboSelections: List<ComboSelectionsModel>, var WagerSelections: List<WagerSelectionsModel>,
        var sdt: String?, var bhk: String?, var icaao: Boolean = false,
        var obts: String = "",
        var pbt: String = "",
        var bae: Int = 0,
        var bist: String? = "",
        var bisthc: String? = "",
        var vt:String = "",
        var fpf:String="",

        @Transient
        var confirmationWagerStatus: Boolean = false
    ) : Serializable, IPlaceBetRequest {

        /**
         * Fields follow the order used by createComboSelections: number of combinations, min and
         * max bet, combo selection id, stake string and potential payout.
         */
        data class ComboSelectionsModel(
            var noc: Int, var mib: Double, var mab: Double, var cs: Int,
            var sa: String, var epa: Double
        ) : Serializable {

            //region BetAction
            fun getComboCount(): Int = try {
                // A combination count of 0 is reported as 1.
                if (noc == 0) 1 else noc
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }

            /**
             * Converts the numeric id cs into its combo selection text through BetType.IM.
             */
            fun getComboSelections(): String = BetType.IM.getComboSelection(cs)

            fun getOrderNumber(): Long {
                return 0L
            }

            fun getBetAmount(): Double = try {
                // Rounds through a two-digit string and parses it back. A stake that cannot be
                // parsed yields 0.0.
                sa.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }

            fun getMaxAmount(): Double = try {
                mab.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }

            fun getMinAmount(): Double = try {
                mib.toStringWithTwoDigits().toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }


            //endregion
        }

        /**
         * Constructor order matches createWagerSelections. hs and as are nullable here, while the
         * transient score strings carry the same values as text.
         */
        data class WagerSelectionsModel(
            @Transient
            var betOn:String,
            @Transient
            var betTeam:String?,
            @Transient
            var homeTeamScore:String,
            @Transient
            var awayTeamScore:String,
            @Transient
            var betTypeName:String,
            @Transient
            var leagueName:String,

            var spid: Int,
            var cn: String,
            var htn: String,
            var atn: String,
            var egt: Int,
            var egid: Number,
            val eid: Int,
            var btid: Int,
            var pid: Int,
            var otid: String,
            var mlid: Long,
            var wsid: Long,
            var btsid: Int,
            var h: Double,
            var o: Double,
            var os: String,
            var m: Int,
            var s: Int,
            var hs: Number? = null,
            var `as`: Number? = null,
            var ortid: Number = 0,
            var hds: String = "0"
        ) : Serializable {

            //region BetAction
            fun eventId(): String = eid.toString()
            /**
             * egid is a generic Number, so any fractional part is dropped.
             */
            fun eventGroupId(): Int = egid.toInt()

            fun betTypeSelectionId(): String = btsid.toString()
            fun oddId(): String = wsid.toString()

            fun homeTeamName(): String = htn

            fun awayTeamName(): String = atn

            fun leagueName(): String = cn

            /**
             * Converts the Double directly, so a handicap of -1 reads "-1.0" rather than the
             * original text.
             */
            fun handicap(): String = h.toString()
            fun odd(): String = o.toString()

            fun betOn(): String = betOn.toString()

            fun homeTeamScore(): String = homeTeamScore.toString()
            fun awayTeamScore(): String = awayTeamScore.toString()

            fun betTypeId(): Int = btid.toInt()
            //endregion
        }

    }

    data class ConfirmationPendingWagerStatus(
        var betUiModel: BetUiModel
    ) : Serializable, IPlaceBetRequest {

        /**
         * Carries the wager ids and the combo flag as separate serializable values.
         */
        data class RealRequest(val WagerIds: List<String>, val IsCombo: Boolean) : Serializable

        fun getWagerId(): String {
            // Reads only the first selection item. An empty list, or an item that is not an
            // IBet.BetSelection, throws.
            return (betUiModel.betSelectionItems[0] as IBet.BetSelection).wagerId
        }

        fun isCombo() = betUiModel.isWagerComboType

        /**
         * Both totals are declared in the class body, so the data-class equals, hashCode, toString
         * and copy ignore them.
         */
        var totalStake: String? = null
        var totalWinAmount: String? = null
    }
}
