/*
 * One push order with match details and buyer, click and follower counts; numberClickCount derives
 * a short click label.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

import java.io.Serializable
import java.util.Locale

data class PushOrderModel(
    val competitionResults: String,
    val createTime: String,
    val id: Int,
    val leagueName: String,
    val matchType: String,
    val numberBuyer: Long,
    val numberClick: Long,
    val numberFollowers: Long,
    val remarks: String,
    val state: String,
    val title: String
) : BaseProguard, Serializable {
    // Counts from 10000 on are shown in units of ten thousand ("W"), without trailing zeros.
    val numberClickCount: String
        get() {
            return if (numberClick >= 10000) {
                // Dividing by 10000.0 keeps the fraction, so 12500 gives 1.25.
                val formatter = numberClick / 10000.0
                if (formatter % 1 == 0.0){
                    "${formatter.toInt()}W"
                }else{
                    // Rounds to two decimals, so 12999 becomes "1.30".
                    val result = String.format(Locale.getDefault(), "%.2f", formatter)
                    // Drops an all-zero fraction (10001 gives "1.00", then "1W"), else trailing
                    // zeros ("1.30" gives "1.3W").
                    result.replace("\\.0+$".toRegex(), "")
                        .replace("(\\.\\d*[1-9])0+$".toRegex(), "$1") + "W"
                }

            } else numberClick.toString()
        }
}
