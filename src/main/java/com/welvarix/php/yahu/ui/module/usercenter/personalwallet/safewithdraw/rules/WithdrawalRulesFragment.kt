/*
 * Defines a routed screen that shows the withdrawal rules. It adds no logic of its own; its
 * overrides give MvvmTitleFragment the title settings, a string-resource title and the inflated
 * view binding.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentWithdrawalRulesBinding

@Route(path = "/player/withdrawalRules;Fragment")
class WithdrawalRulesFragment: MvvmTitleFragment<FragmentWithdrawalRulesBinding>() {

    override fun getTitleMode(): Int {
        return 2
    }

    override fun getCenterTitleRes(): Int {
        return R.string.rules_strategy
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWithdrawalRulesBinding {
        // Passing false inflates the layout without attaching it to parent, so the caller is left
        // to add the view.
        return FragmentWithdrawalRulesBinding.inflate(inflater, parent, false)
    }
}
