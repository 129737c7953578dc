/*
 * Builds the red-list home screen: a horizontally paged expert grid with a dot indicator, an
 * auto-cycling banner, a three-cell ranking grid, and a ViewPager2 of three child tabs with a
 * MagicIndicator tab bar. Home data comes from the fragment-scoped RedListMainPageViewModel. Its
 * masters, banners and ranking flows are collected while the view is STARTED and pushed into
 * adapters, and every collector ends pull-to-refresh. Tab index and match type go to the
 * activity-scoped RedListMainViewModel, whose LiveData drives the filter label. A pending
 * SharedRedListDataRepository.cachedId selects a tab and collapses the app bar on setup or reshow,
 * and is then cleared.
 */
package com.welvarix.php.yahu.ui.module.redlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.utils.setThrottleClickListener
import com.norvonor.runtime.widget.loading.LoadingDialog
import com.google.android.material.appbar.AppBarLayout
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderPermissionResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListBannerModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListHomeRankingResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo
import com.welvarix.php.yahu.ui.module.redlist.adapter.FragmentViewPager2Adapter
import com.welvarix.php.yahu.ui.module.redlist.adapter.RedListExpertAdapter
import com.welvarix.php.yahu.ui.module.redlist.adapter.RedListHomeRankingAdapter
import com.welvarix.php.yahu.ui.module.redlist.dialog.BottomPopWindowDialogFragment
import com.welvarix.php.yahu.ui.module.redlist.dialog.PushOrdersPermissionDialogFragment
import com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionFragment
import com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseFragment
import com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.BannerView
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.php.yahu.ui.widget.tabadapter.RedListNavigatorAdapter
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedListMainBinding
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import timber.log.Timber
import kotlin.math.ceil

@AndroidEntryPoint
class RedListMainFragment : Hilt_RedListMainFragment<FragmentRedListMainBinding>() {

    /**
     * Tab titles for the navigator. They are read lazily on first use in initTab, so resources are
     * only touched once the fragment is attached. Their order must match the pager pages and the
     * 0–2 indexes handled in the tab callback.
     */
    private val preferredTypes by lazy { resources.getStringArray(R.array.red_list_preferred_type) }
    //分组和球类
    private val mainViewModel by activityViewModels<RedListMainViewModel>()
    /**
     * Scoped to this fragment; it owns the home data flows, the refresh signal and the one-off
     * effects collected in observeViewModel.
     */
    private val pageViewModel by viewModels<RedListMainPageViewModel>()

    /**
     * Kept as a field because updateMasters feeds it later. It stays null until initViewsAndEvents
     * attaches it to rvMasterList.
     */
    private var expertAdapter: RedListExpertAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRedListMainBinding.inflate(inflater, container, false)

    override fun getEmptyViewId() = R.layout.layout_moment_empty

    /**
     * Click listeners and views are set up first, then the LiveData observers, and only then is
     * the first load queued, so every observer and adapter already exists when data arrives.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        bindClickListeners()

        binding?.apply {
            // Pull-to-refresh is only allowed while the app bar is fully expanded
            barLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                swipeRefreshLayout?.isEnabled = verticalOffset >= 0
            })
            rvMasterList.apply {
                // Two rows of four items per horizontal page gives eight experts per page, which
                // is the divisor updateMasters uses to count indicator dots.
                val rvItemPerRow = 4
                val rvRowPerPage = 2
                layoutManager = PagerGridLayoutManager(
                    rvRowPerPage,
                    rvItemPerRow,
                    PagerGridLayoutManager.HORIZONTAL
                ).apply {
                    setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
                        override fun onPagerCountChanged(pagerCount: Int) {  /* do nothing */
                        }

                        // Keeps the dot indicator on the page the user has swiped to.
                        override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                            indicator.updateSelectedIndicator(currentPagerIndex)
                        }
                    })
                }
                expertAdapter = RedListExpertAdapter().apply {
                    setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.item_iv) {
                            // Signed-out users are sent to login and the profile is not opened.
                            if (!checkLogin(false)) {
                                navigate("/login/login")
                                return@setOnItemChildClickListener
                            }
                            // The cast assumes the expert adapter only holds RedListMasterInfo
                            // items.
                            val item = adapter.getItem(position) as RedListMasterInfo
                            Timber.tag("itemClick").d("item_iv,{${item.id}}")
                            buildPostcard("/moment/minePage")
                                .withString("userName", item.userName)
                                .withString("userId", item.id.toString())
                                .withBoolean("isShowPlanPage", true)
                                .navigation()

                        }
                    }
                }
                adapter = expertAdapter
            }

            rvRanking.apply {
                // Three columns hold exactly the three cells that updateRankingAdapter builds, so
                // the clicked position 0–2 is passed to the rank screen as its index.
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(GridSpacingItemDecoration(context, 3, 10))
                adapter = RedListHomeRankingAdapter().apply {
                    setOnItemClickListener { baseQuickAdapter, view, position ->
                        if (!checkLogin(false)) {
                            navigate("/login/login")
                            return@setOnItemClickListener
                        }
                        buildPostcard("/moment/red/list/rank")
                            .withInt("index", position)
                            .navigation()
                    }
                }
            }
            initTab()
            // Maps each radio button to the match type string stored in the shared view model:
            // rb_football to "0", rb_basketball to "1", rb_all to "2". Any other id changes
            // nothing.
            rgBallType.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_football -> {
                        mainViewModel.setMatchType("0")
                    }

                    R.id.rb_basketball -> {
                        mainViewModel.setMatchType("1")
                    }

                    R.id.rb_all -> {
                        mainViewModel.setMatchType("2")
                    }
                }
            }
        }
        observeFilterState()
        // yield() suspends and resumes this coroutine in a later main-thread dispatch. loadHome
        // therefore runs after initViewsAndEvents has returned rather than inline, and it reads
        // the football radio state at that moment.
        viewLifecycleOwner.lifecycleScope.launch {
            yield()
            pageViewModel.loadHome(isFootballRadioChecked())
        }
    }

    override fun observeViewModel() {
        collectUiEvents(pageViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and relaunched on start, so a flow
            // that replays its latest value re-applies it to the views on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // filterNotNull skips null values until data exists. Each data collector calls
                    // stopRefreshing, so the spinner stops as soon as any of the three arrives.
                    pageViewModel.masters.filterNotNull().collect { masters ->
                        updateMasters(masters.toList())
                        stopRefreshing()
                    }
                }
                launch {
                    pageViewModel.banners.filterNotNull().collect { banners ->
                        updateBanners(banners)
                        stopRefreshing()
                    }
                }
                launch {
                    pageViewModel.ranking.filterNotNull().collect { ranking ->
                        updateRankingAdapter(ranking)
                        stopRefreshing()
                    }
                }
                launch {
                    // Stops the spinner even when a refresh delivers no new masters, banners or
                    // ranking.
                    pageViewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    pageViewModel.effects.collect { effect ->
                        when (effect) {
                            is RedListMainPageEffect.PushOrderPermission -> {
                                handlePushOrderPermission(effect.data)
                            }

                            // Closes the loading dialog opened by the publish button under the
                            // same tag.
                            RedListMainPageEffect.HidePublishLoading -> {
                                hideLoadingDialog("publish_bet_options")
                            }

                            RedListMainPageEffect.NotifyPlanListRefresh -> {
                                mainViewModel.notifyPlanItemListChange()
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns false both when the button is unchecked and when the view binding is gone.
     */
    private fun isFootballRadioChecked() = binding?.rbMasterFootball?.isChecked == true

    private fun observeFilterState() {
        // The filter label text follows matchTypeOne whenever it changes while the view is alive.
        mainViewModel.matchTypeOne.observe(viewLifecycleOwner) {
            binding?.tvFilter?.text = it
        }
        mainViewModel.which.observe(viewLifecycleOwner) {

            // The filter is hidden only on the third tab, index 2, which setWhich stores in the
            // shared view model.
            binding?.tvFilter?.visibility = if (it == 2) View.GONE else View.VISIBLE
        }
    }

    private fun initTab() {
        // Page order is event, plan, then purchases, and it matches the navigator indexes 0, 1 and
        // 2 below.
        val pagerAdapter = FragmentViewPager2Adapter(
            childFragmentManager,
            lifecycle,
            listOf(
                EventSelectionFragment.newInstance(),
                PlanSelectionFragment.create(),
                MyPurchaseFragment.newInstance()
            )
        )
        binding?.viewPager?.adapter = pagerAdapter
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode makes the navigator fit its titles to the available width instead of
        // scrolling them.
        commonNavigator.isAdjustMode = true
        // The callback runs when a tab title is tapped. For each index it moves the pager, stores
        // the index with setWhich and sets the filter label.
        val mAdapter = RedListNavigatorAdapter(
            preferredTypes,
            requireContext()
        ) { index ->
            when (index) {
                0 -> {
                    binding?.viewPager?.apply {
                        currentItem = 0
                    }
                    mainViewModel.setWhich(0)
                    binding?.tvFilter?.text = "热门赛事"
                }

                1 -> {
                    binding?.viewPager?.apply {
                        currentItem = 1
                    }
                    mainViewModel.setWhich(1)
                    binding?.tvFilter?.text = "时间排序"
                }

                2 -> {
                    // The third tab needs login. When signed out, the pager, the stored index and
                    // the label all stay as they were.
                    if (!checkLogin(false)) {
                        navigate("/login/login")
                        return@RedListNavigatorAdapter
                    }
                    binding?.viewPager?.apply {
                        currentItem = 2
                    }
                    mainViewModel.setWhich(2)
                    binding?.tvFilter?.text = "时间排序"
                }
            }
        }
        commonNavigator.adapter = mAdapter
        binding?.redListTabIndicator?.navigator = commonNavigator
        // Forwards pager scroll state to the indicator so a swipe moves it. Only the tab tap
        // callback calls setWhich and changes the label; these callbacks do neither.
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding?.redListTabIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding?.redListTabIndicator?.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding?.redListTabIndicator?.onPageSelected(position)
            }
        })
        // Switch to a tab requested elsewhere, then collapse the app bar
        val cachedId = SharedRedListDataRepository.cachedId
        if (cachedId != null) {
            val index = cachedId.toInt()
            // Indexes outside 0–2 are ignored, but cachedId is still cleared below.
            if (index in 0..2) {
                // Posting defers the switch until the pager has been laid out. The page, the
                // indicator, the stored index and the label are then set together, the same way a
                // tab tap sets them.
                binding?.viewPager?.post {
                    binding?.viewPager?.apply {
                        currentItem = index
                    }
                    binding?.redListTabIndicator?.onPageSelected(index)
                    mainViewModel.setWhich(index)
                    when (index) {
                        0 -> {
                            binding?.tvFilter?.text = "热门赛事"
                        }

                        1, 2 -> {
                            binding?.tvFilter?.text = "时间排序"
                        }
                    }

                    // The one-shot layout listener removes itself on its first callback. It then
                    // collapses the app bar with animation after the layout pass that follows the
                    // page switch.
                    binding?.barLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding?.barLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            binding?.barLayout?.setExpanded(false, true)
                        }
                    })
                }
            }
            // Clearing the id consumes the request, so later setups or reshows do not switch tabs
            // again.
            SharedRedListDataRepository.cachedId = null
        }

    }


    /**
     * Replaces the adapter list with exactly three cells, in the order of the three lists below.
     * Each cell is padded or trimmed to three entries by toTripe.
     */
    private fun updateRankingAdapter(info: RedListHomeRankingResponse) {
        val adapter = binding?.rvRanking?.adapter as? RedListHomeRankingAdapter
        adapter?.setNewInstance(
            mutableListOf(
                info.redOrderRateList.toTripe(),
                info.lianHongList.toTripe(),
                info.totalPopularityList.toTripe()
            )
        )
    }

    private fun updateBanners(banners: List<RedListBannerModel>) {
        // An empty banner list leaves the banner view as it was and does not start cycling.
        if (banners.isNotEmpty()) {
            val urlList: MutableList<String> = mutableListOf()
            banners.forEach { model ->
                urlList.add(model.pictureUrl ?: "")
            }

            binding?.bannerView?.run {
                updateBannerView(0.9f, 0.36619717f, urlList)
                setDuration(4000)
                setOnBannerClickListener { position ->
                    val item = banners[position]
                    if (item.actionUrl != null) {
                        BrowserUtils.openByType(context, item.openType, item.url)
                    }
                }
                startAutoCycle()
            }
        }
    }

    private fun updateMasters(list: List<RedListMasterInfo>) {
        binding?.apply {
            // The dot count is the number of eight-item pages, rounded up. For example, 9 experts
            // give ceil(9 / 8) = 2 dots, 8 give 1 and an empty list gives 0.
            indicator.setIndicators(ceil(list.size.toFloat() / 8f).toInt(), true, R.dimen.dp_8)
            // The non-null assertion relies on initViewsAndEvents having created the adapter
            // before any masters are collected.
            expertAdapter!!.setNewInstance(list.toMutableList())
        }
    }

    private fun handlePushOrderPermission(data: PushOrderPermissionResponse) {
        hideLoadingDialog("publish_bet_options")
        // State "0" opens the push-order screen, anchored at the publish button. Any other state
        // shows the permission dialog with the same response data.
        if (data.state == "0") {
            val location = IntArray(2)
            binding?.publishButton?.apply {
                getLocationOnScreen(location)
            }
            // The centre is the button's screen position plus half its size. For example, x = 100
            // and width 60 give centerX = 130. Without a binding the location stays 0,0 and the
            // size falls back to 0.
            val centerX = location[0] + (binding?.publishButton?.width ?: 0) / 2
            val centerY = location[1] + (binding?.publishButton?.height ?: 0) / 2
            buildPostcard("/moment/red/list/push/order")
                .withStringArrayList("points", data.pushOrdersPriceList)
                .withInt("centerX", centerX)
                .withInt("centerY", centerY)
                .withTransition(0, 0)
                .navigation()
        } else {
            PushOrdersPermissionDialogFragment.newInstance(data)
                .show(childFragmentManager, "dialog_push_order_permission")
        }
    }

    /**
     * Pads or trims to three entries. For example, ["a", "b"] becomes ("a", "b", "") and a fifth
     * item is dropped.
     */
    private fun List<String>.toTripe(): Triple<String, String, String> {
        return Triple(getOrNull(0) ?: "", getOrNull(1) ?: "", getOrNull(2) ?: "")
    }

    private fun bindClickListeners() {
        // Without a view binding no listeners are attached at all.
        val binding = binding ?: return
        // Clicks are throttled to one per 1000 ms. The loading dialog opened here stays up until
        // the permission effect or HidePublishLoading closes it.
        binding.publishButton.setThrottleClickListener(1000L) {
            if (!checkLogin(false)) {
                navigate("/login/login")
                return@setThrottleClickListener
            }
            // The dialog type is only set when showLoadingDialog returns a dialog.
            showLoadingDialog("publish_bet_options")
                ?.loadingDialogType = LoadingDialog.LOADING_DIALOG_TYPE.PUBLISH
            pageViewModel.getPushOrderPermissionInfo()
        }
        // Each expert radio button reloads the experts, passing true for football and false for
        // basketball.
        binding.rbMasterFootball.setThrottleClickListener {
            pageViewModel.requestExpertInformation(true)
        }
        binding.rbMasterBasketball.setThrottleClickListener {
            pageViewModel.requestExpertInformation(false)
        }
        binding.tvMasterMore.setThrottleClickListener {
            if (!checkLogin(false)) {
                navigate("/login/login")
                return@setThrottleClickListener
            }
            // The more screen gets index 1 when football is checked and 2 otherwise.
            val index = if (binding.rbMasterFootball.isChecked) 1 else 2
            buildPostcard("/moment/red/list/more")
                .withInt("index", index)
                .navigation()
        }
        binding.tvFilter.setThrottleClickListener {
            BottomPopWindowDialogFragment.newInstance()
                .show(childFragmentManager, "filter_dialog")
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads for whichever expert radio button is checked now. The spinner is
        // stopped by the collectors in observeViewModel.
        pageViewModel.refresh(isFootballRadioChecked())
    }

    override fun onReshow() {
        super.onReshow()
        // Reloads for the checked expert radio button. The pending cachedId is then handled
        // exactly as in initTab: switch the tab after layout, collapse the app bar and clear the
        // id.
        pageViewModel.onVisibleAgain(isFootballRadioChecked())
        val cachedId = SharedRedListDataRepository.cachedId
        if (cachedId != null) {
            val index = cachedId.toInt()
            if (index in 0..2) {
                binding?.viewPager?.post {
                    binding?.viewPager?.apply {
                        currentItem = index
                    }
                    binding?.redListTabIndicator?.onPageSelected(index)
                    mainViewModel.setWhich(index)
                    when (index) {
                        0 -> {
                            binding?.tvFilter?.text = "热门赛事"
                        }

                        1, 2 -> {
                            binding?.tvFilter?.text = "时间排序"
                        }
                    }

                    binding?.barLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding?.barLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            binding?.barLayout?.setExpanded(false, true)
                        }
                    })
                }
            }
            SharedRedListDataRepository.cachedId = null
        }
    }


    companion object {
        /**
         * Always attaches an empty arguments Bundle.
         */
        fun newInstance(
        ) =
            RedListMainFragment().apply { arguments = Bundle() }
    }
}
