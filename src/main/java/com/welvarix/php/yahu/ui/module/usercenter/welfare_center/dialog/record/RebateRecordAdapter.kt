/*
 * Shows rebate records as RecyclerView rows. setData replaces the shared records list and redraws
 * every row. Each row inflates its own binding, and bind writes the slot and live figures with
 * unit suffixes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.yahu.databinding.ItemRebateRecordBinding

class RebateRecordAdapter : RecyclerView.Adapter<RebateRecordAdapter.RebateRecordViewHolder>() {

    /**
     * Assign through setData so the view is told to redraw; a direct assignment sends no
     * notification.
     */
    var records: List<RebateRecordItem> = emptyList()

    fun setData(newRecords: List<RebateRecordItem>) {
        records = newRecords
        // No diff is computed, so every visible row rebinds after each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RebateRecordViewHolder {
        val binding = ItemRebateRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RebateRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RebateRecordViewHolder, position: Int) {
        // Position stays within records while the list matches the one last notified.
        holder.bind(records[position])
    }

    override fun getItemCount(): Int = records.size

    class RebateRecordViewHolder(val binding: ItemRebateRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RebateRecordItem) {
            // Values are shown as given plus a suffix, e.g. slotBetAmount "100" becomes "100元" and
            // a rate of "0.5" becomes "0.5%".
            binding.tvSlotBetAmount.text = "${item.slotBetAmount}元"
            binding.tvSlotRebateRate.text = "${item.slotRebateRate}%"
            binding.tvSlotRebateAmount.text = "${item.slotRebateAmount}元"
            binding.tvLiveBetAmount.text = "${item.liveBetAmount}元"
            binding.tvLiveRebateRate.text = "${item.liveRebateRate}%"
            binding.tvLiveRebateAmount.text = "${item.liveRebateAmount}元"
        }
    }
}
