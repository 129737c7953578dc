package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.drake.spannable.c
import com.drake.spannable.span.ColorSpan
import com.welvarix.yahu.R

/**
 * Shows the depositor name and amount, each highlighted. A null listener makes confirm only close
 * the dialog. The defaults give the no-argument constructor the framework rebuilds the dialog with;
 * name and amount come back from the arguments, the listener does not, so there confirm only closes.
 */
class DepositIsFreeChannelDialogFragment(name:String = "", amount:String = "", val listener:(() -> Unit)? = null) : DialogFragment() {

    init { arguments = bundleOf("name" to name, "amount" to amount) }

    val name: String get() = requireArguments().getString("name").orEmpty()
    val amount: String get() = requireArguments().getString("amount").orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 加载布局
        val view = inflater.inflate(R.layout.dialog_deposit_is_free_channel, container, false)

        val nameTextView = view.findViewById<TextView>(R.id.tv_deposit_name)
        val amountTextView = view.findViewById<TextView>(R.id.tv_deposit_amount)
        val btnConfirm = view.findViewById<TextView>(R.id.btn_confirm)

        nameTextView.text = "存款姓名：".c(name, ColorSpan("#c8a96f"))
        amountTextView.text = "存款金额：".c(amount, ColorSpan("#c8a96f"))

        btnConfirm.setOnClickListener {
            // The listener runs before dismiss, so the dialog is still attached when it executes.
            listener?.invoke()
            dismiss()
        }
        // 返回视图
        return view
    }

    override fun onStart() {
        super.onStart()
        // 设置对话框的宽度和高度
        dialog?.window?.apply {
            // Set in onStart, once the dialog window exists, so the window wraps the layout on
            // both axes. The transparent background drops the default frame.
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 对话框宽度
                ViewGroup.LayoutParams.WRAP_CONTENT // 对话框高度
            )
            // 删除默认背景
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
