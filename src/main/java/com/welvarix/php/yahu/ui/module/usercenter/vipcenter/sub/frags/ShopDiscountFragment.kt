/*
 * Shows the shop discount tier of the VIP center. Clicks on the button go to the view model shared
 * with the parent fragment. When GlobalCache holds a VIP center sheet, its shop discount data is
 * rendered into the sheet view. Unlike the fund pages, nothing here reads the level, so the button
 * looks the same at every level.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerViewModel
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipShopDiscountBinding

/**
 * vip奖级-商城折扣
 */
class ShopDiscountFragment : MvvmFragment<FragmentVipShopDiscountBinding>() {

    companion object {
        /**
         * 快速生成实例
         */
        fun newInstance(level: Int?) = ShopDiscountFragment().apply {
            arguments = Bundle().apply {
                level?.let { putInt("level", level) }
            }
        }
    }

    // ======= ViewModel =======
    // Shared with the parent fragment
    private val viewModel: VipSubContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentVipShopDiscountBinding {
        return FragmentVipShopDiscountBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Only the listener is set, and isEnabled is left untouched, so the button keeps whatever
        // enabled state its layout defines.
        binding!!.gotoClickButton.setOnClickListener { viewModel.gotoIntegralMall() }
        // 绑定数据
        GlobalCache.getInstance().vipCenterSheet?.also { sheet ->
            binding!!.shopDiscountSheet.renderSheetData(sheet.shopDiscount)
        }
    }

}
