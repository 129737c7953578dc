/*
 * Shows a paged list of self-service xima records. The inherited paging logic calls loadPage,
 * which passes the request to the view model. The view model's result, load-more-failure and
 * refresh-finished flows are collected while the view is at least STARTED. Each is fed back into
 * the inherited setPageData, loadMoreFailed and stopRefreshing calls.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSelfXimaRecordBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 自助洗码记录页面 Mvvm
 */
@AndroidEntryPoint
@Route(path = "/preferential/selfHelp/ximaRecord;Fragment")
class SelfXimaRecrodFragment : Hilt_SelfXimaRecrodFragment<FragmentSelfXimaRecordBinding>(){

    override fun getTitleType(): Int = 1
    override fun getCenterTitleRes(): Int = R.string.xima_record

    /**
     * viewModels() scopes the view model to this fragment, so it and its flows survive
     * configuration changes.
     */
    private val viewModel: SelfXimaRecordViewModel by viewModels()

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        /**
         *  使用 viewLifecycleOwner.lifecycleScope:
         *
            生命周期范围：viewLifecycleOwner.lifecycleScope 与视图的生命周期绑定。当 Fragment 的视图被销毁时，所有在此作用域内的协程都会被取消。
            适用场景：适用于那些与 UI 相关的操作，比如响应用户交互、更新 UI 组件等。
            即使 Fragment 从返回栈中弹出，只要其视图还未被销毁，相关的协程仍然会继续执行。
         *
         */
        // 收集分页数据、加载更多失败及刷新完成事件
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels all three collectors when the view falls below STARTED and
            // restarts them when it returns, so stopped views receive no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own coroutine because collect suspends until cancelled,
                // and a second collect in the same block would never start.
                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends the refresh indicator; later pages are
                        // load-more results.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        loadMoreFailed()
                    }
                }
                launch {
                    // Lets the view model end the refresh indicator without emitting a list
                    // result.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }

    }
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        // The cast is unchecked because the base class expects an adapter of Any; the adapter
        // starts with an empty list.
        return SelfXimaRecordAdapter(ArrayList()) as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int = R.layout.layout_common_empty_view
    /**
     * Page and pageSize come from the base class and are forwarded unchanged.
     */
    override fun loadPage(page: Int, pageSize: Int) {
        viewModel.loadPage(page, pageSize)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSelfXimaRecordBinding {
        return FragmentSelfXimaRecordBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The base setup runs first, before the layout manager and divider are added here.
        super.setupRecyclerView(savedInstanceState)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dp_half)
                    .colorResId(R.color.common_divide_color)
                    .marginResId(R.dimen.dp_10, R.dimen.dp_10).build()
            )
        }
    }


}
