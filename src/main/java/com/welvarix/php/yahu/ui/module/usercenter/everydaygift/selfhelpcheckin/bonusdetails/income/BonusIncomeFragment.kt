/*
 * Shows a paged list of bonus income records in a RecyclerView, driven by state that
 * BonusIncomeViewModel emits. initAdapter sets up the layout manager and divider, then asks the
 * view model for the first load. initLazyViews subscribes to the list state and to load-more
 * failures while the view is at least STARTED. Each state goes to updateList, which either
 * replaces the whole list or appends a page, and scrolling to the end calls onLoadMore to request
 * the next page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsResponse
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.battledragongate.rewardinfo.RewardInfoDialog
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.adapter.BonusIncomeRvAdapter
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBonusIncomeBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 列表 Fragment。仅负责视图渲染与交互绑定；
 * 数据加载、分页与 loading 管理交给 [BonusIncomeViewModel]。
 */
@AndroidEntryPoint
class BonusIncomeFragment : Hilt_BonusIncomeFragment<FragmentBonusIncomeBinding>(), OnLoadMoreListener {

    override fun shouldBindButterKnife() = false

    private val viewModel by viewModels<BonusIncomeViewModel>()

    /**
     * Created on the first non-append state and kept afterwards, so later refreshes reuse it and
     * its click listener is attached only once.
     */
    private var bonusAdapter: BonusIncomeRvAdapter? = null
    /**
     * Inflated once and reattached on every empty state.
     */
    private var emptyView: View? = null
    /**
     * When collection restarts after the view returns to STARTED, the latest state may be
     * delivered again. Comparing it by identity with this reference stops the same page from being
     * added twice.
     */
    private var lastAppendState: BonusIncomeListUiState? = null

    companion object {
        fun newInstance(): BonusIncomeFragment {
            return BonusIncomeFragment()
        }
    }

    override fun initLazyViews() {
        // 所有需要转圈的操作通过 viewModel 执行，进度条统一绑到这里
        observeLoading(viewModel)
        // 单一收口：ViewModel 的状态/事件都在这里一次性订阅
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled below STARTED and relaunched above it, so no UI work
            // runs while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listUiState.collect { state ->
                        state ?: return@collect
                        updateList(state)
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        // Puts the footer into its failed state. This does nothing before the
                        // adapter exists.
                        bonusAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            }
        }
    }

    /**
     * 切换到指定类型。
     */
    fun setFilterType(type: Int) {
        // Returns nothing; the filtered list arrives later through listUiState.
        viewModel.applyFilter(type)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBonusIncomeBinding =
        FragmentBonusIncomeBinding.inflate(inflater, parent, false)

    /**
     * 渲染 ViewModel 推送的列表状态：首次/刷新 → 整体替换 + 空态/底部标志；追加 → 只改 append + 加载更多状态。
     */
    private fun updateList(state: BonusIncomeListUiState) {
        // binding is null when no view exists, and rendering is skipped then.
        val binding = binding ?: return
        if (!state.isAppend) {
            val rvAdapter = bonusAdapter ?: BonusIncomeRvAdapter(state.items, true).also { newAdapter ->
                newAdapter.setOnItemClickListener { adapter, _, position ->
                    if (newAdapter.isIncome) {
                        // position indexes the adapter data directly, and the cast expects every
                        // row to be a PageContentsBean.
                        val item: BonusInfoRecordsResponse.PageContentsBean = adapter.data[position] as BonusInfoRecordsResponse.PageContentsBean
                        val activityName = item.activityName
                        val shareDetail = item.shareDetail
                        // Only rows whose activity name equals the battle_dragon_gate string and
                        // which carry share details open the dialog. The details are copied into
                        // an ArrayList for it.
                        if (TextUtils.equals(getString(R.string.battle_dragon_gate), activityName) && shareDetail != null) {
                            RewardInfoDialog.newInstance(null, true, ArrayList(shareDetail)).show(childFragmentManager, "RewardInfoDialog")
                        }
                    }
                }
                bonusAdapter = newAdapter
            }
            // showEmpty takes priority. If items are empty but showEmpty is false, neither branch
            // runs and the load-more setup is left as it was.
            if (state.showEmpty) {
                showEmptyView(rvAdapter)
            } else if (state.items.isNotEmpty()) {
                // 空列表不启用加载更多
                if (state.hasMoreData) {
                    rvAdapter.adapterAnimation = AlphaInAnimation()
                    rvAdapter.loadMoreModule.setOnLoadMoreListener(this)
                    rvAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
                } else {
                    // For a single final page, the footer shows its end state right away.
                    rvAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // The adapter gets a new mutable copy, so its list is separate from state.items.
            rvAdapter.setNewData(state.items.toMutableList())
            // The adapter is reassigned on every refresh, which also reattaches it after the view
            // is recreated.
            binding.bonusDetailsRv.adapter = rvAdapter
        } else {
            // 追加场景：只改动 adapter 内部内容
            if (binding.bonusDetailsRv.adapter == null) binding.bonusDetailsRv.adapter = bonusAdapter
            if (state === lastAppendState) return
            lastAppendState = state
            if (state.items.isNotEmpty()) {
                bonusAdapter?.addData(state.items)
            }
            // Completing first and then ending gives the right footer. For example, a 10-item last
            // page adds 10 rows, marks the load complete, then shows the end footer.
            bonusAdapter?.loadMoreModule?.loadMoreComplete()
            if (!state.hasMoreData) {
                bonusAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
    }

    // 显示空布局
    private fun showEmptyView(rvAdapter: BonusIncomeRvAdapter) {
        val binding = binding ?: return
        // 复用同一个 emptyView 实例
        if (emptyView == null) {
            val inflater = LayoutInflater.from(activity)
            // The RecyclerView's parent is used only for layout params; the view is not attached
            // to it.
            val parent = binding.bonusDetailsRv.parent as ViewGroup
            emptyView = inflater.inflate(R.layout.empty_view, parent, false)?.apply {
                val emptyTextView: TextView? = findViewById(R.id.tv)
                emptyTextView?.setText(R.string.no_data)
                val emptyButton: Button? = findViewById(R.id.bt)
                emptyButton?.visibility = View.INVISIBLE
            }
        }
        (emptyView?.parent as? ViewGroup)?.removeAllViews()
        rvAdapter.setEmptyView(emptyView!!)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        val binding = binding ?: return
        binding.bonusDetailsRv.layoutManager = LinearLayoutManager(activity)
        binding.bonusDetailsRv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(0x1AFFFFFF)
                .sizeResId(R.dimen.dp_half)
                .marginResId(com.lihang.R.dimen.dp_15, com.lihang.R.dimen.dp_15)
                .build())
        // The first page is requested only after the layout manager and divider are in place.
        viewModel.ensureInitialLoad()
    }

    override fun onLoadMore() {
        // Any new page or failure reaches the list through the collectors in initLazyViews, not
        // through this call.
        viewModel.loadMoreData()
    }
}
