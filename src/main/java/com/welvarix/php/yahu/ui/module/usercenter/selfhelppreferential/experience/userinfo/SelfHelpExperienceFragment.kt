/*
 * Shows a user's profile fields and moves the flow forward based on the host activity's integer
 * "type" extra. While the view is at least STARTED, initViews collects the view model's effects.
 * Each effect fills the profile text views, opens a tip dialog, calls nextStepClick("0") again, or
 * routes to one of two SMS screens before finishing the activity. The next-step button asks the
 * view model to validate when type is 0 and calls nextStepClick("1") otherwise.
 * createRouterArguments passes that type on to the SMS screens.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.CompleteInfoTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpExperienceFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Deprecated("该类已被 SelfHelpDownloadAppFragment 取代")
@Route(path = "/preferential/experience;Fragment")
@AndroidEntryPoint
class SelfHelpExperienceFragment :
    Hilt_SelfHelpExperienceFragment<SelfHelpExperienceFragmentBinding>() {

    companion object

    private val viewModel: SelfHelpExperienceViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SelfHelpExperienceFragmentBinding {
        return SelfHelpExperienceFragmentBinding.inflate(inflater, container,false)
    }


    override fun initViews() {
        collectUiEvents(viewModel)
        // 收集 effect
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and restarts on each return,
            // so effects are handled only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SelfHelpExperienceEffect.ShowUserInfo -> showUserInfo(effect)
                        is SelfHelpExperienceEffect.ShowCompleteInfoTipDialog -> showCompleteInfoDialog(effect.type)
                        // Sends control back to the view model with "0". The button's branch for
                        // non-zero types passes "1" instead.
                        SelfHelpExperienceEffect.NoNeedComplete2NextStep -> {
                           viewModel.nextStepClick("0")
                        }
                        SelfHelpExperienceEffect.ShowSmsReverseVerificationView -> navigateSmsReverseVerify()
                        SelfHelpExperienceEffect.ShowSmsVerificationView -> navigateSmsVerify()
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(
        savedInstanceState: android.os.Bundle?
    ) {
        super.setupRecyclerView(savedInstanceState)
        val headTitle = requireView().findViewById<TextView>(R.id.tv_title)
        // A missing extra reads as 0. With no activity, the null result fails the comparison, so
        // the else title is used.
        if (activity?.intent?.getIntExtra("type", 0) == 0) {
            headTitle.setText(R.string.self_help_ti_yan_jin)
        } else {
            headTitle.setText(R.string.self_help_app_download)
        }
        requireView().findViewById<View>(R.id.iv_back).setOnClickListener { finishActivitySafely() }
        // The type is read again on each click rather than cached, so this branch always matches
        // the title chosen above.
        binding?.experienceNextStepBtn?.setOnClickListener {
            if(activity?.intent?.getIntExtra("type", 0) == 0) {
                viewModel.validateIsNeed2CompleteInfo()
            } else {
                viewModel.nextStepClick("1")
            }
        }
    }

    fun showUserInfo(effect: SelfHelpExperienceEffect.ShowUserInfo) {
        // The binding is null once the view is destroyed, and a late ShowUserInfo effect is then
        // ignored.
        val bd = binding ?: return
        bd.experienceRealNameTv.text = effect.realName
        bd.experienceUserNameTv.text = effect.loginName
        bd.experiencePhoneNoTv.text = effect.phone
        bd.experienceEmailAddressTv.text = effect.email
        bd.experienceThisTimeLoginIpTv.text = effect.latestLoginIp
        bd.experienceRegisterIpTv.text = effect.registerIp
        bd.experienceNicknameTv.text = effect.nickname
    }



    fun showCompleteInfoDialog(type: Int) {
        // Type 0 picks the real-name tip and 1 picks the phone tip. Any other value, such as 5,
        // falls through to the email tip.
        val message = when(type) {
            0 -> getString(R.string.self_help_experience_complete_real_name_tip)
            1 ->  getString(R.string.self_help_experience_complete_phone_tip)
            else -> getString(R.string.self_help_experience_complete_email_tip)
        }
        val dialog = CompleteInfoTipDialog.newInstance(message)
        // Showing the dialog on childFragmentManager ties it to this fragment's lifecycle. The tag
        // is left null.
        dialog.show(childFragmentManager, null)
    }

    fun createRouterArguments(): Bundle {
        val routerArguments = Bundle()
        // Reduces the type to 0 or 1. For example, an extra of 3 becomes 1, and a missing activity
        // also yields 1.
        if(activity?.intent?.getIntExtra("type", 0) == 0) {
            routerArguments.putInt("type",0)
        } else {
            routerArguments.putInt("type",1)
        }
        return routerArguments
    }

    fun navigateSmsVerify() {
        val routerArguments = createRouterArguments()
        // Both SMS routes receive the same normalized type bundle and differ only in their path.
        buildPostcard("/preferential/experience/smsVerify")
            .with(routerArguments)
            .navigation()
        finishActivitySafely()
    }

    fun navigateSmsReverseVerify() {
        val routerArguments = createRouterArguments()
        buildPostcard("/preferential/experience/smsReverseVerify")
            .with(routerArguments)
            .navigation()
        finishActivitySafely()
    }

}
