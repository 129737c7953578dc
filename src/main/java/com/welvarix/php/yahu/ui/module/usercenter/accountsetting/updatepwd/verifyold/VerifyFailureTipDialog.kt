/*
 * Shows a dialog after a failed old-password check, worded by how many attempts remain. The count
 * and the login-versus-withdrawal choice are read back from the arguments that newInstance puts in
 * the Bundle. onPostViewCreated sets the texts for either the retry state or the locked state,
 * then wires both buttons. The two click handlers swap roles between those states. Either path can
 * leave through navigateToPasswordRetrieve, which picks the route by password type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogVerifyLoginPwdTipBinding

class VerifyFailureTipDialog : MvvmDialogFragment<DialogVerifyLoginPwdTipBinding>() {

    override fun widthScale(): Float {
        return 0f
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): DialogVerifyLoginPwdTipBinding {
        return DialogVerifyLoginPwdTipBinding.inflate(inflater, parent, false)
    }

    /**
     * With attempts left, the left button reads forget-password and opens retrieval; at zero or
     * below it reads close and only dismisses.
     */
    private fun onFirstButtonClick(v: View?) {
        val chanceTimes = getChanceTimes()
        if (chanceTimes > 0) {
            navigateToPasswordRetrieve()
        } else {
            dismiss()
        }
    }

    /**
     * The right button is retry while attempts remain, so dismissing returns the user to re-enter;
     * in the locked state it is forget-password instead.
     */
    private fun onSecondButtonClick(v: View?) {
        val chanceTimes = getChanceTimes()
        if (chanceTimes > 0) {
            dismiss()
        } else {
            navigateToPasswordRetrieve()
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Without a binding the method returns early, leaving texts and click listeners unset.
        val viewBinding = binding ?: return

        val chanceTimes = getChanceTimes()
        if (chanceTimes > 0) {
            viewBinding.leftTv.setText(com.welvarix.yahu.R.string.forget_password)
            viewBinding.rightTv.setText(com.welvarix.yahu.R.string.retry)
            val content =
                String.format("%s密码输入错误", if (isLoginPassword()) "登录" else "提现")
            viewBinding.contentTv.text = content
            // The ViewModel starts at 4 and decrements before reporting, so 3 means the first
            // failure and no count is shown; a later failure reporting 2 shows the
            // remaining-chances line with 2.
            if (chanceTimes == 3) {
                viewBinding.failureTimesTv.visibility = View.GONE
            } else {
                viewBinding.failureTimesTv.visibility = View.VISIBLE
                viewBinding.failureTimesTv.text = String.format("还有%d次机会", chanceTimes)
            }
        } else {
            // Reached for any count of 0 or less, such as a value the ViewModel has decremented
            // past zero.
            viewBinding.leftTv.setText(com.welvarix.yahu.R.string.close)
            viewBinding.rightTv.setText(com.welvarix.yahu.R.string.forget_password)
            viewBinding.contentTv.text = "错误次数过多，账号已锁定"
            viewBinding.failureTimesTv.visibility = View.VISIBLE
            viewBinding.failureTimesTv.text = "请点击忘记密码进行找回"
        }
        viewBinding.leftTv.setOnClickListener { onFirstButtonClick(it) }
        viewBinding.rightTv.setOnClickListener { onSecondButtonClick(it) }
    }

    /**
     * The isLogin argument selects between the login and withdrawal retrieval routes; both carry
     * the same isAgent flag.
     */
    fun navigateToPasswordRetrieve() {
        if (isLoginPassword()) {
            getPostcard("/player/retrieve/pwd")
                .withBoolean("isAgent", isAgent())
                .navigation()
        } else {
            getPostcard("/player/retrieve/withdrawalPwd")
                .withBoolean("isAgent", isAgent())
                .navigation()
        }
    }

    /**
     * Missing arguments or a missing key give 0, which the dialog treats as the locked state.
     */
    fun getChanceTimes(): Int = arguments?.getInt("chance") ?: 0

    /**
     * Queues a removal of this fragment before show commits its own transaction; any exception
     * from either is printed and swallowed, so the dialog may not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isLoginPassword(): Boolean = arguments?.getBoolean("isLogin") == true

    companion object {

        /**
         * The Bundle keys written here must match those read by getChanceTimes and
         * isLoginPassword.
         */
        fun newInstance(isLoginPwd: Boolean, chanceTimes: Int): VerifyFailureTipDialog {
            val fragment = VerifyFailureTipDialog()

            val args = Bundle()
            args.putBoolean("isLogin", isLoginPwd)
            args.putInt("chance", chanceTimes)
            fragment.arguments = args
            return fragment
        }
    }
}
