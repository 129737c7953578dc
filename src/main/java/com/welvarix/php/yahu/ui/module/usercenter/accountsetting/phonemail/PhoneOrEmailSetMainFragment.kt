/*
 * Shows the account-setting status screen for either an email address (type 0) or a phone number
 * (type 1), using the type, mode and account read from the host activity's intent extras. The mode
 * chooses which texts appear and what the commit button does. Mode 0 opens the setting screen
 * directly, while modes 1 and 2 first show a captcha. A valid captcha token makes the view model
 * request a verification code, and the effects it emits drive navigation to the setting or success
 * screens. The type, mode and account fields are shared by setup, submit and the captcha listener,
 * so setupRecyclerView must fill them before the button or the captcha can use them.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CaptchaListenerAdapter
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentEmailOrPhoneSettingBinding
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.launch

@Route(path = "/player/phoneEmail/setMain;Fragment")
class PhoneOrEmailSetMainFragment :
    Hilt_PhoneOrEmailSetMainFragment<FragmentEmailOrPhoneSettingBinding>() {
    private val viewModel: PhoneOrEmailSetMainViewModel by viewModels()

    /**
     * The title view is looked up through requireView on every access, so it may only be touched
     * while the fragment's view exists.
     */
    private val titleView: TextView
        get() = requireView().findViewById(R.id.tv_title)

    /**
     * 0 selects email and 1 selects phone. It stays -1 when the extra is missing, and any other
     * value leaves the screen unconfigured and makes the commit button do nothing.
     */
    private var type = -1
    /**
     * Only 0, 1 and 2 change texts or behaviour. Any other value, including the default -1, leaves
     * the layout's own texts in place and makes submit inert.
     */
    private var mode = -1
    /**
     * Used in two ways: masked inside the status text, and as the target of the verification-code
     * request. It is null when the extra is absent.
     */
    private var account: String? = null

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // If the binding is null, setup returns here, so the fields keep their -1 defaults and
        // neither click listener is attached.
        val viewBinding = binding ?: return
        // The extras come from the host activity's intent, not from fragment arguments. A missing
        // bundle yields type -1, mode -1 and a null account.
        val bundle = activity?.intent?.extras
        type = bundle?.getInt("type", -1) ?: -1
        mode = bundle?.getInt("mode", -1) ?: -1
        account = bundle?.getString("account")
        // mode : (-1 无数据 0为初始状态，未绑定状态 ，1为未验证状态，2为绑定验证状态)
        when (type) {
            0 -> bindEmailState(viewBinding)
            1 -> bindPhoneState(viewBinding)
        }
        requireView().findViewById<View>(R.id.iv_back)
            .setOnClickListener { this.finishActivitySafely() }
        viewBinding.settingCommitBtn.setOnClickListener { submit() }
    }

    override fun initViews() {
        observeLoading(viewModel)
        // Collection only runs while the view is at least STARTED. It is cancelled on stop and
        // restarted on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is PhoneOrEmailSetMainEffect.NavigateEmailSetting -> {
                            buildPostcard("/player/emailSet").with(Bundle().apply {
                                putInt("mode", if (effect.isModify) 2 else 1)
                                putString("account", effect.account)
                            }).navigation()
                        }

                        is PhoneOrEmailSetMainEffect.NavigatePhoneSetting -> {
                            buildPostcard("/player/phoneSet").with(Bundle().apply {
                                putInt("mode", if (effect.isModify) 2 else 1)
                                putString("account", effect.account)
                            }).navigation()
                        }

                        is PhoneOrEmailSetMainEffect.NavigateEmailSuccess -> {
                            // The success screen receives type 0 and the effect's subType as its
                            // mode. The host activity is then finished, so Back does not return to
                            // this status screen.
                            buildPostcard("/player/phoneEmail/setSuccess").with(Bundle().apply {
                                putInt("type", 0)
                                putInt("mode", effect.subType)
                            }).navigation()
                            finishActivity()
                        }

                        is PhoneOrEmailSetMainEffect.NavigatePhoneSuccess -> {
                            buildPostcard("/player/phoneEmail/setSuccess").with(Bundle().apply {
                                putInt("type", 1)
                                putInt("mode", effect.subType)
                            }).navigation()
                            finishActivity()
                        }

                        // Nothing is put in the bundle here, so the success screen gets neither a
                        // type nor a mode.
                        PhoneOrEmailSetMainEffect.NavigateResetApplySuccess -> {
                            buildPostcard("/player/phoneEmail/setSuccess").navigation()
                            finishActivity()
                        }
                    }
                }
            }
        }
    }

    private fun submit() {
        when (type) {
            0 -> {
                // An unbound email skips the captcha and opens the setting screen in mode 0
                // without an account.
                if (mode == 0) {
                    buildPostcard("/player/emailSet").with(Bundle().apply {
                        putInt("mode", 0)
                    }).navigation()
                } else if (mode == 1 || mode == 2) {
                    // The captcha is shown only when an account is known, because the listener
                    // dereferences account with !!. With an empty account, the tap does nothing.
                    if (!account.isNullOrEmpty()) {
                        showCaptcha()
                    }
                }
            }

            1 -> {
                if (mode == 0) {
                    buildPostcard("/player/phoneSet").with(Bundle().apply {
                        putInt("mode", 0)
                    }).navigation()
                } else if (mode == 1 || mode == 2) {
                    if (!account.isNullOrEmpty()) {
                        showCaptcha()
                    }
                }
            }
        }
    }


    /**
     * 绑定邮箱界面
     */
    private fun bindEmailState(binding: FragmentEmailOrPhoneSettingBinding) {
        // Sets the title and icon, then picks the status text, tip and button label by mode. Any
        // mode other than 0, 1 or 2 leaves those three views as the layout defines them.
        titleView.setText(R.string.bind_email)
        binding.typeIconIv.setImageResource(R.drawable.sub_set_icon_email)
        when (mode) {
            0 -> {
                binding.bindOrValidateTv.setText(R.string.email_not_bind_text)

                binding.settingTipTv.setText(R.string.email_not_bind_tip_text)

                binding.settingCommitBtn.setText(R.string.bind_email)
            }

            1 -> {
                // The masked address fills the string resource's placeholder. A null account is
                // masked as an empty string.
                binding.bindOrValidateTv.text = String.format(
                    getString(R.string.email_not_validate_text),
                    EncryptUtils.maskEmailAddress(account ?: "")
                )

                binding.settingTipTv.setText(R.string.email_validate_tip_text)

                binding.settingCommitBtn.setText(R.string.validate_email)
            }

            2 -> {
                binding.bindOrValidateTv.text = String.format(
                    getString(R.string.email_already_bind_text),
                    EncryptUtils.maskEmailAddress(account ?: "")
                )

                // The tip is hidden for a verified binding, and nothing in this fragment shows it
                // again.
                binding.settingTipTv.visibility = View.GONE

                binding.settingCommitBtn.setText(R.string.modify_email)
            }
        }
    }

    /**
     * 绑定手机界面
     */
    private fun bindPhoneState(binding: FragmentEmailOrPhoneSettingBinding) {
        // Mirrors bindEmailState for a phone number, using phone strings and icon and masking with
        // maskPhoneNumber instead.
        titleView.setText(R.string.bind_phone)
        binding.typeIconIv.setImageResource(R.drawable.sub_set_icon_phone)
        when (mode) {
            0 -> {
                binding.bindOrValidateTv.setText(R.string.phone_not_bind_text)

                binding.settingTipTv.setText(R.string.phone_not_bind_tip_text)

                binding.settingCommitBtn.setText(R.string.bind_phone)
            }

            1 -> {
                binding.bindOrValidateTv.text = String.format(
                    getString(R.string.phone_not_validate_text),
                    EncryptUtils.maskPhoneNumber(account ?: "")
                )

                binding.settingTipTv.setText(R.string.phone_validate_tip_text)

                binding.settingCommitBtn.setText(R.string.validate_phone)
            }

            2 -> {
                binding.bindOrValidateTv.text = String.format(
                    getString(R.string.phone_already_bind_text),
                    EncryptUtils.maskPhoneNumber(account ?: "")
                )

                binding.settingTipTv.visibility = View.GONE

                binding.settingCommitBtn.setText(R.string.modify_phone)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentEmailOrPhoneSettingBinding {
        return FragmentEmailOrPhoneSettingBinding.inflate(inflater, parent, false)
    }

    /**
     * Only a non-empty validate token leads to a request. An empty or null token is ignored after
     * the adapter's own handling.
     */
    override fun createCaptchaListener(): CaptchaListener {
        return object : CaptchaListenerAdapter() {
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                super.onValidate(result, validate, msg)
                if (TextUtils.isEmpty(validate).not()) {
                    // The request is posted to the UI thread through the activity. If the fragment
                    // is detached and activity is null, the token is dropped.
                    this@PhoneOrEmailSetMainFragment.activity?.runOnUiThread {
                        requestVerifyCode(
                            validate!!
                        )
                    }
                }
            }

            /**
             * Mode 1 passes false and mode 2 passes true as the second argument, with the captcha
             * token as the third. Mode 0 and unknown types or modes send nothing. Each account!!
             * relies on submit having checked that the account is not empty.
             */
            private fun requestVerifyCode(t: String) {
                when (type) {
                    0 -> {//email
                        if (mode == 1)
                            viewModel.requestEmailVerifyCode(
                                account!!,
                                false,
                                t
                            )
                        else if (mode == 2)
                            viewModel.requestEmailVerifyCode(
                                account!!,
                                true,
                                t
                            )
                    }

                    1 -> {//phone
                        if (mode == 1)
                            viewModel.requestPhoneVerifyCode(
                                account!!,
                                false,
                                t
                            )
                        else if (mode == 2)
                            viewModel.requestPhoneVerifyCode(
                                account!!,
                                true,
                                t
                            )
                    }
                }
            }
        }
    }

    companion object

}
