/*
 * Pairs a mutable list of bet selections with a validity flag.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.network.entities.constraints.IBet

data class BetSelectionResolution(
    val items: MutableList<IBet.BetSelection>,
    val isValid: Boolean
)
