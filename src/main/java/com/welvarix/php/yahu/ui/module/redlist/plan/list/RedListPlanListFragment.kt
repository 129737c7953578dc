/*
 * Shows a paged, pull-to-refresh list of red-list plans filtered by the injected leagueId and
 * matchId. initViewsAndEvents wires refresh and load-more to fetchPlanList, builds the adapter,
 * then requests the first page. observeViewModel collects three view-model streams. Result pages
 * go to showPlanList, which replaces or appends adapter data. pageFinished stops the page
 * indicator, and effects either update one plan in place or open the buy dialog. setupRecyclerView
 * must run before any result arrives, because showPlanList uses the lateinit adapter without
 * checking it.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.RedListPlanCommonRvAdapter
import com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedListPlanListBinding
import kotlinx.coroutines.launch

/**
 * 红单方案列表Fragment
 */
@Route(path = "/redList/planList")
class RedListPlanListFragment :
  Hilt_RedListPlanListFragment<FragmentRedListPlanListBinding>() {

  @Autowired(name = "leagueId")
  @JvmField
  var leagueId: String? = null

  @Autowired(name = "matchId")
  @JvmField
  var matchId: String? = null

  private val viewModel: RedListPlanListViewModel by viewModels()

  /**
   * One pool per fragment instance, cleared and capped each time setupRecyclerView runs.
   */
  private val recycledViewPool: RecyclerView.RecycledViewPool by lazy {
    RecyclerView.RecycledViewPool()
  }
  /**
   * Assigned only in setupRecyclerView; markPlanPurchased checks isInitialized before touching it.
   */
  private lateinit var planAdapter: RedListPlanCommonRvAdapter

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): FragmentRedListPlanListBinding = FragmentRedListPlanListBinding.inflate(inflater, parent, false)

  override fun observeViewModel() {
    collectUiEvents(viewModel)
    observeLoading(viewModel)

    viewLifecycleOwner.lifecycleScope.launch {
      // All three collectors are cancelled when the view drops below STARTED and restarted when it
      // returns, so no list update or dialog is handled while stopped.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.listResult.collect { data ->
            showPlanList(data.isFirst, data.hasMoreData, data.items)
          }
        }
        launch {
          // Ends the refresh or load-more indicator without changing the adapter data.
          viewModel.pageFinished.collect {
            binding?.page?.finish()
          }
        }
        launch {
          viewModel.effects.collect { effect ->
            when (effect) {
              is RedListPlanListEffect.RefreshPlanStatus -> {
                markPlanPurchased(effect.planId)
              }

              is RedListPlanListEffect.NavigateBuyPlanDialog -> {
                RedListPlanBuyDialog.newInstance(
                  effect.planId,
                  effect.info
                ).show(childFragmentManager, "buy_plan_dialog")
              }
            }
          }
        }
      }
    }
  }

  /**
   * 获取方案列表
   *
   * @param loadMore false-下拉刷新 true-加载更多
   */
  private fun fetchPlanList(loadMore: Boolean = false) {
    viewModel.fetchRedListPlan(leagueId, matchId, loadMore)
  }

  /**
   * 显示红单方案列表
   *
   * @param isFirst 是否第一页，用于判断是刷新还是追加数据
   * @param hasMoreData 是否还有更多数据
   * @param data 方案列表
   */
  private fun showPlanList(isFirst: Boolean, hasMoreData: Boolean, data: List<RedListPlanCommonModel>) {
    // Appending: an empty later page leaves both the adapter and the page indicator untouched in
    // this branch.
    if (!isFirst) {
      // 追加数据
      if (data.isNotEmpty()) {
        planAdapter.addData(data)
        binding?.page?.finish(hasMore = hasMoreData)
      }
      return
    }
    // First page. For example, 5 items with hasMoreData true shows the content with load-more
    // available and jumps to the top. 0 items shows the empty state and clears the adapter.
    val list = if (data.isNotEmpty()) {
      binding?.page?.showContent(hasMoreData)
      binding?.list?.scrollToPosition(0)
      data.toMutableList()
    } else {
      binding?.page?.showEmpty()
      mutableListOf()
    }
    planAdapter.setList(list)
  }

  override fun initViewsAndEvents(savedInstanceState: Bundle?) {
    super.initViewsAndEvents(savedInstanceState)
    binding?.page?.apply {
      setEnableLoadMore(true)
      setEnableRefresh(true)
      onRefresh {
        // The refresh call runs inside scopeLife bound to this fragment's ON_DESTROY event.
        // Load-more below does the same with loadMore true.
        this@RedListPlanListFragment.scopeLife(Lifecycle.Event.ON_DESTROY) {
          fetchPlanList()
        }
      }
      onLoadMore {
        this@RedListPlanListFragment.scopeLife(Lifecycle.Event.ON_DESTROY) {
          fetchPlanList(true)
        }
      }
    }
    setupRecyclerView()
    // 初始化加载数据
    fetchPlanList()
  }

  /**
   * 设置列表
   */
  private fun setupRecyclerView() {
    binding?.apply {
      page.preloadIndex = -1 // 关闭预加载
      page.setEnableAutoLoadMore(false) // 禁用滑动来加载更多数据
      page.setEnableOverScrollDrag(true)
      // Load-more is not offered when the items do not fill the screen.
      page.setEnableLoadMoreWhenContentNotFull(false)
      recycledViewPool.apply {
        clear()
        // These caps take effect only if the adapter reports these layout ids as its view types.
        setMaxRecycledViews(R.layout.item_red_list_plan_show_common, 10)
        setMaxRecycledViews(R.layout.item_red_list_plan_hide_common, 10)
      }
      // With no animator, notifyItemChanged in markPlanPurchased redraws the row without a change
      // animation.
      list.itemAnimator = null
      list.setRecycledViewPool(recycledViewPool)
      list.setHasFixedSize(true)
      list.setItemViewCacheSize(20)
      planAdapter = RedListPlanCommonRvAdapter().apply {
        setOnItemClickListener { adapter, _, position ->
          val vo = adapter.getItem(position) as RedListPlanCommonModel
          // Every item click is counted before navigating.
          viewModel.countPlanClick(vo.id?.toString())
          // 方案详情页
          if (vo.userId?.toString() == MomentRepository.instance.momentUserId) {
            // 点击跳转到我发布的方案
            buildPostcard("/moment/redList/myOrderDetail").withInt("planId", vo.id ?: 0)
              .navigation()
          } else {
            // Other users' plans open the generic detail page, which takes the id as a string, not
            // an int.
            buildPostcard("/red_list/planDetail")
              .withString("id", vo.id.toString()).navigation()
          }
        }
        setOnItemChildClickListener { adapter, view, position ->
          val vo = adapter.getItem(position) as RedListPlanCommonModel
          viewModel.countPlanClick(vo.id?.toString())
          // Each child click is counted first; ids not listed here do nothing beyond the count.
          when (view.id) {
            // 触发查看方案
            R.id.item_follow_orders_tv -> buildPostcard("/red_list/planDetail")
              .withString(
                "id",
                vo.id.toString()
              ).navigation()

            R.id.item_points_locked_tv -> {
              viewModel.onUnlockPlan(vo.id?.toString())
            }
            R.id.item_avatar_iv -> {
              buildPostcard("/moment/minePage")
                .withString("userName", vo.userName)
                .withString("userId", vo.userId.toString())
                .withBoolean("isShowPlanPage", true)
                .navigation()
            }
          }
        }
      }
      list.adapter = planAdapter
    }
  }

  /**
   * Marks one plan as bought in place. It matches the first item whose id string equals the given
   * id. A null id never matches, because orEmpty turns a null item id into a non-null string. For
   * example, numberBuyer 4 becomes 5 and whetherBuyer is set to 1, then only that row is rebound.
   */
  private fun markPlanPurchased(id: String?) {
    if (!::planAdapter.isInitialized) return
    val index = planAdapter.data.indexOfFirst { it.id?.toString().orEmpty() == id }
    if (index < 0) return
    val plan = planAdapter.data[index]
    plan.whetherBuyer = 1
    plan.numberBuyer = plan.numberBuyer + 1
    planAdapter.notifyItemChanged(index)
  }

  override fun onPause() {
    super.onPause()

    // Only an active pull-to-refresh is finished here; a load-more in progress is left running.
    if (binding?.page?.isRefreshing == true) {
      // 页面不可见时结束刷新状态
      binding?.page?.finish()
    }
  }
}
