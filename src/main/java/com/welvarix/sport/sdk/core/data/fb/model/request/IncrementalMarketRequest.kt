/*
 * Carries serializable incremental market request parameters for one match; callers must supply
 * matchId and tag, while languageType and oddsType fall back to defaults.
 */
package com.welvarix.sport.sdk.core.data.fb.model.request

import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest

import java.io.Serializable

open class IncrementalMarketRequest {

    data class Request(
        val matchId: Int,
        val tag: String,
        val languageType: String = "CMN",
        val oddsType:Int? = null
    ) : Serializable, IIncrementalMarketRequest
}
