/*
 * Shows a rebate-failure detail dialog built from a fixed layout. It fills in today's date, zero
 * bet and rebate figures for the slot and live rows, and a fixed threshold note. Once started, the
 * window has a transparent background and 90% of the screen width. The confirm button runs the
 * optional onConfirm callback and then dismisses.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welvarix.yahu.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @description: 返水失败详情
 */
class RebateFailedDetailDialog : DialogFragment() {

    companion object {
        fun newInstance(): RebateFailedDetailDialog {

            val dialog = RebateFailedDetailDialog()

            return dialog
        }
    }


    //确认
    var onConfirm: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //整个弹框的布局文件
        return inflater.inflate(R.layout.dialog_rebate_failed_detail, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clearing the window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // 设置宽度为屏幕宽度的90%
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        // Sizing happens in onStart because the dialog window exists by then. For example, a 1080
        // px wide screen gives 972 px, and the height wraps the content.
        dialog?.window?.setLayout(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // 设置宽度
        val layoutParams = dialog?.window?.attributes
        // The width is written into the window attributes and then reassigned, so the window
        // applies it through its attribute setter.
        layoutParams?.width = width
        dialog?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(root: View) {
        // The date is the current device time, formatted with the default locale as year, month
        // and day separated by dots, at the moment the views are bound.
        val dateStr =
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Date())
        root.findViewById<TextView>(R.id.tv_settlement_date)?.text = "结算日期:$dateStr"
        root.findViewById<TextView>(R.id.tv_slot_bet_amount)?.text = "0元"
        root.findViewById<TextView>(R.id.tv_slot_rebate_rate)?.text = "0.0%"
        root.findViewById<TextView>(R.id.tv_slot_rebate_amount)?.text = "0元"
        root.findViewById<TextView>(R.id.tv_live_bet_amount)?.text = "0元"
        root.findViewById<TextView>(R.id.tv_live_rebate_rate)?.text = "0.0%"
        root.findViewById<TextView>(R.id.tv_live_rebate_amount)?.text = "0元"
        root.findViewById<TextView>(R.id.tv_summary)?.text = "单平台返水金额≤1元不予计算派发"
        // The callback runs before dismiss. With no callback set, the button only closes the
        // dialog.
        root.findViewById<View>(R.id.btn_confirm)?.setOnClickListener {  onConfirm?.invoke()
            // 关闭弹框
            dismiss()
        }
    }
}
