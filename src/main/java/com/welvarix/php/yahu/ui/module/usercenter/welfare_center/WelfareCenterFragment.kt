/*
 * Drives a welfare-center screen with four parts: a deluxe sign-in card with a seven-column weekly
 * grid and a calendar dialog, a bonus balance with transfer and detail links, a VIP tag, and a
 * three-page pager of welfare lists (in progress, claimed, expired) that share one filter dialog.
 * Data arrives through the internal callbacks such as onSignInfoLoaded and onInProgressDataLoaded.
 * Each callback caches its list response in this fragment, updates the tab count and posts the
 * response to the matching child page. Child pages can be created or found after data arrives, so
 * createFragment, onResume, the refreshes and setup replay those cached responses. Pages are
 * looked up through childFragmentManager first. setupRecyclerView must run before
 * onSignInfoLoaded, because it creates signInAdapter and builds the tabs and pager.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import android.annotation.SuppressLint
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckDay
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareExpiredResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareInProgressResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.tasks.dialog.CheckUpgradeLuxuryDialog
import com.welvarix.php.yahu.ui.module.tasks.dialog.TasksBonusShownDialog
import com.welvarix.php.yahu.ui.module.tasks.dialog.TasksHandleNoticeDialog
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.model.VipPrivilegeModel
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.adapter.SingInAdapter
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.adapter.WeeklySignInData
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.VipPrivilegeDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.calendar.CustomCalendarDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter.WelfareFilterDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter.WelfareFilterType
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_claimed.WelfareClaimedFragment
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_expired.WelfareExpiredFragment
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressAdapter
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.php.yahu.ui.widget.WelfareCenterDeluxeSignView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentWelfareCenterBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * 福利中心片段 (WelfareCenterFragment)
 *
 * 展示福利中心界面，包括：
 * - 豪华签到与本周签到
 * - 红利余额展示与使用
 * - 福利列表（进行中 / 已领取 / 已失效）及筛选
 * - VIP 权益入口
 *
 * @see WelfareCenterViewModel 对应模型
 * @see WelfareCenterDeluxeSignView 奢华的签到
 */
@AndroidEntryPoint
@Route(path = "/welfare/center;Fragment")
class WelfareCenterFragment : Hilt_WelfareCenterFragment<FragmentWelfareCenterBinding>() {

    /**
     * Pages made by createFragment. The getters below fall back to these only when
     * childFragmentManager holds no added page of that type, and onDestroyView clears them.
     */
    private var inProgressFragment: WelfareInProgressFragment? = null
    private var claimedFragment: WelfareClaimedFragment? = null
    private var expiredFragment: WelfareExpiredFragment? = null

    /**
     * Last list responses received, kept so a page created or found later can be given data by
     * createFragment and replayCachedResults. Each is null until its callback runs, and a callback
     * may set it back to null.
     */
    private var inProgressResponse: WelfareInProgressResponse? = null
    private var claimedResponse: WelfareClaimedResponse? = null
    private var expiredResponse: WelfareExpiredResponse? = null

    /**
     * Built on the first filter tap and reused afterwards.
     */
    private var filterDialog: WelfareFilterDialog? = null

    companion object {
        private const val TAG = "WelfareCenter"
        /**
         * Tab and page positions; they follow the order of the three TabData entries in
         * initTabsAndPager and the branches of WelfarePagerAdapter.createFragment.
         */
        private const val TAB_IN_PROGRESS = 0
        private const val TAB_CLAIMED = 1
        private const val TAB_EXPIRED = 2

        /**
         * Debug logging under the WelfareCenter tag; callers build the message string before the
         * call.
         */
        private fun logDebug(message: String) {
            Log.d(TAG, message)
        }

    }

    /**
     * Scoped to this fragment through viewModels(), so it outlives a rebuild of the view, and
     * replayCachedResults asks it which lists have results.
     */
    internal val viewModel: WelfareCenterViewModel by viewModels()

    private var monthSignData: List<CheckDay>? = null          // 本月签到详情
    private var todaySign = false
    /**
     * Filled from today's two field by computeTodayStatus and set to "3" by onSignSuccess. btnSign
     * checks it before requesting, so its starting value "" lets a tap through.
     */
    private var checkInStatus = ""                              // "3"=今日已领取
    private var totalSignDays = ""                              // 本月累计签到天数
    /**
     * Day of the last continuous-sign entry as text, sent as the code by the deluxe claim. If that
     * list is null or empty, toString runs on a null value and the text becomes "null".
     */
    private var currentDay = ""
    /**
     * Position whose list loadTabData last requested. Starting at -1 means no position matches at
     * first; the post in initTabsAndPager sets it to 0 once setup is done.
     */
    private var currentTab = -1
    /**
     * Lets setInProgressTabCount write the in-progress title only for the first in-progress
     * result.
     */
    private var firstTabCount = true

    // 标记：是否已经显示过金额，避免重复更新
    private var isAmountShown = false

    /**
     * Remembered so the reused filter dialog opens with the last choice; starts as ALL.
     */
    private var currentFilterType: WelfareFilterType = WelfareFilterType.ALL
    /**
     * True until the post after setCurrentItem(0) runs, so the page selection fired during setup
     * does not request a list.
     */
    private var isInitialLoad = true

    /**
     * Null until setVipPrivileges is called; while null, the VIP tag opens the VIP center instead
     * of the dialog.
     */
    private var vipPrivileges: ArrayList<VipPrivilegeModel>? = null

    /**
     * Page last reported by onPageSelected, used by refreshCurrentChildList. Unlike currentTab, it
     * changes on every page switch.
     */
    private var currentPage = 0

    /**
     * Assigned in initSignInRecycler; updateSignInAdapter, and so onSignInfoLoaded, throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var signInAdapter: SingInAdapter

    /**
     * Wires the deluxe card's callbacks. Expanding or collapsing resizes the calendar background,
     * the luxury link calls clickCheckUpgrade with isUpgradeClick false, and the claim button
     * requests a non-single check-in with currentDay as the code. The COLLAPSED and EXPANDED
     * branches are empty. The card starts collapsed with status "0" until onSignInfoLoaded sets
     * the real status.
     */
    private fun initDeluxeSignView() {
        binding?.deluxeSignView?.run {
            setOnStateChangeListener(object : WelfareCenterDeluxeSignView.OnStateChangeListener {
                override fun onStateChanged(newState: WelfareCenterDeluxeSignView.DeluxeSignState) {
                    // 状态切换时的处理（如需要）
                    when (newState) {
                        WelfareCenterDeluxeSignView.DeluxeSignState.COLLAPSED -> {
                        }

                        WelfareCenterDeluxeSignView.DeluxeSignState.EXPANDED -> {
                        }
                    }
                }

                override fun onExpandedStateChanged(isExpanded: Boolean) {
                    applyExpandedState(isExpanded)
                }

                override fun onShowLuxuryDialogClick() {
                    // 显示奢华签到弹窗
                    viewModel.clickCheckUpgrade(isUpgradeClick = false)
                }

                override fun onClaimClicked() {
                    viewModel.clickCheckIn(isSingleSign = false, code = currentDay)
                }
            })
            // 设置初始状态
            setState(WelfareCenterDeluxeSignView.DeluxeSignState.COLLAPSED)
            // 设置初始数据
            setLuxuryCheckInStatus("0")
        }
    }

    /**
     * Starts UI-event and loading collection, then runs observeWelfareCenter in a coroutine tied
     * to the view lifecycle. repeatOnLifecycle cancels it when the view drops below STARTED and
     * launches it again on the next start.
     */
    override fun initViewsAndEvents() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeWelfareCenter(this@WelfareCenterFragment)
            }
        }
    }

    /**
     * Builds the screen in a fixed order: the deluxe card and collapsed background, the tabs and
     * pager, the click handlers, the weekly grid (which creates signInAdapter), the refresh
     * layout, and then the loading placeholders. Only after all that, and only when logged in, is
     * ensureLoaded called. The cache replay is posted to the pager so it runs after the work
     * already queued on the main thread.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        initDeluxeSignView()
        applyExpandedState(false)

        initTabsAndPager()
        bindClickListeners()
        initSignInRecycler()
        initRefreshLayout()
        showLoadingState()

        if (checkLogin(false)) {
            logDebug("initViewsAndEvents ensureLoaded")
            viewModel.ensureLoaded(isLoggedIn = true)
        }
        binding?.vp?.post {
            replayCachedResults()
        }
    }

    /**
     * Creates three tabs, each titled with a zero count, and a matching three-page pager, and
     * keeps them in step both ways. Selecting a tab moves the pager, and a page change selects its
     * tab and may request that list.
     */
    private fun initTabsAndPager() {
        // 1. 准备数据
        val levelOneItems = listOf(
            TabData("进行中", 0),
            TabData("已领取", 0),
            TabData("已失效", 0)
        )

        // 2. 初始化 TabLayout
        binding?.tabLayout?.apply {
            // Titles read "name count", e.g. "进行中 0"; setTabCount later splits off the name at the
            // single space.
            levelOneItems.forEach { data ->
                addTab(newTab().setText("${data.title} ${data.count}"))
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        binding?.vp?.setCurrentItem(it.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                // Reselection goes through loadTabData, which ignores a position equal to
                // currentTab.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let { loadTabData(it.position) }
                }
            })
        }

        // 3. 初始化 ViewPager
        binding?.vp?.apply {
            adapter = WelfarePagerAdapter(levelOneItems)
            // With three pages the limit is 2, so every page stays created beside the current one
            // and can receive data pushed by the callbacks.
            offscreenPageLimit = levelOneItems.size - 1
            isNestedScrollingEnabled = true
            isUserInputEnabled = true
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    binding?.tabLayout?.selectTab(binding?.tabLayout?.getTabAt(position))
                    // During setup, isInitialLoad suppresses requests. Afterwards only a page
                    // other than currentTab triggers loadTabData, which records the new position,
                    // so a second path for the same switch requests nothing.
                    if (!isInitialLoad && currentTab != position) {
                        loadTabData(position)
                    }
                    // Posted so the pager lays out again once the new page is current.
                    binding?.vp?.post {
                        binding?.vp?.requestLayout()
                    }
                }
            })
            setCurrentItem(0)
            // Deferred with post so the selection dispatched by setCurrentItem(0) still sees
            // isInitialLoad as true; afterwards page 0 counts as already requested.
            binding?.vp?.post { isInitialLoad = false; currentTab = 0 }
        }
    }

    private data class TabData(val title: String, val count: Int)

    /**
     * Result of computeTodayStatus; todaySignTag is the raw two value of today's entry, or "" when
     * today is not found.
     */
    private data class TodaySignStatus(
        val isToday: Boolean,
        val isTodaySign: Boolean,
        val todaySignTag: String
    )

    /**
     * Built with this fragment as host, so FragmentStateAdapter keeps the pages in its
     * childFragmentManager; that is why the getters search there. Each created page is stored in
     * its field.
     */
    private inner class WelfarePagerAdapter(
        val tabDataList: List<TabData>
    ) : FragmentStateAdapter(this@WelfareCenterFragment) {
        override fun getItemCount() = tabDataList.size
        override fun createFragment(position: Int): Fragment {
            logDebug("createFragment position=$position")
            return when (position) {
                // The claimed and in-progress pages are given data only when a response is cached;
                // the expired page is given its cached response even when that is null.
                TAB_CLAIMED -> {
                    /* 已领取：先占坑，再回放（也可能 response==null） */
                    claimedFragment = WelfareClaimedFragment.newInstance().also { f ->
                        claimedResponse?.let { f.updateWelfareData(it) }
                    }
                    claimedFragment!!
                }

                TAB_EXPIRED -> {
                    /* 已失效：先占坑，再回放（也可能 response==null） */
                    expiredFragment = WelfareExpiredFragment.newInstance().also { f ->
                        f.updateWelfareData(expiredResponse)
                    }
                    expiredFragment!!
                }

                else -> {
                    /* 进行中：先占坑，再回放（也可能 response==null） */
                    inProgressFragment = WelfareInProgressFragment.newInstance().also { f ->
                        inProgressResponse?.let { f.updateWelfareData(it) }
                    }
                    inProgressFragment!!
                }
            }
        }
    }

    /**
     * Stores the list shown by the VIP tag dialog; passing null sends later taps to the VIP
     * center.
     */
    internal fun setVipPrivileges(list: ArrayList<VipPrivilegeModel>?) {
        this.vipPrivileges = list
    }


    /**
     * Calls showLoading on the added page at currentPage; a position outside 0 to 2, or a page
     * that is not added, is skipped.
     */
    internal fun refreshCurrentChildList() {
        when (currentPage) {
            0 -> getInProgressFragment()?.showLoading()
            1 -> getClaimedFragment()?.showLoading()
            2 -> getExpiredFragment()?.showLoading()
        }
    }

    /**
     * Runs only when logged in: cached lists are replayed first so pages have content, then
     * refreshAll requests everything again. finishRefresh is called right away in every case, so
     * the pull indicator closes without waiting for the requests.
     */
    override fun onRefreshData() {
        if (checkLogin(false)) {
            // 先给用户点什么回去：有缓存就回放
            replayCachedResults()
            // 重新请求
            viewModel.refreshAll()
        }
        binding?.smartRefresh?.finishRefresh()
    }

    /**
     * Calls finishLoading on each of the three pages that is currently added.
     */
    internal fun refreshAllChildLists() {
        getInProgressFragment()?.finishLoading()
        getClaimedFragment()?.finishLoading()
        getExpiredFragment()?.finishLoading()
    }

    /**
     * Placeholder shown until the first bonus and the first in-progress count arrive: an animated
     * icon with empty text on the bonus view, and "进行中 ..." as the first tab title.
     */
    private fun showLoadingState() {

        binding?.tvBonusAmount?.let { tv ->
            tv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.two_circles_animation, 0, 0, 0
            )
            tv.text = ""
            val animatedDrawable = tv.compoundDrawables[0] as? AnimatedVectorDrawable
            animatedDrawable?.start()
        }
        binding?.tabLayout?.getTabAt(0)?.setText("进行中 ...")
    }

    /**
     * Shows the bonus as "¥" plus the value and stores the bare value in the view's tag, which the
     * use and detail buttons read. For example, "12.50" shows "¥12.50" with the tag "12.50".
     */
    @SuppressLint("SetTextI18n")
    fun showBonusAmount(bonus: String) {
        animateBonusAmount("¥$bonus")
        binding?.tvBonusAmount?.run {
            tag = bonus
            text = "¥$bonus"
        }
    }

    /**
     * A lighter refresh than onRefreshData. When logged in, it replays the cached lists and
     * requests only the welfare lists again; otherwise it returns at once.
     */
    fun refreshWelfareData() {
        if (!checkLogin(false)) return
        logDebug("refreshWelfareData")
        replayCachedResults()
        viewModel.refreshWelfareListsOnly()
    }

    private fun bindClickListeners() {
        binding?.ibTitleLeftBack?.setOnClickListener { activity?.onBackPressed() }
        // Opens the common description page with a rules URL built from the cached API domain.
        binding?.ivTitleTags?.setOnClickListener {
            buildPostcard("/commonDescription/commonDescription")
                .withInt("type", 2)
                .withInt("titleBarText", R.string.rules_description)
                .withString("url", GlobalCache.getInstance().getApiDomain() + "mobile/WelfareCenter/ruleMb.jsp")
                .navigation()
        }
        binding?.ivTitleRedeemCode?.setOnClickListener {
            showDialog(
                WelfareCenterRedemptionCodeDialog.newInstance(),
                "WelfareCenterRedemptionCodeDialog"
            )
        }
        // Transfer-out is reached only after checkLogin(true), and only when the bonus tag holds a
        // non-empty string, which requires showBonusAmount to have run first. Until then a tap
        // does nothing.
        setTriggerClickListeners({
            if (checkLogin(true)) {
                when (it.id) {
                    R.id.tv_use -> {
                        (binding?.tvBonusAmount!!.tag as? String)?.takeIf {
                            !TextUtils.isEmpty(
                                it)
                        }?.let {
                            buildPostcard("/common/bonus/transferOut")
                                .withInt("type", 1)
                                .withString("balance", it)
                                .navigation()
                        }
                    }
                }
            }
        },
            binding!!.tvUse)
        // Opens the bonus detail page with the tag value, which is null before showBonusAmount has
        // run.
        binding?.tvDetails?.setOnClickListener {
            if (!checkLogin(true)) return@setOnClickListener
            val balance = binding?.tvBonusAmount!!.tag as? String
            buildPostcard("/preferential/account/bonusDetail")
                .withString("balance", balance)
                .navigation()
        }
        // A "3" status shows a message instead of sending a request. Otherwise the button is
        // disabled before the request so repeated taps send one request. In this file it is
        // enabled again only in onSignInfoLoaded, when judge is not "0" and today's status is not
        // "3".
        binding?.btnSign?.setOnClickListener {
            if (checkInStatus == "3") {
                showErrorMessage("今天已经领取。请明天再来或者参与其他活动!")
                return@setOnClickListener
            }
            binding?.btnSign?.isEnabled = false
            binding?.btnSign?.isClickable = false
            viewModel.clickCheckIn(true, null)
        }
        binding?.ivFilter?.setOnClickListener { showFilterDialog() }
        // Reads the three values stored by setCheckInTags. The dialog opens only with a non-empty
        // date and a non-null day list; calendarData may be null, and the list casts are
        // unchecked.
        binding?.ivCalendarIcon?.setOnClickListener {
            val curDate = binding?.welfareCenterCalendar?.getTag(R.id.tasks_check_in_cur_date) as? String
            val signDays = binding?.welfareCenterCalendar?.getTag(R.id.tasks_check_in_days) as? ArrayList<String>
            val calendarData = binding?.welfareCenterCalendar?.getTag(R.id.tasks_check_in_calendar_data) as? List<CheckDay>
            if (curDate.isNullOrEmpty() || signDays == null) {
                showErrorToast(R.string.init_failed_2_retry)
            } else {
                CustomCalendarDialog.newInstance(
                    curDate,
                    signDays,
                    calendarData,
                ).show(childFragmentManager, "custom_calendar_dialog")
            }
        }
    }

    /**
     * Applies one sign-in result to the month title, the deluxe card (judge, progress, claim
     * flag), the weekly grid, today's status and the sign button. The card's current entry is the
     * last continuous-sign entry. A judge of "0" marks the activity closed: the title and button
     * read "活动未开启" and the button is disabled whatever today's status is.
     */
    @SuppressLint("SetTextI18n")
    internal fun onSignInfoLoaded(
        judge: String,
        totalSignDays: Int,
        monthSignData: List<CheckDay>?,
        continuousSignData: List<CheckDay>?,
    ) {
        val current = continuousSignData?.lastOrNull()
        this.totalSignDays = totalSignDays.toString()
        currentDay = current?.day.toString()
        this.monthSignData = monthSignData
        binding?.tvCalendarTitle?.text = "本月已签到 ${this.totalSignDays} 天"
        binding?.deluxeSignView?.run {
            setLuxuryCheckInStatus(judge)
            setSignProgress(judge, totalSignDays, current)
        }
        // The claim flag is set when any continuous-sign entry has isNot equal to true; a null
        // list counts as not claimed.
        val hasClaimed = continuousSignData?.any { it.isNot == true } ?: false
        binding?.deluxeSignView?.setReceivedStatus(hasClaimed)
        
        // 使用 one 字段设置进度百分比
        val progressText = current?.one ?: "0%"
        binding?.deluxeSignView?.setPercentageText(progressText)
        
        updateSignInAdapter(monthSignData)
        // checkInStatus takes today's raw tag, which decides the button text below; todaySign is
        // true for "2" or "3".
        val todayStatus = computeTodayStatus(monthSignData)
        todaySign = todayStatus.isTodaySign
        checkInStatus = todayStatus.todaySignTag
        if (judge == "0") {
            binding?.tvCalendarTitle?.text = "活动未开启"
            binding?.btnSign?.run {
                text = "活动未开启"
                setTextColor(getColorRes(R.color.color_4f5566))
                setBackgroundResource(R.drawable.shape_a8a6a0_gradient_7d7b77_r4)
                isEnabled = false
                isClickable = false
            }
        } else {
            binding?.btnSign?.run {
                if (checkInStatus == "3") {
                    text = getString(R.string.checked_in)
                    setTextColor(getColorRes(R.color.color_4f5566))
                    setBackgroundResource(R.drawable.shape_a8a6a0_gradient_7d7b77_r4)
                    isEnabled = false
                    isClickable = false
                } else {
                    text = getString(R.string.sign)
                    setTextColor(getColorRes(R.color.color_white))
                    setBackgroundResource(R.drawable.shape_c8a96f_r4)
                    isEnabled = true
                    isClickable = true
                }
            }
        }
    }

    // region Welfare Data Callbacks
    internal fun onInProgressDataLoaded(data: WelfareInProgressResponse?) {
        // Caches the response, counts its items with a new WelfareInProgressAdapter and writes
        // "进行中 N" to the first tab; a null response counts as 0. The push to the page is posted,
        // and at that point the page is looked up again instead of using the reference taken just
        // before.
        inProgressResponse = data
        val count = data?.let { WelfareInProgressAdapter().countItems(it) } ?: 0
        logDebug("onWelfareInProgressDataLoaded count=$count dataNull=${data == null}")
        setInProgressTabCount(count)
        setTabCount(TAB_IN_PROGRESS, count)
        inProgressFragment = getInProgressFragment()
        logDebug("push inProgress to child fragment=${inProgressFragment != null}")
        binding?.vp?.post {
            getInProgressFragment()?.updateWelfareData(data)
        }
    }

    /**
     * Same flow for the claimed list: cache, sum the seven claimed lists, retitle the tab, then
     * post the response to the page.
     */
    internal fun onClaimedDataLoaded(data: WelfareClaimedResponse?) {
        claimedResponse = data
        val count = data?.let { countClaimedRewards(it) } ?: 0
        logDebug("onWelfareClaimedDataLoaded count=$count dataNull=${data == null}")
        setTabCount(TAB_CLAIMED, count)
        claimedFragment = getClaimedFragment()
        binding?.vp?.post {
            getClaimedFragment()?.updateWelfareData(data)
        }
    }

    /**
     * Same flow for the expired list, counting coupons plus one for a birthday reward.
     */
    internal fun onExpiredDataLoaded(data: WelfareExpiredResponse?) {
        expiredResponse = data
        val count = data?.let { countExpiredRewards(it) } ?: 0
        logDebug("onWelfareExpiredDataLoaded count=$count dataNull=${data == null}")
        setTabCount(TAB_EXPIRED, count)
        expiredFragment = getExpiredFragment()
        binding?.vp?.post {
            getExpiredFragment()?.updateWelfareData(data)
        }
    }
    // endregion

    // region Filter
    private fun showFilterDialog() {
        // The dialog is built once with a callback into applyFilterSelection; later taps only set
        // its selection and show it.
        if (filterDialog == null){
            filterDialog = WelfareFilterDialog(requireContext()) { type ->
                applyFilterSelection(type)

            }
        }
        filterDialog?.setSelectedFilter(currentFilterType)
        filterDialog?.show()
    }


    /**
     * Stores the choice for the next opening and applies it to the pages.
     */
    private fun applyFilterSelection(filterType: WelfareFilterType) {
        currentFilterType = filterType

        applyFilterType(filterType)
    }

    /**
     * The in-progress page uses filterByType and the other two use applyFilter; pages not added at
     * this moment are skipped.
     */
    private fun applyFilterType(filterType: WelfareFilterType) {

        getInProgressFragment()?.filterByType(filterType)
        getClaimedFragment()?.applyFilter(filterType)
        getExpiredFragment()?.applyFilter(filterType)
    }
    // endregion

    // region Check-in (Deluxe)
    @SuppressLint("SetTextI18n")
    internal fun onSignSuccess(isSingleSign: Boolean, amount: String, couponPlat: String) {
        // Marks today as signed locally without waiting for a reload. The button turns into the
        // disabled checked-in state and checkInStatus becomes "3", so a later tap only shows the
        // message. A single sign shows the bonus dialog with the amount; a continuous claim shows
        // the notice dialog with the amount and coupon text.
        binding?.btnSign?.run {
            text = getString(R.string.checked_in)
            setTextColor(getColorRes(R.color.color_4f5566))
            setBackgroundResource(R.drawable.shape_a8a6a0_gradient_7d7b77_r4)
            isEnabled = false
            isClickable = false
        }
        checkInStatus = "3"
        todaySign = true
        val bonusAmount = amount
        if (isSingleSign) {
            TasksBonusShownDialog.newInstance(true, bonusAmount)
                .show(childFragmentManager, null)
        } else {
            TasksHandleNoticeDialog.newInstance(true, bonusAmount, couponPlat)
                .show(childFragmentManager, "continuous_receive_dialog")
        }
    }

    /**
     * Stores the calendar data on the calendar view under three separate tag ids for the calendar
     * icon to read. Nothing is stored when the binding is gone.
     */
    internal fun setCheckInTags(
        curDate: String,
        signDays: ArrayList<String>,
        calendarData: List<CheckDay>,
    ) {
        binding?.welfareCenterCalendar?.run {
            // 分别设置到不同 id，独立 key 避免冲突
            setTag(R.id.tasks_check_in_cur_date, curDate)
            setTag(R.id.tasks_check_in_days, signDays)
            setTag(R.id.tasks_check_in_calendar_data, calendarData)
        }
    }

    /**
     * Sets the calendar background height to R.dimen.dp_380 when expanded or R.dimen.dp_275 when
     * collapsed, posted so it runs after the current layout. layoutParams is reassigned so the new
     * height is laid out.
     */
    private fun applyExpandedState(isExpanded: Boolean) {
        binding?.ivCalendarBg?.post {
            binding?.ivCalendarBg?.run {
                val lp = layoutParams
                lp.height = resources.getDimensionPixelSize(
                    if (isExpanded) R.dimen.dp_380 else R.dimen.dp_275
                )
                layoutParams = lp
            }
        }
    }

    /**
     * Looks for today's month and day among entries whose one field reads "M.D"; for example,
     * "6.15" splits into month 6 and day 15. The first match is returned, counted as signed when
     * its two field is "2" or "3". Entries of another shape are skipped, and no match or an empty
     * list gives (false, false, "").
     */
    private fun computeTodayStatus(monthSignData: List<CheckDay>?): TodaySignStatus {
        if (monthSignData.isNullOrEmpty()) {
            return TodaySignStatus(false, false, "")
        }

        val today = LocalDate.now()
        val currentMonth = today.monthValue
        val currentDay = today.dayOfMonth

        for (checkDay in monthSignData) {
            val parts = checkDay.one.split(".")
            if (parts.size == 2) {
                val month = parts[0].toInt()
                val day = parts[1].toInt()
                val isToday = month == currentMonth && day == currentDay
                if (isToday) {
                    val isTodaySign = checkDay.two == "2" || checkDay.two == "3"
                    return TodaySignStatus(isToday, isTodaySign, checkDay.two)
                }
            }
        }
        return TodaySignStatus(false, false, "")
    }

    /**
     * Null or empty data gives seven blank cells, so the seven-column grid keeps its shape;
     * otherwise the list from transformToWeeklyList replaces the adapter's data.
     */
    private fun updateSignInAdapter(monthSignData: List<CheckDay>?) {
        if (monthSignData.isNullOrEmpty()) {
            val emptyList = (0 until 7).map {
                WeeklySignInData(
                    date = "",
                    weekDay = "",
                    isToday = false,
                    isTomorrow = false,
                    signTag = "",
                    isBeforeToday = false
                )
            }
            signInAdapter.setNewInstance(emptyList.toMutableList())
            return
        }

        val weeklyData = transformToWeeklyList(monthSignData)
        signInAdapter.setNewInstance(weeklyData)
    }

    /**
     * Builds the week shown in the grid. When today appears in the month data, the result runs
     * Monday to Sunday of the current week: for Thursday 6.13 that is 6.10 to 6.16. Each day looks
     * up its "M.D" string, with no zero padding, and takes its two value, or "0" when absent, as
     * for days in another month.
     */
    private fun transformToWeeklyList(monthSignData: List<CheckDay>): MutableList<WeeklySignInData> {
        val weekly = mutableListOf<WeeklySignInData>()

        val today = LocalDate.now()
        val currentMonth = today.monthValue
        val currentDay = today.dayOfMonth

        // 查找今天
        val todayCheckDay = monthSignData.find { checkDay ->
            val parts = checkDay.one.split(".")
            if (parts.size != 2) return@find false
            val month = parts[0].toInt()
            val day = parts[1].toInt()
            month == currentMonth && day == currentDay
        }

        if (todayCheckDay != null) {
            val dayOfWeek = today.dayOfWeek.value
            // dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting value minus 1 lands
            // on Monday; e.g. Thursday 4 goes back three days.
            val startDate = today.minusDays(if (dayOfWeek == 1) 0L else (dayOfWeek - 1).toLong())

            for (i in 0..6) {
                val date = startDate.plusDays(i.toLong())
                val dateStr = "${date.monthValue}.${date.dayOfMonth}"

                val foundCheckDay = monthSignData.find { it.one == dateStr }
                val isCurrent = date == today
                val isAdditional = date == today.plusDays(1)
                // Earlier days of the week are marked as before today whatever their status.
                val hasClaimed = date.isBefore(today)

                val status = foundCheckDay?.two ?: "0"
                val dayName = when (date.dayOfWeek) {
                    DayOfWeek.MONDAY -> "周一"
                    DayOfWeek.TUESDAY -> "周二"
                    DayOfWeek.WEDNESDAY -> "周三"
                    DayOfWeek.THURSDAY -> "周四"
                    DayOfWeek.FRIDAY -> "周五"
                    DayOfWeek.SATURDAY -> "周六"
                    DayOfWeek.SUNDAY -> "周日"
                }

                weekly.add(
                    WeeklySignInData(
                        date = dateStr,
                        weekDay = dayName,
                        isToday = isCurrent,
                        isTomorrow = isAdditional,
                        signTag = status,
                        isBeforeToday = hasClaimed
                    )
                )
            }
        } else {
            // 如果本月没有找到今天的数据，按照原始数据显示
            val currentDayIndex = monthSignData.indexOfFirst { it.two == "2" || it.two == "3" }

            // Without today in the data, the month list is used as is, so the result can be longer
            // than seven. Every entry with status "2" or "3" is marked as today, the entry after
            // the first such one as tomorrow, and the entries before it as before today; when none
            // has that status, all entries count as before today.
            weekly.addAll(monthSignData.map { checkDay ->
                val isCurrent = checkDay.two == "2" || checkDay.two == "3"
                val isAdditional = currentDayIndex > -1 && monthSignData.indexOf(checkDay) == currentDayIndex + 1
                val hasClaimed = currentDayIndex <= -1 || monthSignData.indexOf(checkDay) < currentDayIndex

                val dayName = getWeekdayName(checkDay.one)
                WeeklySignInData(
                    date = checkDay.one,
                    weekDay = dayName,
                    isToday = isCurrent,
                    isTomorrow = isAdditional,
                    signTag = checkDay.two,
                    isBeforeToday = hasClaimed
                )
            })
        }

        return weekly
    }

    /**
     * Seven columns, one per weekday cell; the adapter starts empty and an empty listener takes
     * item taps.
     */
    private fun initSignInRecycler() {
        val layoutManager = GridLayoutManager(requireContext(), 7)
        binding?.rvSign?.layoutManager = layoutManager

        signInAdapter = SingInAdapter(mutableListOf())
        binding?.rvSign?.adapter = signInAdapter

        // 签到格子点击不做处理
        signInAdapter.setOnItemClickListener { _, _, _ -> }
    }
    // endregion

    // region Count & Tabs
    private fun countExpiredRewards(data: WelfareExpiredResponse): Int {
        // Coupons plus one when a birthday reward is present; e.g. 3 coupons and a birthday reward
        // give 4.
        var count = data.couponConfigList.size
        if (data.birthdayMoney != null) count++
        return count
    }

    private fun countClaimedRewards(data: WelfareClaimedResponse): Int {
        // Sums the sizes of seven claimed lists, with a null list adding 0; e.g. lists of sizes 2
        // and 1 with the rest null give 3.
        var count = 0
        count += data.allGameBalance?.size ?: 0
        count += data.birthdayMoney?.size ?: 0
        count += data.couponConfigList?.size ?: 0
        count += data.hbConfigList?.size ?: 0
        count += data.losePromoList?.size ?: 0
        count += data.monthlyFeedback?.size ?: 0
        count += data.onekeyData?.size ?: 0

        return count
    }

    /**
     * Writes the in-progress title only for the first result; onInProgressDataLoaded then calls
     * setTabCount, which writes the same text on every result.
     */
    private fun setInProgressTabCount(count: Int) {
        if (firstTabCount) {
            firstTabCount = false
            binding?.tabLayout?.getTabAt(TAB_IN_PROGRESS)
                ?.setText("进行中 $count")
        }
    }

    /**
     * Keeps the text before the first space of the current title and appends the count. For
     * example, "已领取 0" with 5 becomes "已领取 5", and "进行中 ..." also keeps "进行中". A title with no
     * space is kept whole.
     */
    private fun setTabCount(tabIndex: Int, count: Int) {
        binding?.tabLayout?.getTabAt(tabIndex)?.let { tab ->
            // 直接从当前 tab 标题里拿到 "已失效"/"已领取" 文字
            val origin = tab.text.toString()
            val prefix = origin.substringBefore(" ").trim()   // 取第一段文字即可
            tab.setText("$prefix $count")
        }
    }

    /**
     * Runs its body once per fragment instance: it stops the loading animation, sets the coin icon
     * and shows the amount. Later calls leave the icon alone, and showBonusAmount sets the text
     * itself.
     */
    private fun animateBonusAmount(amount: String) {
        if (!isAmountShown) {
            isAmountShown = true

            binding?.tvBonusAmount?.run {
                val animatedDrawable = compoundDrawables[0] as? AnimatedVectorDrawable
                animatedDrawable?.stop()
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_welfare_center_coins, 0, 0, 0)
                text = amount
            }
        }
    }
    // endregion

    // region Layout & Drawables
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWelfareCenterBinding =
                    FragmentWelfareCenterBinding.inflate(inflater, parent, false)
    // endregion

    // region Init
    private fun initRefreshLayout() = binding?.smartRefresh?.run {
        // Only pull-to-refresh is used: load-more is off, its callback does nothing, and both
        // refresh listeners lead to onRefreshData.
        setEnableLoadMore(false)
        setOnRefreshListener { onRefreshData() }
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = onRefreshData()
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
        })
    }
    // endregion

    // region Lifecycle
    override fun onResume() {
        super.onResume()
        logDebug("onResume loggedIn=${checkLogin(false)}")
        // Each resume replays the cached lists to whatever pages are added, then, when logged in,
        // calls ensureLoaded, the same call setupRecyclerView makes.
        replayCachedResults()
        // 只要已登录，就顺手拉一遍签到等最新数据
        if (checkLogin(false)) {
            viewModel.ensureLoaded(isLoggedIn = true)
        }
    }

    override fun onDestroyView() {
        // Drops the page references along with the view; the getters still find pages through
        // childFragmentManager while it holds them.
        inProgressFragment = null
        claimedFragment = null
        expiredFragment = null
        super.onDestroyView()
    }
    // endregion

    // region Helper
    private fun getWeekdayName(dateStr: String): String {
        // Turns an "M.D" string into a weekday name for the current year; for example, "6.15"
        // gives the weekday of 15 June this year. Any other shape gives "未知", as does a
        // non-numeric part or an impossible date; LocalDate.of rejects such a date with an
        // exception that is caught and logged.
        return try {
            val parts = dateStr.split(".")
            if (parts.size == 2) {
                val month = parts[0].toInt()
                val day = parts[1].toInt()
                val date = LocalDate.of(LocalDate.now().year, month, day)
                when (date.dayOfWeek) {
                    DayOfWeek.MONDAY -> "周一"
                    DayOfWeek.TUESDAY -> "周二"
                    DayOfWeek.WEDNESDAY -> "周三"
                    DayOfWeek.THURSDAY -> "周四"
                    DayOfWeek.FRIDAY -> "周五"
                    DayOfWeek.SATURDAY -> "周六"
                    DayOfWeek.SUNDAY -> "周日"
                }
            } else {
                "未知"
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing date: $dateStr", e)
            "未知"
        }
    }
    // endregion

    // region Replay
    private fun replayCachedResults() {
        // Pushes each cached response to its page only when the view model reports a result for
        // that list, so pages receive nothing before their first result. The pushed value can
        // still be null. Pages not added are skipped.
        logDebug("replayCached inProgress=${inProgressResponse != null} fragment=${getInProgressFragment() != null} claimed=${claimedResponse != null} expired=${expiredResponse != null}")
        if (viewModel.hasInProgressResult()) {
            getInProgressFragment()?.updateWelfareData(inProgressResponse)
        }
        if (viewModel.hasClaimedResult()) {
            getClaimedFragment()?.updateWelfareData(claimedResponse)
        }
        if (viewModel.hasExpiredResult()) {
            getExpiredFragment()?.updateWelfareData(expiredResponse)
        }
    }
    // endregion

    internal fun handleVipDetail(info: VipAndBetDetailResponse) {
        // Only the VIP level is used from the response.
        applyVipLevelText(info.viplevel)
    }

    /**
     * Level 0 shows an upgrade prompt and level 1 a seven-benefit text; any other value, negative
     * ones included, shows "Vip" plus the level with nine benefits. The whole text is underlined,
     * and a tap opens the privilege dialog, or the VIP center when no list is set.
     */
    private fun applyVipLevelText(vipLevel: Int) {
        binding?.tvWelfareCenterVipTag?.let { textView ->
            val rawText = when {
                vipLevel == 0 -> "升级Vip1 享7项权益"
                vipLevel == 1 -> "Vip1 尊享7项权益"
                else -> "Vip$vipLevel 尊享9项权益"
            }
            val content = SpannableString(rawText).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            textView.text = content
            textView.setOnClickListener {
                showVipPrivilegeDialog()
            }
        }
    }

    /**
     * Requests one list and records the position. A position equal to currentTab requests nothing;
     * a position outside the three tabs requests nothing either but still updates currentTab.
     */
    private fun loadTabData(tabPosition: Int) {
        if (currentTab != tabPosition) {
            currentTab = tabPosition
            when (tabPosition) {
                TAB_IN_PROGRESS -> {
                    viewModel.requestWelfareInProgressData()
                }

                TAB_CLAIMED -> {
                    viewModel.requestWelfareClaimedData()
                }

                TAB_EXPIRED -> {
                    viewModel.requestWelfareExpiredData()
                }
            }
        }
    }

    /**
     * Prefers an added page found in childFragmentManager, where the pager keeps its pages, and
     * falls back to the stored reference when that page is added; otherwise returns null.
     */
    private fun getInProgressFragment(): WelfareInProgressFragment? {
        return childFragmentManager.fragments
            .filterIsInstance<WelfareInProgressFragment>()
            .firstOrNull { it.isAdded }
            ?: inProgressFragment?.takeIf { it.isAdded }
    }

    /**
     * Same lookup for the claimed page.
     */
    private fun getClaimedFragment(): WelfareClaimedFragment? {
        return childFragmentManager.fragments
            .filterIsInstance<WelfareClaimedFragment>()
            .firstOrNull { it.isAdded }
            ?: claimedFragment?.takeIf { it.isAdded }
    }

    /**
     * Same lookup for the expired page.
     */
    private fun getExpiredFragment(): WelfareExpiredFragment? {
        return childFragmentManager.fragments
            .filterIsInstance<WelfareExpiredFragment>()
            .firstOrNull { it.isAdded }
            ?: expiredFragment?.takeIf { it.isAdded }
    }

    private fun openVipCenter() {
        navigateTo("/user/vipCenter")
    }

    private fun showVipPrivilegeDialog() {
        val privileges = vipPrivileges
        if (privileges != null) {
            VipPrivilegeDialog.newInstance(privileges)
                .show(childFragmentManager, "vip_privilege_dialog")
        } else {
            openVipCenter()
        }
    }

    /**
     * Opens the luxury upgrade dialog with the given values; its callback calls
     * viewModel.openDeposit.
     */
    internal fun showLuxuryCheckDialog(
        isUpgradeClick: Boolean,
        remark: String,
        depositAmount: Float,
        targetAmount: Float,
    ) {
        CheckUpgradeLuxuryDialog.newInstance(
            isUpgradeClick,
            remark,
            depositAmount,
            targetAmount,
            {
                viewModel.openDeposit()
            },
        ).show(childFragmentManager, "do_luxury_check_dialog")
    }

}
