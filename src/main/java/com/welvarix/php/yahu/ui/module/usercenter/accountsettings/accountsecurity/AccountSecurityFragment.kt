/*
 * Shows the signed-in user's account-security status and sends each row's tap to the matching set,
 * modify or appeal page. The rows cover the login password, withdrawal password, phone, email,
 * verification binding and gesture lock. observeViewModel collects the view model's effects and
 * hands each one to a render method. bindUserInfo fills the rows and writes a mode into each row
 * view's tag, which onStatusClick and onGoogleVerifyClick later read to pick a route. Until a
 * render has run, those clicks fall back to the default mode. User info is loaded once after setup
 * and reloaded on each later resume.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAccountSecurityBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/player/accountSecurity;Fragment")
class AccountSecurityFragment : Hilt_AccountSecurityFragment<FragmentAccountSecurityBinding>() {

    /**
     * Account strings copied from the last UserInfo and passed on as the "account" extra. They
     * stay null until a phone or email is present, and they are not cleared when one is later
     * removed.
     */
    private var phoneAccount: String? = null
    private var emailAccount: String? = null
    private var phoneLoginFlag: String? = null
    /**
     * True when the last UserInfo had a non-empty ext6; it decides whether the verification row
     * opens binding or starts an appeal check.
     */
    private var googleBound: Boolean = false

    private val viewModel by viewModels<AccountSecurityViewModel>()

    /**
     * Stays false until the first load has been requested, so onResume reloads (passing true) only
     * after that initial load is under way.
     */
    private var needRefresh = false

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentAccountSecurityBinding.inflate(inflater, parent, false)

    override fun getCenterTitleRes(): Int = R.string.account_and_security

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Collects effects only while the view lifecycle is at least STARTED. Collection is
        // cancelled on stop and restarted on the next start, so effects are not rendered into a
        // stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is AccountSecurityEffect.RenderSecurityInfo -> bindUserInfo(effect.userInfo)
                        is AccountSecurityEffect.SetOrResetWithdrawalPwdSuccess -> showWithdrawalPwdResult(effect.isSetStatus)
                        is AccountSecurityEffect.RefreshGoogleStatus -> showGoogleBound()
                        is AccountSecurityEffect.ToAppealGoogle -> showAppealGoogle()
                        is AccountSecurityEffect.ToAppealFail -> showAppealFailed(effect.response)
                    }
                }
            }
        }

        // yield suspends once so the first load runs after the current main-thread work. That load
        // passes false, while later reloads from onResume pass true.
        viewLifecycleOwner.lifecycleScope.launch {
            yield()
            viewModel.loadUserInfo(false)
            needRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Gesture status comes from direct view model reads rather than from an effect, so it is
        // refreshed on every resume.
        showGestureStatus(
            viewModel.isSetGesturePwd(),
            viewModel.isEnableGesturePwd()
        )
        if (needRefresh){
            viewModel.loadUserInfo(true)
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = binding ?: return
        // Html.fromHtml renders the markup in the string resource for the appeal-progress link.
        binding.appealProcessCheckTv.text = Html.fromHtml(getString(R.string.check_appeal_process))

        binding.loginPasswordStatusTv.setOnClickListener(this::onStatusClick)
        binding.withdrawalPasswordStatusTv.setOnClickListener(this::onStatusClick)
        binding.cellphoneNumberStatusTv.setOnClickListener(this::onStatusClick)
        binding.emailAddressStatusTv.setOnClickListener(this::onStatusClick)
        binding.securityGoogleVerifyTv.setOnClickListener(this::onStatusClick)
        binding.gesturePasswordStatusTv.setOnClickListener(this::onStatusClick)
        binding.appealProcessCheckTv.setOnClickListener(this::onStatusClick)
    }

    /**
     * Chooses a route from the clicked view's id. The withdrawal, phone and email branches read
     * the mode tags written by the render methods and treat a missing or non-Int tag as 0.
     */
    private fun onStatusClick(v: View) {
        val binding = binding ?: return
        when (v.id) {
            R.id.login_password_status_tv -> {
                pushFragmentByPath("/player/verifyOldLogin;Fragment", "verifyOldLogin")
            }

            R.id.withdrawal_password_status_tv -> {
                // The tag holds the Boolean from bindUserInfo; null, meaning nothing has been
                // rendered yet, counts as not set.
                val status = binding.withdrawalPasswordStatusTv.tag as? Boolean
                if (status == true) {
                    pushFragmentByPath("/player/modify/withdrawalPwd;Fragment", "verifyOldWithdrawal")
                } else {
                    // Without a withdrawal password, an unverified phone (mode 0 or 1) goes to
                    // phone setup first with isToSetWithdrawalPwd. Only mode 2 opens the password
                    // setup directly.
                    val mode = (binding.cellphoneNumberStatusTv.tag as? Int) ?: 0
                    if(mode != 2 ){
                        buildPostcard("/player/phoneSet")
                            .withInt("mode", mode)
                            .withString("account", phoneAccount)
                            .withBoolean("isToSetWithdrawalPwd", true)
                            .navigation()
                    }else{
                        buildPostcard("/player/set/withdrawalPwd")
                            .withBoolean("isModify", false)
                            .navigation()
                    }
                }
            }

            R.id.cellphone_number_status_tv -> {
                val mode = (binding.cellphoneNumberStatusTv.tag as? Int) ?: 0
                // Mode 2 means a verified phone, which cannot be changed from here, so only a
                // toast is shown.
                if(mode == 2){
                    showErrorToast(R.string.modify_phone_not_available_contact_cs)
                    return
                }
                buildPostcard("/player/phoneSet")
                    .withInt("mode", mode)
                    .withString("account", phoneAccount)
                    .navigation()
            }
            R.id.email_address_status_tv -> {
                // The email mode uses the same scheme as the phone row: 0 none, 1 unverified, 2
                // verified.
                val mode = (binding.emailAddressStatusTv.tag as? Int) ?: 0
                buildPostcard("/player/emailSet")
                    .withInt("mode", mode)
                    .withString("account", emailAccount)
                    .navigation()
            }
            R.id.appeal_process_check_tv -> navigateTo("/accountSettings/appealProgressQuery")

            R.id.security_google_verify_tv -> {
               onGoogleVerifyClick()
            }

            R.id.gesture_password_status_tv -> {
               // Without a gesture password, the user first re-verifies the login password in a
               // pushed fragment flagged isToGesture. With one set, the unlock page opens.
               if(!viewModel.isSetGesturePwd()){
                   val fragment = buildPostcard("/player/verifyOldLogin;Fragment")
                       .withBoolean("isModify", true)
                       .withBoolean("isToGesture", true)
                       .navigation() as Fragment
                   pushFragment(fragment, "verifyOldLogin")
               }else{
                   navigateTo("/user/securityCenter/unlock")
               }
            }
        }
    }

    /**
     * Requires a login and a verified phone (mode 2); otherwise phone setup opens and the method
     * stops. After that, an unbound user goes to binding and a bound user starts
     * viewModel.checkAppeal.
     */
    private fun onGoogleVerifyClick() {
        if (!checkLogin(true)) return
        val binding = binding ?: return
        val mode = (binding.cellphoneNumberStatusTv.tag as? Int) ?: 0
        if (mode != 2) {
            buildPostcard("/player/phoneSet")
                .withInt("mode", mode)
                .withString("account", phoneAccount)
                .withBoolean("isToSetWithdrawalPwd",true)
                .navigation()
            return
        }
        if (!googleBound) {
           navigateTo("/setting/googleVerifyBind")
        } else {
            viewModel.checkAppeal()
        }
    }

    private fun bindUserInfo(data: UserInfo) {
        val binding = binding ?: return
        phoneLoginFlag = data.phoneLoginFlag
        // The raw flag string is stored first, and bindPhoneStatus replaces it with 0, 1 or 2. If
        // a phone exists but the flag is neither "0" nor "1", the string stays and click handlers
        // read mode 0. The email tag on the next line follows the same pattern.
        binding.cellphoneNumberStatusTv.tag = phoneLoginFlag
        binding.emailAddressStatusTv.tag = data.emailLoginFlag
        val loginStatus = data.ext6

        // The login password row always shows as set.
        binding.loginPasswordStatusTv.setText(R.string.set_already)

        //提款密码设置状态 0已设置
        val withdrawalStatus = "0" == data.withdrawalPasswordSettingStatus
        if (withdrawalStatus) {
            binding.withdrawalPasswordStatusTv.setText(R.string.set_already)
        } else {
            binding.withdrawalPasswordStatusTv.text = null
        }
        // Stored so that onStatusClick can choose between modify and first-time setup.
        binding.withdrawalPasswordStatusTv.tag = withdrawalStatus
        bindPhoneStatus(data)
        bindEmailStatus(data)
        // Any non-empty ext6 counts as bound; null or "" leaves the row with the not-bound hint.
        googleBound = !TextUtils.isEmpty(loginStatus)
        if (googleBound) {
            binding.securityGoogleVerifyTv.text = "已绑定"
        } else {
            binding.securityGoogleVerifyTv.text = null
            binding.securityGoogleVerifyTv.setHint(R.string.not_bind)
        }
    }



    /**
     * When needPwd is false, the not-set hint is shown. When a password is set and enabled, the
     * enabled text is shown. When it is set but disabled, the row keeps whatever text it already
     * had.
     */
    private fun showGestureStatus(needPwd: Boolean, enableStatus: Boolean) {
        val binding = binding ?: return

        if (!needPwd) {
            binding.gesturePasswordStatusTv.hint = "未设置"
        } else {
            if (enableStatus) {
                binding.gesturePasswordStatusTv.text = "已启用"
            }
        }
    }

    /**
     * Marks the verification row as bound and disables it, so it no longer receives taps. It also
     * clears the withdrawal row's compound drawables.
     */
    private fun showGoogleBound() {
        val binding = binding ?: return
        binding.securityGoogleVerifyTv.setText(R.string.has_bond)
        binding.securityGoogleVerifyTv.isEnabled = false
        binding.withdrawalPasswordStatusTv.setCompoundDrawables(null,null,null,null)
    }

    private fun bindPhoneStatus(data: UserInfo) {
        val binding = binding ?: return
        // An empty or null phone resets the tag to 0 and shows the not-bound hint.
        val userAccount = data.phone.orEmpty()

        if (TextUtils.isEmpty(userAccount)) {
            binding.cellphoneNumberStatusTv.tag = 0
            binding.cellphoneNumberStatusTv.text = null
            binding.cellphoneNumberStatusTv.setHint(R.string.not_bind)
        } else {
            phoneAccount = data.phoneStr
            // Flag "0" means unverified (tag 1) and "1" means verified (tag 2). Any other value
            // leaves the text, and the tag set in bindUserInfo, untouched.
            if (TextUtils.equals("0", phoneLoginFlag)) {
                //未验证
                binding.cellphoneNumberStatusTv.tag = 1
                binding.cellphoneNumberStatusTv.text = null
                binding.cellphoneNumberStatusTv.setHint(R.string.not_validate)
            } else if (TextUtils.equals("1", phoneLoginFlag)) {
                //已验证
                binding.cellphoneNumberStatusTv.tag = 2
                // The dial code comes from the user's phoneCode, otherwise the cached dialCode,
                // otherwise "+86", and a missing "+" is prepended. For example, "855" becomes
                // "+855", and if both sources are empty the result is "+86".
                var phoneCode = data.phoneCode.orEmpty()
                if (TextUtils.isEmpty(phoneCode)) {
                    phoneCode = GlobalCache.Companion.getInstance().dialCode.orEmpty()
                    if (TextUtils.isEmpty(phoneCode)) {
                        phoneCode = "+86"
                    } else {
                        if (!phoneCode.startsWith("+")) {
                            phoneCode = "+$phoneCode"
                        }
                    }
                } else {
                    if (!phoneCode.startsWith("+")) {
                        phoneCode = "+$phoneCode"
                    }
                }
                // Shows, for example, "+855" followed by a space and the masked number. All
                // compound drawables are removed, matching the toast that blocks edits to a
                // verified phone.
                binding.cellphoneNumberStatusTv.text =
                    String.format("%s %s", phoneCode, EncryptUtils.maskPhoneNumber(userAccount));

                binding.cellphoneNumberStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Mirrors bindPhoneStatus for email, but shows the raw email once verified and needs no
     * dial-code handling.
     */
    private fun bindEmailStatus(data: UserInfo) {
        val binding = binding ?: return
        val email = data.email
        if (TextUtils.isEmpty(email)) {
            binding.emailAddressStatusTv.tag = 0
            binding.emailAddressStatusTv.text = null
            binding.emailAddressStatusTv.setHint(R.string.not_bind)
        } else {
            emailAccount = data.emailStr
            if (TextUtils.equals("0", data.emailLoginFlag)) {
                binding.emailAddressStatusTv.tag = 1
                binding.emailAddressStatusTv.text = null
                binding.emailAddressStatusTv.setHint(R.string.not_validate)
            } else if (TextUtils.equals("1", data.emailLoginFlag)) {
                binding.emailAddressStatusTv.tag = 2
                binding.emailAddressStatusTv.text = email
            }
        }
    }

    private fun showWithdrawalPwdResult(setStatus: Boolean) {
        val binding = binding ?: return
        binding.withdrawalPasswordStatusTv.setText(R.string.set_already)
        // Picks the set or modify wording from setStatus and shows the message through
        // showErrorMessage.
        val msg = String.format("提款密码%s成功", if (setStatus) "设置" else "修改")
        showErrorMessage(msg)
    }

    /**
     * Forwards the failed appeal's id, status, creation time string and type to the appeal-failure
     * page.
     */
    private fun showAppealFailed(checkBean: AppealCheckResponse) {
        buildPostcard("/user/appealFail")
            .withString("id", checkBean.id)
            .withString("status", checkBean.status)
            .withString("createTime", checkBean.createTimeStr)
            .withString("appealType", checkBean.appealType)
            .navigation()
    }

    /**
     * Opens the appeal page with appealType fixed at 2.
     */
    private fun showAppealGoogle() {
        buildPostcard("/user/appeal")
            .withInt("appealType",2)
            .navigation()
    }


}
