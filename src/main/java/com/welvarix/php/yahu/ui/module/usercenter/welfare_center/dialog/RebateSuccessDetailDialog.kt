/*
 * Shows a confirmation dialog with the slot and live rebate figures after a rebate has been
 * credited. newInstance flattens a FanShuiResponse and a message into string arguments.
 * onViewCreated rebuilds the response from those arguments, and bindData writes bet amounts,
 * rates, rebate amounts and their sum into the layout's TextViews, or fixed zero texts when no
 * response was passed. onStart widens the window to 90% of the screen width, and the confirm
 * button runs confirmListener before dismissing.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welvarix.php.yahu.data.source.entity.usercenter.FanShuiResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.Live
import com.welvarix.php.yahu.data.source.entity.usercenter.Slot
import com.welvarix.php.yahu.ui.utils.NumberUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import java.text.DecimalFormat

class RebateSuccessDetailDialog : DialogFragment() {

    companion object {
        /**
         * Each field is stored under its own string key rather than as the object. putString
         * records a key even when its value is null, so the aotoXimaData key is present for any
         * non-null response. With a null response only the message is stored, and the dialog shows
         * its zero texts.
         */
        fun newInstance(response: FanShuiResponse?, message: String?): RebateSuccessDetailDialog {
            return RebateSuccessDetailDialog().apply {
                arguments = Bundle().apply {
                    response?.let {
                        putString("aotoXimaData", it.aotoXimaData)
                        putString("slotRate", it.slot.rate)
                        putString("slotXimaAmount", it.slot.ximaAmount)
                        putString("slotValidAmount", it.slot.validAmount)
                        putString("slotTotalValidAmount", it.slot.totalValidAmount)
                        putString("slotTotalCount", it.slot.totalCount)

                        putString("liveRate", it.live.rate)
                        putString("liveXimaAmount", it.live.ximaAmount)
                        putString("liveValidAmount", it.live.validAmount)
                        putString("liveTotalCount", it.live.totalCount)
                    }
                    putString("message", message)
                }
            }
        }
    }

    /**
     * Set by the caller after newInstance and held only in this instance, not in the arguments; it
     * runs when the confirm button is tapped, just before dismiss.
     */
    var confirmListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window's default background so that only the inflated layout's own drawing
        // shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_rebate_success_detail, container, false)
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // Width is 90% of the screen width in pixels, e.g. 1080 × 0.9 = 972, while height wraps
        // the content.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.attributes?.width = width
        // Assigning the attributes back to the window pushes the changed width to it; changing the
        // returned object alone does not apply it.
        dialog?.window?.attributes = dialog?.window?.attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "aotoXimaData" key marks that a response was passed. Missing numeric fields become
        // "0", and slot message is always "".
        val response = arguments?.takeIf { it.containsKey("aotoXimaData") }?.let {
            FanShuiResponse(
                aotoXimaData = it.getString("aotoXimaData") ?: "",
                live = Live(
                    rate = it.getString("liveRate") ?: "0",
                    totalCount = it.getString("liveTotalCount") ?: "0",
                    validAmount = it.getString("liveValidAmount") ?: "0",
                    ximaAmount = it.getString("liveXimaAmount") ?: "0"
                ),
                message = it.getString("message") ?: "",
                slot = Slot(
                    message = "",
                    rate = it.getString("slotRate") ?: "0",
                    totalCount = it.getString("slotTotalCount") ?: "0",
                    totalValidAmount = it.getString("slotTotalValidAmount") ?: "0",
                    validAmount = it.getString("slotValidAmount") ?: "0",
                    ximaAmount = it.getString("slotXimaAmount") ?: "0"
                )
            )
        }
        // The message is read on its own, so it is present even when no response was passed.
        val message = arguments?.getString("message")
        bindData(view, response, message)
    }

    private fun bindData(view: View, response: FanShuiResponse?, message: String?) {
        // The settlement date line is set in both branches; with no response it shows the label
        // with an empty date.
        view.findViewById<TextView>(R.id.tv_settlement_date)?.apply {
            text = "结算日期:${response?.aotoXimaData ?: ""}"
        }
        if (response != null) {
            // 电子返水
            val slotBetAmount = response.slot.totalValidAmount ?: "0"
            val slotRate = NumberUtil.parseDouble(response.slot.rate ?: "0")
            val slotRebate = NumberUtil.parseDouble(response.slot.ximaAmount ?: "0")
            view.findViewById<TextView>(R.id.tv_slot_bet_amount)?.apply {
                text = "${UiUtils.trimTrailingZeros(slotBetAmount)}元"
            }
            view.findViewById<TextView>(R.id.tv_slot_rebate_rate)?.apply {
                // The rate is printed as given with one decimal place and is not multiplied by
                // 100: 1.5 shows as 1.5% and 2 shows as 2.0%.
                text = "${DecimalFormat("#0.0").format(slotRate)}%"
            }
            view.findViewById<TextView>(R.id.tv_slot_rebate_amount)?.apply {
                text = "${NumberUtil.formatAmount(slotRebate)}元"
            }
            // 真人返水
            val liveBetAmount = response.live.validAmount ?: "0"
            val liveRate = NumberUtil.parseDouble(response.live.rate ?: "0")
            val liveRebate = NumberUtil.parseDouble(response.live.ximaAmount ?: "0")
            view.findViewById<TextView>(R.id.tv_live_bet_amount)?.apply {
                text = "${UiUtils.trimTrailingZeros(liveBetAmount)}元"
            }
            view.findViewById<TextView>(R.id.tv_live_rebate_rate)?.apply {
                text = "${DecimalFormat("#0.0").format(liveRate)}%"
            }
            view.findViewById<TextView>(R.id.tv_live_rebate_amount)?.apply {
                text = "${NumberUtil.formatAmount(liveRebate)}元"
            }
            // 汇总
            val total = NumberUtil.add(slotRebate, liveRebate)
            view.findViewById<TextView>(R.id.tv_summary)?.apply {
                text = "${NumberUtil.formatAmount(total)}元返水金额已成功转入主账户"
            }
        } else {
            // 没有数据时显示默认值
            view.findViewById<TextView>(R.id.tv_slot_bet_amount)?.apply {
                text = "0元"
            }
            view.findViewById<TextView>(R.id.tv_slot_rebate_rate)?.apply {
                text = "0%"
            }
            view.findViewById<TextView>(R.id.tv_slot_rebate_amount)?.apply {
                text = "0元"
            }
            view.findViewById<TextView>(R.id.tv_live_bet_amount)?.apply {
                text = "0元"
            }
            view.findViewById<TextView>(R.id.tv_live_rebate_rate)?.apply {
                text = "0%"
            }
            view.findViewById<TextView>(R.id.tv_live_rebate_amount)?.apply {
                text = "0元"
            }
            // Without data, the summary drops the amount and keeps only the transfer text.
            view.findViewById<TextView>(R.id.tv_summary)?.apply {
                text = "返水金额已成功转入主账户"
            }
        }
        view.findViewById<View>(R.id.btn_confirm)?.apply {
            // confirmListener runs before dismiss; with no listener set, a tap only closes the
            // dialog.
            setOnClickListener {
                confirmListener?.invoke()
                dismiss()
            }
        }
    }
}
