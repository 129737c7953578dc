/*
 * Resolves which deposit screen to open and acts on the view model's answer. Resolution starts
 * from initAdapter, and effects are collected only while the view is started. Each effect leads to
 * the native player deposit route, a web page, or closing the activity two seconds later.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseLazyFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.databinding.FragmentDepositTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/deposit/depositType;Fragment")
@AndroidEntryPoint
class DepositTypeFragment : Hilt_DepositTypeFragment<FragmentDepositTypeBinding>() {
    private val viewModel: DepositTypeViewModel by viewModels()

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        viewModel.resolveDepositEntry()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on return, so effects
            // are not handled while the fragment is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleEffect(it) }
            }
        }
    }

    private fun handleEffect(effect: DepositTypeEffect) {
        when (effect) {
            DepositTypeEffect.NavigateNativeDeposit -> navigateToPlayerDeposit()
            is DepositTypeEffect.RenderWebUrl -> openBrowser(effect.openType, effect.openUrl, "")
            DepositTypeEffect.DelayFinish -> delayFinishView()
        }
    }

    private fun navigateToPlayerDeposit() {
        navigate("/player/deposit")
        finishActivity()
    }

    private fun delayFinishView() {
        // This uses the fragment's lifecycleScope rather than the view's, so the two-second wait
        // outlives view destruction and is cancelled only with the fragment.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000L)
            finishActivity()
        }
    }
}
