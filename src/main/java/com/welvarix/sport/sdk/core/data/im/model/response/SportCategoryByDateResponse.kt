/*
 * Response model extending BaseIMResponse whose two nullable lists default to empty when omitted
 * from the constructor; each Secl entry looks up a sport name from s through SportId.IM and checks
 * shared IMTokenInterceptor headers.
 */
package com.welvarix.sport.sdk.core.data.im.model.response

import com.welvarix.sport.sdk.core.common.SportId
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor
import java.io.Serializable

data class SportCategoryByDateResponse(
    val pgl: List<Any>? = listOf(),
    val secl: List<Secl>? = listOf()
) : BaseIMResponse(), Serializable {
    data class Secl(
        val s: Int,
        val c: Int,
        val apt: Int
    ) : Serializable {

        /**
         * Recomputed on every read and has no backing field, so it is not serialized or compared
         * by equals.
         */
        val sportName: String
            get() = SportId.IM.getSportName(s)

        // True when one of the interceptor's headers belongs to the given sport.
        fun show(sportId: Int): Boolean = IMTokenInterceptor.headers.any { it.sportId == sportId }
    }
}
