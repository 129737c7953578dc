/*
 * Shows a guide dialog that explains four slot-lobby features: game filtering, the user's own
 * collection, plat management and quick transfer. Each feature's text view gets a two-part styled
 * text: a title line at 14 sp, then a description at 12 sp, each built with SpanUtils. All setup
 * happens in onPostViewCreated, after the base class has created the view, and the single button
 * only dismisses the dialog.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.guide

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotGuideBinding

class SlotPlatGuideDialog : MvvmDialogFragment<FragmentGamesLobbySlotGuideBinding>() {

    companion object {
        /**
         * Takes no arguments, so the dialog needs no Bundle to rebuild after recreation.
         */
        fun newInstance(): SlotPlatGuideDialog {
            return SlotPlatGuideDialog()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentGamesLobbySlotGuideBinding {
        return FragmentGamesLobbySlotGuideBinding.inflate(inflater, container, false)
    }

    override fun widthScale(): Float {
        return 0F
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // Setup runs only when both the binding and the dialog's window exist; otherwise the texts
        // keep their layout defaults and the button gets no click handler.
        binding?.let { binding ->
            dialog?.window?.let { window ->
                // Half-transparent black backdrop over the full screen width
                window.setBackgroundDrawable(ColorDrawable(Int.MIN_VALUE))
                window.attributes.width = ScreenUtils.getScreenWidth()
                // SpanUtils styles the segment appended just before each setter, and the true flag
                // gives sizes in sp. appendLine ends the title with a newline, so the description
                // starts on its own line.
                binding.filterTv.text = SpanUtils().appendLine(getString(R.string.filter_game)).setFontSize(14, true)
                    .setForegroundColor(0xFF333333.toInt()).append(getString(R.string.filter_game_content)).setFontSize(12, true)
                    .setForegroundColor(0xFF666666.toInt()).create()
                binding.collectTv.text = SpanUtils().appendLine(getString(R.string.collection_of_mine))
                    .setFontSize(14, true).setForegroundColor(0xFF333333.toInt()).append(getString(R.string.collection_of_mine_content))
                    .setFontSize(12, true).setForegroundColor(0xFF666666.toInt()).create()
                binding.manageTv.text = SpanUtils().appendLine(getString(R.string.manage_game_plat)).setFontSize(14, true)
                    .setForegroundColor(0xFF333333.toInt()).append(getString(R.string.manage_game_plat_content)).setFontSize(12, true)
                    .setForegroundColor(0xFF666666.toInt()).create()
                binding.transferTv.text = SpanUtils().appendLine(getString(R.string.transfer_quickly)).setFontSize(14, true)
                    .setForegroundColor(0xFF333333.toInt()).append(getString(R.string.transfer_quickly_content)).setFontSize(12, true)
                    .setForegroundColor(0xFF666666.toInt()).create()
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where plain dismiss would throw.
                binding.knownBtn.setOnClickListener { dismissAllowingStateLoss() }
            }
        }
    }
}
