package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.entities.constraints.IBet

/**
 * 映射后的投注选项，保留对playOptionsId 的感知
 */
data class BetSelectionMapping(
    val playOptionsId: String?,
    val betSelection: IBet.BetSelection,
    val requiresPlayOptionsId: Boolean
)
