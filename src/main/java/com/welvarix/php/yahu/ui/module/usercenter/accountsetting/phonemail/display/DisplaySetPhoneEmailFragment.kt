/*
 * Shows the bound phone number or email address in masked form, and opens a verification screen to
 * change it. The Autowired isPhone flag and account string set every label, the mask and the tip
 * text when setupRecyclerView runs. The confirm button passes both values on, unchanged, to the
 * verify route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPhoneEmailModifyEntranceBinding

@Route(path = "/player/phoneEmailModifyEntrance;Fragment")
class DisplaySetPhoneEmailFragment : Hilt_DisplaySetPhoneEmailFragment<FragmentPhoneEmailModifyEntranceBinding>() {

    @Autowired
    @JvmField
    var isPhone: Boolean = false
    /**
     * A null account is shown and passed on as an empty string.
     */
    @Autowired(name = "account")
    @JvmField
    var account: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPhoneEmailModifyEntranceBinding {
        return FragmentPhoneEmailModifyEntranceBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        binding?.run {
            val tempAccount = account ?: ""
            val typeText = if (isPhone) "手机号" else "邮箱"


            requireView().findViewById<TextView>(R.id.tv_title).setText(typeText)
            typeTitleTv!!.text = String.format("已绑定%s", typeText)
            // Phone numbers and email addresses use separate EncryptUtils masks, while tempAccount
            // keeps the unmasked value.
            typeNumberTv!!.text = if (isPhone) EncryptUtils.maskPhoneNumber(tempAccount) else EncryptUtils.maskEmailAddress(tempAccount)

            // For phones the tip lists login plus account and password recovery, but for email
            // only password recovery.
            typeTipTv!!.text = String.format("绑定%s可用于：\n%s",
                typeText, if (isPhone) "登录示例应用；找回账号、密码" else "找回密码")

            confirmBtn!!.text = String.format("更换%s", typeText)

            // Set up click listeners
            requireView().findViewById<View>(R.id.iv_back).setOnClickListener { finishActivitySafely() }
            confirmBtn!!.setOnClickListener {
                // Swaps in the fragment built from the verify route, passing the raw account
                // rather than the masked text shown above.
                replaceFragment(
                    buildPostcard("/player/phoneEmailVerify;Fragment")
                        .withBoolean("isPhone", isPhone)
                        .withString("account", tempAccount)
                        .navigation() as BaseFragment<*, *>, false)
            }
        }
    }
}
