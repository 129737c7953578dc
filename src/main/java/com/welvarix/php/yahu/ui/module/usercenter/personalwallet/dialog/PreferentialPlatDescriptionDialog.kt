/*
 * Shows a one-button notice whose text is the preferential_description format string filled in
 * with the platform name from the arguments. The button only dismisses the dialog. newInstance
 * stores isPrefer and plat. show first removes this fragment in a separate transaction, then
 * prints and swallows any exception.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogPlatformBalancePerferTipBinding

class PreferentialPlatDescriptionDialog: MvvmDialogFragment<DialogPlatformBalancePerferTipBinding>() {

    companion object{

        fun newInstance(isPrefer: Boolean, platName: String?): PreferentialPlatDescriptionDialog{

            val dialog = PreferentialPlatDescriptionDialog()
            val arguments = Bundle().apply {

                putBoolean("isPrefer" , isPrefer)
                putString("plat", platName)
            }

            dialog.arguments = arguments

            return dialog
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        }catch (e: Exception){

            e.printStackTrace()
        }
    }

    private fun getPlatName():String?{

        // Null when there are no arguments or no plat entry.
        return arguments?.getString("plat")
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogPlatformBalancePerferTipBinding {

        return DialogPlatformBalancePerferTipBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        val binding = binding ?: return
        // String.format renders a null name as the text null.
        val description = String.format(getString(R.string.preferential_description), getPlatName())
        binding.contentTv.text = description
        binding.iKnowBtn.setOnClickListener(this::onCloseClick)
    }

    override fun widthScale(): Float {
        return 0f
    }

    private fun onCloseClick(view: View){

        dismiss()
    }
}
