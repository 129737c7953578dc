/*
 * Holds one batch of virtual matches as serializable data classes: batch identifiers and timings,
 * the match list, and details keyed by string, whose entries carry times and six ranking slots.
 * Team turns its string fields into numbers and a ranking list.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

data class VirtualMatchesResponse(
    val batchNo: String,
    val detail: LinkedHashMap<String, Detail>? = LinkedHashMap(),
    val lastMatchScore:  LinkedHashMap<String, VirtualMatchResultBasketballResponse>? = LinkedHashMap(),
    val lod: Any?,
    val matchs: List<VRMatch>,
    val mmp: Any?,
    val nextBatchNo: String?,
    val nextNo: Int?,
    val nextTime: String?,
    val no: String,
) : Serializable {
    data class Detail(
        val csid: String,
        val list:  List<Team>? = emptyList(),
        val mgt: String,
        val mid: String,
        val thirdMatchVideoUrl: String,
        val totalTime: String
    ): Serializable {
        data class Team(
            val away: String?,
            val awayName: String?,
            val home: String?,
            val homeName: String?,
            val time: String?,
            val updateTime: Any?,

            val ranking1: String?,
            val ranking2: String?,
            val ranking3: String?,
            val ranking4: String?,
            val ranking5: String?,
            val ranking6: String?,
        ): Serializable{
            // Values containing a decimal point yield 0.0
            val updateTime_2	: Double
                get() {
                    // The test works on toString(), so a Double 12.0 becomes 0.0, while "1700"
                    // becomes 1700.0; a null value or one without a dot that isn't numeric throws
                    // NumberFormatException.
                    return if (updateTime != null && !updateTime.toString().contains(".")) {
                        updateTime.toString().toDouble()
                    } else {
                        0.0
                    }
                }

            val goalTime:Double
                get(){
                    // A null time gives 0.0, and "45" gives 45.0; text that isn't a number throws.
                    return time?.toDouble() ?: 0.0
                }

            fun getRankingList():List<String>{
                val rankings = mutableListOf<String>()
                    // Only ranking1 is checked, so ranking2 to ranking6 must be non-null once it
                    // is set, or !! throws; the result has either no entries or exactly six.
                    if (!ranking1.isNullOrEmpty()){
                        rankings.add(ranking1)
                        rankings.add(ranking2!!)
                        rankings.add(ranking3!!)
                        rankings.add(ranking4!!)
                        rankings.add(ranking5!!)
                        rankings.add(ranking6!!)
                    }

                    return rankings
                }
        }
    }
}
