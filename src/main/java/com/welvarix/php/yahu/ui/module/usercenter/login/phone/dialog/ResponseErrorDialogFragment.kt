/*
 * Shows a message supplied at creation, with one button that dismisses the dialog. newInstance
 * stores the text in the arguments bundle under "msg", and initViewsAndEvents reads it back into
 * the error text view. Because the message lives in the fragment arguments, it is restored when
 * the fragment is recreated.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.phone.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.yahu.databinding.FragmentLoginNotValidateDialogBinding

class ResponseErrorDialogFragment : BaseDialogFragment<Presenter<*>, FragmentLoginNotValidateDialogBinding>() {
    override fun shouldBindButterKnife(): Boolean {
        return false
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginNotValidateDialogBinding {
        return FragmentLoginNotValidateDialogBinding.inflate(inflater, parent, false)
    }

    override fun widthScale(): Float {
        return 0f
    }

    companion object {
        fun newInstance(msg: String): ResponseErrorDialogFragment {
            val fragment = ResponseErrorDialogFragment()
            val args = Bundle()
            args.putString("msg", msg)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        val binding = binding ?: return
        // If the fragment was built without arguments, this assigns null, which a TextView
        // displays as empty text.
        binding.errorTextTv.text = arguments?.getString("msg")
        binding.iKnowBtn.setOnClickListener(this::dismissDialog)
    }

    private fun dismissDialog(view: View) {
        this.dismissAllowingStateLoss()
    }
}
