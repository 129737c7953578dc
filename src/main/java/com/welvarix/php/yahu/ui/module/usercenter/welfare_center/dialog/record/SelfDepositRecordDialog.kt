/*
 * Shows self-deposit records in a dialog, using either a record passed in through the arguments or
 * data the view model loads. newInstance stores the item in the arguments bundle, and
 * onPostViewCreated reads it back, sets up the list and picks one of the two paths. On the loading
 * path, observeViewModel waits for the loaded effect, fills the adapter and hides the progress
 * bar.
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
import com.welvarix.yahu.databinding.DialogSelfDepositRecordBinding
import kotlinx.coroutines.launch

class SelfDepositRecordDialog : Hilt_SelfDepositRecordDialog<DialogSelfDepositRecordBinding>() {

    private val viewModel by viewModels<WelfareRecordViewModel>()

    /**
     * Assigned in onPostViewCreated; the effect collector in observeViewModel uses it, so it must
     * be set before any loaded effect arrives.
     */
    private lateinit var adapter: SelfDepositRecordAdapter

    // 通过参数传入的记录，为空时从接口加载
    private var recordItem: SelfDepositRecordItem? = null

    companion object {
        fun newInstance(recordItem: SelfDepositRecordItem): SelfDepositRecordDialog {
            val dialog = SelfDepositRecordDialog()
            val args = Bundle().apply {
                // This key must match the one read back in onPostViewCreated.
                putSerializable("record_item", recordItem)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelfDepositRecordBinding {
        return DialogSelfDepositRecordBinding.inflate(inflater, container, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // 从参数中获取数据
        arguments?.let {
            // A value of any other type leaves recordItem null, so the dialog falls back to
            // loading from the view model.
            it.getSerializable("record_item")?.let { serializable ->
                recordItem = serializable as? SelfDepositRecordItem
            }
        }

        // 设置标题
        binding?.tvTitle?.text = "自助存送记录"

        adapter = SelfDepositRecordAdapter()
        binding?.rvRecords?.layoutManager = LinearLayoutManager(context)
        binding?.rvRecords?.adapter = adapter

        // 两个按钮都关闭弹窗
        binding?.ivClose?.setOnClickListener { onCloseClicked(it) }
        binding?.btnConfirm?.setOnClickListener { onBackClicked(it) }

        // 如果传递了数据，直接使用传递的数据
        if (recordItem != null) {
            // Only this path fills tvCreateTime; records loaded from the view model leave it
            // unset.
            adapter.setData(listOf(recordItem!!))
            binding?.tvCreateTime?.text = "申请日期：${recordItem!!.date}"
            // Hidden here because no load is started on this path.
            binding?.progressBar?.visibility = View.GONE
        } else {
            // 否则加载数据
            viewModel.loadSelfDepositRecord()
        }
    }

    private fun onCloseClicked(view: View) {
        // 关闭弹窗
        dismiss()
    }

    private fun onBackClicked(view: View) {
        // 关闭弹窗
        dismiss()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Other effects are ignored here, and the collection restarts each time the
                    // view comes back to STARTED.
                    viewModel.effects.collect { effect ->
                        if (effect is WelfareRecordEffect.SelfDepositRecordLoaded) {
                            adapter.setData(effect.data)
                            binding?.progressBar?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }


}
