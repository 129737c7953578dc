/*
 * Activity that, when created, opens the main route with main_type 2 and switch_to_sport set, then
 * finishes itself. Its other handlers drive a lazily built MatchListFragment and the shared view
 * model. An activity result or regained window focus triggers an event refresh, gated by the view
 * model's lastRequestEventsApiTime. Stopping, pausing and destroying dismiss dialogs, stop the
 * fragment's helper, record time on the page and cancel banner polling.
 */
package com.norvonor.sport.ui.pages.matches

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.databinding.ObservableDouble
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.base.activity.createBindingDelegate
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityMatchListBinding
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.matches.banner.repository.BannerFactory
import com.norvonor.sport.ui.pages.matches.banner.repository.BannerSource
import com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents
import com.welvarix.sport.sdk.core.network.utils.isWithin10s
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Deprecated("自用体育已经废弃，此界面已无用")
@AndroidEntryPoint
@Route(path = "/matches_page/main")
class MatchListActivity : Hilt_MatchListActivity() {
  @Inject
  @JvmField
  var connectivityChecker: ConnectivityChecker? = null

  @Inject
  lateinit var sharedEvents: SportModuleSharedEvents

  private var comboBetDialog: ComboBetDialogFragment? = null

  /**
   * Captured at construction; onDestroy subtracts it from the current time and divides by 1000, so
   * 12500 ms on the page is recorded as 12 seconds.
   */
  val createdTimeMillis = timestampMillis()

  val weakHandler: WeakHandler by lazy { WeakHandler() }
  /**
   * The lazy inflates the stub only once, and the result is cast to ImageView, so the stub's
   * layout must be an ImageView.
   */
  private val noConnectionView: ImageView by lazy {
    findViewById<ViewStub>(R.id.stub_no_connection).inflate() as ImageView
  }
  internal val viewModel: MatchListViewModel by viewModels()
  private val bannerSource: BannerSource.Builder by lazy { BannerFactory().create(this) }
  internal val matchListFragment: MatchListFragment by lazy {
    // Created with an empty argument Bundle on first access, so whichever handler reads it first,
    // for example onPause, builds the instance.
    Fragment.instantiate(
      this,
      MatchListFragment::class.java.name,
      Bundle(),
    ) as MatchListFragment
  }
  internal val binding by createBindingDelegate<MatchListActivity, ActivityMatchListBinding>(R.layout.activity_match_list)

  /**
   * Returns false both when no checker was injected and when the checker reports no connection.
   */
  fun isConnected(): Boolean = connectivityChecker?.isConnected == true

  override fun onActivityResultCallback(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      if (result.data != null) {
        // With result data, a non-empty league id list replaces the filter before a
        // pull-to-refresh fetch; a missing or empty list keeps the current filter but still
        // refreshes.
        result.data?.getStringArrayListExtra("request_data_for_competition_ids_filter")
          ?.let { ids ->
            if (ids.isNotEmpty()) {
              matchListFragment.uiHelper.setFilterLeagueIds(ids)
            }
          }
        matchListFragment.fetchEvents(isPolling = false, isLoadMore = false, isPullToRefresh = true)
      } else {
        // Without data, a plain fetch runs only when isWithin10s holds for the last events request
        // time.
        val lastRequestTime = viewModel.lastRequestEventsApiTime.get()
        if (lastRequestTime.isWithin10s()) {
          matchListFragment.fetchEvents(isPolling = false, isLoadMore = false)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QYApp.getInstance().appRouter
      .build("/main/main")
      .withInt("main_type", 2)
      .withBoolean("switch_to_sport", true)
      .navigation()
    // finish follows the navigation at once, so this activity closes as soon as the main route is
    // requested.
    finish()
  }

  override fun onDestroy() {
    Umeng.recordPageDuration(
      eventId = "residence_time_of_page",
      label = "赛事列表",
      duration = ((timestampMillis() - createdTimeMillis) / 1000).toInt(),
    )

    // Pending messages with what 0 are cleared before super.onDestroy, and both banner polling
    // keys are cancelled after it.
    weakHandler.removeMessages(0)
    super.onDestroy()

    bannerSource.dataSource.cancelPolling("polling_banner_api")
    bannerSource.dataSource.cancelPolling("polling_announcement_api")
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // backKeyEnabled is a companion flag shared by every instance; when it is false, back falls
    // through to the default handling.
    if (backKeyEnabled && keyCode == KeyEvent.KEYCODE_BACK) {
      finish()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onPause() {
    super.onPause()
    matchListFragment.uiHelper.onStop()
  }

  override fun onResume() {
    super.onResume()
    val comboFloatView = binding.comboFloatView
    comboFloatView.animateIn()
  }

  override fun onStop() {
    super.onStop()
    // Dismissing while allowing state loss avoids failing when onStop runs after the instance
    // state has been saved.
    matchListFragment.betDialog?.dismissAllowingStateLoss()
    comboBetDialog?.dismissAllowingStateLoss()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    viewModel.windowHasFocus.set(hasFocus)
    if (hasFocus) {
      viewModel.fetchUserBalance()

      // 距上次请求赛事数据超过 10 秒时刷新
      if (!viewModel.lastRequestEventsApiTime.get().isWithin10s()) {
        // 尚未请求过赛事数据
        if (viewModel.lastRequestEventsApiTime.get() == 0L) {
          bannerSource.dataSource.fetchBanner(false)
        }
        // 触发刷新
        matchListFragment.binding.page.refresh()

        matchListFragment.fetchMenu(viewModel.marketTypeRequest)
      }
    }
  }

  fun startAddBetToComboAnimation(target: View) {
    binding.comboFloatView.attachToTarget(target)
  }

  companion object {
    /**
     * Global mutable flag read by onKeyDown in every instance.
     */
    var backKeyEnabled: Boolean = true

    /**
     * Process-wide observable balance that starts at 0.0; nothing in this class writes it.
     */
    val cachedBalance: ObservableDouble = ObservableDouble(0.0)
  }
}
