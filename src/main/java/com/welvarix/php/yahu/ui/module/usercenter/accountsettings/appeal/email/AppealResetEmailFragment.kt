/*
 * Lets the user enter a new email and its verification code as one step of an appeal flow shared
 * with the parent fragment. Requesting a code goes through the local view model, whose
 * GetCodeSuccess effect shows a toast and starts a countdown on the get-code text. Submitting
 * writes the email and code into the routed step event and hands it to the parent's view model to
 * switch steps, and the timer is torn down with the view.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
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
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealResetemailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 *申诉重置邮箱
 */
@AndroidEntryPoint
@Route(path = "/appealReset/email")
class AppealResetEmailFragment : Hilt_AppealResetEmailFragment<FragmentAppealResetemailBinding>() {

    /**
     * Filled from the route argument "info" by the autowired injector; while it stays null, submit
     * does nothing.
     */
    @JvmField
    @Autowired(name = "info")
    var stepEvent: SwitchStepEvent? = null

    private val resetViewModel: AppealResetEmailViewModel by viewModels()

    // 与父 Fragment 共享的申诉流程 ViewModel
    private val appealViewModel: AppealViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun observeViewModel() {
        collectUiEvents(resetViewModel)
        observeLoading(resetViewModel)
        // Collects one-shot effects only while the view is at least STARTED, restarting collection
        // each time it returns there and cancelling with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resetViewModel
                    .effects
                    .collect {
                        when (it) {
                            AppealResetEmailEffect.GetCodeSuccess -> onGetCodeSuccess()
                        }
                    }
            }
        }
    }

    private fun onGetCodeSuccess() {
        showErrorToast(R.string.email_code_already_sent_tip)
        startCountDown()
    }

    /**
     * Trimmed so whitespace-only input counts as empty for the button check and is never sent.
     */
    private fun getVerifyCode(): String {
        return binding?.etEmailCode?.text.toString().trim()
    }

    private fun getEmail(): String {
        return binding?.etEmailNew?.text.toString().trim()
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.also {
            // One watcher serves both fields, so editing either one re-checks the same rule:
            // submit is enabled only when both values are non-empty.
            val textWatcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    it.btnSubmit.isEnabled =
                        !TextUtils.isEmpty(getEmail()) && !TextUtils.isEmpty(getVerifyCode())
                }
            }
            it.etEmailNew.addTextChangedListener(textWatcher)
            it.etEmailCode.addTextChangedListener(textWatcher)
            it.tvGetEmailCode.setOnClickListener { view -> onViewClick(view) }
            it.btnSubmit.setOnClickListener { view -> onViewClick(view) }
        }
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.btn_submit -> {
                // Mutates the injected event in place, setting step 4 and the entered values, then
                // asks the shared appeal view model to switch to it.
                stepEvent?.let { event ->
                    event.step = 4
                    event.email = getEmail()
                    event.emailCode = getVerifyCode()

                    appealViewModel.requestSwitchStep(event)
                }
            }
            R.id.tv_get_email_code -> {
                // An empty email stops here with an error message and no request; a successful
                // request later arrives as the GetCodeSuccess effect.
                if (TextUtils.isEmpty(getEmail())) {
                    showErrorMessage("请输入邮箱")
                    return
                }
                resetViewModel.getEmailCode(getEmail())
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentAppealResetemailBinding {
        return FragmentAppealResetemailBinding.inflate(inflater, parent, false)
    }

    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown() {
        // The timer is created once and reused; cancel then start restarts a running countdown
        // from full length instead of running a second one.
        if (countDownTimer == null) {
            // 60100 ms with 1000 ms ticks: the first tick sees about 60100 ms left, which divides
            // to 60, so the label counts down from 60 rather than 59.
            countDownTimer = object : CountDownTimer(60 * 1000 + 100, 1000) {
                @SuppressLint("StringFormatMatches")
                override fun onTick(millisUntilFinished: Long) {
                    binding?.also {
                        it.tvGetEmailCode.text =
                            String.format(
                                getString(R.string.register_get_sms_code_counter),
                                millisUntilFinished / 1000
                            )
                        it.tvGetEmailCode.isEnabled = false
                    }
                }

                override fun onFinish() {
                    binding?.also {
                        it.tvGetEmailCode.isEnabled = true
                        it.tvGetEmailCode.setText(R.string.send_verify_code)
                    }
                }
            }
        }
        countDownTimer!!.cancel()
        countDownTimer!!.start()
    }

    override fun onDestroyView() {
        // Cancelled and cleared before the view goes, so no tick touches a destroyed binding and a
        // new view builds a fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
