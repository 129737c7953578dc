/*
 * Shows unsettled and settled bet slips in a two-tab pager and sends the view model's one-shot
 * success and error events to the child page they concern. onViewCreated must create the platform
 * UI helper and both child fragments before setupViewPager, because the adapter returns those
 * field instances and the tab indicator colour reads the platform name stored just before. Page
 * selection keeps currentPage current, and getCurrentFragment uses it to find the visible child by
 * the pager's "f" plus position tag. Cash-out results reach the helper only for three platform
 * names.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.android.ifNotNull
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentBettingSlipBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/matches_page/bettingSlip;Fragment")
@AndroidEntryPoint
class BettingSlipFragment : Hilt_BettingSlipFragment() {

    // ViewModel
    val viewModel by viewModels<BettingSlipViewModel>()

    // 平台UI帮助类
    lateinit var uiHelper: BettingSlipUiHelper

    // 注单已结算Fragment
    lateinit var settledFragment: SettledFragment

    // 注单未结算Fragment
    lateinit var unSettledFragment: UnSettledFragment

    // 是否显示结算Tab页
    fun shouldShowSettledPage(): Boolean {
        // A stored string wins: "true" gives true and any other string gives false. Only when no
        // string is stored does it fall back to the boolean, which defaults to true. A null
        // arguments bundle also gives true.
        return arguments?.let { bundle ->
            bundle.getString("navigation_settled_page")?.let {
                it == "true"
            } ?: bundle.getBoolean("navigation_settled_page", true)
        } ?: true
    }

    // 当前页面
    var currentPage: Int = 0

    // 提现成功的订单数量
    private var cashOutCount: Int = 0

    // Tab页标题列表
    private val tabTitles = getStringArray(R.array.tabs_betting_slip)

    // 页面监听回调
    fun interface OnJumpHomeListener {
        fun onJumpHome()
    }

    /**
     * Created on first use; onDestroyView clears its pending messages with what 0.
     */
    val weakHandler by lazy {
        WeakHandler()
    }

    private var onJumpHomeListener: OnJumpHomeListener? = null

    fun getOnJumpHomeListener(): OnJumpHomeListener? {
        return onJumpHomeListener
    }

    fun setOnJumpHomeListener(listener: OnJumpHomeListener?) {
        onJumpHomeListener = listener
    }

    lateinit var binding: FragmentBettingSlipBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBettingSlipBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        weakHandler.removeMessages(0)
        // Needs uiHelper to have been assigned in onViewCreated; a lateinit field read before
        // assignment throws.
        uiHelper.release()
        uiHelper.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An explicit argument takes priority over the platform held by DataManager.
        val identifierName = arguments?.getString("platform_identifier")
            ?: DataManager.getCurrentPlatform().name
        viewModel.platformIdentifierName.set(identifierName)

        // Three known names map straight to their identifiers, and any other name goes through
        // DataManager.parsePlatform. The cast throws if the factory returns a different type.
        uiHelper = when (identifierName) {
            "FB" -> UiHelperFactory.create(PlatformIdentifier.FB, this) as BettingSlipUiHelper
            "OB" -> UiHelperFactory.create(PlatformIdentifier.OB, this) as BettingSlipUiHelper
            "BTI" -> UiHelperFactory.create(PlatformIdentifier.BTI, this) as BettingSlipUiHelper
            else -> UiHelperFactory.create(DataManager.parsePlatform(identifierName), this) as BettingSlipUiHelper
        }

        // 页面准备
        viewModel.isSettledPage = shouldShowSettledPage()
        val args = Bundle()
        // Both children are built once per view with empty bundles, and the adapter hands back
        // these same instances. context!! throws if the fragment is not attached.
        settledFragment = Fragment.instantiate(context!!, SettledFragment::class.java.name, args) as SettledFragment
        val unSettledArgs = Bundle()
        unSettledFragment = Fragment.instantiate(context!!, UnSettledFragment::class.java.name, unSettledArgs) as UnSettledFragment

        // 绑定主机
        uiHelper.bindHost(this)
        setupViewPager()
        // Runs pending child fragment transactions at once, before the page callback and the
        // observer are registered.
        childFragmentManager.executePendingTransactions()
        registerPageChangeCallback()
        observeViewModel()
    }

    private fun setupViewPager() {
        // Item count comes from the tab title array, but only positions 0 (unsettled) and 1
        // (settled) are mapped; a longer array would make createFragment throw at position 2.
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> unSettledFragment
                    1 -> settledFragment
                    else -> error("createFragment error!")
                }
            }
        }

        // With autoRefresh true, the mediator re-runs configureTab whenever the adapter's data
        // changes.
        TabLayoutMediator(binding.tabs, binding.viewPager, true) { tab, position ->
            configureTab(tab, position)
        }.attach()

        with(binding.tabs) {
            tabMode = TabLayout.MODE_FIXED
            tabGravity = TabLayout.GRAVITY_FILL
            isTabIndicatorFullWidth = false
            // Uses one indicator colour for "FB" and another for every other name, so
            // platformIdentifierName must already be set.
            setSelectedTabIndicatorColor(
                getViewColor(if (viewModel.platformIdentifierName.get()?.toString() == "FB") R.color.color_4f8daf else R.color.color_c8a96f)
            )
        }

        binding.viewPager.disableOverScroll()
        // With only two pages, a limit of 1 keeps both children alive while either one is shown.
        binding.viewPager.offscreenPageLimit = 1
        // 根据页面标志设置默认选中页面
        val isSettledPage = viewModel.isSettledPage
        // isSettledPage true opens page 0 (unsettled) and false opens page 1 (settled). For
        // example, the argument "false" selects settledFragment. currentPage is set to match, so
        // the first onPageSelected for this page does nothing.
        binding.viewPager.setCurrentItem(if (!isSettledPage) 1 else 0)
        currentPage = if (!isSettledPage) 1 else 0
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
        tab.view.background = null
    }

    private fun registerPageChangeCallback() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips re-selection of the page already recorded, including the initial one.
                if (position != currentPage) {
                    currentPage = position
                    // Tab页变化，自动刷新
                    if (position == 0 && viewModel.cashOutAcceptedPurchaseIds.size != cashOutCount) {
                        // Refreshes only when moving to page 0 and the accepted cash-out count
                        // differs from the last one seen. For example, if the count goes from 0 to
                        // 2, cashOutCount becomes 2 and settledFragment.refreshSlip(0) runs once;
                        // a later return with 2 still held does nothing.
                        cashOutCount =
                            viewModel.cashOutAcceptedPurchaseIds.size
                        settledFragment.refreshSlip(0)
                    }
                }
            }
        })
    }

    // 监听ViewModel
    private fun observeViewModel() {
        // The LiveData observer is registered only once the view lifecycle reaches started, and it
        // is tied to viewLifecycleOwner.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiForDisplay.observe(viewLifecycleOwner) { event ->
                if (event != null) {
                    // 请求注单失败
                    val showError = event.showError
                    // Checking isHandled before consumeContent means an error is acted on once,
                    // even if the same UI state is delivered again.
                    if (showError != null && !showError.isHandled()) {
                        val exception: SdkException? = showError.consumeContent()
                        if (exception != null) {
                            hideLoadingDialog()
                            val message = uiHelper.toErrorMessage(exception)
                            // The error goes to whichever child sits at currentPage; if no
                            // fragment has that tag yet, nothing is shown.
                            when (val fragment = getCurrentFragment()) {
                                is SettledFragment -> {
                                    if (fragment.isAdded && !fragment.isRemoving) {
                                        fragment.setLoadState(2)
                                        fragment.showError(message, exception.code)
                                    }
                                }

                                is UnSettledFragment -> {
                                    // The unsettled page reports state 2 through onStateChanged
                                    // and does not show errors with code "0400527".
                                    if (fragment.isAdded && !fragment.isRemoving && exception.code != "0400527") {
                                        fragment.onStateChanged(2)
                                        fragment.showError(message, exception.code)
                                    }
                                }
                            }
                        }
                    }
                    // 请求注单成功
                    val showSuccess = event.showSuccess
                    if (showSuccess != null && !showSuccess.isHandled()) {
                        val success = showSuccess.consumeContent()
                        if (success != null) {
                            // The three payloads are independent, and each non-null one is handled
                            // in this order.
                            with(success) {
                                bettingSlipUiModel.ifNotNull {
                                    handleBettingSlipModel(it)
                                }
                                eventsAndMarkets.ifNotNull {
                                    handleEventsAndMarkets(it)
                                }
                                cashOutResponse.ifNotNull {
                                    handleCashOutResponse(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleBettingSlipModel(it: BettingSlipUiModel) {
        // isSettled picks the target page. Data is dropped if that page is not added or has no
        // view yet.
        if (it.isSettled) {
            // 结算页面
            settledFragment.takeIf { fragment ->
                fragment.isAdded && fragment.view != null
            }?.apply {
                updateRecords(it.items, it.hasNext)
                setUiModel(it)
            }
        } else {
            // 未结算页面
            unSettledFragment.takeIf { fragment ->
                fragment.isAdded && fragment.view != null
            }?.apply {
                onSlipLoaded(it.items, it.hasNext)
            }
        }
    }

    /**
     * Live event and market updates apply only to the unsettled page.
     */
    private fun handleEventsAndMarkets(it: EventsAndMarketsUiModel) {
        unSettledFragment.takeIf { fragment ->
            fragment.isAdded && fragment.view != null
        }?.apply {
            applyLiveMatchUpdates(it)
        }
    }

    private fun handleCashOutResponse(cashOutResponse: BettingSlipUiModel.CashOutResponse) {
        // The loading dialog tagged "cash_out_detail" is hidden before the platform check, so it
        // closes for every platform name.
        hideLoadingDialog("cash_out_detail")
        when (viewModel.platformIdentifierName.get()?.toString()) {
            "FB", "OB", "BTI" -> {
                uiHelper.onCashOutResponse(cashOutResponse)
            }
        }
    }

    fun getCurrentFragment(): BaseFragment? {
        // Relies on the adapter's default item id being equal to the position, which produces tags
        // "f0" and "f1".
        return childFragmentManager.findFragmentByTag("f$currentPage") as BaseFragment?
    }

    companion object
}
