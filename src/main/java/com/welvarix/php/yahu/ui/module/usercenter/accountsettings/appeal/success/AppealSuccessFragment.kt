/*
 * Shows the appeal number taken from the host activity's intent, and closes the activity when the
 * OK button is tapped.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.success

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentAppealSuccessBinding

@Route(path = "/user/appeal/success;Fragment")
class AppealSuccessFragment : MvvmFragment<FragmentAppealSuccessBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentAppealSuccessBinding {
        // attachToParent is false, so the parent only supplies layout parameters.
        return FragmentAppealSuccessBinding.inflate(inflater,parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        if (activity != null) {
            // The number comes from the activity's "appealNo" extra, not from fragment arguments,
            // so whoever starts the screen must put it on the activity intent.
            val appealNo = activity?.intent?.extras?.getString("appealNo")
            binding?.tvAppealNo?.text = "申诉编号:$appealNo"
        }

        binding?.btnOk?.throttleClick {
            finishActivitySafely()
        }
    }
}
