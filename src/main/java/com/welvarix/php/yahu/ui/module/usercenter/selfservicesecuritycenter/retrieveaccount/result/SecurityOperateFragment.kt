/*
 * Shows the outcome of a self-service account operation, such as a password reset, account
 * retrieval or unfreeze, from arguments that ARouter fills into the @Autowired fields.
 * setupRecyclerView turns those fields into the icon, the title and the body text, and it wires
 * the two buttons. initViewsAndEvents collects the view model's effects and sends each
 * OpenCustomerUrl to BrowserUtils.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSecurityOperateResultBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/player/securityOperateResult;Fragment")
class SecurityOperateFragment :
    Hilt_SecurityOperateFragment<FragmentSecurityOperateResultBinding>() {

    private val viewModel by viewModels<SecurityOperateViewModel>()

    /**
     * Only its emptiness is checked: any non-empty value switches the title and body to the
     * password-reset message.
     */
    @Autowired
    @JvmField
    var resetLoginSuccess: String? = null

    /**
     * Chooses the icon, the title, the unfreeze wording and whether the online-service link is
     * shown.
     */
    @Autowired
    @JvmField
    var isSuccess: Boolean = false

    @Autowired
    @JvmField
    var retrievedAccount: String? = null

    @Autowired
    @JvmField
    var unfreezeAccount: String? = null

    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // Collection is tied to the view lifecycle and runs only while STARTED, so effects are not
        // handled while the view is stopped; collection restarts on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        handleEffect(effect)
                    }
                }
            }
        }
    }

    private fun handleEffect(effect: SecurityOperateEffect) {
        when (effect) {
            is SecurityOperateEffect.OpenCustomerUrl -> {
                // Both values are passed through as received and may be null.
                BrowserUtils.openByType(context, effect.openType, effect.url)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSecurityOperateResultBinding {
        return FragmentSecurityOperateResultBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.apply {
            statusIv.setImageResource(
                if (isSuccess) {
                    R.drawable.operation_result_successful_tag
                } else {
                    R.drawable.operation_result_failure_tag
                }
            )

            // Body text is assigned in order: the reset message, then the retrieved-account text,
            // then the unfreeze text, so the last non-empty field wins. For example, with both
            // account fields set, the unfreeze text is shown.
            if (!TextUtils.isEmpty(resetLoginSuccess)) {
                statusTv.text = "密码重置成功"
                contentTv.text = "您可以通过 用户名+密码 登录示例平台"
            } else {
                statusTv.text = if (isSuccess) {
                    "成功"
                } else {
                    "抱歉"
                }
            }

            if (!TextUtils.isEmpty(retrievedAccount)) {
                // setForegroundColor styles the segment appended just before it, so only the
                // account name is coloured; appendLine breaks the text into two lines.
                contentTv.text = SpanUtils()
                    .append("您的账号 ")
                    .append(retrievedAccount.orEmpty())
                    .setForegroundColor(-13980)
                    .appendLine(" 已找回")
                    .append("请妥善保管")
                    .create()
            }

            if (!TextUtils.isEmpty(unfreezeAccount)) {
                contentTv.text = SpanUtils()
                    .append("您的账号 ")
                    .append(unfreezeAccount.orEmpty())
                    .setForegroundColor(-13980)
                    .appendLine(
                        if (isSuccess) {
                            " 已解冻"
                        } else {
                            " 已被禁用"
                        }
                    )
                    .append(
                        if (isSuccess) {
                            "您可以正常使用"
                        } else {
                            "需联系在线客服处理"
                        }
                    )
                    .create()
            }

            // The online-service link appears only on failure, which matches the unfreeze text
            // asking the user to contact online support.
            onlineServiceTv.isVisible = !isSuccess

            finishBtn.setOnClickListener {
                finishActivitySafely()
            }

            onlineServiceTv.setOnClickListener {
                // The tap only calls the view model; any page to open is expected to come back as
                // an effect collected in initViewsAndEvents.
                viewModel.getLive800Url()
            }
        }
    }
}
