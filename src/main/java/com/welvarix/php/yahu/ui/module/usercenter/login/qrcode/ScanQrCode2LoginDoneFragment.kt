/*
 * Shows the confirm step of a QR-code login: it reads the scanned "result" string from the hosting
 * activity's intent and sends it to the fragment's own view model when the confirm button is
 * tapped. Cancel closes the activity. That view model answers through its effects flow. A scan
 * outcome is passed on to the activity-wide view model, and a success shows a toast and closes the
 * activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentScanQrCodeLoginDoneBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/login/scan/qrCode/done;Fragment")
@AndroidEntryPoint
class ScanQrCode2LoginDoneFragment :
    Hilt_ScanQrCode2LoginDoneFragment<FragmentScanQrCodeLoginDoneBinding>() {

    /**
     * Scoped to this fragment, so it is discarded along with the fragment.
     */
    private val doneViewModelLazy by viewModels<ScanQrCode2LoginDoneViewModel>()
    /**
     * Scoped to the hosting activity, so this instance is shared with the activity and its other
     * fragments.
     */
    private val scanViewModelLazy by activityViewModels<ScanQrCode2LoginViewModel>()

    val scanLoginViewModel: ScanQrCode2LoginViewModel
        get() = scanViewModelLazy

    val doneViewModel: ScanQrCode2LoginDoneViewModel
        get() = doneViewModelLazy

    var result: String? = null

    override fun getCenterTitleRes(): Int {
        return R.string.scan_qr_code_login_confirm
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentScanQrCodeLoginDoneBinding {
        return FragmentScanQrCodeLoginDoneBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // The value comes from the activity's intent, not from fragment arguments. It is null when
        // there is no activity or no such extra, and it reaches confirmLoginCommit unchanged.
        result = activity?.intent?.getStringExtra("result")
        GLogger.logError("result:------>$result")

        binding?.doneButton?.setOnClickListener {
            doneViewModel.confirmLoginCommit(result)
        }

        binding?.cancelText?.setOnClickListener {
            finishActivitySafely()
        }
    }

    override fun initViews() {
        collectUiEvents(doneViewModel)
        observeLoading(doneViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It stops below that state
            // and restarts on each return to it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                doneViewModel.effects.collect { effect ->
                    when(effect) {
                        is ScanQrCode2LoginDoneEffect.ScanLoginResult -> {
                            // Passes the outcome up to the activity-scoped model, whose state
                            // outlives this fragment.
                            scanLoginViewModel.onScanLoginResult(effect.isSuccess)
                        }
                        ScanQrCode2LoginDoneEffect.LoginSuccess -> {
                            // The toast is shown before the activity is closed.
                            showSuccessToast(successStringId = R.string.login_success)
                            finishActivitySafely()
                        }
                    }
                }
            }
        }
    }
}
