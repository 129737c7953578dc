/*
 * Shows rescue-fund records in a RecyclerView, with one row per RescueFundRecordItem. setData
 * swaps in the list and triggers a full rebind. onBindViewHolder then passes the item at each
 * position to the holder's bind, which formats the fields into text views.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.yahu.databinding.ItemRescueFundRecordBinding

class RescueFundRecordAdapter : RecyclerView.Adapter<RescueFundRecordAdapter.RescueFundRecordViewHolder>() {
    private var records: List<RescueFundRecordItem> = emptyList()

    class RescueFundRecordViewHolder(val binding: ItemRescueFundRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RescueFundRecordItem) {
            binding.tvNegativeProfitAmount.text = item.negativeProfitAmount + "元"
            binding.tvDailyBonus.text = item.dailyBonus + "元"
            binding.tvRebateRatio.text = String.format("%.0f%%", item.rebateRatio.toDouble() * 100)
            binding.tvRescueFund.text = item.rescueFund + "元"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RescueFundRecordViewHolder {
        val binding = ItemRescueFundRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RescueFundRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RescueFundRecordViewHolder, position: Int) {
        holder.bind(records[position])
    }

    override fun getItemCount(): Int = records.size

    fun setData(newRecords: List<RescueFundRecordItem>) {
        records = newRecords
        notifyDataSetChanged()
    }
}
