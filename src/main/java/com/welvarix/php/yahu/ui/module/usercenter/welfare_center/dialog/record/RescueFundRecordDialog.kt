/*
 * Dialog that shows one rescue-fund entry as a single-row list. newInstance stores the
 * LosePromoItem in the arguments. onPostViewCreated then builds the list, and loadData reads the
 * item back, converts it into a RescueFundRecordItem and hands it to the adapter. The progress bar
 * is hidden once the row is filled. The lateinit adapter is assigned in initViews, so initViews
 * must run before any call to showRescueData.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.LosePromoItem
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogRescueFundRecordBinding

class RescueFundRecordDialog : MvvmDialogFragment<DialogRescueFundRecordBinding>() {

    companion object {
        /**
         * The item goes into the arguments, so a dialog the system recreates shows the same row.
         */
        fun newInstance(rescueFundData: LosePromoItem): RescueFundRecordDialog {
            return RescueFundRecordDialog().apply {
                arguments = Bundle().apply { putSerializable("promo_item", rescueFundData) }
            }
        }
    }

    /**
     * Read from the arguments on every access; it is null when the arguments are missing or hold
     * something other than a LosePromoItem.
     */
    private val promoItem: LosePromoItem?
        get() = arguments?.getSerializable("promo_item") as? LosePromoItem

    private lateinit var adapter: RescueFundRecordAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogRescueFundRecordBinding {
        return DialogRescueFundRecordBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(instance: Bundle?) {
        super.onPostViewCreated(instance)
        initViews()
        loadData()
    }

    private fun initViews() {
        binding?.tvTitle?.text = "救援金记录"

        // 初始化RecyclerView
        adapter = RescueFundRecordAdapter()
        binding?.rvRecords?.apply {
            layoutManager = LinearLayoutManager(this@RescueFundRecordDialog.context)
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@RescueFundRecordDialog.adapter
        }
        binding?.btnConfirm?.setOnClickListener { dismiss() }
    }

    fun loadData() {
        // With no item, the list stays empty and the progress bar stays visible.
        promoItem?.let { rescueData ->
                showRescueData(rescueData)
        }
    }

    fun showRescueData(rescueData: LosePromoItem) {

        // promo and getTime may be null; they fall back to "0" and an empty string, while the
        // other three values are turned into text with toString.
        val record = RescueFundRecordItem(
            negativeProfitAmount = rescueData.amount.toString(),
            dailyBonus = rescueData.deduct.toString(),
            rebateRatio = rescueData.rate.toString(),
            rescueFund = rescueData.promo?.toString() ?: "0",
            date = rescueData.getTime ?: ""
        )

        binding?.tvEndTime?.text = "结算日期：${rescueData.promoDate ?: ""}"
        adapter.setData(listOf(record))
        binding?.progressBar?.visibility = View.GONE
    }
}
