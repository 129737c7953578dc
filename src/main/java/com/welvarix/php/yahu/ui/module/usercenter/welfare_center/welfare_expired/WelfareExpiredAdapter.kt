/*
 * Builds the expired-welfare list from a response and binds it into the coupon item layout that
 * the claimed list also uses. setData recomputes every row on each call, and a null response gives
 * an empty list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_expired

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareExpiredResponse
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import kotlin.math.roundToInt

/**
 * 福利中心-已过期 适配器: the expired birthday money, if any, then one row per expired coupon.
 * Expired rows are shown only; they take no taps.
 */
class WelfareExpiredAdapter : RecyclerView.Adapter<WelfareExpiredAdapter.ExpiredViewHolder>() {

    /** One shown row: title, amount, turnover and the end of its validity. */
    class ExpiredRow(val title: String, val amount: String, val desc: String, val endTime: String)

    class ExpiredViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var rows: List<ExpiredRow> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: WelfareExpiredResponse?) {
        val list = mutableListOf<ExpiredRow>()
        /**
         * Birthday money is a single optional entry, not a list, so it adds at most one row, and
         * that row always comes first.
         */
        data?.birthdayMoney?.let {
            list.add(ExpiredRow(it.title, "¥${it.limitMoney}", "流水：${it.betMultiples}倍", it.endtime))
        }
        data?.couponConfigList?.forEach {
            // Coupons of type "319" show a rate instead of a sum: percent 0.15 times 100 is
            // 15.000000000000002, which rounds to "15%". Other types show the gift amount.
            val amount = if (it.couponType == "319") "${(it.percent * 100).roundToInt()}%"
            else "¥${UiUtils.trimTrailingZeros(it.giftAmount)}"
            list.add(ExpiredRow(it.couponTitle, amount, "流水：${it.oneBetMultiples}", it.effectiveEndTime))
        }
        rows = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredViewHolder =
        ExpiredViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_welfare_success_coupon, parent, false))

    override fun onBindViewHolder(holder: ExpiredViewHolder, position: Int) {
        val row = rows[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_welfare_title)?.text = row.title
        itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = row.amount
        itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = row.desc
        // The status line shows when validity ends, where the claimed list shows when the welfare
        // was claimed.
        itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "有效期至：${row.endTime}"
        itemView.findViewById<View>(R.id.tv_use_platform)?.visibility = View.GONE
        itemView.findViewById<View>(R.id.tv_welfare_deposit)?.visibility = View.GONE
        // Only the action's text is set. Its visibility and any click listener stay as the layout
        // inflates them.
        itemView.findViewById<TextView>(R.id.tv_welfare_action)?.text = "已过期"
    }
}
