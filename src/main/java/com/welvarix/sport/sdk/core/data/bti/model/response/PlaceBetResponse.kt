/*
 * Holds the result of placing a bet: the bet id, status, an optional waiting-bet id, the placed
 * bets and the selected lines. Its methods turn a bet-type code into a short display label and
 * compute winnings from a stake and the decimal odds. The outer method takes the type as an
 * argument, while Bet's copy reads its own Type. Each nested class also implements
 * java.io.Serializable, which Java serialization needs before a PlaceBetResponse holding these
 * lists can be serialized.
 */
package com.welvarix.sport.sdk.core.data.bti.model.response

import com.welvarix.sport.sdk.core.network.utils.formatToTwoDecimalNoRounding
import com.welvarix.sport.sdk.core.network.utils.multiplyAndTruncateNoRounding
import com.welvarix.sport.sdk.core.utils.RegexPatterns
import java.io.Serializable

data class PlaceBetResponse(
    val Id: String,
    val CreationDate: String,
    val Status: String,
    val WaitingBetId:String?,
    val AutoAcceptMode:String,
    val Bets: List<Bet>?,
    val Selections: List<Selection>?,
) : Serializable {


     /**
      * Compares the type against known codes, ignoring case, and returns the first match. Because
      * equals is exact, "SuperYankee" never lands on the "Yankee" branch. A code that matches
      * nothing is returned unchanged, so the result is never empty unless the type is empty.
      */
     fun getComboSelection(type:String,selectionIdsCount:Int?): String {
        if (type.equals("Single",ignoreCase = true)){
            return "单注"
        }
        if (type.equals("Combo",ignoreCase = true)){
            // The count matters only for "Combo". Counts 2 to 10 give the count followed by a
            // fixed suffix, for example 4 gives "4串1". A null count, 1, or anything above 10 gives
            // the generic combo label.
            return when (selectionIdsCount) {
                2 -> "2串1"
                3 -> "3串1"
                4 -> "4串1"
                5 -> "5串1"
                6 -> "6串1"
                7 -> "7串1"
                8 -> "8串1"
                9 -> "9串1"
                10 -> "10串1"
                else -> "串关投注"
            }
        }
        if (type.equals("Trixie",ignoreCase = true)){
            return "3串4"
        }
        if (type.equals("Patent",ignoreCase = true)){
            return "3串7"
        }
        if (type.equals("Yankee",ignoreCase = true)){
            return "洋基"
        }
        if (type.equals("SuperYankee",ignoreCase = true)){
            return "超级洋基"
        }
        if (type.equals("Lucky15",ignoreCase = true)){
            return "幸运15"
        }
        if (type.equals("Lucky31",ignoreCase = true)){
            return "幸运31"
        }
        if (type.equals("Lucky63",ignoreCase = true)){
            return "幸运63"
        }
        if (type.equals("Heinz",ignoreCase = true)){
            return "亨氏"
        }
        if (type.equals("SuperHeinz",ignoreCase = true)){
            return "超级亨氏"
        }
        if (type.equals("Goliath",ignoreCase = true)){
            return "大亨"
        }
        // Any type starting with "System", in any case, comes here. Each match of
        // RegexPatterns.digitFromString is converted with toInt, which throws if a match is not a
        // valid Int.
        if (type.startsWith("System", true)) {
            val components = RegexPatterns.digitFromString
                .findAll(type)
                .map { it.value.toInt() }
                .toList()
            // The label is built only when exactly two numbers are found, taken in the order they
            // appear. Any other count keeps the raw type text.
            return if (components.size == 2) {
                val (start, end) = components
                "系统投注 $start/$end"
            } else {
                type // fallback to real string if parsing fails
            }
        }

        // Reached for codes that none of the branches above recognise.
        return type
    }
    /**
     * DisplayOdds, Points and TrueOdds are var, so a Selection can be updated in place after it is
     * parsed.
     */
    data class Selection(
        val BetslipLine: String,
        var DisplayOdds: String,
        val Id: String,
        var Points: Double? = null,
        var TrueOdds: Double,
        val Status: String?,
    ) : Serializable {
        fun getFormattedTrueOdds(): String {
            // Truncates instead of rounding: 1.857 shows "1.85", and 1.15 shows "1.15".
            return TrueOdds.formatToTwoDecimalNoRounding()
        }
    }

    /**
     * A single placed bet with its stake limits and odds. Most fields are var, so later updates
     * change this same instance.
     */
    data class Bet(
        var DisplayOdds: String,
        var NumberOfBets: Int,
        var PotentialReturns: Double,
        var SelectionsMapped: List<SelectionsMapped>,
        var Stake: Double,
        var TrueOdds: Double,
        var Type: String,
        var Name: String?,
        var Status: String,
        var StatusUpdateTime: String?,
        var MaxStake: Double,
        var MinStake: Double,
        ) : Serializable {

        /**
         * Uses the same mapping and check order as the outer getComboSelection, but reads this
         * bet's Type. The caller still supplies the selection count, which only the "Combo" branch
         * uses.
         */
        fun getComboSelection(selectionIdsCount:Int?): String {
            if (Type.equals("Single",ignoreCase = true)){
                return "单注"
            }
            if (Type.equals("Combo",ignoreCase = true)){
                return when (selectionIdsCount) {
                    2 -> "2串1"
                    3 -> "3串1"
                    4 -> "4串1"
                    5 -> "5串1"
                    6 -> "6串1"
                    7 -> "7串1"
                    8 -> "8串1"
                    9 -> "9串1"
                    10 -> "10串1"
                    else -> "串关投注"
                }
            }
            if (Type.equals("Trixie",ignoreCase = true)){
                return "3串4"
            }
            if (Type.equals("Patent",ignoreCase = true)){
                return "3串7"
            }
            if (Type.equals("Yankee",ignoreCase = true)){
                return "洋基"
            }
            if (Type.equals("SuperYankee",ignoreCase = true)){
                return "超级洋基"
            }
            if (Type.equals("Lucky15",ignoreCase = true)){
                return "幸运15"
            }
            if (Type.equals("Lucky31",ignoreCase = true)){
                return "幸运31"
            }
            if (Type.equals("Lucky63",ignoreCase = true)){
                return "幸运63"
            }
            if (Type.equals("Heinz",ignoreCase = true)){
                return "亨氏"
            }
            if (Type.equals("SuperHeinz",ignoreCase = true)){
                return "超级亨氏"
            }
            if (Type.equals("Goliath",ignoreCase = true)){
                return "大亨"
            }
            if (Type.startsWith("System", true)) {
                val components = RegexPatterns.digitFromString
                    .findAll(Type)
                    .map { it.value.toInt() }
                    .toList()
                return if (components.size == 2) {
                    val (start, end) = components
                    "系统投注 $start/$end"
                } else {
                    Type // fallback to real string if parsing fails
                }
            }

            return Type
        }
        // Compute the potential winnings
        fun getWinAmount(betAmount: Number? = null): Double {
            // With no argument, multiplies the bet's own Stake by TrueOdds. Any Number passed in
            // is converted to Double and replaces Stake, which lets a caller preview the result
            // for a different amount. Both branches go through multiplyAndTruncateNoRounding, and
            // its result is converted to Double.
            return if(betAmount==null){
                Stake.multiplyAndTruncateNoRounding(TrueOdds).toDouble()
            }else{
                TrueOdds.multiplyAndTruncateNoRounding(betAmount.toDouble()).toDouble()
            }
        }
    }

    /**
     * Wraps only an id, referring to a selection by its Id.
     */
    data class SelectionsMapped(
        val Id: String
    ) : Serializable
}
