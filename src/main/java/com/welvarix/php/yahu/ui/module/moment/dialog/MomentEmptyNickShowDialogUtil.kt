/*
 * Checks whether the signed-in account has a nickname. When it has none and the caller asks, it
 * shows a tip dialog prompting the user to set one. The shown dialog is kept in a companion field
 * so its confirm button can dismiss it, and a lifecycle observer clears that field when that same
 * dialog is destroyed.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.utils.getStringRes
import com.welvarix.yahu.R

class MomentEmptyNickShowDialogUtil {

    companion object {

        /*
            没有昵称时提示设置昵称
         */
        @SuppressLint("StaticFieldLeak")
        private var dialog: CommonTipDialog? = null

        /**
         * Returns true whenever the nickname is null or empty, whether or not a dialog was shown.
         * For example, nickname "" with showDialog true shows the dialog and returns true, and
         * with showDialog false it only returns true.
         */
        fun checkNicknameAndShow(
            showDialog: Boolean,
            fragmentManager: FragmentManager,
            listener: (() -> Unit)?,
        ): Boolean {
            val nickname: String? = AccountRepository.getInstance().getNickname()
            val isNicknameEmpty = nickname.isNullOrEmpty()

            if (isNicknameEmpty && showDialog) {
                val commonTipDialog = CommonTipDialog.Builder()
                    .apply {
                        setContent(R.string.pls_setup_nickname_then_operate.getStringRes())
                        setLeftButtonText(R.string.cancel.getStringRes())
                        setRightButtonText(R.string.confirm.getStringRes())

                        // Dismisses through the companion field, then hands control to the
                        // caller's listener, if one was given.
                        setRightButtonListener {
                            dialog?.dismiss()
                            listener?.invoke()
                        }
                    }
                    .build()
                    .also {
                        dialog = it
                        it.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY && dialog === it) {
                                dialog = null
                            }
                        })
                    }
                commonTipDialog.show(fragmentManager, "edit_nickname_dialog")
            }

            return isNicknameEmpty
        }
    }
}
