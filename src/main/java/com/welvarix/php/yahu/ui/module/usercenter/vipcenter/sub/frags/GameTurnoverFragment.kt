/*
 * Shows the VIP center's game-turnover tab. A level of 0 locks the button, while any other level,
 * or missing arguments, enables it to open the self-help xima route. The cached VIP center sheet
 * fills the turnover table when its list is non-empty.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipGameTurnoverBinding

class GameTurnoverFragment : MvvmFragment<FragmentVipGameTurnoverBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentVipGameTurnoverBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Null here means no arguments. A bundle without the key reads as 0 and so locks the
        // button, as with newInstance(null).
        val level = arguments?.getInt("level", 0)
        if(level == 0) {
            binding!!.gotoClickButton.isEnabled = false
            binding!!.gotoClickButton.text = "晋级可享"
        } else {
            binding!!.gotoClickButton.isEnabled = true
            binding!!.gotoClickButton.setOnClickListener(::openXimaPage)
        }
        GlobalCache.instance.vipCenterSheet?.let {
            // Skipped on an empty list, leaving the sheet view as inflated.
            if(it.gameTurnover.isNotEmpty()) {
                binding!!.turnoverSheetView.renderSheetData(it.gameTurnover)
            }
        }
    }

    private fun openXimaPage(view: View) {
        navigateTo("/preferential/selfHelp/xima")
    }

    companion object {
        fun newInstance(level: Int?): GameTurnoverFragment {
            val fragment = GameTurnoverFragment()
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
