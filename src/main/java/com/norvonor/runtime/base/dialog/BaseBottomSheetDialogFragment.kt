/*
 * Builds a bottom-sheet dialog fragment whose dialog sits at the bottom of the screen at full
 * width and is filled by the subclass's view. onCreateDialog creates the dialog, stores it in the
 * field, styles its window, then installs the result of createContentView. The getter only works
 * after that store.
 */
package com.norvonor.runtime.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.norvonor.runtime.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment() : BottomSheetDialogFragment() {
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * 创建对话框UI
     */
    abstract fun createContentView(): View

    /**
     * Throws if called before onCreateDialog has run, because the field starts as null.
     */
    fun getBottomSheetDialog(): BottomSheetDialog = bottomSheetDialog
        ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")

    fun setBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        /**
         * 初始化对话框
         */
        setBottomSheetDialog(BottomSheetDialog(requireContext(), R.style.material3))

        // Skipped when the dialog has no window; the content view is still set below.
        getBottomSheetDialog().window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.windowAnimations = R.style.WindowEnterAndExitAnimation
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // ADJUST_RESIZE resizes the window when the soft keyboard opens, so the content stays
            // visible above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        /**
         * 加载UI
         */
        getBottomSheetDialog().setContentView(createContentView())

        return getBottomSheetDialog()
    }
}
