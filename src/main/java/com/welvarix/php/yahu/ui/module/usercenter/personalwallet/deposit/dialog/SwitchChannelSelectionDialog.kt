/*
 * Bottom sheet that lists deposit channels passed in through the arguments, at screen width and at
 * most half the screen height. The highlighted row comes from GlobalCache.instance.position.
 * Tapping a row moves the highlight, sends a DepositEvent carrying the channel, type and index to
 * the listener, and closes the dialog after a short delay. onDismiss writes the last selected
 * index back to GlobalCache, so the next instance starts from that row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.event.DepositEvent
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.adapter.DepositChannelsRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogDepositSwitchChannelSelectionBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 切换通道选择弹框
 */
class SwitchChannelSelectionDialog : MvvmDialogFragment<DialogDepositSwitchChannelSelectionBinding>() {

    companion object {

        fun newInstance(type: String?, isTransfer: Boolean, channels: List<DepositChannelModel>?): SwitchChannelSelectionDialog {
            val dialog = SwitchChannelSelectionDialog()
            val args = Bundle().apply {

                putString("type", type)
                putBoolean("isTransfer", isTransfer)
                // Null channels become an empty ArrayList, so the stored value is always a
                // serializable list.
                putSerializable("channels", ArrayList(channels?.toList() ?: emptyList()))
            }

            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Set through setOnChannelSelectedListener. When it is null, taps still move the highlight and
     * close the dialog, but no event is delivered.
     */
    private var listener: OnChannelSelectedListener? = null

    // 记录当前选中的通道下标，用于高亮
    private var selectedIndex = 0

    fun setOnChannelSelectedListener(listener: OnChannelSelectedListener?) {
        this.listener = listener
    }

    /**
     * 渲染页面
     */
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        val binding = binding ?: return
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setGravity(Gravity.BOTTOM)
        val layoutLP = window.attributes
        layoutLP.width = ScreenUtils.getScreenWidth()
        binding.channelsList.layoutManager = LinearLayoutManager(activity)
        binding.channelsList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(activity)
                .sizeResId(R.dimen.line_dimen_dp_1)
                .color(ContextCompat.getColor(requireContext(), R.color.line_color_bg))
                .build()
        )

        val arg = arguments ?: return
        val type = arg.getString("type")
        val extra = arg.getSerializable("channels")
        // Entries that are not DepositChannelModel are dropped. If the arguments or the list are
        // missing, the method returns here, before the cancel icon gets its listener.
        val list = (extra as? List<*>)?.filterIsInstance<DepositChannelModel>()?.toList() ?: return
        val total = list.size
        // 根据 GlobalCache 中保存的位置高亮已选通道
        selectedIndex = GlobalCache.instance.position
        // Example: a cached position of 5 with 3 channels is greater than 2, so it becomes 0. With
        // no channels the limit is -1, so any non-negative position becomes 0.
        if (selectedIndex > total - 1) selectedIndex = 0   // 防越界
        if (total > 0) {
            // Clears the old row's checked flag and sets the new one, refreshing only those two
            // rows, before reporting. selectedIndex must be updated here because onDismiss saves
            // it.
            val adapter = DepositChannelsRvAdapter(list) { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                list[selectedIndex].checked = false
                baseQuickAdapter.notifyItemChanged(selectedIndex)
                list[i].checked = true
                baseQuickAdapter.notifyItemChanged(i)
                selectedIndex = i
                val event = DepositEvent(list[i], type, i)
                listener?.onChannelSelected(event)
                // 延迟 200ms 关闭弹窗
                view.postDelayed({ dismissAllowingStateLoss() }, 200)
            }

            // 最大50%高度适配
            val itemHeight = SizeUtils.dp2px(45f)
            // For 10 items this is 10 × a(45f) + 9 × a(1f), with one divider between each pair of
            // rows. The window height is capped only when this exceeds half of ScreenUtils.getScreenHeight();
            // otherwise the height is left unchanged.
            val listHeight = (itemHeight * list.size) + (SizeUtils.dp2px(1f) * (list.size - 1))
            // Integer division, so an odd pixel height rounds down.
            val maxHeight = ScreenUtils.getScreenHeight() / 2
            if (listHeight > maxHeight) {
                // Only an over-tall list is capped. A shorter list keeps whatever height the
                // window attributes already had.
                layoutLP.height = maxHeight
            }

            binding.channelsList.adapter = adapter
        }

        // Closing without picking still runs onDismiss, which saves the unchanged selectedIndex
        // back to the cache.
        binding.cancelIcon.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * 在dismiss时存储选中的通道
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        GlobalCache.instance.position = selectedIndex
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment in its own transaction before showing it. Any exception from
            // either step is printed and swallowed, so the dialog may silently not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建 binding
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogDepositSwitchChannelSelectionBinding {
        return DialogDepositSwitchChannelSelectionBinding.inflate(inflater, parent, false)
    }

    /**
     * 宽度比例
     */
    override fun widthScale(): Float {
        return 0f
    }

    /**
     * A fun interface, so callers can pass a lambda to setOnChannelSelectedListener.
     */
    fun interface OnChannelSelectedListener {
        fun onChannelSelected(deposit: DepositEvent)
    }
}
