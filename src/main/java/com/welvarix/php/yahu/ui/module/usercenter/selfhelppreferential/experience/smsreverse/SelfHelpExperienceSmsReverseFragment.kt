/*
 * Shows an SMS reverse-verification screen. The view model's UI state supplies a code and a phone
 * number, which are formatted into an HTML string, and the next-step button asks the view model to
 * check the phone code. When the view model emits NavigateToBank, the fragment picks a route from
 * the host activity's "type" intent extra and then finishes the activity. The same extra also
 * picks the title text, and both checks treat a missing value as 0.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpExperienceSmsReverseFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/experience/smsReverseVerify;Fragment")
class SelfHelpExperienceSmsReverseFragment :
    Hilt_SelfHelpExperienceSmsReverseFragment<SelfHelpExperienceSmsReverseFragmentBinding>() {

    private val viewModel: SelfHelpExperienceSmsReverseViewModel by viewModels()

    override fun initViews() {
        collectUiEvents(viewModel)
        // 在 STARTED 状态下分别收集 UI 状态和一次性事件
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // restarts them when it returns, so a stopped view gets no updates and the current
            // state is drawn again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        showSmsContent(state.code, state.phone)
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            // Navigation and finishing the activity happen only through this
                            // effect, never directly from the button click.
                            SmsReverseEffect.NavigateToBank -> onNextStep()
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)

        // 动态修改title
        val intent = activity?.intent
        // A missing intent and a missing extra both count as 0, so the first title is the default.
        if (intent != null && intent.getIntExtra("type", 0) == 0) {
            tvTitle.setText(R.string.self_help_ti_yan_jin)
        } else {
            tvTitle.setText(R.string.self_help_app_download)
        }

        requireView().findViewById<View>(R.id.iv_back).setOnClickListener {
            finishActivitySafely()
        }

        // Because binding is nullable, the button gets no listener at all if the binding is null
        // at this point.
        binding?.experienceSmsNextStepBtn?.setOnClickListener {
            viewModel.checkPhoneCode()
        }
    }

    private fun onNextStep() {
        // type 为 0 时为体验金，否则为 APP 下载
        val intent = activity?.intent
        if (intent != null && intent.getIntExtra("type", 0) == 0) {
            // 体验金：跳转到银行卡验证页面
            navigateTo("/preferential/experience/verifyBank")
        } else {
            // 其他：带上 type=1 跳转到领取页面
            val bundle = Bundle()
            bundle.putInt("type", 1)
            // Only the type value is passed on; no other extras from the current intent are
            // carried over.
            buildPostcard("/preferential/experience/claim").with(bundle).navigation()
        }
        // This runs after either route, so going back from the next page does not return to this
        // screen.
        finishActivitySafely()
    }

    /**
     * 范型编程  映入对应的ViewBinding
     *
     * @return Binding
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SelfHelpExperienceSmsReverseFragmentBinding {
        return SelfHelpExperienceSmsReverseFragmentBinding.inflate(inflater, parent, false)
    }


    /**
     * 显示短信验证码和手机号信息
     */
    private fun showSmsContent(code: String?, phone: String?) {
        // The text is replaced only when at least one of code or phone is non-null; when both are
        // null, the previous text stays. A single null value is still passed to the format
        // arguments as it is.
        if (code != null || phone != null) {
            binding?.experienceSmsContentTv?.text = Html.fromHtml(
                getString(R.string.self_help_experience_sms_content,
                code,
                phone)
            )
        }
    }
}
