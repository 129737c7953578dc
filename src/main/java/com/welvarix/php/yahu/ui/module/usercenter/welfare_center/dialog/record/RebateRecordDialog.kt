/*
 * Shows a dialog listing rebate records for one createtime value. newInstance stores that value in
 * the arguments, and onPostViewCreated sets up the list and the close actions, then asks the view
 * model to load records for it. observeViewModel collects view model effects while the view is
 * started and hands loaded records to showRebateRecords, which fills the header texts and the
 * adapter. showRebateRecords uses the lateinit adapter, so the adapter must be assigned before
 * records arrive.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.databinding.DialogRebateRecordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 返水记录弹窗。
 *
 * 通过 loadRebateRecord(createtime) 加载数据，消费 ViewModel 的 Effect 更新列表。
 */
@AndroidEntryPoint
class RebateRecordDialog : Hilt_RebateRecordDialog<DialogRebateRecordBinding>() {

    companion object {
        fun newInstance(createtime: String): RebateRecordDialog {
            return RebateRecordDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onPostViewCreated.
                    putString("createtime", createtime)
                }
            }
        }
    }

    private val viewModel: WelfareRecordViewModel by viewModels()
    private lateinit var adapter: RebateRecordAdapter

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRebateRecordBinding {
        return DialogRebateRecordBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding?.tvTitle?.text = "返水记录"

        adapter = RebateRecordAdapter()
        binding?.rvRecords?.layoutManager = LinearLayoutManager(context)
        binding?.rvRecords?.adapter = adapter

        binding?.ivClose?.setOnClickListener {
            this@RebateRecordDialog.dismiss()
        }

        binding?.btnConfirm?.setOnClickListener {
            this@RebateRecordDialog.dismiss()
        }

        // If the argument is missing, an empty string is still passed to the view model, so a load
        // is always requested.
        val createtime = arguments?.getString("createtime") ?: ""
        viewModel.loadRebateRecord(createtime)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only RebateRecordLoaded is handled here, and every other effect is ignored
                    // by this dialog.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is WelfareRecordEffect.RebateRecordLoaded -> showRebateRecords(effect.data)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun showRebateRecords(data: List<RebateRecordItem>) {
        // An empty list shows a placeholder and clears the list, but it leaves the total amount
        // text unchanged.
        if (data.isEmpty()) {
            binding?.tvEndTime?.text = "暂无数据"
            adapter.setData(emptyList())
        } else {
            // 显示第一条记录的领取日期和总返水金额
            binding?.tvEndTime?.text = "领取日期:${data[0].date}"
            // The header reads only the first item, so with three records it shows data[0]'s date
            // and total.
            binding?.tvTotalAmount?.text = "总返水金额:${data[0].totalXimaAmount}"
            adapter.setData(data)
        }

        // The progress bar is hidden in both branches once any result arrives.
        binding?.progressBar?.visibility = View.GONE
    }
}
