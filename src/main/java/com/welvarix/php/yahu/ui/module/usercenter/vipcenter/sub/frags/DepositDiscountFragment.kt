/*
 * Shows the VIP center's deposit-discount tab. The level in its arguments decides whether the
 * button is locked or opens the self-help deposit route, and the cached VIP center sheet fills the
 * discount table when it has rows.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipDepositDiscountBinding

class DepositDiscountFragment : MvvmFragment<FragmentVipDepositDiscountBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentVipDepositDiscountBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The 0 default covers a bundle built without a level, so null arises only when there are
        // no arguments at all.
        val level = arguments?.getInt("level", 0)
        // Only exactly 0 locks the button. Null and every nonzero level, for example 1, fall to
        // the else branch and enable it.
        if(level == 0) {
            binding!!.gotoDepositDiscountButton.isEnabled = false
            binding!!.gotoDepositDiscountButton.text = "晋级可享"
        } else {
            binding!!.gotoDepositDiscountButton.isEnabled = true
            binding!!.gotoDepositDiscountButton.setOnClickListener(::openDepositPage)
        }
        GlobalCache.instance.vipCenterSheet?.let {
            // An empty list leaves the sheet view as inflated.
            if(it.depositDiscount.isNotEmpty()) {
                binding!!.discountSheetView.renderSheetData(it.depositDiscount)
            }
        }
    }

    private fun openDepositPage(view: View) {
        navigateTo("/preferential/selfHelp/deposit")
    }

    companion object {
        fun newInstance(level: Int?): DepositDiscountFragment {
            val fragment = DepositDiscountFragment()
            val gsonBundle = Bundle().apply {
                level?.let {
                    putInt("level", it)
                }
            }
            fragment.arguments = gsonBundle
            return fragment
        }
    }

}
