/*
 * Shows a bottom sheet where a logged-in user asks for a callback, sending either a typed phone
 * number or the account's bound number. On each resume it asks the view model for the bound phone.
 * The uiState flow then shows that number in masked form and keeps the real value for submission.
 * A text watcher enables the submit button only for 11-character input. Errors and the success
 * dialog come from the view model's uiState and effects flows, which are collected while the view
 * is at least STARTED.
 */
package com.welvarix.php.yahu.ui.module.usercenter.customerservice

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectLoading
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentCallbackServiceBinding
import kotlinx.coroutines.launch

/**
 * 申请回电
 *
 */
class CallbackServiceFragment : Hilt_CallbackServiceFragment<FragmentCallbackServiceBinding>() {

    /**
     * Unmasked bound number, needed because the field only shows its masked form; null when the
     * account has no bound phone.
     */
    private var boundPhone: String? = null

    companion object {

        fun createInstance() = CallbackServiceFragment()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCallbackServiceBinding {
        return FragmentCallbackServiceBinding.inflate(inflater, container, false)
    }

    private val viewModelDelegate: CallbackServiceViewModel by viewModels()
    private fun getViewModel(): CallbackServiceViewModel = viewModelDelegate

    fun onSubmitClick(view: View) {
        // Sends whatever getPhoneNumber resolves, so a masked field submits the real bound number.
        getViewModel().submitCallback(getPhoneNumber())
    }

    fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Without a view binding no listeners are attached.
        val binding = binding ?: return

        binding.closeTv.setOnClickListener(::onCloseClick)
        binding.btCallback.setOnClickListener(::onSubmitClick)

        // 监听输入框内容变化
        binding.etContractCellphone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = s?.toString() ?: ""
                //设置文字大小
                val textSize = if (TextUtils.isEmpty(phoneNumber)) 14f else 18f
                binding.etContractCellphone.textSize = textSize

                // Only the length is checked, so "1380000" (7 characters) leaves the button
                // disabled; the else branch leaves any visible error tip as it is.
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
                    binding.errorTipTv.visibility = View.INVISIBLE
                    binding.btCallback.isEnabled = true
                } else {
                    binding.btCallback.isEnabled = false
                }
            }
        })
    }

    override fun observeViewModel() {
        val binding = binding ?: return

        // Loading updates from the view model are routed to onLoadingChanged, which shows or hides
        // the loading indicator.
        collectLoading(viewModel = getViewModel(), showLoading = ::onLoadingChanged)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    getViewModel().uiState.collect { state ->
                        setBoundPhone(state.boundPhone)
                        // A null errorMsg leaves the tip unchanged; it is only hidden again once
                        // the input reaches 11 characters.
                        state.errorMsg?.let {
                            binding.errorTipTv.visibility = View.VISIBLE
                            binding.errorTipTv.text = it
                        }
                    }
                }
                launch {
                    getViewModel().effects.collect { effect ->
                        when (effect) {
                            is CallbackServiceEffect.ShowSuccess -> showSuccessTip(effect.message)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 检测用户是否登录
        if (checkLogin(false)) {
            getViewModel().loadBoundPhone()
        }
    }

    private fun setBoundPhone(phone: String?) {
        // A null phone leaves the form untouched, while an empty string means no bound phone and
        // shows the unbind tip.
        if (phone == null) return

        val binding = binding ?: return
        if (TextUtils.isEmpty(phone)) {
            binding.errorTipTv.visibility = View.VISIBLE
            binding.errorTipTv.setText(R.string.callback_service_unbind_phone_tip)

            boundPhone = null
        } else {
            boundPhone = phone

            // EditText显示掩码后的手机号码
            binding.etContractCellphone.setText(EncryptUtils.maskPhoneNumber(phone))
            // EditText的Tag保存绑定的手机号码
            binding.etContractCellphone.tag = phone
            // Enables submit directly, whatever the length of the masked text.
            binding.btCallback.isEnabled = true
        }
    }


    fun getPhoneNumber(): String {
        val binding = binding ?: return ""
        val text = binding.etContractCellphone.text.toString().trim()
        // 输入框显示的是掩码号码时，使用绑定的手机号码
        if (text.contains("*")) {
            return boundPhone ?: binding.etContractCellphone.tag as? String ?: ""
        }
        return text
    }

    private fun showSuccessTip(message: String) {
        // 弹出申请成功对话框
        val dialogBuilder = CommonTipDialog.Builder()
            .setStatusResource(R.drawable.operation_result_successful_tag)
            .setTitle("请求已发送")
            .setContent(message)
            .setRightButtonText(getString(R.string.i_knew))
        // Shown on the parent's fragment manager because this sheet dismisses itself on the next
        // line.
        dialogBuilder.build().show(parentFragmentManager, null)
        dismiss()
    }
}
