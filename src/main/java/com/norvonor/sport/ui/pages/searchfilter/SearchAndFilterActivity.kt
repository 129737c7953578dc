/*
 * Hosts a search page and a league-filter page in a ViewPager2 with tabs, or only the filter page
 * when the current platform is BTI. onCreate reads a serialized events request and a market type
 * from the intent, switches the global current platform to match the request, then builds the tab
 * labels, gets the two fragments, wires tabs and pager, and starts observing the view model. View
 * model events are routed to the fragments: errors become toasts built by the relevant page's
 * helper, and successes feed search and filter results. The size of tabsLabel decides throughout
 * whether the search page exists.
 */
package com.norvonor.sport.ui.pages.searchfilter

import com.welvarix.sport.sdk.core.toast

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.base.activity.createBindingDelegate
import com.norvonor.runtime.extension.android.mapIfNotNull
import com.norvonor.runtime.extension.android.onTabSelected
import com.norvonor.runtime.extension.android.onTabUnselected
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivitySearchAndFilterBinding
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import timber.log.Timber

@Route(path = "/matches_page/searchAndFilter")
class SearchAndFilterActivity : Hilt_SearchAndFilterActivity() {

    val viewModel: SearchAndFilterViewModel by viewModels()

    internal val binding by createBindingDelegate<SearchAndFilterActivity, ActivitySearchAndFilterBinding>(R.layout.activity_search_and_filter)

    // Request data
    lateinit var eventsAndMarketRequest: IEventsAndMarketsRequest
    /**
     * Stays -1 when the intent has no "argus_market_type" extra, and can only be changed inside
     * this class.
     */
    var marketType: Int = -1
        private set

    /**
     * Two labels mean the search page sits at index 0 and the filter page at index 1; one label
     * means the filter page alone. Several branches below test size == 2 for this reason.
     */
    private lateinit var tabsLabel: Array<String>
    private lateinit var searchFragment: SearchFragment
    private lateinit var leagueFilterFragment: LeagueFilterFragment
    /**
     * Written by the page-change callback and read when choosing which page's helper formats an
     * error.
     */
    var currentPage = 0

    companion object

    private fun setupViewPager() {
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = tabsLabel.size
            override fun createFragment(position: Int) =
                when {
                    // With one label, every position maps to the filter fragment. The adapter
                    // hands back the same held instances instead of new ones, so the fields above
                    // always point at the pages on screen.
                    tabsLabel.size == 2 && position == 0 -> searchFragment
                    else                                 -> leagueFilterFragment
                }

        }

        // TabLayout
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            configureTabView(tab, position)
        }.attach()

        binding.tabs.onTabSelected(::selectTab)
        binding.tabs.onTabUnselected(::deselectTab)

        // Gives the first tab its selected look at start, matching setCurrentItem(0) below.
        binding.tabs.getTabAt(0).setTabSelectedStyle(true)

        // ViewPager2
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                // With two tabs, position 1 is the filter page, so the keyboard from the search
                // field is dismissed on arrival; with one tab this position never occurs.
                if (position == 1) {
                    binding.viewPager.resetSoftInput()
                }
            }
        })
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setCurrentItem(0)
        // Swiping is off, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun configureTabView(tab: TabLayout.Tab, position: Int) {
        val customTabView = layoutInflater.inflate(R.layout.item_tab_seach_and_filter, binding.tabs, false)
        tab.customView = customTabView
        val titleTextView = customTabView.findViewById<TextView>(R.id.tv_title)
        titleTextView.text = tabsLabel[position]
    }

    private fun selectTab(tab: TabLayout.Tab) {
        tab.setTabSelectedStyle(true)
    }

    private fun deselectTab(tab: TabLayout.Tab) {
        tab.setTabSelectedStyle(false)
    }

    private fun observeUiEvents() {
        with(binding) {
            this@SearchAndFilterActivity.viewModel.uiForDisplay.observe(this@SearchAndFilterActivity) { event ->
                event?.handleResult()
            }
        }
    }

    private fun SearchAndFilterEvent.handleResult() {
        // consumeContent plus the isHandled check lets each error toast once even if the LiveData
        // value is delivered again. The search helper is used only when the search tab exists and
        // is showing; an empty message shows no toast.
        showError?.takeIf { !it.isHandled() }?.consumeContent()?.let { ex ->
            if (tabsLabel.size == 2 && currentPage == 0) {
                searchFragment.searchHelper.toErrorMessage(ex).takeIf { it.isNotEmpty() }?.let { toast(it) }
            }
            else {
                leagueFilterFragment.uiHelper.toErrorMessage(ex).takeIf { it.isNotEmpty() }?.let { toast(it) }
            }
        }

        // Search data is pushed only when the search tab exists, while filterLeagues goes to two
        // filter methods, both its league list and its hot leagues.
        showSuccess?.takeIf { !it.isHandled() }?.consumeContent()?.let { success ->
            if (tabsLabel.size == 2) {
                success.hotLeagues.mapIfNotNull(searchFragment::showHotLeagues)
                success.searchForOB.mapIfNotNull(searchFragment::showEventsResult)
                success.search.mapIfNotNull(searchFragment::showLeagueResult)
            }

            success.filterLeagues.mapIfNotNull(leagueFilterFragment::updateLeagues)
            success.filterLeagues.mapIfNotNull(leagueFilterFragment::onHotLeaguesReceived)
        }
    }

    /**
     * While search results are visible, back clears the search with an empty query instead of
     * closing the screen; otherwise it finishes.
     */
    private fun onBackClicked(view: View) {
        if (searchFragment.isContentReady()) {
            if (searchFragment.resultFragment.isVisible) {
                searchFragment.performSearch("", false)
            }
            else {
                finish()
            }
        }
        else {
            finish()
        }
    }

    /**
     * Maps the request's concrete class to a platform; an unknown request type leaves the current
     * platform untouched.
     */
    fun selectPlatform(request: IEventsAndMarketsRequest) {
        val platform = when (request) {
            is EventsAndMarketsRequest.Request -> PlatformIdentifier.OB
            is com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest.Request -> PlatformIdentifier.FB
            is com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest.Request -> PlatformIdentifier.IM
            is com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest.Request -> PlatformIdentifier.BTI
            else -> PlatformIdentifier.NONE
        }

        if (platform != PlatformIdentifier.NONE) {
            // 如果当前平台与新平台不同，则切换
            if (DataManager.getCurrentPlatform() != platform) {
                DataManager.setCurrentPlatform(platform)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        // API 33 and up use the typed getSerializableExtra; older versions use the untyped call.
        @Suppress("MoveVariableDeclarationIntoWhen") val request = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent?.getSerializableExtra(
                    "argus_events_request",
                    java.io.Serializable::class.java
            )

            else -> intent?.getSerializableExtra("argus_events_request")
        } ?: run {
            // Returning here leaves the lateinit fields unset, so nothing below runs without a
            // request.
            Timber.w("SearchAndFilterActivity missing events request")
            finish()
            return
        }
        // Throws if the extra is some other Serializable type.
        eventsAndMarketRequest = request as IEventsAndMarketsRequest
        marketType = intent.getIntExtra("argus_market_type", -1)

        // Must run before createTabLabels, which reads DataManager.getCurrentPlatform() to decide
        // whether the search tab exists.
        selectPlatform(eventsAndMarketRequest)

        tabsLabel = createTabLabels()

        // init fragments
        searchFragment = supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull() ?: SearchFragment()
        leagueFilterFragment = supportFragmentManager.fragments.filterIsInstance<LeagueFilterFragment>().firstOrNull() ?: LeagueFilterFragment()


        // setup Widgets
        binding.actionBack.throttleClick { onBackClicked(this) }

        setupViewPager()

        observeUiEvents()
    }

    /**
     * BTI gets only the filter label; every other platform gets search and filter.
     */
    fun createTabLabels(): Array<String> =
        if (DataManager.getCurrentPlatform() == PlatformIdentifier.BTI) arrayOf("联赛筛选")
        else arrayOf("搜索", "联赛筛选")
}
