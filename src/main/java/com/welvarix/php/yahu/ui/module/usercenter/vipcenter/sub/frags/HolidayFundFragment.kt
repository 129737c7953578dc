/*
 * Shows the VIP center's holiday-fund tab. When no receive address is set, it shows an underlined
 * link to the user settings route. From level 10 up, it relabels the button and enables it. Unlike
 * the other tabs here, it reads nothing from the cached VIP center sheet.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipHolidayFundBinding

class HolidayFundFragment : MvvmFragment<FragmentVipHolidayFundBinding>() {

    /**
     * getInt with no default yields 0 for a missing key, so only absent arguments give null.
     */
    private val level: Int?
        get() = arguments?.getInt("level")

    val isSetup get() = arguments?.getBoolean("isSetup") ?: false

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentVipHolidayFundBinding.inflate(inflater, parent, false)


    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val setupTv = binding!!.receiveAddressText
        if (isSetup) {
            setupTv.visibility = View.GONE
        } else {
            setupTv.visibility = View.VISIBLE
            setupTv.paintFlags = setupTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setupTv.setOnClickListener(::openUserSettings)
        }
        // Copied to a local because a property with a custom getter cannot be smart-cast after the
        // null check. Example: level 9 or a missing level keeps the button's layout text and
        // state, while level 10 changes both.
        val currentLevel = level
        if (currentLevel != null && currentLevel >= 10) {
            binding!!.gotoClickButton.text = "已享有"
            binding!!.gotoClickButton.isEnabled = true
        }
    }

    private fun openUserSettings(view: View) {
        navigateTo("/player/userinfo/setting")
    }

    companion object {
        fun newInstance(
            level: Int?,
            isSetupReceiveAddress: Boolean,
        ): HolidayFundFragment {
            val fragment = HolidayFundFragment()
            val gsonBundle = Bundle().apply {
                level?.let {
                    putInt("level", it)
                }
                putBoolean("isSetup", isSetupReceiveAddress)
            }
            fragment.arguments = gsonBundle
            return fragment
        }
    }

}
