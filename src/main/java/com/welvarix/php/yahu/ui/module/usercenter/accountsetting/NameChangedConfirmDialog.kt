/*
 * Asks the user to confirm a real-name change and shows the name passed in through the arguments
 * under the key "name". Confirming forwards the decision to the view model shared with the parent
 * fragment, then closes the dialog. Cancelling just closes it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetViewModel
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogNameChangedConfirmBinding

class NameChangedConfirmDialog : MvvmDialogFragment<DialogNameChangedConfirmBinding>() {

    // Shared with the parent fragment so the confirmation reaches its view model
    private val viewModel by viewModels<PersonalInformationSubSetViewModel>({requireParentFragment()})

    companion object {
        // The name goes into the arguments bundle rather than a field, so it can still be read
        // after the system recreates the fragment.
        fun newInstance(name: String?): NameChangedConfirmDialog {
            return NameChangedConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogNameChangedConfirmBinding {
        return DialogNameChangedConfirmBinding.inflate(inflater, parent,false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Returns without setting up any views if no binding is available.
        val binding = binding ?: return
        // A missing name argument is appended after the label as the text "null".
        binding.nameText.setText(getString(R.string.real_name_with_colon) + arguments?.getString("name"))
        binding.confirmButton.setOnClickListener {
            viewModel.confirmUpdateRealName()
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
