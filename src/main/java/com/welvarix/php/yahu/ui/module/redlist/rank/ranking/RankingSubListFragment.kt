/*
 * Shows one ranking board as a paged list. The board is chosen by an integer index passed in
 * through the fragment arguments. The index feeds both the adapter and every page request sent to
 * the view model. While the view is started, initPaging subscribes to the view model's page
 * results, load-more failures, refresh completion and follow effects, and hands each page to the
 * base class's paging helpers. Row taps either change follow state through the view model or open
 * a user page.
 */
package com.welvarix.php.yahu.ui.module.redlist.rank.ranking

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MonthlyRankingBean
import com.welvarix.php.yahu.ui.module.redlist.adapter.RankingSubListAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRankingSubListBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * 排行榜子列表Fragment
 */
@AndroidEntryPoint
class RankingSubListFragment : Hilt_RankingSubListFragment<FragmentRankingSubListBinding>() {

    private val viewModel by viewModels<RankingSubListViewModel>()

    companion object {
        private const val ARG_INDEX = "index"

        // Puts the index into the arguments Bundle so that it survives when the fragment is
        // recreated.
        fun newInstance(index: Int): RankingSubListFragment {
            return RankingSubListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                }
            }
        }
    }

    /**
     * 获取当前榜单索引
     */
    private fun getIndex(): Int {
        // Falls back to 0 when the arguments or the key are missing, so a fragment created without
        // newInstance shows board 0.
        return arguments?.getInt(ARG_INDEX, 0) ?: 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankingSubListBinding {
        return FragmentRankingSubListBinding.inflate(inflater, container, false)
    }

    /**
     * The cast makes the adapter fit the base class signature, and the click handler casts each
     * item to MonthlyRankingBean, so every list item must be of that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> = RankingSubListAdapter(getIndex()).apply {
        setOnItemChildClickListener { _, view, position ->
            val model = getItem(position) as MonthlyRankingBean
            when (view.id) {
                R.id.tv_follow -> {

                    // A tap is ignored when follow is 2. Otherwise followDone gets true only when
                    // follow is 0, plus the position so that the FollowSuccess effect can redraw
                    // that row.
                    if (model.follow != 2) {
                        viewModel.followDone(model.follow == 0, position, model)
                    }
                }

                R.id.item_avatar_iv -> {

                    // The numeric id is passed as a string under userId.
                    buildPostcard("/moment/minePage")
                        .withString("userName", model.userName)
                        .withString("userId", model.id.toString())
                        .withBoolean("isShowPlanPage", true)
                        .navigation()
                }
            }
        }
    } as BaseQuickAdapter<Any, *>

    override fun getEmptyViewId(): Int = R.layout.layout_moment_empty


    /**
     * 订阅 ViewModel 的列表结果与事件
     */
    override fun initPaging() {

        collectUiEvents(viewModel)

        observeLoading(viewModel)

        // 分页状态与 effect：生命周期安全收集
        val lifecycleOwner = viewLifecycleOwner

        // Last page result applied to this view, so a value replayed on restart is not appended twice.
        var lastAppliedResult: Any? = null

        lifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and started again on restart, so a flow
            // that replays its latest value sends it again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastAppliedResult) return@collect
                        lastAppliedResult = result
                        loadPageData(result.isFirstPage, result.hasMoreData, result.items)

                        // Only a first-page result ends the refresh indicator. Later pages leave
                        // it alone.
                        if (result.isFirstPage){
                            stopRefreshing()
                        }
                    }
                }

                launch {
                    viewModel.loadMoreFailed.collect {
                        onLoadMoreFailed()
                    }
                }

                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }


                launch {
                    // Redraws only the affected row, passing the model as the change payload.
                    viewModel.effects.collect { e ->
                        when (e) {
                            is RankingSubListEffect.FollowSuccess -> {
                                (adapter as? RankingSubListAdapter)?.notifyItemChanged(e.pos, e.model)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 加载页面数据
     *
     * @param pageIndex 页码
     * @param pageSize  每页大小
     */
    override fun loadPage(pageIndex: Int, pageSize: Int) {
        // Each page request carries the board index, so every fragment loads its own ranking.
        viewModel.loadPage(getIndex(), pageIndex, pageSize)
    }

}
