/*
 * Hosts the betting slip screen. It reads the platform and a settled-page flag from the launch
 * extras, builds the tab titles, and then pages BettingSlipFragment instances in a ViewPager2
 * linked to a TabLayout. onCreate must fill tabsArr before calling initViews, because the adapter,
 * the tab views and the tab modes all read it. A platform of "ALL" gives one tab per title in the
 * resource array, with pages 0 and 1 bound to OB and FB; any other value gives a single tab for
 * that platform. The page index is kept in selectedPosition, and the selected tab's title is drawn
 * bold.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.base.activity.createBindingDelegate
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.utils.setDebounceClickListener
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityBettingSlipBinding
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/matches_page/bettingSlip")
@AndroidEntryPoint
class BettingSlipActivity : Hilt_BettingSlipActivity() {

    private val binding: ActivityBettingSlipBinding by createBindingDelegate(R.layout.activity_betting_slip)

    private lateinit var tabsArr: Array<String>

    /**
     * This is the starting page when there are several tabs, and afterwards it is the page last
     * selected. It stays 1 unless onCreate sees the settled-page flag as true, so "ALL" with
     * "false" opens on the FB page.
     */
    var selectedPosition: Int = 1

    /**
     * Raw platform extra, or the current platform's name when the extra is absent; "ALL" selects
     * the multi-tab layout.
     */
    private lateinit var platformIdentifierFrom: String
    private var navigationSettledPage: Boolean = true

    /**
     * Accepts the flag as a string or a boolean extra. A string counts as true only when it equals
     * "true", so "false" or "yes" give false. When no string is present, the boolean extra is
     * used, with a default of true. No extras at all also gives true.
     */
    private fun readNavigationSettledPage(): Boolean {
        val extras = this@BettingSlipActivity.intent?.extras ?: return true
        return extras.getString("navigation_settled_page")?.let { it == "true" }
            ?: extras.getBoolean("navigation_settled_page", true)
    }

    fun initViews() {
        setupViewPager()
    }

    /**
     * 设置ViewPager2 托管[androidx.fragment.app.Fragment]
     */
    private fun setupViewPager() {
        binding.run {
            val adapterObj = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = tabsArr.size

                // Each page receives its platform and the settled-page flag as string arguments. A
                // single tab resolves the platform the same way as its title in onCreate, so a
                // value that parses to NONE falls back to the current platform.
                override fun createFragment(position: Int): androidx.fragment.app.Fragment =
                    if (tabsArr.size == 1) {
                        val platform = DataManager.parsePlatform(platformIdentifierFrom)
                            .takeIf { it != PlatformIdentifier.NONE } ?: DataManager.getCurrentPlatform()
                        val bundle = Bundle()
                        for ((key, value) in arrayOf(
                            "platform_identifier" to platform.name,
                            "navigation_settled_page" to navigationSettledPage.toString()
                        )) {
                            bundle.putString(key, value)
                        }
                        Fragment.instantiate(
                            this@BettingSlipActivity,
                            BettingSlipFragment::class.java.name,
                            bundle
                        ) as BettingSlipFragment
                    } else {
                        // With several tabs, the platform comes from the page position, not from
                        // the launch extras.
                        when (position) {
                            0 -> {
                                val bundle = Bundle()
                                for ((key, value) in arrayOf(
                                    "platform_identifier" to "OB",
                                    "navigation_settled_page" to navigationSettledPage.toString()
                                )) {
                                    bundle.putString(key, value)
                                }
                                Fragment.instantiate(
                                    this@BettingSlipActivity,
                                    BettingSlipFragment::class.java.name,
                                    bundle
                                ) as BettingSlipFragment
                            }

                            1 -> {
                                val bundle = Bundle()
                                for ((key, value) in arrayOf(
                                    "platform_identifier" to "FB",
                                    "navigation_settled_page" to navigationSettledPage.toString()
                                )) {
                                    bundle.putString(key, value)
                                }
                                Fragment.instantiate(
                                    this@BettingSlipActivity,
                                    BettingSlipFragment::class.java.name,
                                    bundle
                                ) as BettingSlipFragment
                            }

                            else -> throw IllegalStateException("createFragment error!")
                        }
                    }
            }

            viewPager.adapter = adapterObj

            // Passing true makes the mediator rebuild the tabs when the adapter's data changes.
            // Each tab uses the inflated title view, with the default tab background removed.
            TabLayoutMediator(tabs, viewPager, true) { tab, position ->
                tab.customView = createTabView(position)
                tab.view.background = null
            }.attach()

            tabs.apply {
                // Several titles scroll and sit centered, while a single title fills the full
                // width.
                if (tabsArr.size > 1) {
                    tabMode = TabLayout.MODE_SCROLLABLE
                    tabGravity = TabLayout.GRAVITY_CENTER
                } else {
                    tabMode = TabLayout.MODE_FIXED
                    tabGravity = TabLayout.GRAVITY_FILL
                }
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        updateTabTypefaces()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        updateTabTypefaces()
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) = Unit
                })
            }

            // Sets the initial bold state, because the listener above only fires on selection
            // changes made after it is registered.
            updateTabTypefaces()
            viewPager.disableOverScroll()
            // With two tabs, a limit of 1 keeps the neighbouring fragment created while the other
            // page is shown.
            viewPager.offscreenPageLimit = 1
            // A single tab always shows page 0, whatever selectedPosition holds.
            viewPager.currentItem = if (tabsArr.size > 1) selectedPosition else 0
        }
    }

    /**
     * 创建Tab View
     */
    private fun createTabView(position: Int): View =
        LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null, false)
            .apply {
                // Positions come from the mediator and match indices in tabsArr, since
                // getItemCount returns tabsArr.size.
                findViewById<TextView>(R.id.tab_title).text = tabsArr[position]
            }

    /**
     * 注册点击事件
     */
    private fun setupListeners() {
        binding.run {
            actionBack.setDebounceClickListener { finish() }
            actionCustomerService.setDebounceClickListener {
                ARouter.getInstance().build("/player/serviceAndHelp")
                    .navigation()
            }

            //ViewPager2页面选中监听
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps selectedPosition in step with the visible page after a swipe or a tab tap.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position != selectedPosition) {
                        selectedPosition = position
                    }
                }
            })
        }
    }

    // Bold the title of the selected tab, normal for the rest
    private fun updateTabTypefaces() {
        val tabs = binding.tabs
        for (index in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(index) ?: continue
            val tabView = tab.customView ?: continue
            val titleView = tabView.findViewById<TextView?>(R.id.tab_title) ?: continue
            val style = if (tabs.selectedTabPosition == index) Typeface.BOLD else Typeface.NORMAL
            titleView.setTypeface(null, style)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets data-bound views in the layout observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        // Must be read before tabsArr is built, because both the titles and the fragment arguments
        // depend on it.
        platformIdentifierFrom = this@BettingSlipActivity.intent?.extras?.getString(
            "platform_identifier"
        ) ?: DataManager.getCurrentPlatform().name
        navigationSettledPage = this@BettingSlipActivity.readNavigationSettledPage()
        // A settled-page launch always starts on the first tab.
        if (navigationSettledPage) {
            selectedPosition = 0
        }

        tabsArr = if (platformIdentifierFrom == "ALL") {
            getStringArray(R.array.tabs_betting_slip_title)
        } else {
            // NONE means the value matched no platform, so the current platform is used instead.
            val platform = DataManager.parsePlatform(platformIdentifierFrom)
                .takeIf { it != PlatformIdentifier.NONE } ?: DataManager.getCurrentPlatform()
            arrayOf(getString(R.string.text_betting_slip_title, platform.getPlatformTitle()))
        }
        initViews()
        setupListeners()
    }

    /**
     * FB shows a localized string resource, and every other platform shows its description.
     */
    private fun PlatformIdentifier.getPlatformTitle(): String = when (this) {
        PlatformIdentifier.FB -> getString(R.string.text_fb_platform)
        else -> description
    }

    companion object
}
