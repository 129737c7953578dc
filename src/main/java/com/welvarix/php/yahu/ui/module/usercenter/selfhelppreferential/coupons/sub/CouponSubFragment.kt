/*
 * Shows one status tab of a paged coupon list and reacts to taps on its items. The tab's status
 * comes in as a route argument and is handed to its own CouponSubViewModel, which loads pages and
 * emits results, failures and one-off effects. The fragment collects these while its view is
 * started and feeds them to the base paging helpers. It also links to the CouponsViewModel shared
 * with the host activity: it takes refresh signals from the host and reports list sizes back to
 * it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsViewModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.adapter.CouponsRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.detail.CouponUsedDetailDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentCouponSubBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/couponsSub;Fragment")
class CouponSubFragment : Hilt_CouponSubFragment<FragmentCouponSubBinding>() {

  /**
   * Filled by ARouter's Autowired injection from the route arguments. It stays null if the caller
   * passed no status.
   */
  @JvmField @Autowired var status: String? = null
  private val subViewModel by viewModels<CouponSubViewModel>()
  /**
   * Scoped to the host activity, so every coupon tab shares this instance.
   */
  private val couponsViewModel by activityViewModels<CouponsViewModel>()

  override fun observeViewModel() {
    collectUiEvents(viewModel = subViewModel)
    viewLifecycleOwner.lifecycleScope.launch {
      // Collectors run only while the view is at least STARTED. They are cancelled on stop and
      // relaunched on start, so nothing updates a stopped or destroyed view.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // 分页处理结果
        launch {
          subViewModel.listResult.collect {
            loadPageData(it.isFirstPage, it.hasMoreData, it.items)
            // Only a first-page result ends the refresh indicator. Later pages come from
            // load-more, which the base class tracks itself.
            if (it.isFirstPage) {
              stopRefreshing()
            }
          }
        }
        // 分页加载失败
        launch {
          subViewModel.loadMoreFailed.collect { onLoadMoreFailed() }
        }
        launch {
          subViewModel.refreshFinished.collect { stopRefreshing() }
        }
        launch {
          couponsViewModel.availableListRefresh.collect {
            // The sub view model decides whether this tab reacts to the host's refresh of the
            // available list.
            subViewModel.onAvailableListRefreshFromHost()
          }
        }
        launch {
          subViewModel.effects.collect { effect ->
            when (effect) {
              is CouponSubEffect.ShowUsageDetail -> {
                CouponUsedDetailDialog.newInstance(
                  isDepositCoupon = effect.isDepositCoupon,
                  detailResponse = effect.response
                ).show(childFragmentManager, "couponUsedDetail")
              }
              CouponSubEffect.RequestRefresh -> {
                // Re-enters the base refresh path, which requests the first page again.
                onRefresh()
              }
              is CouponSubEffect.ReportTotalSize -> {
                // Sends this tab's item count to the host, keyed by status.
                couponsViewModel.reportTotalSize(effect.status, effect.size)
              }
            }
          }
        }
      }
    }
  }

  override fun loadPage(pageIndex: Int, pageSize: Int) {
    subViewModel.loadPage(pageIndex, pageSize)
  }

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCouponSubBinding {
    return FragmentCouponSubBinding.inflate(inflater, parent, false)
  }

  override fun createAdapter(): BaseQuickAdapter<Any, *> {
    // The cast lets the base class hold the adapter as Any items. The click listener casts each
    // item back to CouponsModel.
    return CouponsRvAdapter() as BaseQuickAdapter<Any, *>
  }

  override fun getEmptyViewId(): Int {
    return R.layout.empty_view_coupons
  }

  override fun initAdapter(savedInstanceState: Bundle?) {
    // The status is bound before the base adapter setup runs, so the view model already knows its
    // tab when paging starts.
    subViewModel.bindStatus(status)
    super.initAdapter(savedInstanceState)
    adapter?.setOnItemClickListener { adapter, _, position ->
      val data: CouponsModel = adapter.data[position] as CouponsModel
      // Status values other than 1, 2 and 3 do nothing on tap.
      when (data.couponStatus) {
        1 -> {
          // For status 1, only coupon types 319 and 419 open the share page, each with its own
          // mode. Other types are ignored.
          when (data.couponType) {
            319 -> {
              buildPostcard("/preferential/couponsShare")
                .withString("mode", "useDepositCoupon")
                .withSerializable("model", data)
                .navigation()
            }
            419 -> {
              buildPostcard("/preferential/couponsShare")
                .withString("mode", "usePacketCoupon")
                .withSerializable("model", data)
                .navigation()
            }
          }
        }
        2 -> {
          // The result comes back as a ShowUsageDetail effect, which opens the detail dialog.
          subViewModel.queryUsageDetail(data)
        }
        3 -> {
          showErrorMessage("该优惠券已失效")
        }
      }
    }
  }
}
