/*
 * Shows a description screen reached through its route path, whose content URL and title resource
 * arrive as injected route arguments. setupRecyclerView passes the URL to
 * CommonDescriptionViewModel and requests the initial load, and swipe refresh is forwarded to the
 * same view model. Results come back as flows collected in observeViewModel, where each tips value
 * goes to showFtpTips and each refreshFinished emission stops the refresh indicator.
 */
package com.welvarix.php.yahu.ui.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.databinding.CommonDescriptionFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/commonDescription/commonDescription;Fragment")
@AndroidEntryPoint
class CommonDescriptionFragment :
    Hilt_CommonDescriptionFragment<CommonDescriptionFragmentBinding>() {

        /**
         * A null value reaches the view model as an empty string through orEmpty.
         */
        @Autowired(name = "contentUrl", required = true)
        @JvmField
        var contentUrl: String? = null

    /**
     * A string resource id used as the centre title, or 0 if it is never injected.
     */
    @Autowired(name = "titleBarText", required = true)
    @StringRes
    @JvmField
    var titleBarText = 0

    private val viewModel: CommonDescriptionViewModel by viewModels()

    override fun getCenterTitleRes(): Int = titleBarText

    override fun getTitleType(): Int = 2

    override fun getTitleMode(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonDescriptionFragmentBinding {
        return CommonDescriptionFragmentBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is STARTED and restart when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect runs in its own launch because collect suspends, so a single
                // sequential block would never reach the second flow.
                launch {
                    viewModel.ftpTips.collect { tipsData ->
                        showFtpTips(tipsData.tips, tipsData.textViewId)
                    }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The URL is set before ensureInitialLoad so that the first load uses it.
        viewModel.setContentUrl(contentUrl.orEmpty())
        viewModel.ensureInitialLoad()
    }

    override fun onRefreshData() {
        viewModel.onSwipeRefresh()
    }
}
