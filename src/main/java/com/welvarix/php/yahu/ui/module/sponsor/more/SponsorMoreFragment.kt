/*
 * Shows the sponsor list page by page: loadPage passes each index and size to
 * SponsorViewModel.loadSponsorList, and every listResult emission reaches setPageData as a
 * first-page flag, a more-data flag and the items. Pull-to-refresh on the layout's refreshLayout
 * calls onRefreshData, and each refreshFinished emission ends the spinner through stopRefreshing.
 */
package com.welvarix.php.yahu.ui.module.sponsor.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.sponsor.SponsorRvAdapter
import com.welvarix.php.yahu.ui.module.sponsor.SponsorViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSponsorBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 企业赞助（更多）：赞助图片列表，下拉刷新，点击图片打开赞助链接。
 */
@AndroidEntryPoint
@Route(path = "/sponsor/more;Fragment")
class SponsorMoreFragment : Hilt_SponsorMoreFragment<FragmentSponsorBinding>() {

    /**
     * Scoped to the fragment, so it outlives view recreation and keeps its flows.
     */
    private val viewModel by viewModels<SponsorViewModel>()

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.sponsor_more_title

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSponsorBinding =
        FragmentSponsorBinding.inflate(inflater, container, false)

    /**
     * Erasure makes this cast unchecked, so the items given to setPageData must be ones
     * SponsorRvAdapter can bind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> =
        SponsorRvAdapter() as BaseQuickAdapter<Any, *>

    override fun initViews() {
        // The layout's refresh view is not the common_swipe id the base looks up, so it is wired
        // here; stopRefreshing() then ends its spinner.
        binding?.refreshLayout?.let { refresh ->
            swipeRefreshLayout = refresh
            refresh.setOnRefreshListener { onRefreshData() }
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns;
            // because they are tied to the view lifecycle, none outlives onDestroyView.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own coroutine, because collect suspends and a second collect
                // in the same block would never start.
                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                    }
                }
                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }
            }
        }
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadSponsorList(pageIndex, pageSize)
    }
}
