/*
 * Builds a fragment whose only action button depends on a level passed at creation. newInstance
 * stores the level in the arguments bundle, the level getter reads it back, and setupRecyclerView
 * turns it into button text, enabled state and a click that routes to "/main/main".
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipSignInFundBinding

class SignInFundFragment : MvvmFragment<FragmentVipSignInFundBinding>() {

    companion object {
        /**
         * A null level stores no key, but the getter then reads 0 because Bundle.getInt defaults
         * to 0, so that fragment shows the disabled button.
         */
        fun newInstance(level: Int?) : SignInFundFragment {
            val mFragment = SignInFundFragment()
            val mBundle = Bundle()
            level?.let { mBundle.putInt("level", it) }
            mFragment.arguments = mBundle
            return mFragment
        }
    }

    private val level: Int?
        get() = arguments?.getInt("level")


    private fun navigateToMain(fragment: SignInFundFragment, view: View) {
        fragment.buildPostcard("/main/main").withInt("main_type", 1).navigation()
        fragment.finishActivity()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentVipSignInFundBinding {
        return FragmentVipSignInFundBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Only a missing arguments bundle skips both branches and leaves the layout's own button
        // state. Level 0 disables the button, and any other value, such as 3, enables it with the
        // navigation click.
        level?.let {
            if (it == 0) {
                binding!!.gotoClickButton.apply {
                    text = "晋级可享"
                    isEnabled = false
                }
            } else {
                binding!!.gotoClickButton.apply {
                    text = "去签到"
                    isEnabled = true
                    setOnClickListener {
                        navigateToMain(this@SignInFundFragment, this)
                    }
                }
            }
        }
    }

}
