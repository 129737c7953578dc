/*
 * Shows the VIP center's free-chip tab. The level from its arguments sets the claim button's
 * label, enabled state and free-bonus navigation. The free-chip rows of the cached VIP center
 * sheet fill the sheet view whenever the cache holds a sheet.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipFreeChipBinding

class FreeChipFragment : MvvmFragment<FragmentVipFreeChipBinding>() {

    /**
     * Bundle.getInt without a default returns 0 for a missing key, so a level omitted in
     * newInstance reads as 0. Null comes only from absent arguments.
     */
    private val level: Int?
        get() = arguments?.getInt("level")

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentVipFreeChipBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        when (level) {
            // With no arguments the button keeps its layout text and state.
            null -> Unit

            // Levels 0 and 1 show the locked label. Level 2 and above, for example 5, enable the
            // button with the free-bonus listener.
            0,
            1,
            -> {
                binding!!.gotoClickButton.apply {
                    text = "晋级可享"
                    isEnabled = false
                }
            }

            else -> {
                binding!!.gotoClickButton.apply {
                    text = "领取本月筹码"
                    isEnabled = true
                    setOnClickListener(::openFreeBonus)
                }
            }
        }

        GlobalCache.instance.vipCenterSheet?.let {
            binding!!.freeChipSheetView.renderSheetData(it.freeChips)
        }
    }

    private fun openFreeBonus(view: View) {
        navigateTo("/preferential/free/bonus")
    }

    companion object {
        fun newInstance(
            level: Int?,
            isReceivedChip: Boolean,
        ): FreeChipFragment {
            val fragment = FreeChipFragment()
            val gsonBundle = Bundle().apply {
                level?.let {
                    putInt("level", it)
                }
                // Stored under its own key beside the level.
                putBoolean("isReceived", isReceivedChip)
            }
            fragment.arguments = gsonBundle
            return fragment
        }
    }

}
