/*
 * Shows a dialog where the user types a redemption code and taps a button, which hands the trimmed
 * text to the view model for checking and exchange. The view model's toast and loading events are
 * collected, and each success message from it is shown as a toast before the dialog dismisses
 * itself.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.databinding.DialogWelfareCenterRedemptionCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelfareCenterRedemptionCodeDialog() : Hilt_WelfareCenterRedemptionCodeDialog<DialogWelfareCenterRedemptionCodeBinding>() {

    companion object {
        fun newInstance() = WelfareCenterRedemptionCodeDialog()
    }

    private val viewModel: WelfareCenterRedemptionCodeViewModel by viewModels()

    override fun widthScale(): Float = 0f

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogWelfareCenterRedemptionCodeBinding {
        return DialogWelfareCenterRedemptionCodeBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding?.redemptionCodeUse?.setOnClickListener {
            // If the binding is gone this yields null, and an input of only spaces trims to "";
            // the view model answers both by asking for a code.
            val input = binding?.redemptionCodeInput?.text?.toString()?.trim()
            viewModel.useCoupon(input)
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED; success messages sent meanwhile
            // wait in the view model's channel and arrive once it restarts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.success.collect { message ->
                    showSuccessToast(message)
                    // The dialog closes after the first successful exchange, so the code cannot be
                    // sent twice from this dialog.
                    dismiss()
                }
            }
        }
    }
}
