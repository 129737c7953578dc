/*
 * Turns a claimed-welfare response into a flat list of display rows and binds them into a coupon
 * item layout. setData rebuilds the whole list on each call. buildRows walks the sections in one
 * fixed order, so rows are grouped by section, not sorted by time. Only rows with a
 * RecordDialogType show the 查看记录 action, and a tap sends that row's type and query data back
 * through the constructor callback.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_claimed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedAllGameBalance
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedLosePromo
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedResponse
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R

/**
 * 福利中心-已领取 适配器: one row per claimed welfare of the seven sections. A row that has a
 * record (self deposit, self rebate, deposit coupon, rescue fund) opens it through [onRecordClick]
 * with the query key of its dialog.
 */
class WelfareClaimedAdapter(
    private val onRecordClick: (
        RecordDialogType,
        String?,
        String?,
        WelfareClaimedLosePromo?,
        WelfareClaimedAllGameBalance?
    ) -> Unit
) : RecyclerView.Adapter<WelfareClaimedAdapter.ClaimedViewHolder>() {

    /** One shown row: its texts and the record it opens, if any. */
    class ClaimedRow(
        val title: String,
        val amount: String,
        val desc: String,
        val time: String,
        val recordType: RecordDialogType? = null,
        val queryTime: String? = null,
        val couponId: String? = null,
        val losePromo: WelfareClaimedLosePromo? = null,
        val allGameBalance: WelfareClaimedAllGameBalance? = null
    )

    /**
     * Caches no views. onBindViewHolder looks each view up on every bind.
     */
    class ClaimedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var rows: List<ClaimedRow> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: WelfareClaimedResponse?) {
        /**
         * A null response clears the list. With no per-item diff, every row is redrawn.
         */
        rows = if (data == null) emptyList() else buildRows(data)
        notifyDataSetChanged()
    }

    private fun buildRows(data: WelfareClaimedResponse): List<ClaimedRow> {
        val list = mutableListOf<ClaimedRow>()
        // Each section is optional, and a null list adds nothing. Self-deposit rows carry the
        // whole entry for their record dialog.
        data.allGameBalance?.forEach {
            list.add(ClaimedRow(it.titleName, "¥${UiUtils.trimTrailingZeros(it.giftamount)}", "流水：${it.betmultiples}倍",
                it.executeTime, RecordDialogType.SELF_DEPOSIT, allGameBalance = it))
        }
        data.birthdayMoney?.forEach {
            list.add(ClaimedRow("生日礼金", "¥${UiUtils.trimTrailingZeros(it.amount)}", "流水：${it.betMultiples}倍", it.executeTime))
        }
        data.couponConfigList?.forEach {
            // Only couponType "319" gets a record: such a row becomes DEPOSIT_COUPON with its id
            // as text, so id 42 gives couponId "42". Every other coupon gets no action.
            val isDepositCoupon = it.couponType == "319"
            list.add(ClaimedRow(it.couponTitle, "¥${UiUtils.trimTrailingZeros(it.giftAmount)}", "流水：${it.oneBetMultiples}",
                it.executeTime, if (isDepositCoupon) RecordDialogType.DEPOSIT_COUPON else null,
                couponId = if (isDepositCoupon) it.id.toString() else null))
        }
        data.hbConfigList?.forEach {
            list.add(ClaimedRow(it.title, "¥${UiUtils.trimTrailingZeros(it.amount.toString())}", "流水：${it.times}倍", it.updatetime))
        }
        data.losePromoList?.forEach {
            // Rescue-fund rows show getTime as the claim time and pass the whole entry on.
            list.add(ClaimedRow("救援金", "¥${UiUtils.trimTrailingZeros(it.amount.toString())}", "流水：${it.times}倍",
                it.getTime, RecordDialogType.RESCUE_FUND, losePromo = it))
        }
        data.monthlyFeedback?.forEach {
            list.add(ClaimedRow("每月免费筹码", "¥${UiUtils.trimTrailingZeros(it.amount)}", "流水：${it.betMultiples}倍", it.executeTime))
        }
        data.onekeyData?.forEach {
            // Rebate rows use executeTime twice: as the shown claim time and as the queryTime
            // handed to the callback.
            list.add(ClaimedRow("自助返水", "¥${UiUtils.trimTrailingZeros(it.amount.toString())}",
                "真人比例: ${it.liveRate}% 老虎机比例: ${it.ecRate}%", it.executeTime, RecordDialogType.REBATE, queryTime = it.executeTime))
        }
        return list
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimedViewHolder =
        ClaimedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_welfare_success_coupon, parent, false))

    override fun onBindViewHolder(holder: ClaimedViewHolder, position: Int) {
        val row = rows[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_welfare_title)?.text = row.title
        itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = row.amount
        itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = row.desc
        // The expired list inflates the same layout, so the status text, the two extra views and
        // the action are all set explicitly here.
        itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "领取时间：${row.time}"
        itemView.findViewById<View>(R.id.tv_use_platform)?.visibility = View.GONE
        itemView.findViewById<View>(R.id.tv_welfare_deposit)?.visibility = View.GONE
        val recordType = row.recordType
        // Visibility is set in both branches because holders are recycled. A row without a record
        // must not keep an action that an earlier row showed.
        itemView.findViewById<TextView>(R.id.tv_welfare_action)?.apply {
            text = "查看记录"
            visibility = if (recordType != null) View.VISIBLE else View.GONE
        }
        // The listener is replaced on every bind and captures this row, so a recycled holder never
        // reports an earlier row. Rows without a record ignore taps.
        itemView.findViewById<View>(R.id.ll_click_receive)?.setOnClickListener {
            if (recordType != null) {
                onRecordClick(recordType, row.queryTime, row.couponId, row.losePromo, row.allGameBalance)
            }
        }
    }
}
