/*
 * Shows a dialog that lets the user pick between the amount they typed and a recommended amount
 * that comes with a gift, then reports the choice. newInstance stores both values in the
 * arguments. onPostViewCreated reads them back, fills the labels, applies the highlight for the
 * current choice and wires the clicks. The two option boxes flip giftAmountSelected and restyle
 * through updateButtonStates, which also keeps selectedAmount in step. Confirm or close hands the
 * result to the listener set with setOnConfirmClickListener and then dismisses the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.entity.deposit.GiftAmount
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.formatAmount
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogC2cGiftAnountSelectBinding

class GiftAmountSelectDialog : MvvmDialogFragment<DialogC2cGiftAnountSelectBinding>() {

    private var onConfirmClickListener: OnConfirmClickListener? = null
    /**
     * True means the recommended gift option is chosen. The dialog opens with it selected, and
     * onConfirm reports this flag as isSelectGiftAmount.
     */
    private var giftAmountSelected: Boolean = true
    /**
     * Only updateButtonStates fills this, using the label text shown on screen, so it stays empty
     * if that method never runs.
     */
    private var selectedAmount = ""

    interface OnConfirmClickListener {
        fun onConfirm(amount: String, isSelectGiftAmount: Boolean)
        fun onCancel()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogC2cGiftAnountSelectBinding? {
        return DialogC2cGiftAnountSelectBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    fun bindAmounts(inputAmount: String?, giftAmount: GiftAmount?) {
        // A null input amount is passed to formatAmount as an empty string.
        binding?.tvInputAmount?.text = "￥" + formatAmount(inputAmount ?: "")
        // With a null giftAmount, the gift labels are left with whatever text they already had.
        giftAmount?.let {
            binding?.tvGifttAmount?.text = "￥" + formatAmount(it.amount)
            binding?.tvGiftAmountTip?.text = "返赠￥" + formatAmount(it.giftAmount)
        }

    }

    override fun widthScale(): Float {
        return 0f
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // When there are no arguments, no amounts are bound and no highlight is applied, so
        // confirming sends an empty amount with the gift flag still true.
        arguments?.let {
            bindAmounts(
                requireArguments().getString("inputAmount"),
                requireArguments().getSerializable("giftAmount") as GiftAmount?
            )
            // This must come after bindAmounts because selectedAmount is read from the labels just
            // set. For example, a label showing "￥100.00" yields "100.00".
            updateButtonStates()
        }
        bindClickListeners()
    }

    // Highlights the chosen option and keeps its amount without the currency sign
    fun updateButtonStates() {
        // Nothing changes, not even selectedAmount, while the binding is null.
        binding?.let {
            if (giftAmountSelected) {
                it.llInputAmount.setBackgroundResource(R.drawable.shape_8a90a2_r8_stroke1dp)
                it.tvInputAmount.setTextColor(UiUtils.getColorById(R.color.color_9EA7C4))
                it.tvInputAmountTip.setTextColor(UiUtils.getColorById(R.color.color_9EA7C4))

                it.llGiftAmount.setBackgroundResource(R.drawable.shape_c8a96f_r8)
                it.tvGifttAmount.setTextColor(UiUtils.getColorById(R.color.white))
                it.tvGiftAmountTip.setTextColor(UiUtils.getColorById(R.color.white))
                selectedAmount = it.tvGifttAmount.text.toString().replace("￥", "")
                it.confirmBtn.setText(R.string.recommend_amount_deposit)
            } else {
                it.llInputAmount.setBackgroundResource(R.drawable.shape_c8a96f_r8)
                it.tvInputAmount.setTextColor(UiUtils.getColorById(R.color.white))
                it.tvInputAmountTip.setTextColor(UiUtils.getColorById(R.color.white))

                it.llGiftAmount.setBackgroundResource(R.drawable.shape_8a90a2_r8_stroke1dp)
                it.tvGiftAmountTip.setTextColor(UiUtils.getColorById(R.color.color_c8a96f))
                it.tvGifttAmount.setTextColor(UiUtils.getColorById(R.color.color_9EA7C4))
                selectedAmount = it.tvInputAmount.text.toString().replace("￥", "")
                it.confirmBtn.setText(R.string.dont_use_recommend_amount)
            }
        }

    }

    private fun bindClickListeners() {
        binding?.confirmBtn?.setOnClickListener { onConfirmClicked(it) }
        binding?.ivClosed?.setOnClickListener { onCancelClicked(it) }
        binding?.llInputAmount?.setOnClickListener { onGiftAmountClicked(it) }
        binding?.llGiftAmount?.setOnClickListener { onRecommendAmountClicked(it) }
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    /**
     * The listener is optional. Without one, the dialog still closes. Dismissing while allowing
     * state loss lets it close even after the host state has been saved.
     */
    fun onConfirmClicked(view: View) {
        onConfirmClickListener?.onConfirm(selectedAmount, giftAmountSelected)
        dismissAllowingStateLoss()
    }

    fun onCancelClicked(view: View) {
        onConfirmClickListener?.onCancel()
        dismissAllowingStateLoss()
    }

    /**
     * This is bound to the input-amount box and switches to that option. If the input option is
     * already chosen, the method returns early and skips the redraw.
     */
    fun onGiftAmountClicked(view: View) {
        if (!giftAmountSelected) {
            return
        }
        giftAmountSelected = false
        updateButtonStates()
    }

    /**
     * This is bound to the gift-amount box and switches back to the recommended option. It returns
     * early if that option is already chosen.
     */
    fun onRecommendAmountClicked(view: View) {
        if (giftAmountSelected) {
            return
        }
        giftAmountSelected = true
        updateButtonStates()
    }


    companion object {
        /**
         * The argument keys must match the ones read in onPostViewCreated.
         */
        fun newInstance(
            inputAmount: String?,
            giftAmount: GiftAmount?
        ): GiftAmountSelectDialog {
            val dialog = GiftAmountSelectDialog()
            val args = Bundle().apply {
                putString("inputAmount", inputAmount)
                putSerializable("giftAmount", giftAmount)
            }
            dialog.arguments = args
            return dialog
        }
    }

}
