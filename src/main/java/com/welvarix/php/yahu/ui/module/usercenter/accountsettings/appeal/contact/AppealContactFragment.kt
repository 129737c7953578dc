/*
 * Collects a contact phone number and submits an appeal built from the SwitchStepEvent received as
 * "info", then opens the appeal success page. The submit button is enabled only while the trimmed
 * phone field is non-empty. A click sends the event's fields plus that phone number to the view
 * model. The view model's AppealSubmitSuccess effect, collected while the view is started,
 * triggers navigation and finishes the activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealContactBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 谷歌验证清零申诉提交联系方式页
 */
@Route(path = "/appealReset/google")
@AndroidEntryPoint
class AppealContactFragment :
    Hilt_AppealContactFragment<FragmentAppealContactBinding>() {

    /**
     * Filled from the fragment arguments under the key "info" by the injector below; stays null
     * when that key is absent, which onClick reports as a parameter error.
     */
    @Autowired(name = "info")
    @JvmField
    var info: SwitchStepEvent? = null

    val viewModel: AppealContactViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAppealContactBinding? =
        FragmentAppealContactBinding.inflate(inflater, container, false)


    override fun observeViewModel() {
        collectUiEvents(viewModel)
        //监听加载事件
        observeLoading(viewModel)

        //监听申诉提交成功事件
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // effects are not handled while the page is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { uiEvent ->
                    when (uiEvent) {
                        //判断事件是否实现 AppealContactEffect.AppealSubmitSuccess
                        is AppealContactEffect.AppealSubmitSuccess -> {
                            // The effect's id becomes the "appealNo" extra, and the activity is
                            // finished only after navigation has been started.
                            buildPostcard("/user/appeal/success")
                                .withString("appealNo", uiEvent.id)
                                .navigation()
                            //跳转成功页后，关闭当前页面
                            finishActivity()
                        }
                    }

                }

            }
        }

    }


    /**
     * 提交按钮点击
     */
    fun onClick(view: View) {
        // Only the submit button triggers a submission; clicks from any other view are ignored.
        if (view.id != R.id.btn_submit) {
            return
        }
        // A local copy lets the null check smart-cast the mutable field.
        val info = info
        if (null == info) {
            showErrorMessage("参数错误，请重试")
            return
        }
        // Missing event fields become empty strings. newPayPassword, newPhone and smsCode are
        // always sent empty, and the event's email goes out as both email and newEmail.
        viewModel.submitAppeal(
            accountName = info.name.orEmpty(),
            phone = info.phone.orEmpty(),
            email = info.email.orEmpty(),
            banNo = info.bank.orEmpty(),
            photo1Path = info.frontPath.orEmpty(),
            photo2Path = info.backPath.orEmpty(),
            photo3Path = info.handPath.orEmpty(),
            validateType = info.verificationWay.orEmpty(),
            appealType = info.appealType.toString(),
            contactNumber = binding?.etPhone?.text.toString().trim(),
            newPayPassword = "",
            unBankNo = info.walletAddress.orEmpty(),
            newPhone = "",
            smsCode = "",
            newEmail = info.email.orEmpty(),
            emailCode = info.emailCode.orEmpty(),
            withdrawType = info.unbindType.orEmpty(),
        )

    }

    /**
     * 输入框监听及提交按钮点击
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // 判断binding是否为空 为空返回
        val binding = binding ?: return
        binding.etPhone.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Re-evaluated after every edit, so whitespace-only input such as "  " trims
                    // to empty and keeps the button disabled.
                    binding.btnSubmit.isEnabled =
                        !TextUtils.isEmpty(binding.etPhone.text.toString().trim())
                }
            }
        )
        // Routes clicks through onClick so its id check and null check apply.
        binding.btnSubmit.setOnClickListener { onClick(it) }
    }

    companion object


}
