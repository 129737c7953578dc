/*
 * Shows the rescue fund tier of the VIP center. The level from the arguments picks the button
 * state, and only a level above 0 gets a click handler, which navigates to the bailout route. The
 * rescue fund part of the cached VIP center sheet, when present, is rendered into the sheet view;
 * with no cached sheet the view stays as inflated.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipRecuseFundBinding

/**
 * vip奖级-救援金
 */
class RescueFundFragment : MvvmFragment<FragmentVipRecuseFundBinding>() {

    companion object {
        /**
         * 快速生成实例
         */
        fun newInstance(level: Int?) = RescueFundFragment().apply {
            arguments = Bundle().apply {
                level?.let { putInt("level", level) }
            }
        }
    }

    // ======= Property =======
    private val level: Int? get() = arguments?.getInt("level")

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentVipRecuseFundBinding {
        return FragmentVipRecuseFundBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        level?.let {
            when (it) {
                // Only level 0 is locked here, whereas the promotion fund page also locks level 1.
                // Because getInt yields 0 for an empty Bundle, newInstance(null) also lands in
                // this branch.
                0 -> {
                    binding!!.gotoClickButton.text = "晋级可享"
                    binding!!.gotoClickButton.isEnabled = false
                }
                else -> {
                    binding!!.gotoClickButton.text = "前往救援金"
                    binding!!.gotoClickButton.isEnabled = true
                    // 点击事件
                    binding!!.gotoClickButton.setOnClickListener { navigateTo("/preferential/selfHelp/bailout") }
                }
            }
        }
        // 绑定数据
        GlobalCache.getInstance().vipCenterSheet?.also { sheet ->
            binding!!.recuseFundSheetView.renderSheetData(sheet.recuseFound)
        }
    }
}
