/*
 * Dialog that prefills an input with the stored FTP domain. On a debounced commit click, it hands
 * the trimmed text to a registered listener and then dismisses itself. The listener must be set
 * through setOnConfirmInputDomainLineListener before the click; without one, commit does nothing
 * and the dialog stays open.
 */
package com.sk.weichat.ui.netcheck

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.ui.base.BaseDialogFragment
import com.bradetix.mtchat.R
import com.bradetix.mtchat.databinding.DialogSelfInputFtpConfigBinding

class SelfInputFtpConfigDialog : BaseDialogFragment<DialogSelfInputFtpConfigBinding>() {

    interface OnConfirmInputDomainLineListener {
        fun onConfirm(ftpDomain: String)
    }

    private var mOnConfirmInputDomainLineListener: OnConfirmInputDomainLineListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_self_input_ftp_config
    }

    override fun initViewAndEvents(savedInstanceState: Bundle?) {
        binding?.run {
            val ftpDomain = AppStorage.getStorage().availableFtpDomain
            binding?.dialogInputEt?.setText(ftpDomain)
            dialogCommitBtn.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                override fun onDebouncingClick(view: View) {
                    // Trims every char at or below space, so tabs, newlines and other control
                    // chars are removed as well as spaces.
                    var inputString = dialogInputEt.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(inputString)) {
                        // Empty input falls back to the field's hint text, so committing a cleared
                        // field submits the trimmed hint instead.
                        inputString = dialogInputEt.hint.toString().trim { it <= ' ' }
                    }
                    if( !TextUtils.isEmpty(inputString)) {
                        mOnConfirmInputDomainLineListener?.let {
                            it.onConfirm(inputString)
                            // Dismissal happens only inside the listener branch, so the dialog
                            // closes only after a listener has received the value.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
        }
    }

    fun setOnConfirmInputDomainLineListener(listener: OnConfirmInputDomainLineListener?) {
        mOnConfirmInputDomainLineListener = listener
    }

    override fun widthScale(): Float = 0.8f

    companion object {

        @JvmStatic
        fun newInstance(): SelfInputFtpConfigDialog {
            // The arguments bundle is empty; the dialog reads its starting value from storage, not
            // from arguments.
            val args = Bundle()
            val fragment = SelfInputFtpConfigDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
