/*
 * Shows bailout records as a paged list that is reachable at the route path on the class. Page
 * requests arrive through loadPage and go to the view model. Results come back on three flows
 * collected in observeViewModel, which drive setPageData, loadMoreFailed and stopRefreshing. After
 * the inherited setup, the list gets a vertical layout and dividers.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.adapter.BailoutRecordAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSelfXimaRecordBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/preferential/selfHelp/bailoutRecord")
@AndroidEntryPoint
class SelfBailoutRecordFragment :
    Hilt_SelfBailoutRecordFragment<FragmentSelfXimaRecordBinding>() {

    /**
     * Scoped by viewModels(), so one instance serves both loadPage and observeViewModel and
     * outlives configuration changes.
     */
    private val viewModel: SelfBailoutRecordViewModel by viewModels()

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Collection runs only while the view is at least STARTED and restarts after each stop.
        // Each flow gets its own child coroutine because collect suspends, so one coroutine would
        // only reach the first flow.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.collect {
                        setPageData(it.isFirstPage, it.hasMoreData, it.items)
                        // Only a first-page result ends the refreshing state. Later pages leave it
                        // alone.
                        if (it.isFirstPage) {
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
                    // Ends refreshing on a signal separate from list results.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    override fun getTitleType(): Int {
        return 2
    }

    override fun getTitleMode(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int = R.string.self_help_bonus_record

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        // The unchecked cast fits the typed adapter into the base class's Any-typed slot.
        return BailoutRecordAdapter(ArrayList()) as BaseQuickAdapter<Any, *>
    }

    override fun loadPage(pageNum: Int, pageSize: Int) {
        viewModel.loadPage(pageNum, pageSize)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSelfXimaRecordBinding {
        return FragmentSelfXimaRecordBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // If recyclerView is null here, no layout manager or divider is added.
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Half-dp lines in the common divider color, inset 10dp on the left and right.
            it.addItemDecoration(HorizontalDividerItemDecoration.Builder(it.context).sizeResId(R.dimen.dp_half).colorResId(R.color.common_divide_color).marginResId(R.dimen.dp_10,R.dimen.dp_10).build())
        }
    }

    override fun getEmptyViewResId(): Int {
        return R.layout.layout_common_empty_view
    }

}
