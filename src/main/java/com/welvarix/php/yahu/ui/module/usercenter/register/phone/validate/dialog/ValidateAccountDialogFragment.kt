/*
 * Shows the given account in masked form and asks the user to type the account name, handing the
 * typed name to the parent ValidateAccountFragment through its onActivityResult with request code
 * 1150 and RESULT_OK. It shares the parent's ValidateAccountViewModel and collects its
 * validateEvents while the view is at least STARTED. A wrong-account event shows an error line and
 * leaves the dialog open, and every other event dismisses it. Create it through newInstance and
 * show it as a child of a ValidateAccountFragment, since both the view model owner and the confirm
 * cast rely on that parent.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountFragment
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountViewModel
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRegisterValidateAccountDialogBinding
import kotlinx.coroutines.launch

/**
 * 验证账号
 */
class ValidateAccountDialogFragment :
    MvvmDialogFragment<FragmentRegisterValidateAccountDialogBinding>() {
    // Shares the view model of the parent fragment
    private val viewModel by viewModels<ValidateAccountViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentRegisterValidateAccountDialogBinding =
        FragmentRegisterValidateAccountDialogBinding.inflate(inflater, container, false)

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        withBinding {
            // The account comes from the arguments and passes through UiUtils.maskMiddleChars
            // before it is displayed.
            dialogUsernameTv.text = UiUtils.maskMiddleChars(account)
            validateAccountEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The text size is 14sp while the field is empty and 17sp once it holds text.
                // Clearing the field also hides the error line, but typing new text leaves a
                // visible error in place.
                override fun afterTextChanged(s: Editable?) {
                    validateAccountEt.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        if (TextUtils.isEmpty(s.toString())) {
                            14f
                        } else {
                            17f
                        }
                    )
                    if (TextUtils.isEmpty(s)){
                        dialogErrorTv.visibility = View.INVISIBLE
                    }
                }
            })
            cancelBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
            confirmBtn.setOnClickListener {
                val accountName = validateAccountEt.text.toString()
                // Blank input only shows a toast, and nothing reaches the parent.
                if (TextUtils.isEmpty(accountName)) {
                    showToastByResId(R.string.pls_input_account)
                    return@setOnClickListener
                }
                // This cast throws ClassCastException if the parent is not a
                // ValidateAccountFragment.
                val parentFragment = parentFragment as ValidateAccountFragment
                val changeIntent = Intent()
                changeIntent.putExtra("accountName", accountName)
                // The result goes straight into the parent's onActivityResult, not through the
                // framework. The dialog stays open here and waits for a validateEvents emission to
                // decide whether to close.
                parentFragment.onActivityResult(
                    1150,
                    Activity.RESULT_OK,
                    changeIntent
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection runs only while the view lifecycle is STARTED, and it restarts each
                // time the view returns to that state.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.validateEvents.collect {
                        when {
                            // The branches are checked in order, so an event flagged both
                            // wrong-account and success or forbidden closes the dialog.
                            it.isForbidden || it.isSuccess -> {
                                dismissAllowingStateLoss()
                            }

                            it.isWrongAccount -> {
                                withBinding {
                                    dialogErrorTv.visibility = View.VISIBLE
                                }
                            }

                            else -> {
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }

        }
    }


    override fun widthScale(): Float = 0f
    override fun setCanceledOnTouchOutside(): Boolean = false

    /**
     * This falls back to an empty string when the arguments or the key are missing.
     */
    private val account get() = arguments?.getString(KEY_ACCOUNT, "") ?: ""

    companion object {
        /**
         * The account travels in the arguments Bundle, so the framework restores it when the
         * fragment is recreated.
         */
        fun newInstance(account: String): ValidateAccountDialogFragment {
            val fragment = ValidateAccountDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_ACCOUNT, account)
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_ACCOUNT = "account"
    }

}
