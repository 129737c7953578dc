/*
 * Shows a bottom-sheet picker with three options: choose from album, take a photo, and cancel.
 * Every option dismisses the dialog. Album calls the selection listener with false, camera calls
 * it with true, and cancel calls nothing. The listener lives only in a field and not in the
 * arguments, so callers must set it through setSelectionListener before the user taps.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogSelectImageTypeBinding

class SelectImageTypeDialog : MvvmDialogFragment<DialogSelectImageTypeBinding>() {

    private var selectionListener: ((Boolean) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSelectImageTypeBinding? {
        return DialogSelectImageTypeBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        // All three views share one handler. The !! assertions throw if the binding is still null,
        // so this has to run after createViewBinding has inflated the layout.
        setTriggerClickListeners(
            this::onOptionClicked,
            binding?.chooseFromAlbumTv!!,
            binding?.chooseByCameraTv!!,
            binding?.dialogCancelBtn!!,
        )
    }

    override fun isBottomSheetStyle() = true

    fun setSelectionListener(onSelection: (shouldTakePhoto: Boolean) -> Unit) {
        selectionListener = onSelection
    }

    /**
     * The cancel button matches neither branch, so it only reaches the dismissal below.
     */
    private fun onOptionClicked(view: View) {
        when (view.id) {
            R.id.choose_from_album_tv -> {
                selectionListener?.invoke(false)
            }
            R.id.choose_by_camera_tv -> {
                selectionListener?.invoke(true)
            }
        }
        // dismissAllowingStateLoss dismisses even when the fragment state has already been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {

        fun create(): SelectImageTypeDialog {
            val args = Bundle()
            val fragment = SelectImageTypeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
