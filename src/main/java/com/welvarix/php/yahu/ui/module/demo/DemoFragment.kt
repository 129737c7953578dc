/*
 * A test screen for switching the API host and firing sample calls. Three radio buttons mirror the
 * current host from HostBetaUtil. When one becomes checked, it switches to the matching host and
 * logs out a logged-in user. Two other buttons rebuild the Retrofit clients against fixed base
 * URLs, with the same logout. The remaining buttons either navigate to the push-order route with
 * sample points or call DemoViewModel's test2 and test3, whose UI events are collected from
 * initViews.
 */
package com.welvarix.php.yahu.ui.module.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.beta.HostBetaUtil
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDemoBinding

/**
 * This path matches the one DemoActivity returns from getRouterPath, so that activity hosts this
 * fragment.
 */
@Route(path = "/demo/demo;Fragment")
class DemoFragment  : Hilt_DemoFragment<FragmentDemoBinding>() {
    val viewModel: DemoViewModel by viewModels()

    override fun getCenterTitleRes(): Int {
        return R.string.test_page
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun initViews() {
        collectUiEvents(viewModel)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = binding ?: return
        // Checked states are restored before any listener is attached, so showing the current host
        // does not switch it or log the user out.
        binding.demoBetaRb.isChecked = HostBetaUtil.isDefaultHost()
        binding.demoBackupRb.isChecked = HostBetaUtil.isSecondaryHost()
        binding.demoDebugRb.isChecked = HostBetaUtil.isRemoteMainHost()
        // One listener serves all three buttons. Calls for a button becoming unchecked return
        // early, so only the newly checked button applies its host.
        val onBetaEnvChecked = CompoundButton.OnCheckedChangeListener { bv, checked ->
            if (!checked) {
                return@OnCheckedChangeListener
            }
            when (bv.id) {
                R.id.demo_beta_rb -> HostBetaUtil.applyDefaultHost()
                R.id.demo_backup_rb -> HostBetaUtil.applySecondaryHost()
                R.id.demo_debug_rb -> HostBetaUtil.applyPrimaryHost()
            }
            // Log out after switching the API host
            if (checkLogin(false))
                AccountRepository.obtain().logoutUser()
        }
        binding.demoBetaRb.setOnCheckedChangeListener(onBetaEnvChecked)
        binding.demoBackupRb.setOnCheckedChangeListener(onBetaEnvChecked)
        binding.demoDebugRb.setOnCheckedChangeListener(onBetaEnvChecked)
        binding.demoFunctionEntryBtn.setOnClickListener {
            // Opens the push-order route with three sample point strings under the key points.
            buildPostcard("/moment/red/list/push/order")
                .withStringArrayList("points", arrayListOf<String>("100", "200", "300"))
                .navigation()
        }
        binding.demoFunctionSecondBtn.setOnClickListener {
            viewModel.test2()
        }

        binding.demoFunctionThirdBtn.setOnClickListener {
            viewModel.test3()
        }
        // throttleClick limits repeated taps. Each tap rebuilds both Retrofit instances, here with
        // the online and mirror APIs and below with the backup and mirror APIs, then logs out a
        // logged-in user just like a host switch.
        binding.demoRedListApi.throttleClick {
            RepositoryManager.getInstance().initRetrofits(ApiUtils.getOnlineApi(), ApiUtils.getMirrorApi())
            if (checkLogin(false))
                AccountRepository.obtain().logoutUser()
        }
        binding.demoRedListApi2.throttleClick {
            RepositoryManager.getInstance().initRetrofits(ApiUtils.getBackupApiUrl(), ApiUtils.getMirrorApi())
            if (checkLogin(false))
                AccountRepository.obtain().logoutUser()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDemoBinding {
        return FragmentDemoBinding.inflate(inflater, container, false)
    }
}
