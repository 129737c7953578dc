/*
 * Shows a cancellable dialog centered on a transparent window; its know button dismisses it, and
 * newInstance passes no arguments.
 */
package com.norvonor.sport.ui.pages.bet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.LifecycleOwner
import com.norvonor.sport.databinding.DialogBetObbBetterBinding
import com.norvonor.sport.ui.utils.bindDialogToLifecycle

/**
 * 居中显示的提示对话框，点击按钮后关闭
 */
class BetObbBetterDialogFragment : AppCompatDialogFragment() {


    companion object {
        fun newInstance(): BetObbBetterDialogFragment {
            return BetObbBetterDialogFragment()
        }
    }

    /**
     * This is set in onCreateView, and touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBetObbBetterBinding

    /**
     * Created on first access, in onCreateView, and handed to the binding.
     */
    private val lifecycleOwner: LifecycleOwner by lazy {
        this.bindDialogToLifecycle(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogBetObbBetterBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = lifecycleOwner
        dialog?.setCancelable(true)
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply { gravity = Gravity.CENTER }
            // The transparent background lets the layout's own shape replace the default dialog
            // frame.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setupCloseButton()
        return binding.rootLayout
    }

    fun setupCloseButton() {
        // Allowing state loss avoids the IllegalStateException that dismiss() throws after state
        // is saved.
        binding.textKnow.setOnClickListener { dismissAllowingStateLoss() }
    }
}
