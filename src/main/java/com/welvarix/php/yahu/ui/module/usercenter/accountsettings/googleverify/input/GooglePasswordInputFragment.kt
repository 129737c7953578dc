/*
 * Shows a screen where the user enters a backup password, with a paste shortcut and a next button.
 * The next button is enabled only while the trimmed input is not empty. The secret key arrives
 * through ARouter injection and is passed on unchanged to the setup-steps fragment when next is
 * clicked. The title-bar overrides set its layout and text, and the right icon opens the help
 * route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.input

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSettingGoogleInputBinding

@Route(path = "/setting/googleVerifyInput;Fragment")
class GooglePasswordInputFragment : MvvmTitleFragment<FragmentSettingGoogleInputBinding>() {

    /**
     * The generated injector fills this from the "googleSecretKey" argument. If the key is
     * missing, it only logs an error, so the field can still be null here.
     */
    @Autowired(name = "googleSecretKey", required = true)
    @JvmField
    var secretKey: String? = null

    override fun getTitleMode(): Int {
        return 2
    }

    override fun getRightIconRes(): Int {
        return R.drawable.function_icon_tip
    }

    override fun isRightFunctionVisible(): Boolean = true

    override fun getCenterTitleRes(): Int {
        return R.string.bind_google_identify
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/setting/googleHelp")
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSettingGoogleInputBinding {
        return FragmentSettingGoogleInputBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // Without a binding, none of the listeners below are attached.
        val binding = this.binding ?: return

        // Input is trimmed first, so text of only spaces, such as "   ", becomes "" and leaves the
        // button disabled.
        binding.googleBackupPasswordEt.doAfterTextChanged { text ->
            val fixText = text?.toString()?.trim()

            binding.googleInputNextStepBtn.isEnabled = !TextUtils.isEmpty(fixText)
        }

        binding.googleInputPasteTv.setOnClickListener {
            onClick(it)
        }

        binding.googleInputNextStepBtn.setOnClickListener {
            onClick(it)
        }
    }

    /**
     * Both clickable views share this handler, which picks the action by view id.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.google_input_paste_tv -> {
                // The pasted text goes through the text watcher, which sets the next button.
                UiUtils.pasteFromClipboard(activity, binding?.googleBackupPasswordEt)
            }

            R.id.google_input_next_step_btn -> {
                // The key is forwarded as it was injected, even if null. The cast throws if the
                // route does not resolve to a BaseFragment.
                replaceFragment(
                    buildPostcard("/setting/googleVerifySetupSteps;Fragment")
                    .withString("googleSecretKey", secretKey)
                    .navigation() as BaseFragment<*, *>,
                true)
            }
        }
    }
}
