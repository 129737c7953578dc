/*
 * Shows the accounts already bound to a phone number and lets the user either claim one of them or
 * register a new account instead. Setup reads the phone, verification code, country code and
 * account list from the host activity's intent, fills a horizontal list with masked names and
 * wires the buttons. The selection lives in selectedIndex and in each model's isSelect flag, and
 * the two are changed together. Registering goes through the password dialog to
 * notMine2RegisterNow, while a result with request code 1150 leads to validateAccount2Login. The
 * view model's effects, collected while the view is started, open the forbidden page, a success
 * dialog followed by the main screen, or the register-success page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.dialog.ValidateAccountDialogFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.dialog.ValidateInputRegisterPasswordDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.OperationResultDialog
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterValidateAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/registerLogin/validate/account;Fragment")
@AndroidEntryPoint
/** 该手机号已有账号 */
class ValidateAccountFragment :
    Hilt_ValidateAccountFragment<FragmentRegisterValidateAccountBinding>() {

    private val viewModel: ValidateAccountViewModel by viewModels()

    /**
     * Raw, unmasked account names from the intent; selectedIndex looks names up here, and login
     * uses these rather than the masked display text.
     */
    private var accounts: List<String>? = null
    private var phone: String? = null
    private var code: String? = null
    private var passwordDialog: ValidateInputRegisterPasswordDialog? = null

    /**
     * Indexes both accounts and the adapter's data, which have the same order and size because the
     * adapter models are built from the same list.
     */
    private var selectedIndex: Int = -1  //尚未选中

    /**
     * Stored without a leading plus and defaults to 86; setup overwrites it from the intent.
     */
    private var phoneCode: String = "86"

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterValidateAccountBinding {
        return FragmentRegisterValidateAccountBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        
        // repeatOnLifecycle cancels collection when the view stops and restarts it on each start,
        // so effects are handled only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    handleEffect(effect)
                }
            }
        }
    }

    /** 处理ViewModel发出的效果 */
    private fun handleEffect(effect: ValidateAccountEffect) {
        when (effect) {
            is ValidateAccountEffect.ShowAccountForbidden -> {
                // 跳转到账号已封禁页面
                val fragment: ValidateAccountForbiddenFragment =
                    ValidateAccountForbiddenFragment.newInstance(effect.account)
                // Not added to the back stack, so pressing back does not return to this page.
                replaceFragment(fragment, addToBackStack = false)
            }
            
            ValidateAccountEffect.LoginSuccess -> {
                // 显示登录成功对话框
                val dialog = OperationResultDialog.newInstance(true, getString(R.string.register_validate_account_success))
                // The callback passed here opens the main route with main_type 4 and then finishes
                // the host activity.
                dialog.showWithTimeout(childFragmentManager, { _ ->
                    // 登录成功后跳转到主页面并关闭当前页面
                    buildPostcard("/main/main")
                        .withInt("main_type", 4)
                        .navigation()
                    finishActivity()
                }, 1000L)
            }
            
            is ValidateAccountEffect.RegisterSuccess -> {
                // 跳转到注册结果页面
                val fragment =
                    buildPostcard("/register/registerSuccess")
                    .withString(
                        "account",
                        effect.loginName
                    )
                    .navigation() as Fragment
                pushFragment(fragment, "registerSuccess")
            }
        }
    }

    /** 该账号是你的 */
    private fun showAccountPicker() {
        // Asks the user to pick an account first instead of opening the dialog without one.
        if (selectedIndex < 0) {
            showErrorToast(R.string.register_validate_login_no_select_tip)
            return
        }
        // Returns silently when there is no account list or the index is out of range; the dialog
        // receives only the masked name.
        val accountName = accounts?.getOrNull(selectedIndex) ?: return
        ValidateAccountDialogFragment
            .newInstance(UiUtils.maskMiddleChars(accountName))
            .show(childFragmentManager, "validate_account")

    }

    private fun showPasswordDialog() {
        // Created once and reused, so the confirm listener is set only once; a missing phone is
        // passed as an empty string.
        if (passwordDialog == null){
            passwordDialog = ValidateInputRegisterPasswordDialog.newInstance(phone?:"")
            passwordDialog!!.setOnConfirmListener { password ->
                submitPassword(password)
            }
        }
        passwordDialog?.show(childFragmentManager, "input_password_dialog")
    }

    private fun onBackClick(view: View){
        super.finishActivitySafely()
    }

    private fun onServiceClick(view: View){
        AppNavigator.navigateToServiceAndHelp()
    }

    private fun onAccountItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.item_account_root_rl) {
            @Suppress("UNCHECKED_CAST")
            val dataList = adapter.data as List<ValidateAccountModel>
            val item = dataList[position]
            // Three cases: with nothing selected the tapped row becomes selected; tapping the
            // selected row clears the selection; tapping another row moves the selection, e.g.
            // selectedIndex 2 and a tap on 0 clears row 2 and marks row 0.
            when (selectedIndex) {
                -1 -> {
                    // 点击新数据
                    selectedIndex = position
                    item.isSelect = true
                    adapter.notifyItemChanged(position)
                }
                position -> {
                    // 取消焦点
                    item.isSelect = false
                    selectedIndex = -1
                    adapter.notifyItemChanged(position)
                }
                else -> {
                    // 释放旧焦点并设置新的
                    dataList[selectedIndex].isSelect = false
                    selectedIndex = position
                    item.isSelect = true
                    // A full refresh redraws both the old and the new row, since two items
                    // changed.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        
        // 配置标题栏
        
        val mTvTitle:TextView = requireView().findViewById(R.id.tv_title)
        val mIBFunction:ImageButton = requireView().findViewById(R.id.ib_function)
        val mIVBack:View = requireView().findViewById(R.id.iv_back)
        
        mTvTitle.setText(R.string.already_bind_account)
        mIBFunction.setVisibility(View.VISIBLE)
        mIBFunction.setImageResource(R.drawable.common_customer_service)
        
        // 参数
        val intent = activity?.getIntent()
        // Chooses between the login and the register wording for the other-account button.
        val fromLogin = intent?.getBooleanExtra("fromLogin", false) ?: false
        binding?.notMineRegisterBtn?.setText(
            if (fromLogin) R.string.login_validate_others_to_register 
            else R.string.register_validate_others_to_register
        )
        phone = intent?.getStringExtra("phone")
        code = intent?.getStringExtra("code")
        val phoneCode = intent?.getStringExtra("phoneCode")
        // A code such as "+852" becomes "852", while a missing or empty extra gives "86".
        this.phoneCode = if (!phoneCode.isNullOrEmpty()) {
            if (phoneCode.startsWith("+")) phoneCode.substring(1) else phoneCode
        } else "86"

        mIVBack.setOnClickListener {
            onBackClick(it)
        }
        mIBFunction.setOnClickListener(View.OnClickListener { view->
            onServiceClick(view)
        })

        // Without a binding the method stops here, after the title bar listeners are set, so the
        // list and bottom buttons stay unwired.
        val binding = binding ?: return

        // Non-string entries are dropped; a missing extra gives an empty list, which leaves
        // accounts null and creates no adapter.
        val list = (intent?.getSerializableExtra("list") as? List<*>)
            ?.filterIsInstance<String>() ?: emptyList()
        if (list.isNotEmpty()) {
            accounts = list
            // A single account is preselected, and its model is flagged below so the list shows
            // the same state.
            if (list.size == 1) {
                selectedIndex = 0
            }
            binding.validateAccountListRv.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.validateAccountListRv.itemAnimator = DefaultItemAnimator()
            // The adapter holds masked names, while the raw names stay in accounts.
            val validateAccountRvAdapter = ValidateAccountRvAdapter(
                toAccountModels(list).also { if (selectedIndex == 0) it[0].isSelect = true }
            )
            binding.validateAccountListRv.adapter = validateAccountRvAdapter
            validateAccountRvAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                onAccountItemChildClick(adapter, view, position)
            }
        }

        binding.contactCsTv.setOnClickListener(View.OnClickListener {view-> onCallServiceClick(view) })
        binding.mineLoginBtn.setOnClickListener(View.OnClickListener {view-> onNextClick(view) })
        binding.notMineRegisterBtn.setOnClickListener(View.OnClickListener {view-> onPasswordInputClick(view) })
    }

    private fun onCallServiceClick(view:View){
        AppNavigator.navigateToServiceAndHelp()
    }


    private fun onNextClick(view:View){
        showAccountPicker()
    }

    private fun onPasswordInputClick(view: View){
        showPasswordDialog()
    }

    private fun submitPassword(password: String) {
        // A missing phone or code is sent as an empty string; phoneCode has no plus sign.
        viewModel.notMine2RegisterNow(phone ?: "", code ?: "", password, phoneCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra named accountName is read as the password.
        if (resultCode == Activity.RESULT_OK && requestCode == 1150) {
            val password = data?.getStringExtra("accountName")
            // Uses the raw name at selectedIndex and stops when nothing valid is selected.
            val loginName = accounts?.getOrNull(selectedIndex) ?: return
            // Login is requested only when phone, code and password are all non-empty.
            if (!phone.isNullOrEmpty() && !code.isNullOrEmpty() && !password.isNullOrEmpty()) {
                val phone = phone!!
                val code = code!!
                viewModel.validateAccount2Login(loginName, password, phone, code, phoneCode)
            }
        }
    }

    /**
     * Each name is masked with UiUtils.maskMiddleChars and keeps its position, so list indexes
     * match accounts.
     */
    private fun toAccountModels(list: List<String>): List<ValidateAccountModel> =
        list.map { ValidateAccountModel(UiUtils.maskMiddleChars(it)) }

    companion object
}
