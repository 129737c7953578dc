/*
 * Answers per-platform questions about sets and scores from a numeric sportId. For example, IM
 * with sportId 3 gives "盘", true for part scores and false for current scores.
 */
package com.welvarix.sport.sdk.core.common

object SetsType{

    object IM{
        /** 局的称呼，sportId为3时为“盘”，否则为“局” */
        fun getSetsStr(sportId: Int): String {
            if (sportId == 3) return "盘"
            return "局"
        }

        /** 是否需要显示当前比分 */
        fun maybeNeedToShowCurrentScores(sportId: Int): Boolean {
            // IM's current-score ids 7, 19 and 40 are all in its part-score list too.
            return when(sportId){
                7, 19, 40->{
                    true
                }

                else->{
                    false
                }
            }
        }

        /** 是否需要显示局分 */
        fun maybeNeedToShowPartScores(sportId: Int): Boolean {
            return when(sportId){
                2, 3, 7, 8, 19, 34, 36, 40->{
                    true
                }

                else->{
                    false
                }
            }
        }
    }

    /**
     * BTI declares no rules here.
     */
    object BTI
    object OB{
            /** 是否需要显示局分 */
            fun maybeNeedToShowPartScores(sportId: Int): Boolean {
                // OB's id list differs from IM's: 5 is true here but false for IM. Callers must
                // pick the object that matches the platform.
                return when(sportId){
                    2, 3, 5, 6, 7, 8, 9, 10, 13->{
                        true
                    }

                    else->{
                        false
                    }
                }
            }
        }
}
