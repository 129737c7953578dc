/*
 * Builds the home tab: five category pages in a ViewPager2, a MagicIndicator title strip driven by
 * that pager, and title-bar buttons, all wired once in initLazyViews. observeViewModel collects
 * HomeViewModel effects only while the view is at least STARTED, and handleEffect turns each one
 * into navigation, a dialog, a coupon pop-up or a view change. Buttons and the start-up call go to
 * the view model, and what they produce comes back through that effect stream. onReshow runs the
 * unread-count and welfare-reminder queries again.
 */
package com.welvarix.php.yahu.ui.module.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.fychat.FyChatLoginCoordinator
import com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubFragment
import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment
import com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotFragment
import com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignFragment
import com.welvarix.php.yahu.ui.module.redlist.adapter.FragmentViewPager2Adapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.AppInternalRouter
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 首页 tab：标题栏（抽屉、客服、站内信）和游戏分类页（推荐、电子、体育、真人、棋牌）。
 * 分类页的顺序与 HomeRecommendFragment.openSportsTab 的下标一致：体育在第 2 页。
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    private val viewModel by viewModels<HomeViewModel>()

    override fun shouldBindButterKnife() = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun initLazyViews() {
        val binding = binding ?: return
        // Indexes 3 and 4 use the same fragment class and differ only by the "REAL" and "QP"
        // codes.
        val pages: List<Fragment> = listOf(
            HomeRecommendFragment.newInstance(),
            HomeGameSlotFragment.createInstance(),
            HomeGameSportRedesignFragment.newInstance(),
            HomeGameOtherSubFragment.newInstance("REAL"),
            HomeGameOtherSubFragment.newInstance("QP"),
        )
        // The navigator counts titles, not pages, so the string array needs one entry per page in
        // the same order, or a title points at the wrong page.
        val titles = resources.getStringArray(R.array.home_tab_titles)
        // The pages belong to childFragmentManager and this fragment's lifecycle, so they live and
        // die with the home tab.
        binding.homeVp.adapter = FragmentViewPager2Adapter(childFragmentManager, lifecycle, pages)
        // A limit equal to the page count (5) keeps every built page attached, so switching
        // categories does not recreate them.
        binding.homeVp.offscreenPageLimit = pages.size
        val navigator = CommonNavigator(requireContext())
        // Each title fades from the normal to the selected color as its page is chosen, a click
        // moves the pager to that index, and the line indicator is as wide as the title text.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = context.getColor(R.color.c_a6acbd)
                    selectedColor = context.getColor(R.color.universal_white)
                    setOnClickListener { binding.homeVp.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply { mode = LinePagerIndicator.MODE_WRAP_CONTENT }
        }
        binding.homeMi.navigator = navigator
        // Every pager callback is passed on to the indicator, so the tab line follows swipes as
        // well as title clicks.
        binding.homeVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.homeMi.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.homeMi.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.homeMi.onPageScrollStateChanged(state)
            }
        })

        // The drawer opens only when the host is a MainActivity; in any other host the click does
        // nothing.
        binding.homeTitleLeft.throttleClick {
            (activity as? MainActivity)?.let { it.drawerLayout.openDrawer(GravityCompat.START) }
        }
        binding.homeRightIv.throttleClick { viewModel.getIMCsUrl() }
        binding.minePlayerMessageIb.throttleClick {
            if (checkLogin(true)) {
                AppNavigator.navigateToInbox(context)
            }
        }
        binding.homeTitleSwitchIpIb.throttleClick { navigate("/app/networkCheck") }
        // The login state is read once, here, and passed as a plain boolean.
        viewModel.onStart(context, checkLogin(false))
    }

    /**
     * Only these two queries repeat on reshow; the pages and the start-up call from initLazyViews
     * are not redone.
     */
    override fun onReshow() {
        viewModel.getUnreadNum()
        viewModel.queryWelfareRemind()
    }

    /**
     * collectUiEvents covers the shared view-model events; the HomeEffect stream is collected
     * separately below.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // effects are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect -> handleEffect(effect) }
            }
        }
    }

    private fun handleEffect(effect: HomeEffect) {
        when (effect) {
            // The default-menu and customer-service effects both open the service-and-help screen;
            // ShowCsDialog's contents are not read.
            HomeEffect.ShowDefRightMenu -> AppNavigator.navigateToServiceAndHelp(context)
            is HomeEffect.ShowCsDialog -> AppNavigator.navigateToServiceAndHelp(context)
            is HomeEffect.NotifyTopTitleExpand -> binding?.appBar?.setExpanded(effect.expand, true)
            // This needs a host activity; when the fragment is detached, the sync is skipped.
            HomeEffect.SyncFyChatAfterTokenLogin -> activity?.let { FyChatLoginCoordinator.sync(it, TAG) }
            is HomeEffect.RenderUnreadMessageCount -> binding?.minePlayerMessageTagView?.visibility =
                if ((effect.count ?: 0) > 0) View.VISIBLE else View.GONE
            is HomeEffect.RenderPopWindows -> {
                // "1" means the user asked not to see the coupon pop-up again.
                if (effect.data.isNotShow != "1" && context != null) {
                    // requireContext is reached only after the null check on context, so it does
                    // not throw here.
                    CouponPopUpWindow(requireContext(), effect.data).show()
                }
            }
            is HomeEffect.AppToJump -> BrowserUtils.openByType(context, effect.openType, effect.openUrl)
            is HomeEffect.AppJump -> AppInternalRouter.getInstance().handleAppJump(effect.url)
            is HomeEffect.ShowIPChangeDialog -> CommonTipDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setContent(getString(R.string.home_ip_change_tip, effect.city))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.network_check))
                .setRightButtonListener { navigate("/app/networkCheck") }
                .build()
                .show(childFragmentManager, "ip_change")
        }
    }

    /**
     * TAG is passed to the FyChat sync that the SyncFyChatAfterTokenLogin effect starts.
     */
    private companion object {
        const val TAG = "HomeFragment"
    }
}
