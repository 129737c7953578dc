/*
 * Lists self-deposit records in a RecyclerView, with one row per SelfDepositRecordItem. setData
 * replaces the list and rebinds every row. onBindViewHolder hands the item at each position to the
 * holder's bind, which copies its string fields into the row's views.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.ItemSelfDepositRecordBinding

class SelfDepositRecordAdapter : RecyclerView.Adapter<SelfDepositRecordAdapter.SelfDepositRecordViewHolder>() {
    private var items: List<SelfDepositRecordItem> = emptyList()

    class SelfDepositRecordViewHolder(val binding: ItemSelfDepositRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(record: SelfDepositRecordItem) {
            binding.tvPlatform.text = record.platform
            binding.tvType.text = record.type
            // ratio goes through UiUtils.trimTrailingZeros and gets "%" appended without being
            // multiplied by 100, unlike in the rescue-fund adapter, so the stored value is shown
            // as the percent itself.
            binding.tvRatio.text = UiUtils.trimTrailingZeros(record.ratio) + "%"
            binding.tvTurnover.text = record.turnover
            // Only the two money fields get the 元 suffix; platform, type and turnover are shown as
            // stored.
            binding.tvTransferInAmount.text = record.transferInAmount + "元"
            binding.tvBonusAmount.text = record.bonusAmount + "元"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfDepositRecordViewHolder {
        val binding = ItemSelfDepositRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelfDepositRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelfDepositRecordViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setData(newRecords: List<SelfDepositRecordItem>) {
        items = newRecords
        notifyDataSetChanged()
    }
}
