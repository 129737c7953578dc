/*
 * Shows a bottom-sheet list of per-platform bet records along with their summed total. After the
 * view is created, the RecyclerView gets a linear layout and an empty adapter. observeViewModel
 * then collects the view model's betRecords flow while the view is at least STARTED. Each emission
 * recalculates the total and replaces the list. renderBetRecords casts the RecyclerView's adapter
 * back to VipBetRecordRvAdapter, so it relies on onPostViewCreated having installed that adapter
 * first.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.UserPlatBetModel
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.adapter.VipBetRecordRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.databinding.FragmentVipBetRecordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/user/vipBetRecord")
@AndroidEntryPoint
class VipBetRecordFragment :
    Hilt_VipBetRecordFragment<FragmentVipBetRecordBinding>() {

    private val betRecordViewModel: VipBetRecordViewModel by viewModels()

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        binding!!.betRecordRv.layoutManager = LinearLayoutManager(activity)
        binding!!.betRecordRv.adapter = VipBetRecordRvAdapter()
    }

    override fun isBottomSheetStyle(): Boolean = true

    override fun observeViewModel() {
        collectUiEvents(betRecordViewModel)
        observeLoading(betRecordViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and a fresh collection
            // starts when it returns, so no rendering is attempted while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    betRecordViewModel.betRecords.collect {
                        renderBetRecords(it)
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentVipBetRecordBinding.inflate(inflater, parent, false)

    private fun renderBetRecords(list: ArrayList<UserPlatBetModel>?) {
        val adapter = binding!!.betRecordRv.adapter as VipBetRecordRvAdapter
        // A null or empty list leaves the total at 0.00; for example, bets of 10.5 and 4.25
        // display 14.75.
        var total = 0.0
        list?.forEach {
            total += it.bet
        }
        binding!!.betTotalTv.text = String.format("%.2f", total)
        adapter.setList(list)
    }
}
