/*
 * Drives a camera QR scanner for login, accepts only codes that carry the login prefix, and passes
 * their payload to the view model. Control runs from the scanner callback onQRCodeRead to the
 * check on qrDecodingEnabled, then to notifySuccessfulScan. Effects from the view model come back
 * through handleEffect, which navigates, re-enables scanning or finishes. Two flags hold the scan
 * state: qrDecodingEnabled ignores frames while a payload is being handled, and
 * enableDecodingOnResume holds off re-enabling until the user comes back from the confirm screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.qrcode

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentScanQrCodeLoginBinding
import kotlinx.coroutines.launch

@Route(path = "/login/scan/qrCode;Fragment")
class ScanQrCode2LoginFragment : Hilt_ScanQrCode2LoginFragment<FragmentScanQrCodeLoginBinding>(),
    QRCodeReaderView.OnQRCodeReadListener {

    /**
     * Checked first in onQRCodeRead. setQrDecodingEnabled keeps it in step with the scanner view's
     * own decoding switch, so repeated frames of the same code are dropped until decoding is
     * turned back on.
     */
    private var qrDecodingEnabled = false
    /**
     * Set only after navigating to confirm, and cleared by onResume the first time it is used.
     */
    private var enableDecodingOnResume = false
    private val viewModel by viewModels<ScanQrCode2LoginViewModel>()

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.scan_qr_code_title

    override fun initViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. Because effects come from a
            // buffered Channel, an effect sent in between waits and is handled once collection
            // resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEffects().collect { effect ->
                    handleEffect(effect)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera starts on every resume and is released in onPause, so it is held only while
        // the screen is in front.
        binding?.scannerView?.startCamera()
        if (enableDecodingOnResume) {
            // Cleared before decoding is re-enabled, so it applies once per navigation.
            enableDecodingOnResume = false
            setQrDecodingEnabled(true)
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.scannerView?.stopCamera()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentScanQrCodeLoginBinding {
        return FragmentScanQrCodeLoginBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.scannerView?.let { scannerView ->
            setQrDecodingEnabled(true)
            scannerView.setOnQRCodeReadListener(this)
            scannerView.setQRDecodingEnabled(true)
            scannerView.setAutofocusInterval(2000L)
            scannerView.setTorchEnabled(true)
            scannerView.setBackCamera()
        }
    }

    // Only login QR codes (with the login prefix) are accepted; the payload follows the dividing tag.
    override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
        GLogger.logError("onQRCodeRead--->$text")
        if (!qrDecodingEnabled) {
            return
        }
        // Uses contains, so the prefix may sit anywhere in the text. Null or empty text takes the
        // error path too.
        if (text.isNullOrEmpty() || !text.contains(getString(R.string.yabo_login_qr_code_prefix))) {
            showErrorToast(R.string.please_do_not_scan_un_login_qr_code)
        } else {
            // Switched off before the save request so that no second request starts while the
            // first is running.
            setQrDecodingEnabled(false)
            // With tag "T", "xTabc" splits into ["x", "abc"] and "abc" is sent. For "xTaTb", only
            // "a" is sent.
            val split = text.split(getString(R.string.yabo_login_qr_code_dividing_tag)).toTypedArray()
            if (split.size > 1) {
                viewModel.notifySuccessfulScan(split[1])
            } else {
                // No tag after the prefix: show the error and resume scanning at once.
                showErrorToast(R.string.please_do_not_scan_un_login_qr_code)
                setQrDecodingEnabled(true)
            }
        }
    }

    private fun setQrDecodingEnabled(canDecode: Boolean) {
        qrDecodingEnabled = canDecode
        binding?.scannerView?.setQRDecodingEnabled(qrDecodingEnabled)
    }

    private fun handleEffect(effect: ScanQrCode2LoginEffect) {
        when (effect) {
            // Sent by the view model after a failed save or a failed login result.
            ScanQrCode2LoginEffect.EnableQrDecoding -> setQrDecodingEnabled(true)
            ScanQrCode2LoginEffect.FinishActivity -> finishActivitySafely()
            is ScanQrCode2LoginEffect.NavigateToConfirm -> {
                val bundle = Bundle().apply {
                    // The confirm route reads the payload under the "result" key.
                    putString("result", effect.qrResult)
                }
                buildPostcard("/login/scan/qrCode/done").with(bundle).navigation()
                // Decoding is switched back on when the screen resumes, so it can scan again when
                // the user returns from the confirm screen.
                enableDecodingOnResume = true
            }
        }
    }

}
