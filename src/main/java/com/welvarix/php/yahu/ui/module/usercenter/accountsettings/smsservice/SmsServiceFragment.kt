/*
 * Shows three SMS notification switches (change password, apply withdrawal, promotional gift) and
 * keeps them in step with SmsServiceViewModel. The view model's uiState sets all three switches on
 * each emission, and its effects put a single switch back to a given value. User toggles come back
 * through onCheckedChanged and go to the matching view model handler. initViews starts the
 * collectors and then asks for the current status, and setupRecyclerView attaches this fragment as
 * the listener on each switch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSmsServiceBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/sms/service;Fragment")
class SmsServiceFragment : Hilt_SmsServiceFragment<FragmentSmsServiceBinding>(),
    CompoundButton.OnCheckedChangeListener {

    override fun getCenterTitleRes(): Int = R.string.sms_service

    override fun getTitleType(): Int = 1
    /**
     * Scoped to this fragment, so the same view model instance lives across view recreation.
     */
    private val viewModel: SmsServiceViewModel by viewModels()

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED; they are cancelled
            // below that state and restarted when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 仅更新 UI 状态
                launch {
                    viewModel.uiState.collect { state ->
                        val vb = binding ?: return@collect
                        vb.changePasswordSb.setCheckedNoEvent(state.changePasswordEnabled)
                        vb.applyWithdrawalSb.setCheckedNoEvent(state.applyWithdrawalEnabled)
                        vb.promotionalGiftSb.setCheckedNoEvent(state.promotionalGiftEnabled)
                    }
                }
                // 处理副作用事件
                launch {
                    viewModel.effects.collect { effect ->
                        val vb = binding ?: return@collect
                        // Each effect names one switch and carries the value to restore on it; the
                        // other two switches are left untouched.
                        when (effect) {
                            is SmsServiceEffect.RevertChangePassword ->
                                vb.changePasswordSb.setCheckedNoEvent(effect.enabled)
                            is SmsServiceEffect.RevertApplyWithdrawal ->
                                vb.applyWithdrawalSb.setCheckedNoEvent(effect.enabled)
                            is SmsServiceEffect.RevertPromotionalGift ->
                                vb.promotionalGiftSb.setCheckedNoEvent(effect.enabled)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends once so the status request is not made inline within initViews.
            yield()
            viewModel.getSmsServiceStatus()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSmsServiceBinding {
        // Passing false leaves adding the view to the caller, with parent used only for layout
        // params.
        return FragmentSmsServiceBinding.inflate(inflater, parent, false)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ids other than these three are ignored.
        when (buttonView.id) {
            R.id.sms_service_apply_withdrawal_notification_sb ->
                viewModel.onApplyWithdrawalChecked(isChecked)
            R.id.sms_service_change_password_notification_sb ->
                viewModel.onChangePasswordChecked(isChecked)
            R.id.sms_service_promotional_gift_notification_sb ->
                viewModel.onPromotionalGiftChecked(isChecked)
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // With no binding, no listener is attached and toggles never reach the view model.
        val vb = binding ?: return
        vb.changePasswordSb.setOnCheckedChangeListener(this)
        vb.applyWithdrawalSb.setOnCheckedChangeListener(this)
        vb.promotionalGiftSb.setOnCheckedChangeListener(this)
    }
}
