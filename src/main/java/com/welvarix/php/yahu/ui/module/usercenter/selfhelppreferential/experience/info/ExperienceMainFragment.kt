/*
 * Shows the experience-bonus claim screen and drives its flow from effects that
 * ExperienceMainViewModel emits. Pressing the commit button calls getUserInfo, and an
 * IsCompleteInfo effect either calls checkExperienceClaim when bank card, real name and phone are
 * all set, or opens CompleteUserInfoDialog. The claim check ends in CheckClaimSuccess, which
 * navigates to the get page, or in CheckClaimFail, which opens the failure page with its message
 * and closes the host activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpExperienceInfoFrgBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * 自助红利优惠 - 体验金领取页面
 */
@AndroidEntryPoint
@Route(path = "/preferential/experienceMain;Fragment")
class ExperienceMainFragment : Hilt_ExperienceMainFragment<SelfHelpExperienceInfoFrgBinding>() {

    private val viewModel by viewModels<ExperienceMainViewModel>()

    override fun getCenterTitleRes(): Int {
        return R.string.self_ti_yan_jin
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SelfHelpExperienceInfoFrgBinding {
        return SelfHelpExperienceInfoFrgBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Shared UI events and the loading state are bound before the effect collector starts.
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        
        // 绑定 Effect（一次性副作用事件）
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it is cancelled and
            // restarted as the view stops and starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is ExperienceMainEffect.ShowBalance -> {  //显示体验金
                            // Safe calls skip the update if the binding is already gone.
                            binding?.selfExperienceTv?.text = effect.balance
                        }
                        //是否完善资料
                        is ExperienceMainEffect.IsCompleteInfo -> {
                            handleCompleteInfoFlags(
                                effect.hasSetBankCard,
                                effect.hasSetRelName,
                                effect.hasSetPhone
                            )
                        }
                        ExperienceMainEffect.ToFinish -> {
                            onBackClick()
                        }
                        //领取体验金
                        ExperienceMainEffect.CheckClaimSuccess -> {
                            navigateTo("/preferential/experienceGet")
                        }
                        is ExperienceMainEffect.CheckClaimFail -> {
                            // The failure page gets the message and a type of 1.
                            buildPostcard("/preferential/getFail").withString("msg", effect.msg).withInt("type",1).navigation()
                            // The activity is finished after the failure page is launched, so this
                            // screen is not returned to.
                            finishActivity()
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The click only fetches user info, and the claim check waits for the IsCompleteInfo
        // effect that follows.
        binding?.selfExperienceCommitBtn?.setOnClickListener {
            viewModel.getUserInfo()
        }
    }


     //是否完善资料
     private fun handleCompleteInfoFlags(hasSetBankCard: Boolean, hasSetRelName: Boolean, hasSetPhone: Boolean) {
        // All three flags must be true. For example, a bank card and a real name with no phone
        // still opens the dialog.
        if (hasSetBankCard && hasSetRelName && hasSetPhone) {
                //已完善资料
            viewModel.checkExperienceClaim()
        } else {
            //未完善资料
                val dialog =
                    CompleteUserInfoDialog.newInstance(hasSetPhone, hasSetRelName, hasSetBankCard)
                // The arguments are passed in the dialog's own order of phone, real name and bank
                // card, and the dialog is shown in the child fragment manager.
                dialog.show(childFragmentManager, "complete_info_dialog")
        }
    }
}
