/*
 * Waits briefly and then removes one selection from the combo list. It drops the item from the
 * adapter and notifies the list, clears the fragment's cached selections, takes the event out of
 * the combo pool and refreshes the dialog's status.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.sport.DataManager
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import kotlinx.coroutines.delay

internal suspend fun removeMatchFromCombo(
    holder: BindingAdapter.BindingViewHolder,
    item: IBet,
    fragment: ComboBetDialogFragment
) {
    delay(100)
    // The item must still be in the list when the delay ends, because indexOf returns -1 otherwise
    // and removeAt(-1) throws.
    val index = holder.adapter.mutable.indexOf(item)
    fragment.betSelections = null
    fragment.betSelectionAdapter.models = null

    holder.adapter.mutable.removeAt(index)
    holder.adapter.notifyItemRemoved(index)
    // Rebinds every row from the removed index to the end so that later rows show their new
    // positions. For example, removing index 1 of 4 leaves 3 rows and rebinds 2.
    holder.adapter.notifyItemRangeChanged(
        index,
        holder.adapter.mutable.size - index
    )
    DataManager.getInstance().oddsStorage.removeFromComboPool(item.eventId)
    fragment.updateLoadingStatus(2)
    fragment.placeBetHelper.onPlaceBetCompleted()
}
