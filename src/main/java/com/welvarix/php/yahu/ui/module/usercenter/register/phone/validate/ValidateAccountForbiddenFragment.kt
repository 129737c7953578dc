/*
 * Shows the forbidden-account screen. newInstance stores the account in the fragment arguments,
 * and setupRecyclerView later reads it back, masks it and displays it. Tapping the contact text
 * opens the service-and-help route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvonor.runtime.utils.setThrottleClickListener
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentValidateAccountForbiddenBinding

class ValidateAccountForbiddenFragment :
    MvvmTitleFragment<FragmentValidateAccountForbiddenBinding>() {
    companion object {
        /**
         * The account is stored under the "account" key, and setupRecyclerView reads that same
         * key, so the two must stay in step.
         */
        fun newInstance(account: String): ValidateAccountForbiddenFragment {
            val args = Bundle()
            args.putString("account", account)
            val fragment = ValidateAccountForbiddenFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTitleMode(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.account_forbidden
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentValidateAccountForbiddenBinding {
        return FragmentValidateAccountForbiddenBinding.inflate(layoutInflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // If the argument is missing or the binding is null, the account text is left unchanged.
        arguments?.getString("account")?.let { account ->
            binding?.accountTv?.text = UiUtils.maskMiddleChars(account)
        }

        // Repeated taps go through setThrottleClickListener before navigateTo opens the help
        // route.
        binding?.contactCsTv?.setThrottleClickListener {
            navigateTo("/player/serviceAndHelp")
        }
    }
}
