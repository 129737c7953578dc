/*
 * Shows the VIP center's birthday-fund tab. It reads a level and a birth-date flag from its
 * arguments. When no birth date is set, it shows an underlined link to the user settings route. It
 * picks the claim button's label and enabled state from the level, then fills the sheet view from
 * the cached VIP center sheet. Build it through newInstance, because both getters read the keys
 * that method writes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipBirthdayFundBinding

class BirthdayFundFragment : MvvmFragment<FragmentVipBirthdayFundBinding>() {

    /**
     * Null only when there are no arguments at all. A bundle without the key yields the 0 default,
     * so newInstance(null, …) reads back as level 0 and locks the button.
     */
    val level: Int?
        get() = arguments?.getInt("level", 0)

    val isSetup get() = arguments?.getBoolean("isSetup") ?: false

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentVipBirthdayFundBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val setupTv = binding!!.setupBirthDateTv
        if (isSetup) {
            setupTv.visibility = View.GONE
        } else {
            setupTv.visibility = View.VISIBLE
            setupTv.paintFlags = setupTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setupTv.setOnClickListener(::openUserSettings)
        }

        // Levels 0 and 1 lock the button. From level 2 up, the button becomes the free-bonus claim
        // only when the birth date is set; otherwise it keeps its layout state. Example: level 3
        // with isSetup false shows the settings link and leaves the button untouched.
        when (level) {
            null -> Unit

            0,
            1,
            -> {
                binding!!.gotoClickBtn.apply {
                    text = "晋级可享"
                    isEnabled = false
                }
            }

            else -> {
                binding!!.gotoClickBtn.apply {
                    if (isSetup) {
                        text = "领取生日礼金"
                        isEnabled = isSetup
                        setOnClickListener(::openFreeBonus)
                    }
                }
            }
        }

        val gSheet = GlobalCache.instance.vipCenterSheet
        gSheet?.run {
            // Runs only when the cache holds a sheet; otherwise the sheet view stays as inflated.
            binding!!.birthdayFundCsv.renderSheetData(gSheet.birthdayFund)
        }
    }

    private fun openUserSettings(view: View) {
        navigateTo("/player/userinfo/setting")
    }

    private fun openFreeBonus(view: View) {
        navigateTo("/preferential/free/bonus")
    }

    companion object {
        fun newInstance(
            level: Int?,
            isSetupBirthDate: Boolean,
        ): BirthdayFundFragment {
            val fragment = BirthdayFundFragment()
            fragment.arguments = Bundle().apply {
                level?.let { putInt("level", it) }
                putBoolean("isSetup", isSetupBirthDate)
            }
            return fragment
        }
    }

}
