/*
 * Dialog fragment that loads and lists the deposit-coupon records for one id. newInstance puts the
 * id into the arguments, and onPostViewCreated reads it back. That method also sets up the list
 * and the buttons, then asks the view model to load. observeViewModel collects view-model effects
 * while the view is at least STARTED. handleEffect pushes a loaded list into the adapter, hides
 * the progress bar and shows the first record's date.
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
import com.welvarix.yahu.databinding.DialogDepositCouponRecordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DepositCouponRecordDialog : Hilt_DepositCouponRecordDialog<DialogDepositCouponRecordBinding>() {

    /**
     * lateinit: handleEffect calls setData on it, so onPostViewCreated must have assigned it
     * before any DepositCouponRecordLoaded effect is handled.
     */
    private lateinit var adapter: DepositCouponRecordAdapter

    private val viewModel by viewModels<WelfareRecordViewModel>()

    companion object {
        fun newInstance(id: String): DepositCouponRecordDialog {
            return DepositCouponRecordDialog().apply {
                arguments = Bundle().apply {
                    // The key "id" must match the key read back in onPostViewCreated.
                    putString("id", id)
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogDepositCouponRecordBinding {
        return DialogDepositCouponRecordBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        binding?.tvTitle?.text = "存送券记录"

        // 初始化 RecyclerView
        adapter = DepositCouponRecordAdapter()
        binding?.rvRecords?.layoutManager = LinearLayoutManager(context)
        binding?.rvRecords?.adapter = adapter

        // 设置关闭按钮
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }

        // 设置确定按钮
        binding?.btnConfirm?.setOnClickListener {
            dismiss()
        }

        // If the argument is absent, the fallback is an empty string and the load request is still
        // made.
        val id = arguments?.getString("id") ?: ""
        viewModel.loadDepositCouponRecord(id)
    }

    override fun observeViewModel() {

        collectUiEvents(viewModel)

        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, and it is tied to the view's lifecycle rather than the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.effects.collect { handleEffect(it) } }
            }
        }
    }


    private suspend fun handleEffect(effect: WelfareRecordEffect) {
        when (effect) {
            is WelfareRecordEffect.DepositCouponRecordLoaded -> {
                // The progress bar is hidden only when a loaded effect arrives; other effect types
                // leave it as it is.
                adapter.setData(effect.data)
                binding?.progressBar?.visibility = View.GONE
                // 设置领取日期
                if (effect.data.isNotEmpty()) {
                    binding?.tvEndTime?.text = "领取日期:${effect.data[0].executeTime}"
                }
            }
            else -> {}
        }
    }
}
