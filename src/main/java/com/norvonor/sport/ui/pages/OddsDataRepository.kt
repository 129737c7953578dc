/*
 * Keeps the combo-bet pool in memory, keyed by event id so each event holds one selection, in
 * insertion order, along with a cache of earlier odds. Adding, removing and clearing update the
 * map and call notifyComboSizeChanged. That call pushes the new size to two optional callbacks,
 * one for the match-detail page and one for other pages. Each slot holds a single callback, so
 * registering again replaces the previous one.
 */
package com.norvonor.sport.ui.pages

import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

class OddsDataRepository : IOddsDataStorage {

    private var comboSizeChangedListener : ((size : Int) -> Unit)? = null
    private var detailComboSizeChangedListener : ((size : Int) -> Unit)? = null

    override val comboPool : LinkedHashMap<String, Pair<OddModel, IBetInfoRequest>> = linkedMapOf()

    /**
     * Created on first use; getPreviousOdd gives 0.0 for any selection id that was never put.
     */
    private val previousOddCache : HashMap<String, Double> by lazy {
        hashMapOf<String, Double>()
    }

    override fun createOddModel(betItem: BetItem) : OddModel {
        return OddModel(betItem.eventId, betItem.oddId, betItem.key)
    }

    override fun createOddModel(odd: Market.Odd) : OddModel {
        return OddModel(odd.eventId, odd.oddId, odd.key)
    }

    private fun isInComboPool(oddModel: OddModel) : Boolean = comboPool[oddModel.eventId] != null

    /**
     * Returns false after removing an exact match (same event and key), and true otherwise,
     * including when the event is pooled with a different key.
     */
    override fun checkBeforePut(oddModel: OddModel) : Boolean {
        // An already selected odd is taken out of the pool instead of being put again.
        return when{
            checkIfOddSelected(oddModel) -> {
                removeFromComboPool(oddModel.eventId)
                false
            }
            else -> { true }
        }
    }

    override fun checkIfOddSelected(oddModel: OddModel) : Boolean {
        // Selected when the pool holds the same event with the same key.
        return (comboPool[oddModel.eventId])?.let {
                oddModel.key == it.first.key
            } ?: false
    }

    override fun clearComboPool() {
        comboPool.clear()
        notifyComboSizeChanged()
    }

    override fun clearPreviousOddCache() {
        previousOddCache.clear()
    }

    /**
     * Both callbacks get the same count; either may be unset.
     */
    private fun notifyComboSizeChanged() {
        comboSizeChangedListener?.invoke(comboPoolCount)
        detailComboSizeChangedListener?.invoke(comboPoolCount)
    }

    override val comboPoolCount : Int get() = comboPool.size
    override fun getPreviousOdd(selectionId: String) : Double = previousOddCache[selectionId] ?: 0.0

    override fun observerComboSizeChanged(pageOnMatchDetail: Boolean, action: (Int) -> Unit) {
        if (pageOnMatchDetail)
            this.detailComboSizeChangedListener = action
        else this.comboSizeChangedListener = action
    }

    /**
     * Returns true when the event was already pooled or the limit was hit, and false when a new
     * event was added. A duplicate is removed first, so it re-enters at the end of the order and
     * is not blocked by the limit. With 10 events, replacing one drops the size to 9 and puts it
     * back, but a new eleventh event shows a toast, returns true and leaves the pool unchanged.
     */
    override fun putInComboPool(betItem: OddModel, request: IBetInfoRequest) : Boolean {
        val isDuplicate = isInComboPool(betItem)
        if (isDuplicate) {
            comboPool.remove(betItem.eventId)
        }
        if (comboPool.size >= 10) {
            toast("串关投注最多选择10个~")
            return true
        }
        comboPool[betItem.eventId] = Pair(betItem, request)
        // A replacement keeps the size the same, so listeners hear only about growth.
        if (!isDuplicate) notifyComboSizeChanged()
        return isDuplicate
    }

    override fun putPreviousOdd(selectionId: String, odd: Double) { previousOddCache[selectionId] = odd }

    override fun removeComboSizeChangedListener(pageOnMatchDetail: Boolean) {
        if (pageOnMatchDetail) this.detailComboSizeChangedListener = null
        else this.comboSizeChangedListener = null
    }

    /**
     * Keys are unique, so at most one entry is removed, and listeners are notified only when a
     * match is found.
     */
    override fun removeFromComboPool(eventId: String) {
        val iterator = comboPool.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.key == eventId) {
                iterator.remove()
                notifyComboSizeChanged()
                break
            }
        }
    }
}
