/*
 * Shows the account settings screen and routes each row tap to another screen by ARouter path, to
 * a dialog or to a setting toggle. Several handlers read a KeyValue store that is fetched once and
 * then reused. That store holds the vibration flag, the withdrawal password status and the
 * name/phone/email string. The withdrawal path instead checks the user info in GlobalCache,
 * testing phone binding, then phone verification, then the password flag. Logout is confirmed in a
 * dialog and passed to the view model, and the fragment leaves the screen when the view model
 * later emits LogoutSuccess.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.kv.KeyValue
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.CompleteInfoTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.VibrationUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAccountSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The route path lets other screens open this fragment through ARouter by path.
 */
@Route(path = "/player/account/setting;Fragment")
@AndroidEntryPoint
class AccountSettingsFragment : Hilt_AccountSettingsFragment<FragmentAccountSettingsBinding>() {

    private val viewModel: AccountSettingsViewModel by viewModels()
    /**
     * Filled on first use by whichever reader runs first, then reused; every reader checks it for
     * null before using it.
     */
    private var keyValue: KeyValue? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountSettingsBinding {
        return FragmentAccountSettingsBinding.inflate(inflater, container, false)
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.account_settings
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there, so this block does not handle effects sent while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    if (effect is AccountSettingsEffect.LogoutSuccess) {
                        // A successful logout closes this screen through the base class back
                        // handling.
                        onBackClick()
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // A null binding means no view exists, so the method returns before any listener or icon
        // is set.
        val binding = binding ?: return
        // Sets the icon from the stored flag before the click listeners are attached.
        restoreVibrationState()

        binding.shockLayout.setOnClickListener { onVibrationClick() }
        binding.personalInformationTv.setOnClickListener { onUserInfoClick() }
        binding.accountSecurityTv.setOnClickListener { onAccountSecurityClick() }
        binding.withdrawalAccountFl.setOnClickListener { onWithdrawClick() }
        binding.smsServiceTv.setOnClickListener { onSmsServiceClick() }
        binding.aboutAeTv.setOnClickListener { onAboutClick() }
        binding.logoutTv.setOnClickListener { onLogoutDialogClick() }
    }

    private fun onUserInfoClick() {
        navigateTo("/player/userinfo/setting")
    }

    private fun onAccountSecurityClick() {
        navigateTo("/player/accountSecurity")
    }

    private fun onWithdrawClick() {
        handleWithdrawAccount()
    }

    private fun onSmsServiceClick() {
        // Decides from the stored name/phone/email string, not from GlobalCache as the withdrawal
        // path does.
        if (!isPhoneBound()) {
            CompleteInfoTipDialog.newInstance(getString(R.string.bind_phone_first)).show(childFragmentManager, null)
        } else {
            navigateTo("/sms/service")
        }
    }

    private fun onAboutClick() {
        pushFragmentByPath("/player/aboutAE;Fragment", "aboutAE")
    }

    private fun onLogoutDialogClick() {
        CommonTipDialog.Builder()
            .setContent("确定退出吗？")
            .setLeftButtonText("决意退出")
            .setLeftButtonListener {
                // Only the left button starts logout; the right button has no listener here and
                // only closes the dialog.
                viewModel.logout()
            }
            .setRightButtonText("我再想想")
            .build()
            .show(childFragmentManager, null)
    }

    private fun onVibrationClick() {
        // The device vibrates on every tap, before the new state is written.
        context?.let { VibrationUtils.vibrateShort(it) }
        if (keyValue == null) {
            keyValue = KeyValueUtils.getKeyValue()
        }
        val kv = keyValue!!
        // With no stored value the read gives true, so the first tap writes false and shows the
        // off icon.
        val enabled = !kv.getBoolean("vibration_enabled", true)
        kv.putBoolean("vibration_enabled", enabled)
        updateVibrationIcon(enabled)
    }

    private fun isWithdrawPasswordSet(): Boolean {
        if (keyValue == null) {
            keyValue = KeyValueUtils.getKeyValue()
        }
        return keyValue!!.getBoolean("user_withdrawal_password_set_status", false)
    }

    // Stored as "name/phone/email"; the middle part is "null" when no phone is bound.
    private fun isPhoneBound(): Boolean {
        if (keyValue == null) {
            keyValue = KeyValueUtils.getKeyValue()
        }
        val nameStatus = keyValue!!.getString("user_name_phone_email")
        if (!TextUtils.isEmpty(nameStatus)) {
            val strings = nameStatus!!.split("/")
            return strings.size == 3 && !TextUtils.equals("null", strings[1])
        }
        return false
    }

    private fun handleWithdrawAccount() {
        // Each failed check shows a message and returns, so a later check runs only after every
        // earlier one has passed.
        val userInfo = GlobalCache.getInstance().userInfo
        if (userInfo == null) {
            showErrorMessage("尚未获取到用户相关信息，请稍后重试")
            return
        }
        val phoneStr = userInfo.phoneStr
        if (TextUtils.isEmpty(phoneStr)) {
            showErrorMessage("添加提款账户前，请先绑定手机号")
            // Sends mode 0 with no account when no phone is bound.
            val bundle = Bundle().apply {
                putInt("mode", 0)
            }
            buildPostcard("/player/phoneSet").with(bundle).navigation()
            return
        } else if ("0" == userInfo.phoneLoginFlag) {
            showErrorMessage("添加提款账户前，请先验证手机号")
            // Sends mode 1 together with the current phone number.
            val bundle = Bundle().apply {
                putInt("mode", 1)
                putString("account", phoneStr)
            }
            buildPostcard("/player/phoneSet").with(bundle).navigation()
            return
        }

        // The stored flag defaults to false, so a missing value sends the user to set a withdrawal
        // password.
        if (isWithdrawPasswordSet()) {
            navigateTo("/player/bankCard/info")
        } else {
            showErrorMessage("添加提款账户前，请先设置提款密码")
            buildPostcard("/player/set/withdrawalPwd")
                .withBoolean("isModify", false)
                .navigation()
        }
    }

    private fun restoreVibrationState() {
        if (keyValue == null) {
            keyValue = KeyValueUtils.getKeyValue()
        }
        val enabled = keyValue!!.getBoolean("vibration_enabled", true)
        updateVibrationIcon(enabled)
    }

    private fun updateVibrationIcon(isEnabled: Boolean) {
        // Called from a click or a restore, it does nothing once the view is gone.
        val binding = binding ?: return
        binding.shockIcon.setImageResource(
            if (isEnabled) R.drawable.img_switch_on else R.drawable.img_switch_off
        )
    }
}
