package com.welvarix.sport.sdk.core.data.fb.model.response

import java.io.Serializable

class EventsAndMarketsResponse : Serializable {

    class Record(
        private val nm: String,
        private val tps: List<Any>,
    ) : Serializable {

        data class Mc(
            val s: Int?,
            val pe: Int?,
            val r: Boolean?,                  // 赛事运行状态 true,false
            val tp: Int?,
            private val itd: Int?,
        ) : Serializable {

            override fun toString(): String = "Mc(s=$s, pe=$pe, r=$r, tp=$tp, itd=$itd)"

            /** 获取伤停分钟数，默认0 */
            fun stoppageTimeMinutes(): Int = itd?.coerceAtLeast(0) ?: 0

            /** 滚球暂停 */
            fun isMatchPause(): Boolean {
                // A null r does not count as paused.
                return r == false
            }
        }

        data class Mg(
            private val mty: Int,
            private val pe: Int,
            private val mks: List<MK>?,
            private val tps: List<String>?,
            private val nm: String,          // betTypeName
        ) : Serializable {

            /**
             * Declared outside the constructor, so equals, hashCode and copy ignore this field,
             * and a copy starts again from nm.
             */
            private var betTypeName: String = nm

            fun getBetTypeId(): Int {
                return mty
            }

            fun getBetTypeName(): String {
                return betTypeName
            }

            // 小玩法  投注类型
            fun fixedBetTypeTitle() {
                // The first matching branch wins, so the pe == 1002 half-time checks must stay
                // above the full-match ones. The match always reads nm, so repeated calls give the
                // same title.
                betTypeName = when {
                    pe == 1002 && (nm.contains("独赢") || nm.contains("胜负")) -> "上半场独赢"
                    pe == 1002 && nm.contains("让球") -> "上半场让球"
                    pe == 1002 && (nm.contains("大/小") || nm.contains("大小")) -> "上半场大小"
                    nm.contains("大/小") || nm.contains("全场大小") -> "全场大小"
                    nm.contains("总分大小") || nm.contains("分数") -> "总分大小"
                    nm.contains("胜负") || nm.contains("独赢") -> "全场独赢"
                    nm.contains("让球") -> "全场让球"
                    nm.contains("局数") -> "总局大小"
                    nm.contains("盘数") -> "总盘大小"
                    else -> nm
                }
            }

            fun createGroupId(): List<String>? {
                return tps
            }
        }
    }

}
