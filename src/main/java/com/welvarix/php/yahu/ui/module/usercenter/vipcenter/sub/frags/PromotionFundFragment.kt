/*
 * Shows the promotion fund tier of the VIP center. The level read from the arguments sets the
 * button's label and whether it is enabled. The promotion fund part of the VIP center sheet held
 * in GlobalCache, if one is there, fills the sheet view. Nothing here loads that sheet.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipPromotionFundBinding

/**
 * vip奖级-晋级礼金
 */
class PromotionFundFragment : MvvmFragment<FragmentVipPromotionFundBinding>() {

    companion object {
        /**
         * 快速生成实例
         */
        fun newInstance(level: Int?) = PromotionFundFragment().apply {
            arguments = Bundle().apply {
                level?.let { putInt("level", level) }
            }
        }
    }

    // ======= Property =======
    private val level: Int? get() = arguments?.getInt("level")

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentVipPromotionFundBinding {
        return FragmentVipPromotionFundBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a fragment built with newInstance(null)
        // reads level 0 here, not null. The level is null only when arguments themselves are
        // unset, and then the button keeps its layout state.
        level?.let {
            when (it) {
                // Levels 0 and 1 show the "promote to enjoy" label with the button disabled. Any
                // higher level, for example 2, shows "already enjoyed".
                0, 1 -> {
                    binding!!.gotoClickButton.text = "晋级可享"
                    binding!!.gotoClickButton.isEnabled = false
                }
                else -> {
                    binding!!.gotoClickButton.text = "已享有"
                    binding!!.gotoClickButton.isEnabled = true
                }
            }
        }
        // 绑定数据
        GlobalCache.getInstance().vipCenterSheet?.also { sheet ->
            binding!!.promotionFundSheetView.renderSheetData(sheet.promotionFund)
        }
    }

}
