/*
 * Holds one serializable record with two date-time bounds, and checks whether a given time falls
 * between them for a matching cid.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.network.utils.isWithinRangeDate
import com.welvarix.sport.sdk.core.network.utils.timeFormatForIM
import com.welvarix.sport.sdk.core.network.utils.TimeUtils

import java.io.Serializable

import timber.log.Timber

data class Com(
    val c: Int,
    val cid: Int,
    val cn: String,
    val il: Boolean,
    val io: Boolean,
    val m: Int,
    val maxdt: String,
    val mindt: String
) : Serializable {
    /**
     * Returns true only when cid equals this.cid and time, after timeFormatForIM, lies in the
     * mindt to maxdt range according to isWithinRangeDate; otherwise returns false.
     */
    fun joinGroupIfWithinRangeTimeAndSameLeagueId(
        cid: Int,
        time: String,
    ): Boolean {
        try {
            if (this.cid == cid) {
                val now = timeFormatForIM(time)
                val mindt = timeFormatForIM(mindt)
                val maxdt = timeFormatForIM(maxdt)
                val format = TimeUtils.getYMDHMDefaultFormat()
                // The !! turns an unparsed date into an exception, which the catch below logs
                // before the method returns false.
                val nowDate = TimeUtils.string2Date(now, format)!!
                val minDate = TimeUtils.string2Date(mindt, format)!!
                val maxDate = TimeUtils.string2Date(maxdt, format)!!
                return isWithinRangeDate(nowDate, minDate, maxDate)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return false
    }
}
