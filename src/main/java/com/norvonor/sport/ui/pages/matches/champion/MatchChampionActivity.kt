/*
 * Shows the outright (champion) markets of one league for one sport, with a team-name search,
 * collapse or expand of all groups, and taps that either open a single-bet dialog or add the
 * selection to the combo pool. onCreate reads the league and sport from the intent, picks a
 * platform-specific UiHelper and sends the first events-and-markets request; results come back
 * through matchChampionModel.uiForDisplay. A result whose pair flag is false rebuilds the list
 * through markCollapsedGroups, refreshChampions and setChampionsModels. A result whose flag is
 * true only re-filters, or refreshes markets, and is held back while the list is being dragged.
 * championsLeagueList keeps the unfiltered groups that filterChampions works from, and collapse
 * state lives in the model's two sets under key 1; pull-to-refresh and load-more pause the polling
 * looper and schedule a resume 5 seconds later.
 */
package com.norvonor.sport.ui.pages.matches.champion

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.base.activity.createBindingDelegate
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityMatchChampionBinding
import com.norvonor.sport.databinding.ItemMatchListTournamentBettypeBinding
import com.norvonor.sport.databinding.ItemMatchListTournamentBinding
import com.norvonor.sport.ui.pages.OddModel
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.matches.Success
import com.norvonor.sport.ui.pages.matches.champion.platform.BTIMatchChampion
import com.norvonor.sport.ui.pages.matches.champion.platform.FBMatchChampion
import com.norvonor.sport.ui.pages.matches.champion.platform.IMMatchChampion
import com.norvonor.sport.ui.pages.matches.champion.platform.OBMatchChampion
import com.norvonor.sport.ui.pages.matches.decoration.MatchListItemDecoration
import com.drake.brv.BindingAdapter
import com.drake.brv.animation.CustomItemAnimator
import com.drake.brv.item.ItemExpand
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.isWithin
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import com.welvarix.sport.sdk.core.network.work.isFileExistsInInternalStorage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Opened through this ARouter path; callers pass the league id, sport id, title and euid as the
 * argus_default_* extras read in initViews.
 */
@Route(path = "/matches_page/matchChampion")
class MatchChampionActivity : Hilt_MatchChampionActivity() {

    /**
     * Inflates activity_match_champion; binding is read through this delegate everywhere below.
     */
    private val bindingDelegate = createBindingDelegate<MatchChampionActivity, ActivityMatchChampionBinding>(R.layout.activity_match_champion)
    internal val binding by bindingDelegate

    /**
     * Activity-scoped view model; it also holds the looper tags, the collapse sets, the scroll
     * flag and the pending looper result that this screen reads and writes.
     */
    val matchChampionModel by viewModels<MatchChampionModel>()
    /**
     * Assigned in initViews, which onCreate runs before observers, so the observers can call it.
     */
    lateinit var uiHelper: UiHelper.MatchChampion

    //下注弹窗
    private var singleBetFragment: SingleBetDialogFragment? = null
    /**
     * Set by openComboDialog to the fragment it shows.
     */
    private var comboBetFragment: ComboBetDialogFragment? = null

    private val weakHandler by lazy { WeakHandler() }
    /**
     * Shared polling registry; the loopers here are told apart by the tag constants on
     * matchChampionModel.
     */
    val pollingHandler: PollingHandler by lazy { PollingHandler.getInstance() }
    /**
     * Job that resumes a paused looper after 5 seconds; cancelled before a new refresh or
     * load-more so that only the newest resume stays pending.
     */
    private var looperJob: Job? = null
    /**
     * Set at the end of initAdapter from the result of setup.
     */
    lateinit var adapter: BindingAdapter

    // 联赛ID、运动ID和EUID，在 initViews 中从 Intent 读取
    var leagueId: String? = null
        /**
         * Only this class writes these ids; the pipeline that fetches data and the lookup in the
         * uiForDisplay observer read them.
         */
        private set
    var sportId: Int? = null
        private set
    var euid: String? = null
        private set

    // 缓存冠军联赛列表模型，用于搜索过滤
    private var championsLeagueList: List<ChampionsLeagueUiModel>? = null

    // 搜索防抖任务
    private var eventsJob: Job? = null

    /**
     * initViews runs before observers because the observers use uiHelper, sportId and leagueId;
     * initAdapter runs last, and LiveData delivers to observers only once the activity is started,
     * after adapter has been assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        observers()
        initListener()
        initAdapter()
    }

    private fun initViews() {
        binding.comboFloatView.refreshEndPosition()

        // Falls back to sport id 1 when the extra is missing or the intent is null.
        sportId = intent?.getIntExtra("argus_default_sport_id", 1) ?: 1
        leagueId = intent?.getStringExtra("argus_default_league_id")
        binding.tvTitle.setText(intent?.getStringExtra("argus_default_league_title"))
        euid = intent?.getStringExtra("argus_default_euid")
        // The search box starts empty, so the first data is shown unfiltered.
        binding.searchEditText.hint.set("搜索队伍名称")
        binding.searchEditText.content.set("")

        // The header name starts as the title; updateHeader later replaces it with the first
        // group's tournament name when that name is not blank.
        binding.tvName.setText(binding.tvTitle.getText())
        binding.tvDate.setText("")
        // One helper class per platform; any other platform throws, so the screen cannot open
        // there. attachActivity hands the helper this activity.
        this.uiHelper = when (DataManager.getCurrentPlatform()) {
            PlatformIdentifier.OB -> {
                OBMatchChampion()
            }
            PlatformIdentifier.IM -> {
                IMMatchChampion()
            }
            PlatformIdentifier.BTI -> {
                BTIMatchChampion()
            }
            PlatformIdentifier.FB -> {
                FBMatchChampion()
            }
            else -> throw IllegalArgumentException("Can't matched the platform type[${DataManager.getCurrentPlatform()}].")
        }.apply { attachActivity(this@MatchChampionActivity) }
        // Resumes the events-and-markets looper under its tag before the first request goes out.
        pollingHandler.resume(this, matchChampionModel.LOOPER_EVENTS_AND_MARKETS_API)
        // The first load goes through the looper path and shows either the refresh animation or
        // the loading state, depending on the local-cache check in requestEvents.
        requestEvents(
            looper = true,
            isLoadMore = false,
            autoRefreshAnimation = true,
        )
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun observers() {
        binding.apply {
            // Keeps windowHasFocus in step with the window, so the polling action in
            // startEventsAndMarketsPolling skips requests while the window lacks focus.
            root.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus -> matchChampionModel.windowHasFocus.set(hasFocus) }
            // An Int signal sets the page size on the helper. An Error signal stops a running
            // refresh animation, so a failed request does not leave the spinner showing.
            matchChampionModel.refresh.observe(this@MatchChampionActivity) { signal ->
                scopeLife {
                    when (signal) {
                        is Int -> uiHelper.setPageSize(signal)
                        is com.norvonor.runtime.extension.event.Error -> {
                            // 请求失败时确保隐藏刷新动画
                            if (page.isRefreshing()) {
                                page.finish()
                            }
                        }
                    }
                }
            }
            // The success content is consumed once, so the same result delivered again (for
            // example on re-observe) is ignored.
            matchChampionModel.uiForDisplay.observe(this@MatchChampionActivity) { event ->
                if (event != null && event.showSuccess != null && !event.showSuccess.isHandled()) {
                    val success = event.showSuccess.consumeContent() as Success?
                    if (success != null) {
                        // The pair's first value chooses the path: false rebuilds the whole list,
                        // true takes the lighter update below. A null second value makes the
                        // lambda return null and nothing changes.
                        success.eventsAndMarkets.ifNonNull {
                            val uiModel = second ?: return@ifNonNull null
                            // hasNextPage from the model controls whether load-more stays
                            // available; an empty result shows the empty state, but the branches
                            // below still run.
                            if (!uiModel.items.isNullOrEmpty()) {
                                binding.page.showContent(
                                    uiModel.hasNextPage, success.eventsAndMarkets!!.first
                                )
                            } else {
                                binding.page.showEmpty()
                            }
                            if (!success.eventsAndMarkets!!.first) {
                                // Key 1 is the same key under which every collapse set on this
                                // screen is stored.
                                matchChampionModel.checkLeagueItemCollapsedStateBeforeSetData(1, uiModel)
                                // Walks sport (matching sportId), then league (matching leagueId),
                                // then its champion groups. A miss at any step gives null, which
                                // clears the adapter in refreshChampions.
                                val championsLeagueModels = uiModel.items
                                    ?.firstOrNull { it.sportId == this@MatchChampionActivity.sportId }
                                    ?.itemSublist
                                    ?.filterIsInstance<LeagueUiModel>()
                                    ?.firstOrNull { TextUtils.equals(it.leagueId, this@MatchChampionActivity.leagueId) }
                                    ?.itemSublist
                                    ?.filterIsInstance<ChampionsLeagueUiModel>()
                                // Marks collapsed groups here and again inside refreshChampions on
                                // a copy holding the same objects; marking twice gives the same
                                // flags.
                                championsLeagueModels.let {
                                    markCollapsedGroups(it)
                                    refreshChampions(it)
                                }

                                // After a rebuild the list returns to the top. For load-more the
                                // scroll is posted 100 ms later so it runs after the relayout
                                // requested just above.
                                binding.list.let {
                                    val layoutManager = it.layoutManager as? LinearLayoutManager
                                    it.requestLayout()
                                    if (uiModel.isLoadMore) {
                                        it.postDelayed({
                                            layoutManager?.scrollToPositionWithOffset(0, 0)
                                        }, 100)
                                    } else {
                                        it.scrollToPosition(0)
                                    }
                                }
                            } else {
                                //根据搜索栏当前的状态做出相应的更新：
                                //1.不为空时，按关键字重新过滤
                                //2.为空时，未滚动则直接刷新盘口数据，滚动中则先缓存，等滚动停止后再刷新
                                val searchKeyword =
                                    binding.searchEditText.binding.input.text?.toString()?.trim()
                                        .orEmpty()
                                when {
                                    searchKeyword.isNotEmpty() -> {
                                        // With a keyword, only the cached list is filtered again;
                                        // this uiModel is not passed to showMarkets on this
                                        // branch.
                                        filterChampions(searchKeyword)
                                    }

                                    else -> {
                                        if (!matchChampionModel.isScrolling) {
                                            // showMarkets applies the new odds, and the adapter's
                                            // current groups are then stored as
                                            // championsLeagueList and the header is updated from
                                            // them.
                                            uiHelper.showMarkets(uiModel)
                                            setChampionsModels(
                                                adapter.models?.filterIsInstance<ChampionsLeagueUiModel>()
                                            )
                                        } else {
                                            // While the user drags, the result is parked; the idle
                                            // branch of the scroll listener in initAdapter applies
                                            // it and clears it.
                                            matchChampionModel.latestEventsAndMarketsUiModelFromLooper = uiModel
                                        }
                                    }
                                }
                            }
                            // Returns Unit so ifNonNull sees a non-null result.
                            Unit
                        }
                    }
                }
            }
        }
    }

    fun initListener() {
        binding.let {
            // Any change to the combo pool size updates the float badge.
            DataManager.getInstance().oddsStorage.observerComboSizeChanged { count ->
                updateComboFloat(it, count)
            }
            // Throttled, so a quick double tap does not open two combo dialogs.
            it.comboFloatView.throttleClick { openComboDialog(it) }
            it.page.onContent { _ ->
                it.list.models = null
            }
            it.actionBack.setOnClickListener {
                finish()
            }
            // Pull-to-refresh cancels any pending resume, pauses polling for 5 seconds and asks
            // for clearUidata, which empties the list only when no local cache file exists.
            it.page.onRefresh {
                looperJob?.cancel()
                pauseAndDelayResumeLooper(matchChampionModel.LOOPER_EVENTS_AND_MARKETS_API)
                requestEvents(
                    looper = false,
                    isLoadMore = false,
                    isPullToRefresh = true,
                    autoRefreshAnimation = true,
                    clearUidata = true,
                )
            }
            // Load-more pauses polling in the same way, so a looper tick does not overlap the page
            // request.
            it.page.onLoadMore {
                looperJob?.cancel()
                pauseAndDelayResumeLooper(matchChampionModel.LOOPER_EVENTS_AND_MARKETS_API)
                requestEvents(
                    looper = false,
                    isLoadMore = true,
                )
            }

            // 搜索防抖
            val searchTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Debounce: each change cancels the previous job, and filtering runs 500 ms after
                // the last change. For example, typing "ars" quickly ends in one filter call with
                // "ars".
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 取消之前的过滤任务
                    eventsJob?.cancel()
                    // 启动新的防抖搜索协程
                    eventsJob = lifecycleScope.launch {
                        delay(500)
                        filterChampions(s?.toString()?.trim() ?: "")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            // The watcher is attached to the inner input view of the custom search widget.
            it.searchEditText.binding.input.addTextChangedListener(searchTextWatcher)

            // setText("") also fires the watcher, which filters again 500 ms later; the direct
            // call shows the full list at once.
            it.searchEditText.binding.actionClear.throttleClick {
                it.searchEditText.binding.input.setText("")
                filterChampions("")
            }

            // Toggles every group. Arrow rotation 0 means at least one group is open and 180 means
            // all are closed, the same rule updateHeader uses; the 600 ms debounce drops repeated
            // taps.
            it.info.debounceClick(600, TimeUnit.MILLISECONDS) {
                val sportSections =
                    championsLeagueList ?: return@debounceClick
                if (sportSections.isEmpty()) return@debounceClick
                if (it.imgArrow.getRotation() == 0f) {
                    // 当前为展开状态，需要收起所有 item
                    val collapsedLiveSet = matchChampionModel.collapsedLiveSet.getOrPut(1)
                    { HashSet() }
                    val collapsedNotStartedSet =
                        matchChampionModel.collapsedNotStartedSet.getOrPut(1)
                        { HashSet() }
                    sportSections.forEach {
                        it.itemExpand = false
                        if (it.isLiveGroup) collapsedLiveSet.add(it.key)
                        else collapsedNotStartedSet.add(it.key)
                    }
                    it.imgArrow.setRotation(180f)
                } else {
                    // 当前为收起状态，需要展开所有 item
                    matchChampionModel.collapsedLiveSet[1]?.clear()
                    matchChampionModel.collapsedNotStartedSet[1]?.clear()
                    sportSections.forEach {
                        it.itemExpand = true
                    }
                    it.imgArrow.setRotation(0f)
                }
                // Rebuilds the adapter from the cached groups; if the search box has text, the
                // filtered view is rebuilt instead.
                refreshChampions(sportSections)
            }
        }
    }

    @SuppressLint("WrongViewCast")
    fun initAdapter() {
        binding.let { binding ->
            binding.list.addItemDecoration(MatchListItemDecoration())
            binding.list.setItemAnimator(CustomItemAnimator())
            // Automatic preload and auto load-more are off, so the next page loads only on an
            // explicit pull-up and never while the content is shorter than the screen.
            binding.page.setPreloadIndex(-1)
            binding.page.setEnableAutoLoadMore(false)
            binding.page.setEnableOverScrollDrag(true)
            binding.page.setEnableLoadMoreWhenContentNotFull(false)
            // Keeps up to 10 offscreen rows ready for reuse.
            binding.list.setItemViewCacheSize(10)

            // Caps fling speed at 10 000 and records which flings are fast enough for a full
            // data-set refresh; see the extension below.
            binding.list.setMaxFlingVelocity(10_000)

            // A drag sets isScrolling; returning to idle clears it and applies any looper result
            // parked meanwhile. Settling after a fling keeps the flag set until idle.
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && matchChampionModel.isScrolling) {
                        matchChampionModel.isScrolling = false

                        matchChampionModel.latestEventsAndMarketsUiModelFromLooper.let {
                            if (it != null) {
                                uiHelper.showMarkets(it)
                            }
                        }
                        matchChampionModel.latestEventsAndMarketsUiModelFromLooper = null
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !matchChampionModel.isScrolling) {
                        matchChampionModel.isScrolling = true
                    }
                }
            })
            // Two row types: champion group headers and their bet items, which the groups supply
            // as expandable children.
            binding.list.linear().setup {
                // Expanding or collapsing a group happens without animation.
                expandAnimationEnabled = false
                addType<ChampionsLeagueUiModel>(R.layout.item_match_list_tournament)
                addType<BetItem>(R.layout.item_match_list_tournament_bettype)
                // Binds the row model to the layout variable m and flushes the binding at once, so
                // the row shows current data before it is drawn.
                onBind {
                    when (itemViewType) {
                        R.layout.item_match_list_tournament_bettype -> {
                            getBindingOrNull<ItemMatchListTournamentBettypeBinding>()?.apply {
                                setVariable(BR.m, getModel())
                                executePendingBindings()
                            }
                        }
                        R.layout.item_match_list_tournament -> {
                            getBindingOrNull<ItemMatchListTournamentBinding>()?.apply {
                                setVariable(BR.m, getModel())
                                executePendingBindings()
                            }
                        }
                    }
                }
                // Clicks on these three view ids share one handler, split by row type.
                onFastClick(
                    R.id.action_expandOrCollapse,
                    R.id.action_live_status_title,
                    R.id.action_league_title,
                ) {
                    when (itemViewType) {
                        // Bet row: the league-title view of this row is the start point of the
                        // combo animation.
                        R.layout.item_match_list_tournament_bettype -> {
                            val model = getModel<BetItem?>()
                            val rootView =
                                findViewById<ConstraintLayout>(R.id.action_league_title)
                            model ?: return@onFastClick

                            val betRequestInfo = uiHelper.toBetRequest(model)
                            // When the helper's canLoadMore() is true, a tap adds the bet straight
                            // to the combo pool and redraws this row, and no dialog opens.
                            if (uiHelper.canLoadMore()) {
                                addBetToCombo(model, rootView!!, betRequestInfo)
                                adapter.notifyItemChanged(adapter.mutable.indexOf(getModel()))
                                return@onFastClick
                            }

                            // Built before the dialog opens so the combo callback can add this
                            // same selection later.
                            val oddModel = DataManager.getInstance().oddsStorage.createOddModel(
                                model)
                            // A second single-bet dialog is not created while one is visible.
                            if (singleBetFragment?.isVisible != true) {
                                // The concrete request class chooses the platform passed to the
                                // dialog; any other class throws.
                                singleBetFragment = when (betRequestInfo) {
                                    is BetInfoRequest.Request -> SingleBetDialogFragment.newInstance(
                                        PlatformIdentifier.OB,
                                        false,
                                        false,
                                        betRequestInfo
                                    )
                                    is com.welvarix.sport.sdk.core.data.im.model.request.BetInfoRequest -> SingleBetDialogFragment.newInstance(
                                        PlatformIdentifier.IM,
                                        false,
                                        false,
                                        betRequestInfo
                                    )
                                    is com.welvarix.sport.sdk.core.data.bti.model.request.BetInfoRequest.Request -> SingleBetDialogFragment.newInstance(
                                        PlatformIdentifier.BTI,
                                        false,
                                        false,
                                        betRequestInfo
                                    )
                                    is com.welvarix.sport.sdk.core.data.fb.model.request.BetInfoRequest.Request -> SingleBetDialogFragment.newInstance(
                                        PlatformIdentifier.FB,
                                        false,
                                        false,
                                        betRequestInfo
                                    )
                                    else -> {
                                        throw IllegalArgumentException("wrong type!! \nthrow from [com.welvarix.yahu.sport.ui.sports.common.matchList.MatchListFragment]")
                                    }
                                }

                                // On dismiss, the badge count is synced and events are requested
                                // again so that selection states are redrawn.
                                singleBetFragment?.setDismissCallback {
                                    updateComboCount()
                                }
                                // Adds the selection to the combo pool from inside the dialog and
                                // redraws this row through its holder.
                                singleBetFragment?.setComboCallback {
                                    onBetAdded(
                                        oddModel,
                                        betRequestInfo,
                                        rootView,
                                        this,
                                    )
                                }
                                singleBetFragment?.show(
                                    supportFragmentManager,
                                    SingleBetDialogFragment::class.java.name)
                            }
                        }
                        // Group row: collects every expandable row in the same live or not-started
                        // section and lets the model close the others before this group toggles.
                        // With 0 or 1 group, singleGroupOpen is true.
                        R.layout.item_match_list_tournament -> {
                            val model = getModel<ChampionsLeagueUiModel>()
                            val needExpandList = ArrayList<ItemExpand>()

                            val singleGroupOpen = (this@setup.models?.filterIsInstance<ChampionsLeagueUiModel>()?.size ?: 0) < 2
                            this@setup.models?.filterIsInstance<ItemExpand>()
                                ?.filter { it.isLiveGroup == model.isLiveGroup }
                                ?.let(needExpandList::addAll)
                            matchChampionModel.collapsedOneOfLeagueGroup(
                                getModel<ChampionsLeagueUiModel>(), needExpandList, singleGroupOpen
                            )
                            expandOrCollapse()
                        }
                    }
                }
            }.let { adapter = it }
        }
    }

    /**
     * 通过反射修改最大惯性滑动速度，并在惯性滑动时根据速度决定是否允许刷新整个列表
     */
    fun RecyclerView.setMaxFlingVelocity(velocity: Int) {
        try {
            val declaredField = javaClass.getDeclaredField("mMaxFlingVelocity")
            declaredField.isAccessible = true
            declaredField.set(this, velocity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning false lets RecyclerView carry out the fling as usual. The listener only
        // records whether the vertical speed reached the given value: 10 000 gives true, 3 000
        // gives false.
        setOnFlingListener(object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                matchChampionModel.canNotifyDataSetChanged = abs(velocityY) >= velocity
                return false
            }
        })
    }

    /**
     * Runs after the single-bet dialog closes: it syncs the badge, then reloads without using the
     * looper.
     */
    private fun updateComboCount() {
        binding.comboFloatView.setComboCount(
            DataManager.getInstance().oddsStorage.comboPoolCount
        )
        requestEvents(
            looper = false,
            isLoadMore = false,
        )
    }

    /**
     * 检查是否可以添加投注，并将投注添加到组合池中
     */
    fun addBetToCombo(
        betItem: BetItem,
        rootView: View,
        request: IBetInfoRequest,
    ) {
        val dataManager = DataManager.getInstance()
        val oddsStorage = dataManager.oddsStorage
        val oddModel = oddsStorage.createOddModel(betItem)
        // 添加到组合池
        if(oddsStorage.checkBeforePut(oddModel)){
            oddsStorage.putInComboPool(oddModel, request)
            startAddBetToComboAnimation(rootView)
        }
    }

    /**
     * The count update and the animation run even when checkBeforePut rejects the odd; rootView
     * must be non-null. The row index comes from the holder's own adapter.
     */
    private fun onBetAdded(
        oddModel: OddModel,
        betRequestInfo: IBetInfoRequest,
        rootView: ConstraintLayout?,
        holder: BindingAdapter.BindingViewHolder,
    ) {
        if(DataManager.getInstance().oddsStorage.checkBeforePut(oddModel)){
            DataManager.getInstance().oddsStorage.putInComboPool(oddModel, betRequestInfo)
        }
        updateComboFloatCount()
        startAddBetToComboAnimation(rootView!!)
        holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel()))
    }


    //动画相关-----------------------------------------------------
    /**
     * 更新组合浮层数量
     */
    fun updateComboFloatCount() {
        val currentDataManager = DataManager.getInstance()
        val currentOddsStorage = currentDataManager.oddsStorage
        binding.comboFloatView.showComboWithDelay(currentOddsStorage.comboPoolCount)
    }

    /**
     * 启动添加投注到组合的动画
     */
    fun startAddBetToComboAnimation(target: View) {
        binding.comboFloatView.attachToTarget(target)
    }

    private fun updateComboFloat(binding: ActivityMatchChampionBinding, betEventCount: Int) {
        binding.comboFloatView.showComboWithDelay(betEventCount)
    }

    /**
     * A new dialog is made for each open; on dismiss it syncs the badge and reloads so row
     * selection states match the pool.
     */
    private fun openComboDialog(binding: ActivityMatchChampionBinding) {
        val fragment = ComboBetDialogFragment.newInstance(DataManager.getCurrentPlatform())
        fragment.onDismissCallback = {
            binding.comboFloatView.setComboCount(
                DataManager.getInstance().oddsStorage.comboPoolCount
            )
            requestEvents(
                looper = false,
                isLoadMore = false,
            )
        }
        comboBetFragment = fragment
        fragment.show(supportFragmentManager, ComboBetDialogFragment::class.java.name)
    }
    //------------------------------------------------------------

    companion object

    /**
     * If this looper is paused, it is resumed. Otherwise it is created only when no looper has
     * this tag and configuration APIs are still pending. The looper runs 1 second after start and
     * every 15 seconds after that, and destroys itself once the pending list is empty.
     */
    fun startNecessaryConfigPolling() {
        when {
            pollingHandler.isPaused(this, matchChampionModel.LOOPER_NECESSARY_CONFIGURATION_APIS)
            -> resumeLooper(matchChampionModel.LOOPER_NECESSARY_CONFIGURATION_APIS)
            else -> when {
                !pollingHandler.contains(matchChampionModel.LOOPER_NECESSARY_CONFIGURATION_APIS) && matchChampionModel.necessaryConfigurationApis.isNotEmpty() -> {
                    pollingHandler.create(this, matchChampionModel.LOOPER_NECESSARY_CONFIGURATION_APIS)
                        .setAction {
                            when {
                                matchChampionModel.necessaryConfigurationApis.isNotEmpty() -> matchChampionModel.fetchNecessaryConfigurationApis()
                                else -> {
                                    matchChampionModel.checkIfJobCancelled(matchChampionModel.LOOPER_NECESSARY_CONFIGURATION_APIS)
                                    pollingHandler.destroy(
                                        this,
                                        matchChampionModel.LOOPER_NECESSARY_CONFIGURATION_APIS
                                    )
                                }
                            }
                        }.setTiming(
                            15L, 1L, TimeUnit.SECONDS
                        ).start()
                }
            }
        }

    }

    /**
     * A paused looper is resumed rather than created again. Otherwise a tick requests events only
     * when the window has focus and lastRequestEventsApiTime is not within period - 1 seconds (9
     * for a 10-second period).
     */
    fun startEventsAndMarketsPolling(period: Long, initialDelay: Long) {
        if (pollingHandler.isPaused(this, matchChampionModel.LOOPER_EVENTS_AND_MARKETS_API)) {
            resumeLooper(matchChampionModel.LOOPER_EVENTS_AND_MARKETS_API)
            return
        }
        pollingHandler.create(this, matchChampionModel.LOOPER_EVENTS_AND_MARKETS_API)
            .setAction {
                // 窗口有焦点且距离上次请求已超过轮询周期时才重新请求
                if (isWindowFocused() &&
                    !matchChampionModel.lastRequestEventsApiTime.get().isWithin(period - 1)
                ) {
                    requestEvents(
                        looper = true,
                        isLoadMore = false,
                    )
                }
            }.setTiming(
                period, initialDelay, TimeUnit.SECONDS
            ).start()
    }


    /**
     * Also cancels a pending debounced search.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消未完成的搜索任务
        eventsJob?.cancel()
    }

    /**
     * Stores isLoadMore on the model before fetching. The callback receives the request actually
     * built, with 50 rows per page unless a pageSize is given.
     */
    fun requestEvents(
        looper: Boolean,
        isLoadMore: Boolean,
        isPullToRefresh: Boolean = false,
        autoRefreshAnimation: Boolean = false,
        clearUidata: Boolean = false,
        pageSize: Int = 50,
    ) {
        matchChampionModel.isLoadMore = isLoadMore
        matchChampionModel.fetchEventsAndMarkets(
            matchChampionModel.eventsAndMarketsRequest,
            looper,
            isLoadMore,
            isPullToRefresh,
            pageSize
        ) { request ->
            val isLocal = request != null && request.fetchLocalData &&
                App.context.isFileExistsInInternalStorage(
                    request.getDataStoreFileName(), "sport_sdk_apis"
                )

            // With local data, the old rows stay on screen instead of being cleared.
            if (clearUidata && !isLocal) {
                binding.list.models = null
            }

            // Local data shows the refresh gesture animation; a network-only load shows the
            // loading state instead.
            if (autoRefreshAnimation) {
                if (isLocal) binding.page.refresh() else binding.page.showLoading(null, true)
            }
        }
    }

    fun isWindowFocused() = matchChampionModel.windowHasFocus.get()
    fun resumeLooper(tag: String) = pollingHandler.resume(
        this, tag
    )

    /**
     * Pauses the tagged looper at once, then calls resume with the same tag after 5 seconds inside
     * lifecycleScope, so the resume is dropped if the activity is destroyed first.
     */
    fun pauseAndDelayResumeLooper(looperTag: String) {
        pollingHandler.pause(this, looperTag)
        looperJob = lifecycleScope.launch {

            //延迟一段时间再开始轮询
            delay(5_000)

            pollingHandler.resume(this, looperTag)
        }
    }

    //--冠军赛联赛列表---
    fun setChampionsModels(modelList: List<ChampionsLeagueUiModel>?) {
        championsLeagueList = modelList
        updateHeader(modelList)
    }

    /**
     * The arrow is 0 if any group is open and 180 if all are closed: [closed, open] gives 0 and
     * [closed, closed] gives 180. A null list leaves the arrow and the text as they are.
     */
    fun updateHeader(dataList: List<ChampionsLeagueUiModel>?) {
        dataList?.let {
            var hasExpandedItem = false
            for (model in dataList) {
                if (hasExpandedItem || model.itemExpand) {
                    hasExpandedItem = true
                }
            }
            binding.imgArrow.rotation = if (hasExpandedItem) 0f else 180f
        }

        // The header uses the first group's tournament name, or the page title when that name is
        // blank, and the first group's end date.
        dataList?.firstOrNull()?.let { championsLeague ->
            binding.tvName.setText(championsLeague.groupTournamentName.takeIf { !it.isNullOrBlank() }
                ?: binding.tvTitle.getText())
            binding.tvDate.setText(championsLeague.endDate)
        }
    }

    /**
     * 刷新冠军赛列表
     * 输入列表不为null时会设置到adapter中显示，进行过滤时会使用到
     * @param championsLeagueModels 最新的冠军赛联赛列表
     */
    fun refreshChampions(championsLeagueModels: List<ChampionsLeagueUiModel>?) {
        // Shallow copy: the group objects are shared with the caller, so the collapse flags set
        // below also change the caller's objects.
        val typeList = championsLeagueModels?.let { ArrayList(it)}
        // 同步展开状态（从 collapsedSet 读取，存在则折叠）
        markCollapsedGroups(typeList)

        setChampionsModels(typeList)

        // 获取当前输入框搜索关键字并进行过滤，确保已保存的原始数据保持完整
        val searchKeyword =
            binding.searchEditText.binding.input.getText()?.toString()
                ?.trim() ?: ""
        // With a keyword, the adapter gets the filtered copies; without one, it gets a fresh copy
        // of the full list, and a null input clears the adapter.
        if (searchKeyword.isNotEmpty() && typeList != null) {
            filterChampions(searchKeyword)
        } else {
            adapter.models = typeList?.let { ArrayList(it) }
        }
    }

    /**
     * 根据已保存的折叠 key 集合，更新列表项的展开状态标记。
     * 在基于数据重新排版时（如搜索过滤、Looper事件刷新），仍能正确展示折叠内容。
     */
    fun markCollapsedGroups(championsLeagueModels: List<ChampionsLeagueUiModel>?) {
        championsLeagueModels?.forEach { taggedData ->
            val collapsedLiveSet =
                matchChampionModel.collapsedLiveSet[1]
            val collapsedNotStartedSet =
                matchChampionModel.collapsedNotStartedSet[1]
            if (taggedData.isLiveGroup) {
                if (collapsedLiveSet != null && collapsedLiveSet.isNotEmpty()) {
                    if (collapsedLiveSet.contains(taggedData.key)) {
                        taggedData.itemExpand = false
                    }
                }
            } else {
                if (collapsedNotStartedSet != null && collapsedNotStartedSet.isNotEmpty()) {
                    if (collapsedNotStartedSet.contains(taggedData.key)) {
                        taggedData.itemExpand = false
                    }
                }
            }
        }
    }

    /**
     * Filtering needs the cached list; before the first data arrives the call does nothing.
     */
    fun filterChampions(searchKeyword: String) {
        val currentChampions = championsLeagueList ?: return
        // An empty keyword restores a full copy of the cache and switches between empty and
        // content state to match it.
        if (searchKeyword.isEmpty()) {
            // 搜索为空时，如果原数据为空则显示空状态，否则显示内容
            if (currentChampions.isEmpty()) {
                binding.page.showEmpty()
            } else {
                binding.page.showContent(false, false)
            }
            adapter.models = ArrayList(currentChampions)
            return
        }

        // 过滤每个冠军联赛 betItemList 内的数据
        val collapsedLiveSet =
            matchChampionModel.collapsedLiveSet[1]
        val collapsedNotStartedSet =
            matchChampionModel.collapsedNotStartedSet[1]
        // Each group keeps only the bet items whose betOn contains the keyword, ignoring case, and
        // groups with no match are dropped. For "mad", a group with Real Madrid and Arsenal
        // becomes a copy holding only Real Madrid.
        val filteredModels = currentChampions.filterIsInstance<ChampionsLeagueUiModel>().mapNotNull { model ->
            model.betItemList?.filter { item ->
                item.betOn.orEmpty().contains(searchKeyword, ignoreCase = true)
            }?.takeIf { it.isNotEmpty() }?.let { matchedItems ->
                model.copy(betItemList = matchedItems).apply {
                    // The copy's child rows are narrowed to the matches too, and its saved
                    // collapse state is applied again, so the cached originals stay whole.
                    itemSublist = matchedItems
                    if (isLiveGroup) {
                        if (collapsedLiveSet != null && collapsedLiveSet.isNotEmpty()) {
                            if (collapsedLiveSet.contains(key)) {
                                itemExpand = false
                            }
                        }
                    } else{
                        if (collapsedNotStartedSet != null && collapsedNotStartedSet.isNotEmpty()) {
                            if (collapsedNotStartedSet.contains(key)) {
                                itemExpand = false
                            }
                        }
                    }
                }
            }
        }


        // 根据搜索结果显示相应状态
        if (filteredModels.isEmpty()) {
            // No match shows the empty state over an empty list.
            adapter.models = emptyList()
            binding.page.showEmpty()
        } else {
            binding.page.showContent(false, false)
            adapter.models = filteredModels
        }
    }
}
