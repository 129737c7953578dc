/*
 * Runs the red packet rain by starting the falling animation once the view is set up and sending
 * each tapped packet to the view model as a grab request. It then reacts to the grab results the
 * view model emits, collected only while the view is started. Each result code picks a dialog.
 * Codes 203 and 204 also stop the rain, clear the in-progress flag and stop the background
 * service.
 */
package com.welvarix.php.yahu.ui.module.redpacket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.redpacket.GrabRedPacketResponse
import com.welvarix.php.yahu.ui.module.redpacket.finish.ActivityFinishedDialog
import com.welvarix.php.yahu.ui.module.redpacket.model.RedPacket
import com.welvarix.php.yahu.ui.module.redpacket.suc.SucGrabbedDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.service.RedPacketRainService
import com.welvarix.php.yahu.ui.widget.RedPacketRainView
import com.welvarix.yahu.databinding.FragmentRedPacketBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * 红包雨 Fragment
 */
@AndroidEntryPoint
@Route(path = "/preferential/redPacket/rain;Fragment")
class RedPacketFragment : Hilt_RedPacketFragment<FragmentRedPacketBinding>(), RedPacketRainView.OnRedPacketClickListener {

    private val viewModel: RedPacketViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentRedPacketBinding {
        return FragmentRedPacketBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The binding is nullable, so if it is null the rain is neither started nor given a click
        // listener.
        binding?.apply {
            // 开始红包雨
            redPacketRain.startRain()
            
            // 设置红包点击监听器
            redPacketRain.setOnRedPacketClickListener(this@RedPacketFragment)
        }
    }

    override fun initViewsAndEvents() {
        // 监听事件
        collectUiEvents(viewModel)
        // 监听加载状态
        observeLoading(viewModel)
        // 监听抢红包结果
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and resumes on return. Because
            // the view model buffers results in a channel, responses sent while paused are
            // delivered on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.grabResult.collect { response ->
                    handleGrabResponse(response)
                }
            }
        }
    }

    override fun onRedPacketClickListener(packet: RedPacket) {
        // The tapped packet is not passed on, and every tap issues its own grab request, so rapid
        // taps send several.
        viewModel.grabRedPacket()
    }

    /**
     * 处理抢红包响应
     */
    private fun handleGrabResponse(response: GrabRedPacketResponse) {
        // Drops the response if the view is already gone, so no dialog is shown.
        val binding = binding ?: return

        // Codes are compared as strings, and any code not listed is ignored.
        when (response.stateCode) {
            "200" -> {
                // 抢红包成功
                SucGrabbedDialog
                    .newInstance(response.amount)
                    .show(childFragmentManager.beginTransaction(), null)
            }

            "204" -> {
                // Unlike 203, this dialog gets no amount or times.
                ActivityFinishedDialog
                    .newInstance(null, null)
                    .show(childFragmentManager.beginTransaction(), null)
                binding.redPacketRain.stopRainNow()
                // Clears the available flag in the data source, undoing the true value set when
                // the view model is created.
                viewModel.refreshRedPacketRainProgressStatus(false)
                RedPacketRainService.stop(context)
            }

            "203" -> {
                // 活动结束
                ActivityFinishedDialog
                    .newInstance(response.amount, response.times)
                    .show(childFragmentManager.beginTransaction(), null)
                binding.redPacketRain.stopRainNow()
                viewModel.refreshRedPacketRainProgressStatus(false)
                RedPacketRainService.stop(context)
            }

            "500" -> {
                // 服务响应异常
                SucGrabbedDialog
                    .newInstance("")
                    .show(childFragmentManager.beginTransaction(), null)
            }

            else -> {}
        }
    }
}
