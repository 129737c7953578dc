/*
 * Hilt-injected page that prefills the name field from its arguments. A text watcher shared by
 * both fields enables submit only while both trimmed texts are non-empty. Submit passes both texts
 * to the view model, and a CommitSuccess effect closes the page; loading and UI events go through
 * the shared observeLoading and collectUiEvents helpers.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.RealNameVerfyFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 实名认证：已填过真实姓名（路由参数 "realName"）的用户再填身份证号提交；提交成功后回到个人资料页。
 */
@AndroidEntryPoint
@Route(path = "/accountSettings/personalData/realNameCertification;Fragment")
class RealNameToVerifyFragment : Hilt_RealNameToVerifyFragment<RealNameVerfyFragmentBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation.
     */
    private val viewModel: RealNameCertificationViewModel by viewModels()

    /**
     * Read anew on each access; with no arguments or no "realName" key it gives empty text, and
     * the name field starts blank.
     */
    private val realName: String
        get() = arguments?.getString("realName").orEmpty()

    override fun getTitleMode(): Int = 2

    override fun getCenterTitleRes(): Int = R.string.authentication

    override fun getTitleType(): Int = 1

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): RealNameVerfyFragmentBinding =
        RealNameVerfyFragmentBinding.inflate(inflater, parent, false)

    override fun initViews() {
        val b = binding ?: return
        b.etRealName.setText(realName)
        b.tvErrorTips.visibility = View.GONE
        // The name is set before the watcher is attached, so that setText never runs it; the
        // button starts disabled even with a prefilled name, until either field is edited.
        b.btnSubmit.isEnabled = false
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                b.btnSubmit.isEnabled =
                    UiUtils.getTrimmedText(b.etRealName).isNotEmpty() && UiUtils.getTrimmedText(b.etIdNum).isNotEmpty()
            }
        }
        b.etRealName.addTextChangedListener(watcher)
        b.etIdNum.addTextChangedListener(watcher)
        b.btnSubmit.setOnClickListener {
            viewModel.commit(UiUtils.getTrimmedText(b.etRealName), UiUtils.getTrimmedText(b.etIdNum))
        }
    }

    override fun observeViewModel() {
        observeLoading(viewModel)
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects effects only while the view is at least STARTED, and restarts the
            // collection each time it returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        RealNameCertificationEffect.CommitSuccess -> parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
