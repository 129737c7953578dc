/*
 * Shows a paged list of follow or fan entries for a user, with userId, pageType and a select-mode
 * flag injected by the router. loadPage forwards each page request to FollowFansViewModel, and the
 * results come back through the view model's flows, which initViews collects while the view is at
 * least STARTED. listResult supplies the page data and ends refreshing on the first page, while
 * separate flows report load-more failures and refresh ends. A row tap either returns the entry to
 * the view model and closes, or opens that user's page. Follow toggles go to the view model, whose
 * FollowSuccess effect redraws that row.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.moment.adapter.FollowFansAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentFollowFansBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/moment/FollowFansList;Fragment")
class FollowFansFragment : Hilt_FollowFansFragment<FragmentMomentFollowFansBinding>() {
  @JvmField @Autowired(name = "userId") var userId: String? = null
  /**
   * The router requires this value. A value of 1 picks the attention title and any other value
   * picks the fans title, and it is also passed unchanged to every page load.
   */
  @JvmField @Autowired(name = "pageType", required = true) var pageType: Int = 0
  @JvmField @Autowired(name = "booleanValue") var selectMode: Boolean = false

  val viewModel: FollowFansViewModel by viewModels()

  override fun getTitleType(): Int = 1
  override fun getCenterTitleRes(): Int = if (pageType == 1) R.string.mine_attention else R.string.mine_fans
  override fun createAdapter(): BaseQuickAdapter<Any, *> {
    return FollowFansAdapter().apply {
      // The adapter reports each follow toggle with its row position, so the view model can later
      // emit FollowSuccess for that same position.
      setOnFollowDoneListener { isFollow, pos, item -> viewModel.followDone(isFollow, pos, item) }
      setOnItemClickListener { adapter, _, position ->
        val fansDetailModel = adapter.getItem(position) as MomentFollowFansModel
        // In select mode a tap hands the chosen fan back instead of opening their page
        if (selectMode) {
          viewModel.notifySelectedFans(fansDetailModel)
          // After the selection is handed over, the fragment closes at once instead of staying on
          // the list.
          onBackClick()
        } else {
          buildPostcard("/moment/minePage")
              .withString("userName", fansDetailModel.userName)
              .withString("userId", fansDetailModel.userId)
              .navigation()
        }
      }
    } as BaseQuickAdapter<Any, *>
  }
  override fun getEmptyViewResId(): Int = R.layout.layout_moment_empty
  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMomentFollowFansBinding {
    return FragmentMomentFollowFansBinding.inflate(inflater, container, false)
  }

  override fun setupRecyclerView(savedInstanceState: Bundle?) {
    super.setupRecyclerView(savedInstanceState)
    // Dividers are inset on both sides by the dp_20 dimension and drawn at the line_dimen_dp_1
    // thickness.
    recyclerView?.addItemDecoration(
        HorizontalDividerItemDecoration.Builder(context)
            .marginResId(R.dimen.dp_20, R.dimen.dp_20)
            .sizeResId(R.dimen.line_dimen_dp_1)
            .colorResId(R.color.color_2a314a)
            .build()
    )
  }

  override fun initViews() {
    collectUiEvents(viewModel)
    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels the four collectors when the view drops below STARTED and
      // relaunches them on return. Each collector has its own launch, so one suspended collect
      // does not block the others.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.listResult
              .collect {
                setPageData(it.isFirstPage, it.hasMoreData, it.items)
                // Only a first-page result stops the refresh indicator, because later pages come
                // from load-more rather than refresh.
                if (it.isFirstPage) {
                  stopRefreshing()
                }
              }
        }
        launch {
          viewModel.loadMoreFailed.collect { loadMoreFailed() }
        }
        launch {
          viewModel.refreshFinished.collect { stopRefreshing() }
        }
        launch {
          viewModel.effects
              .collect {
                when (it) {
                  is FollowFansEffect.FollowSuccess -> {
                    // FollowFansAdapter binds no payloads: the row is bound again in full
                    (adapter as? FollowFansAdapter)?.notifyItemChanged(it.pos)
                  }
                }
              }
        }
      }
    }
  }

  override fun loadPage(pageIndex: Int, pageSize: Int) {
    // userId may be null here and is passed through as is, together with the injected pageType.
    viewModel.loadPage(userId, pageType, pageIndex, pageSize)
  }
}
