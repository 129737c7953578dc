/*
 * RecyclerView adapter that turns a list of deposit-coupon record items into rows. setData swaps
 * in a new list and redraws every row, onCreateViewHolder inflates one row binding, and
 * onBindViewHolder hands the item at that position to the holder, which formats each field as
 * display text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import android.view.LayoutInflater
import android.view.ViewGroup
import java.math.BigDecimal
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.databinding.ItemDepositCouponRecordBinding

class DepositCouponRecordAdapter : RecyclerView.Adapter<DepositCouponRecordAdapter.DepositCouponRecordViewHolder>() {

    private var records: List<DepositCouponRecordItem> = emptyList()

    fun setData(newRecords: List<DepositCouponRecordItem>) {
        // The list reference is stored as given, so getItemCount and onBindViewHolder read
        // whatever list was passed last.
        records = newRecords
        // Full refresh with no diffing: every visible row is rebound on each call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DepositCouponRecordViewHolder {
        val binding = ItemDepositCouponRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DepositCouponRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DepositCouponRecordViewHolder, position: Int) {
        holder.bind(records[position])
    }

    class DepositCouponRecordViewHolder(val binding: ItemDepositCouponRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DepositCouponRecordItem) {
            // Converts the rate to a percent string, e.g. 0.15 becomes 0.15 × 100 = "15.00";
            // toPlainString keeps the result out of exponent notation before trailing zeros are
            // trimmed and "%" is appended.
            val ratio = BigDecimal.valueOf(item.rate.toDouble()).multiply(BigDecimal.valueOf(100)).toPlainString()
            binding.tvPlatform.text = item.platformName
            binding.tvRatio.text = UiUtils.trimTrailingZeros(ratio) + "%"
            binding.tvTurnoverBet.text = "${item.betMultiples}倍"
            binding.tvTurnover.text = "(${item.betMultiplesTotal}元)"
            binding.tvTransferInAmount.text = "${item.cashInAmount}元"
            binding.tvBonusAmount.text = "${item.giftAmount}元"
        }
    }
}
