/*
 * Declares the selection pool for combo bets and a cache of earlier odds per selection id. Callers
 * test a selection with checkIfOddSelected or checkBeforePut before putInComboPool. Per-page
 * callbacks receive the pool size whenever it changes.
 */
package com.norvonor.sport.ui.pages

import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

interface IOddsDataStorage {

    val comboPool : LinkedHashMap<String, Pair<OddModel, IBetInfoRequest>>
    fun createOddModel(betItem: BetItem) : OddModel
    fun createOddModel(odd: Market.Odd) : OddModel
    fun checkBeforePut(oddModel: OddModel) : Boolean
    fun checkIfOddSelected(oddModel: OddModel) : Boolean
    val comboPoolCount : Int
    fun getPreviousOdd(selectionId: String) : Double
    fun clearComboPool()
    fun clearPreviousOddCache()
    fun observerComboSizeChanged(pageOnMatchDetail: Boolean = false, action : (size : Int) -> Unit)
    fun putInComboPool(betItem: OddModel, request: IBetInfoRequest) : Boolean
    fun putPreviousOdd(selectionId: String, odd: Double)
    fun removeComboSizeChangedListener(pageOnMatchDetail: Boolean = true)
    fun removeFromComboPool(eventId: String)
}
