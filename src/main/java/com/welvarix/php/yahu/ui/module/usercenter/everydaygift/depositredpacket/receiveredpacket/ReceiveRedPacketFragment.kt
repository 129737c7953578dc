/*
 * Drives the screen for receiving a deposit red packet. It builds a header with a title, a back
 * button and a rules link, and sets up a two-column grid. It then hands the host activity's red
 * packet config list to the view model and wires the commit button to a receive request. The view
 * model feeds back through two flows: uiState toggles the commit button, and effects trigger a
 * success dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket

import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.OperationResultDialog
import com.welvarix.yahu.R
import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo
import com.welvarix.yahu.databinding.FragmentReceiveRedPacketBinding
import kotlinx.coroutines.launch

class ReceiveRedPacketFragment : Hilt_ReceiveRedPacketFragment<FragmentReceiveRedPacketBinding>() {
    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation within
     * the fragment.
     */
    private val viewModel: ReceiveRedPacketViewModel by viewModels()
    private val redPacketId = -1

    companion object {
        @JvmStatic
        fun newInstance(): ReceiveRedPacketFragment = ReceiveRedPacketFragment()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns,
            // so nothing renders while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(::renderState) }
                launch {
                    // Each ReceiveSuccess effect opens one success dialog; it is the only effect
                    // handled here.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is ReceiveRedPacketEffect.ReceiveSuccess -> showSuccessDialog()
                        }
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReceiveRedPacketBinding =
        FragmentReceiveRedPacketBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Without a binding, none of the header, grid or button setup below runs.
        val currentBinding = binding ?: return

        // 设置头部
        requireView().findViewById<TextView>(R.id.tv_title).setText(R.string.receive_red_packet)
        // Back closes the host activity rather than popping this fragment.
        requireView().findViewById<View>(R.id.iv_back).setOnClickListener { finishActivitySafely() }
        requireView().findViewById<TextView>(R.id.common_header_function_tv).apply {
            setText(R.string.red_packet_rules)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            visibility = View.VISIBLE
            setOnClickListener {
                // 跳转到红包规则
                navigateTo("/redPacket/rules")
            }
        }

        // 设置 RecyclerView
        currentBinding.redPacketRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            itemAnimator = DefaultItemAnimator()
            // The decoration's span count of 2 must match the GridLayoutManager's, or the spacing
            // falls on the wrong columns.
            addItemDecoration(GridSpacingItemDecoration(requireContext(), 2,
                    20f, true, 20f, true, false))
        }

        // The list is read from the host activity's intent, not the fragment arguments, and is
        // null when the extra is absent; it is passed on unchanged.
        val allHBConfigBeanList = activity?.intent?.getParcelableArrayListExtra<DepositRedPacketInitInfo.HBConfigBean>("allHBConfigBeanList")
        // 初始化数据
        viewModel.initRedPacketDatas(allHBConfigBeanList)
       // 设置立即领取按钮监听器
        currentBinding.commitBtn.setOnClickListener {
            // Every click sends redPacketId, a val fixed at -1 in this class.
            viewModel.receivingRedPacket(redPacketId)
        }
    }

    /**
     *  渲染状态
     */
    private fun renderState(state: ReceiveRedPacketUiState) {
        // State that arrives without a binding is dropped.
        val currentBinding = binding ?: return

        // 更新提交按钮 enabled 状态
        currentBinding.commitBtn.isEnabled = state.commitEnabled
    }


    /**
     * 显示领取成功弹窗
     */
    private fun showSuccessDialog() {
        val dialog = OperationResultDialog.newInstance(
            result = true,
            msg = getString(R.string.successful_received)
        )
        // Using childFragmentManager ties the dialog to this fragment's lifecycle.
        dialog.showIn(childFragmentManager)
    }
}
