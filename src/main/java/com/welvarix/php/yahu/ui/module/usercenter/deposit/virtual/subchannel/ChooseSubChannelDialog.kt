/*
 * Bottom-sheet dialog registered under an ARouter path that only inflates its view binding and
 * adds no behaviour of its own.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.subchannel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.Presenter
import com.welvarix.yahu.databinding.DialogChooseSubChannelBinding

@Route(path = "/player/deposit/sub/channelDialogFragment")
class ChooseSubChannelDialog : BaseDialogFragment<Presenter<*>, DialogChooseSubChannelBinding>() {
    /**
     * Returning true asks BaseDialogFragment to present this dialog as a bottom sheet.
     */
    override fun isBottomSheetStyle(): Boolean {
        return true
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogChooseSubChannelBinding {
        return DialogChooseSubChannelBinding.inflate(inflater, parent, false)
    }
}
