/*
 * Account-records menu fragment that the activity's returned route reaches through its own @Route
 * path. It inflates its layout without attaching it to the container and shows a centered title
 * resource. It turns three text views into tabs, and each tab navigates to a separate record
 * screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAccountRecordMainBinding

/**
 * 账户记录
 */
@Route(path = "/account/record;Fragment")
class AccountRecordFragment : MvvmTitleFragment<FragmentAccountRecordMainBinding>() {
    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.account_record
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountRecordMainBinding {
        return FragmentAccountRecordMainBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Runs after the superclass setup. binding!! throws if this is called before the binding
        // exists.
        setTriggerClickListeners(
            { view: View -> onTabClick(view) },
            binding!!.accountListTv,
            binding!!.betRecordTv,
            binding!!.realGiftTv,
        )
    }

    companion object {
        private fun AccountRecordFragment.onTabClick(view: View) {
            // A click from a view with any other id does nothing.
            when (view.id) {
                R.id.account_list_tv -> navigateTo("/account/list")
                R.id.bet_record_tv -> navigateTo("/account/betRecord")
                // The real-gift tab leads to a "/records" route rather than an "/account" one.
                R.id.real_gift_tv -> navigateTo("/records/objectGiftList")
            }
        }
    }
}
