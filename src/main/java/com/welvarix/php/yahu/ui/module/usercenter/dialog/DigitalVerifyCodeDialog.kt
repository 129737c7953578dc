/*
 * Shows a centered dialog with a four-character image captcha, lets the user type it, and hands
 * the typed text to a registered callback on confirm. Once the view is ready, a captcha drawer is
 * built. A code supplied earlier through setValidateCode is drawn at once. Otherwise refreshCode
 * asks the view model for a code, and its ShowCodeImage effect triggers the drawing.
 * setValidateCode and setCallBack must be called before the view is created for the preset code to
 * show first.
 */
package com.welvarix.php.yahu.ui.module.usercenter.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.utils.Captcha
import com.welvarix.yahu.databinding.DialogDigitalCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/dialog/digitalVerifyCodeDialogFragment")
@AndroidEntryPoint
class DigitalVerifyCodeDialog : Hilt_DigitalVerifyCodeDialog<DialogDigitalCodeBinding>() {
    private val dialogViewModel: DigitalVerifyCodeViewModel by viewModels()


    /**
     * Filled by ARouter from the "type" argument; only the value "3" changes the second argument
     * passed to createBitmap.
     */
    @JvmField
    @Autowired(name = "type")
    var verifyType: String? = null

    private var captcha: Captcha? = null
    private var callBack: CallBack? = null
    private var validateCode: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogDigitalCodeBinding {
        return DialogDigitalCodeBinding.inflate(inflater, container, false)
    }

    fun interface CallBack {
        fun onCodeConfirmed(code: String?)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Without an activity, setup stops here and captcha stays null, so showCaptchaImage would
        // set a null bitmap.
        if (activity == null) {
            return
        }
        // The drawer must exist before showCaptchaImage runs, because that method reaches it
        // through a safe call.
        captcha = Captcha.Companion.createInstance()
            .setSize(SizeUtils.dp2px(70f), SizeUtils.dp2px(30f))
            .setBackgroundColor(Color.WHITE)
            .setCodeLength(4).setLineNumber(5)
            .setFontSize(SizeUtils.sp2px(20f))
            .setPadding(SizeUtils.dp2px(5f), SizeUtils.dp2px(5f), SizeUtils.dp2px(20f), SizeUtils.dp2px(10f))
        binding?.cancelText?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.codeImage?.setOnClickListener { refreshCode() }
        binding?.refreshText?.setOnClickListener { refreshCode() }
        binding?.confirmationText?.setOnClickListener {
            // Passes the raw input; nothing in this class compares it with the drawn code.
            callBack?.onCodeConfirmed(binding!!.codeInput.text.toString())
            dismissAllowingStateLoss()
        }

        // A preset code is drawn directly, with no request to the view model.
        if (!validateCode.isNullOrEmpty()) {
            showCaptchaImage(validateCode)
        } else {
            refreshCode()
        }
    }

    fun refreshCode() {
        binding?.codeInput?.setText("")
        // Clearing the preset means a later view recreation requests a new code instead of
        // redrawing the old one.
        validateCode = null
        dialogViewModel.requestCode()
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    fun setValidateCode(validateCode: String?) {
        this.validateCode = validateCode
    }

    private fun showCaptchaImage(validateCode: String?) {
        val bitmap = captcha?.createBitmap(validateCode, "3" == verifyType)
        binding?.codeImage?.setImageBitmap(bitmap)
    }

    override fun isBottomSheetStyle(): Boolean = false

    override fun observeViewModel() {
        collectUiEvents(dialogViewModel)
        observeLoading(dialogViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    dialogViewModel.effects.collect { effect ->
                        when (effect) {
                            is DigitalVerifyCodeEffect.ShowCodeImage -> {
                                // The received code is not stored in validateCode, so a recreated
                                // view requests a fresh one.
                                showCaptchaImage(effect.validateCode)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            val window = it.window
            if (window != null) {
                val dm = DisplayMetrics()
                @Suppress("DEPRECATION")
                window.windowManager.defaultDisplay.getMetrics(dm)
                val lp = window.attributes
                lp.gravity = Gravity.CENTER
                // The dialog is centered and its width is the screen width minus 50dp. For
                // example, a 1080px-wide screen at density 3 gives 1080 − 150 = 930px.
                lp.width = dm.widthPixels - SizeUtils.dp2px(50f)
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
            }
        }
    }
}
