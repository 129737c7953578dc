/*
 * Shows a dialog that congratulates the user on reaching a VIP level, read from the "level"
 * argument. newInstance writes that argument and onPostViewCreated reads it back, so both must
 * keep the same key. The fragment can also be created through its route, where the caller supplies
 * the argument.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.FragmentPromotionSuccessBinding

@Route(path = "/user/vipPromotionSuccess")
class PromotionSuccessFragment : MvvmDialogFragment<FragmentPromotionSuccessBinding>() {
    override fun createViewBinding(inflater: LayoutInflater,
                                   parent: ViewGroup?): FragmentPromotionSuccessBinding {
        return FragmentPromotionSuccessBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // If there are no arguments or the key is missing, the level is 0 and shows as VIP0. Level
        // 3 shows VIP3 in both text views.
        val promotionLevel = arguments?.getInt("level", 0) ?: 0
        binding!!.promotionLevelTv.text = String.format("VIP%d", promotionLevel)
        // Joins fixed text with the same VIP label used above.
        binding!!.levelTv.text = StringBuilder()
            .append("恭喜您，")
            .append("晋升")
            .append(String.format("VIP%d", promotionLevel))
            .append("！")
            .toString()
    }

    override fun widthScale(): Float = 0.74f

    companion object {
        fun newInstance(level: Int): PromotionSuccessFragment {
            val args = Bundle()
            args.putInt("level", level)
            val fragment = PromotionSuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
