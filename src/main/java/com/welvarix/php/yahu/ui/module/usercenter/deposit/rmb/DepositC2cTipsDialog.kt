/*
 * Modal tips dialog shown before this deposit channel is used. It fills five numbered tip lines,
 * two with a colored span, and forwards the confirm tap to a listener set by the caller. Touching
 * outside does not close it, but back does.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.spannable.a
import com.drake.spannable.c
import com.drake.spannable.span.ColorSpan
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.yahu.databinding.DialogDepositC2cTipsBinding

class DepositC2cTipsDialog : BaseDialogFragment<Presenter<*>, DialogDepositC2cTipsBinding>() {

    /**
     * Held in a field rather than in the arguments, so it is lost if the framework recreates the
     * dialog, and confirm then only dismisses.
     */
    private var confirmListener: (() -> Unit)? = null

    override fun shouldBindButterKnife(): Boolean = false

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogDepositC2cTipsBinding =
        DialogDepositC2cTipsBinding.inflate(inflater, parent, false)

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // With no binding it returns early, leaving the layout's own text.
        val mBinding = binding ?: return
        mBinding.tvTip1.text = "1.请务必按照金额存款"

        mBinding.tvTip2.text = "2.存款完成后，请务必在30分钟内上传【存款凭证】或【发送邮箱】"
        mBinding.tvTip3.text = "3.若超时未上传凭证/发送邮箱导致金额无法追回平台、恕不负责"

        mBinding.tvTip4.text = "4.如系统侦测到您账户有任何风险行为将无法及时到账，".c("情节严重者将永久冻结账号！", ColorSpan("#C8A96F"))

        mBinding.tvTip5.text = "5.此为安全通道，为保护您资金安全，".c(
            "三方必要时会需要用户发邮件核实，",
            ColorSpan("#C8A96F")
        ).a("若无法接受者请更换其他存款方式")

        mBinding.btnConfirm.setOnClickListener {
            // Dismisses before invoking the listener; allowing state loss lets the tap still close
            // the dialog after state has been saved.
            dismissAllowingStateLoss()
            confirmListener?.invoke()
        }
    }

    /**
     * Returns this so the call can be chained after newInstance().
     */
    fun setConfirmListener(listener: () -> Unit): DepositC2cTipsDialog {
        confirmListener = listener
        return this
    }

    companion object {
        fun newInstance(): DepositC2cTipsDialog = DepositC2cTipsDialog()
    }
}
