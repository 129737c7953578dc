/*
 * Shows a dialog with the details of how a coupon was used. The dialog is built through
 * newInstance, which packs a flag and a CouponUseDetailResponse into the fragment arguments.
 * onPostViewCreated reads those two values back and fills three title/content rows. The first two
 * rows are labelled and filled differently depending on whether the coupon is a deposit coupon.
 * The button dismisses the dialog, and show removes any earlier placement of this fragment before
 * showing it again.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponUseDetailResponse
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogCouponUsedDetailBinding

class CouponUsedDetailDialog : MvvmDialogFragment<DialogCouponUsedDetailBinding>() {

    /**
     * The dialog takes 70% of the width, passed to the base class through this hook.
     */
    override fun widthScale(): Float = 0.7f

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogCouponUsedDetailBinding =
        DialogCouponUsedDetailBinding.inflate(inflater, container, false)

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Any of these early returns leaves every row with its layout defaults, including a
        // missing parcelable under the "detailResponse" key.
        val binding = this.binding ?: return
        val arguments = this.arguments ?: return
        val isDepositCoupon = arguments.getBoolean("isDepositCoupon")
        val detailResponse = arguments.getParcelable<CouponUseDetailResponse>("detailResponse") ?: return
        binding.title03Tv.text = "使用时间"
        // A null or empty receive time is shown as an empty string rather than left unset.
        binding.content03Tv.text = detailResponse.receivetime.let {
            if (it.isNullOrEmpty()) "" else it
        }
        // Row 02 gets the gift amount before the branch, so the non-deposit branch, which only
        // relabels row 02, still shows it.
        binding.content02Tv.text = detailResponse.giftAmount
        if (isDepositCoupon) {
            binding.title01Tv.text = "转账金额"
            binding.content01Tv.text = detailResponse.transferAmount
            binding.title02Tv.text = "优惠金额"
            binding.content02Tv.text = detailResponse.giftAmount
        } else {
            binding.title01Tv.text = "使用账户"
            // For non-deposit coupons, row 01 shows the platform id instead of a transfer amount.
            binding.content01Tv.text = detailResponse.platformId
            binding.title02Tv.text = "红包金额"
        }
        binding.iKnowBtn.setOnClickListener {
            closeOnClick(this, it)
        }
    }

    companion object {

        /**
         * The bundle keys here must match the ones read in onPostViewCreated, or the dialog
         * renders nothing.
         */
        fun newInstance(isDepositCoupon: Boolean, detailResponse: CouponUseDetailResponse): CouponUsedDetailDialog {
            val dialog = CouponUsedDetailDialog()
            val bundle = Bundle()
            bundle.putBoolean("isDepositCoupon", isDepositCoupon)
            bundle.putParcelable("detailResponse", detailResponse)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Dismisses while allowing state loss, so a click after the host state is saved does not
         * throw; the clicked view is ignored.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        private fun closeOnClick( thiz: CouponUsedDetailDialog, v: View) {
            thiz.dismissAllowingStateLoss()
        }

    }

    /**
     * Committing a removal of this fragment first lets the same instance be shown again. Any
     * exception from either step is only printed, and the dialog then stays hidden.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
