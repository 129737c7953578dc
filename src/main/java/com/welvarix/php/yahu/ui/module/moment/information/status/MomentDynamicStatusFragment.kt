/*
 * Shows a paged, pull-to-refresh list of moment dynamics. A route argument picks between two
 * modes, which set the title, the adapter and the query together. loadPage hands page requests to
 * the view model. Its results and failure or finish signals come back through three flows that are
 * collected while the view is started. Tapping a row opens the detail route with that item and its
 * position.
 */
package com.welvarix.php.yahu.ui.module.moment.information.status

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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentDynamicStatusAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentDynamicStatusBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/moment/myStatus;Fragment")
@AndroidEntryPoint
class MomentDynamicStatusFragment : Hilt_MomentDynamicStatusFragment<FragmentMomentDynamicStatusBinding>() {

    private val viewModel: MomentDynamicStatusViewModel by viewModels()

    @JvmField
    @Autowired(name = "booleanValue")
    var checkMessage = false

    @StringRes
    override fun getCenterTitleRes(): Int {
        return if (checkMessage) R.string.check_message else R.string.post_refined
    }

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched on the
            // next start, so a stopped view gets no list updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until its flow
                // ends, and a single block would never reach the later collectors.
                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends the refresh indicator; appended pages
                        // leave it alone.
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
                    // Ends the refresh indicator on its own signal, without needing a listResult.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        // This is an unchecked cast, and the click handler casts items back to MomentDynamicModel,
        // so every item in this adapter must be that type.
        val adapter: BaseQuickAdapter<Any, *> = MomentDynamicStatusAdapter(checkMessage) as BaseQuickAdapter<Any, *>
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MomentDynamicModel
            // For a tap on row 3, the detail screen gets that item, pos 3 and needRefreshData
            // true.
            buildPostcard("/moment/dynamicDetail")
                .withSerializable("dynamicItem", item)
                .withBoolean("needRefreshData", true)
                .withInt("pos", position)
                .navigation()
        }
        return adapter
    }

    override fun getEmptyViewResId(): Int =   R.layout.layout_moment_empty

    public override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(checkMessage, pageIndex, pageSize)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Adds a 1-line divider with a 20dp margin on each side.
        recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .marginResId(R.dimen.dp_20, R.dimen.dp_20)
                .colorResId(R.color.color_2a314a)
                .sizeResId(R.dimen.line_dimen_dp_1)
                .build()
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentMomentDynamicStatusBinding {
        // attachToParent is false because the fragment attaches the returned view itself.
        return FragmentMomentDynamicStatusBinding.inflate(inflater, parent, false)
    }
}
