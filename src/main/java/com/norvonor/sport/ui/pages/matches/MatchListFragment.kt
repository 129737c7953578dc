/*
 * Shows one betting platform's sports events and odds as a grouped, collapsible list inside a
 * parent MatchListsFragment, and runs the tabs, filters, polling and bet dialogs around that list.
 * onViewCreated picks a DataManager through resolvePlatformIdentifier, wires the list and its
 * listeners, then asks the MatchListViewModel (shared with the parent) for menus, leagues and
 * events. Results return through observeUiForDisplay and go to a platform-specific
 * MatchListUiHelper. Collapsed groups are kept in view model key sets per
 * uiHelper.currentCollapseKey(), mirrored as 0f/180f angles that drive the toolbar. Timers run
 * through PollingManager under string tags, act only when canPoll() is true, pause around
 * user-driven fetches and stop in onDestroyView.
 */
package com.norvonor.sport.ui.pages.matches

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.extension.android.getColor
import com.norvonor.runtime.extension.android.isVisibleWithText
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.extension.android.setVisibleOrInvisible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.runtime.widget.resolveTouchConflict
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.data.OtherPlatBean
import com.norvonor.sport.databinding.FragmentMatchListBinding
import com.norvonor.sport.databinding.ItemMatchListChampionsLeagueBinding
import com.norvonor.sport.databinding.ItemMatchListEventBinding
import com.norvonor.sport.databinding.ItemMatchListEventNoviceBinding
import com.norvonor.sport.databinding.ItemMatchListLeagueTitleBinding
import com.norvonor.sport.databinding.ItemMatchListLiveStatusBinding
import com.norvonor.sport.databinding.ViewTypeChampionsLeagueBinding
import com.norvonor.sport.ui.FragmentSwitchListener
import com.norvonor.sport.ui.ScrollListener
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment
import com.norvonor.sport.ui.pages.detail.event.MaintainEvent
import com.norvonor.sport.ui.pages.detail.widget.ChampionsLeagueItemView
import com.norvonor.sport.ui.pages.matches.decoration.MatchListItemDecoration
import com.norvonor.sport.ui.pages.matches.widget.BetOddsPagerAdapter
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemNoviceView
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemView
import com.norvonor.sport.ui.pages.matches.widget.DateFilterAdapter
import com.norvonor.sport.ui.pages.matches.widget.MatchListLeagueBetTypeHeader
import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.norvonor.sport.ui.pages.searchfilter.buildSideBarDistances
import com.norvonor.sport.ui.pages.searchfilter.findLetterForPosition
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLeagueItem
import com.norvonor.sport.ui.pages.searchfilter.filter.FilterLetterItem
import com.norvonor.sport.ui.pages.searchfilter.filter.SideBarLetterDistance
import com.norvonor.sport.ui.pages.searchfilter.findLetterForPosition
import com.norvonor.sport.ui.pages.searchfilter.widget.OnQuickSideBarTouchListener
import com.norvonor.sport.ui.pages.settings.SettingsBottomSheet
import com.norvonor.sport.ui.pages.searchfilter.filter.FindFirstLetter
import com.norvonor.sport.ui.utils.VibrationUtils
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.animation.CustomItemAnimator
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.item.ItemExpand
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.utils.isWithin
import com.welvarix.sport.sdk.core.network.utils.isWithin10s
import com.welvarix.sport.sdk.core.network.utils.scopeLife
import com.welvarix.sport.sdk.core.network.work.isFileExistsInInternalStorage
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.io.Serializable
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit

class MatchListFragment : BaseFragment(), ScrollListener {
    companion object

    /**
     * Holds the chosen platform code under "selected_plat_code" and, when present, a platform list
     * JSON under "platform_list_json". It is lazy, so requireContext is first called on first use,
     * after the fragment is attached.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("SportPreferences", Context.MODE_PRIVATE)
    }

    /**
     * Records whether the list was last seen at its top. The scroll listener in
     * setupClickListeners flips it, so the parent's onTopReached and onTopLeft fire once per
     * change instead of on every scroll frame.
     */
    private var isTopReached = true

    /**
     * Set in onAttach from the parent fragment and left null when the parent does not implement
     * FragmentSwitchListener. The platform popup reports the tapped platform's list index through
     * it.
     */
    private var switchListener: FragmentSwitchListener? = null

    /**
     * Every tag this fragment polls is registered on this shared handler with the fragment as
     * owner, so stop, pause and resume all act on this fragment's timers.
     */
    internal val pollingHandler: PollingHandler by lazy { PollingHandler.getInstance() }

    /**
     * Time in milliseconds of the last accepted odd tap. handleOddClick and showChampionBetDialog
     * share it, so a tap in either path within 250 ms of the last accepted one is rejected.
     */
    private var lastClickTime = 0L

    /**
     * The single-bet dialog last created. A new one is built only when this is null or not
     * visible, and onDestroyView dismisses and clears it.
     */
    var betDialog: SingleBetDialogFragment? = null
        private set

    /**
     * Coroutine waiting to resume a paused polling tag. Each new pause cancels it first, so at
     * most one pending resume exists at a time.
     */
    private var pollingJob: Job? = null

    /**
     * Built for the platform returned by ensureDataManager, so the first access also initialises
     * dataManager. The `as` cast throws if the factory returns a different helper type.
     */
    val uiHelper: MatchListUiHelper by lazy {
        UiHelperFactory.create(ensureDataManager().platform, this) as MatchListUiHelper
    }

    /**
     * Assigned in initAdapter; callbacks that can run before that check ::adapter.isInitialized.
     */
    lateinit var adapter: BindingAdapter

    /**
     * Assigned only by ensureDataManager; code that may run before onViewCreated calls that method
     * instead of reading this field.
     */
    lateinit var dataManager: DataManager

    /**
     * One recycled pool shared by the nested odds grid of every champions league row, so BetItem
     * cell views are reused across rows rather than per row.
     */
    private val championsViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * The header slide animation in progress. It is cancelled before a new one starts, so two sets
     * never animate the same translation properties at once.
     */
    private var translationAnimator: Animator? = null

    /**
     * Listener on viewModel.liveMainMarketsPageIndex. It is kept so it can be removed before
     * re-adding and in onDestroyView, because the view model outlives this view.
     */
    private var propertyCallback: Observable.OnPropertyChangedCallback? = null

    lateinit var binding: FragmentMatchListBinding

    /**
     * Scoped to the parent fragment, so the parent and its children share one instance;
     * requireParentFragment throws if this fragment has no parent.
     */
    val viewModel: MatchListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var needScrollToTop = true

    /**
     * Mirrors viewModel.isBeginnerMode through observeBeginnerMode; isNovice combines it with not
     * being in champion mode.
     */
    var beginnerMode = false

    var currentMarketType: String? = null

    private val filterItems = ArrayList<FilterLetterItem>()

    /**
     * Filled by ARouter.inject in onCreate from the route argument named "marketsRequest".
     */
    @Autowired(name = "marketsRequest") @JvmField
    var marketsRequest: Serializable? = null

    /**
     * Handles a date tap. Events polling is paused with a delayed resume first, so a timer tick
     * cannot land stale results for the old date. The list is then either refreshed from the
     * cached request file or cleared and put into loading.
     */
    val dateFilterAdapter by lazy {
        DateFilterAdapter { index ->
            pollingJob?.cancel()
            PollingManager.pauseAndDelayResume(this, "polling_events_and_markets_api")
            uiHelper.selectDate(index)
            // Cached data counts only when the request allows local data and its data store file
            // exists in the "sport_sdk_apis" internal storage folder; both must hold.
            val hasLocalData = viewModel.eventsAndMarketsRequest.fetchLocalData &&
                    App.context.isFileExistsInInternalStorage(
                        viewModel.eventsAndMarketsRequest.getDataStoreFileName(),
                        "sport_sdk_apis"
                    )
            if (!hasLocalData) {
                // Without a cache the old date's rows are dropped, so they never show under the
                // loading state.
                binding.list.models = null
            }
            if (hasLocalData) {
                viewModel.refresh("events_api", binding.page)
            } else {
                // showLoading with refresh set leaves the fetch to the page layout's refresh path,
                // which reaches the onRefresh handler set in setupClickListeners.
                binding.page.showLoading(refresh = true)
            }
        }
    }

    /**
     * Start positions per side bar letter, built by feedFilterFragment; it stays null or empty
     * until that method runs, and both side bar paths return early in that case.
     */
    private var letterDistances: LinkedHashMap<String, SideBarLetterDistance>? = null
    /**
     * True while the list's own scrolling moves the side bar. It stops onLetterSelected from
     * scrolling the list back and onTipVisibilityChanged from toggling the tip; it resets when
     * scrolling goes idle.
     */
    private var isScrollingToLetter = false
    /**
     * Letters in side bar order, passed to findLetterForPosition to turn a letter into its side
     * bar index.
     */
    private var sideBarLetters: List<String>? = null

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires.
     * Only a RESULT_OK result that carries data reaches onFilterResult.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { onFilterResult(it) }
        }
    }

    /**
     * Bound into every champions BetItem cell through BR.host; a tap opens the single-bet dialog
     * for that cell's bet item.
     */
    val championsItemClick: (View, ChampionsLeagueItemView) -> Unit = { _, target ->
        showChampionBetDialog(target.betItem)
    }

    /**
     * Caps fling speed by writing RecyclerView's private mMaxFlingVelocity through reflection. If
     * the field is missing, the exception is printed and the fling listener below is still
     * installed.
     */
    private fun setFlingVelocityLimit(recyclerView: RecyclerView, limit: Int) {
        try {
            val field: Field =
                recyclerView.javaClass.getDeclaredField("mMaxFlingVelocity")
            field.isAccessible = true
            field.set(recyclerView, limit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning false keeps the normal fling; the listener only records whether the fling was
        // fast enough.
        recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // For example, with a limit of 10000 a downward fling at 12000 sets the flag true
                // and one at 3000 sets it false. Upward flings have negative velocityY, so they
                // always set false.
                viewModel.canNotifyDataSetChanged = velocityY >= limit
                return false
            }
        }
    }

    /**
     * Configures the main list: decoration, animator, paging switches, the side bar and
     * deferred-polling scroll listener, then the BindingAdapter with one layout per model type. It
     * ends by attaching the page index observer.
     */
    private fun initAdapter() {
        val dataManager = ensureDataManager()
        val binding = binding
        binding.list.addItemDecoration(MatchListItemDecoration())
        binding.list.itemAnimator = CustomItemAnimator()

        // A preload index of -1, together with the two switches below, stops load-more from firing
        // on its own. More pages then come only from the page layout's onLoadMore, and not while
        // the content is shorter than the screen.
        binding.page.setPreloadIndex(-1)
        binding.page.setEnableAutoLoadMore(false)

        binding.page.setEnableOverScrollDrag(true)

        binding.page.setEnableLoadMoreWhenContentNotFull(false)

        // Keeps up to 10 off-screen rows bound, so short scrolls back do not rebind them.
        binding.list.setItemViewCacheSize(10)

        setFlingVelocityLimit(binding.list, 10000)

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once the list is idle, the letter tip hides and the side bar's own touch
                // callbacks take over again.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.quickSideBarTipsView.setGone()
                    isScrollingToLetter = false
                }

                // observeUiForDisplay parks polled results that arrive during a drag. When
                // scrolling ends, the newest one is submitted and then cleared, so it is never
                // submitted twice.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.isScrolling) {
                    viewModel.isScrolling = false
                    viewModel.latestEventsAndMarketsUiModelFromPolling?.let {
                        uiHelper.submitEventsAndMarkets(it)
                    }
                    viewModel.latestEventsAndMarketsUiModelFromPolling = null
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !viewModel.isScrolling) {
                    viewModel.isScrolling = true
                }
            }

            // Keeps the side bar in step with the list only while it is moving, only when letter
            // data exists and only for the market type named "冠军".
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
                if (letterDistances.isNullOrEmpty()) return
                if (!TextUtils.equals(dataManager.marketTypeName, "冠军")) return

                isScrollingToLetter = true
                val layoutManager = rv.layoutManager as LinearLayoutManager
                // The first visible adapter position is mapped back to its letter and side bar
                // index.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                findLetterForPosition(letterDistances!!, sideBarLetters, firstVisibleItemPosition) { letter, index ->
                    binding.quickSideBarTipsView.setVisible()

                    val sideBar = binding.quickSideBarView
                    // This is the tip's vertical position for letter number index. For example,
                    // with startY 20 px, itemHeight 30 px and index 2, it is 20 + 60 +
                    // 6.dp.
                    val offsetY = sideBar.startY + sideBar.itemHeight * index + 6.dp
                    // Calls the side bar's own listener, so the tip moves exactly as on a touch.
                    // Because isScrollingToLetter is now true, onLetterSelected skips scrolling
                    // the list back.
                    binding.quickSideBarView.listener?.onLetterSelected(
                        letter,
                        index,
                        offsetY
                    )
                    binding.quickSideBarView.setChoosed(index)
                }
            }
        })

        // Each model class maps to one layout, and rows are bound per layout in onBind below.
        // Expand and collapse run without animation.
        adapter = binding.list.linear().setup {
            expandAnimationEnabled = false
            addType<EventsAndMarketsExpandItem>(R.layout.item_match_list_live_status)
            addType<LeagueUiModel>(R.layout.item_match_list_league_title)
            addType<EventUiModel> {
                // The layout is chosen each time a row's type is asked for, so flipping beginner
                // mode followed by notifyDataSetChanged switches event rows between the two
                // layouts.
                if (isNovice()) R.layout.item_match_list_event_novice else R.layout.item_match_list_event
            }
            addType<FilterLetterItem>(R.layout.item_filter_letter)
            addType<FilterLeagueItem>(R.layout.item_match_champion_filter)
            addType<ChampionsLeagueUiModel>(R.layout.item_match_list_champions_league)
            // Runs once per newly created holder. The nested two-column odds grid of a champions
            // row is set up here, not in onBind, so reused holders do not repeat the setup.
            onCreate { viewType ->
                if (viewType == R.layout.item_match_list_champions_league) {
                    val oddsList = findView<RecyclerView>(R.id.list)
                    oddsList.isNestedScrollingEnabled = false
                    oddsList.setHasFixedSize(true)
                    oddsList.setItemViewCacheSize(50)
                    // All nested grids draw from championsViewPool and keep up to 50 cached cells
                    // each, so scrolling between champions rows seldom inflates new cells.
                    oddsList.setRecycledViewPool(championsViewPool)
                    oddsList.grid(2, scrollEnabled = false)
                        .dividerSpace(8, DividerOrientation.GRID)
                        .setup {
                            // Stable ids let the nested grid keep cells in place when the same bet
                            // items are assigned again.
                            setHasStableIds(true)
                            addType<BetItem>(R.layout.view_type_champions_league)
                            onBind {
                                getBindingOrNull<ViewTypeChampionsLeagueBinding>()
                                    ?.setVariable(BR.host, this@MatchListFragment)
                            }
                        }
                }
            }
            // Binds each row by its layout. Data binding variables are flushed with
            // executePendingBindings before the view code reads or changes the views.
            onBind {
                when (itemViewType) {
                    R.layout.item_match_list_champions_league -> {
                        getBindingOrNull<ItemMatchListChampionsLeagueBinding>()?.let { championsBinding ->
                            val model = getModel<ChampionsLeagueUiModel>()
                            championsBinding.setVariable(BR.m, model)
                            championsBinding.executePendingBindings()
                            // The nested grid's models are replaced on every bind, because a
                            // reused holder may have shown a different tournament before.
                            findView<RecyclerView>(R.id.list).models = model.betItemList
                            findView<View>(R.id.view_match).setOnClickListener {
                                openChampionsLeague(model)
                            }
                        }
                    }

                    R.layout.item_match_list_live_status -> {
                        getBindingOrNull<ItemMatchListLiveStatusBinding>()?.let { liveStatusBinding ->
                            liveStatusBinding.setVariable(BR.viewModel, viewModel)
                            liveStatusBinding.setVariable(BR.dataManager, dataManager)
                            liveStatusBinding.setVariable(BR.m, getModel<Any?>())
                            liveStatusBinding.executePendingBindings()
                        }
                    }

                    // Header titles are recomputed for the current main-markets page before
                    // binding, so they match the page the odds rows show.
                    R.layout.item_match_list_league_title -> {
                        MatchListLeagueBetTypeHeader.updateLeagueBetTypeTitles(
                            getModel<LeagueUiModel>(),
                            isNovice(),
                            viewModel.getMainMarketsPageIndexForCurrentMarketType()
                        )
                        getBindingOrNull<ItemMatchListLeagueTitleBinding>()?.let { titleBinding ->
                            val model = getModel<LeagueUiModel>()
                            titleBinding.setVariable(BR.m, model)
                            titleBinding.setVariable(BR.noviceMode, isNovice())
                            titleBinding.executePendingBindings()
                            // Runs after executePendingBindings, so the visibility and width it
                            // sets are not overwritten by pending binding updates.
                            updateLeagueTitle(titleBinding, model)
                        }
                        val logoView = findView<ImageView>(R.id.iv_league_logo)
                        val league = getModel<LeagueUiModel>()
                        // A few fixed league ids get a bundled image; any other id loads
                        // leagueLogo through Glide into the same view.
                        when (league.leagueId) {
                            "593746931810189312" -> logoView.setImageResource(R.mipmap.uk_logo)
                            "594084942896869376" -> logoView.setImageResource(R.mipmap.england)
                            "40253" -> logoView.setImageResource(R.mipmap.uk_logo)
                            "546037414393856000" -> logoView.setImageResource(R.mipmap.japan_logo)
                            else -> Glide.with(logoView).load(league.leagueLogo).into(logoView)
                        }
                    }

                    R.layout.item_match_list_event -> {
                        getBindingOrNull<ItemMatchListEventBinding>()?.let { eventBinding ->
                            eventBinding.setVariable(BR.m, getModel<Any?>())
                            eventBinding.setVariable(BR.dataManager, dataManager)
                            eventBinding.executePendingBindings()
                        }
                        // The row view receives the view model and a tap callback holding this
                        // holder, so handleOddClick can later refresh exactly this row.
                        findView<BetTypeItemView>(R.id.event_item_view)
                            .bind(getModel<EventUiModel>(), viewModel) { v, target ->
                                handleOddClick(this, dataManager, v, target)
                            }
                    }

                    R.layout.item_match_list_event_novice -> {
                        getBindingOrNull<ItemMatchListEventNoviceBinding>()?.let { noviceBinding ->
                            noviceBinding.setVariable(BR.m, getModel<Any?>())
                            noviceBinding.setVariable(BR.dataManager, dataManager)
                            noviceBinding.executePendingBindings()
                        }
                        findView<BetTypeItemNoviceView>(R.id.event_item_view_novice)
                            .bind(getModel<EventUiModel>(), viewModel) { v, target ->
                                handleOddClick(this, dataManager, v, target)
                            }
                    }
                }
            }
            // Both actions need a login. Without one, the parent's jumpLoginBackListener is called
            // and nothing else happens. The parent must be a MatchListsFragment, or the cast
            // throws.
            onClick(R.id.container, R.id.action_favourite) { viewId ->
                when (viewId) {
                    R.id.container -> {
                        if (!App.get().isLoggedIn()) {
                            (parentFragment as MatchListsFragment).jumpLoginBackListener?.onJumpLogin()
                            return@onClick
                        }
                        // The event arguments are built by the platform helper, and the parent
                        // opens the detail page with them.
                        val request = uiHelper.createEventArgs(getModel<EventUiModel>())
                        (parentFragment as MatchListsFragment).openEventDetail(request, getModel<EventUiModel>())
                    }

                    R.id.action_favourite -> {
                        if (!App.get().isLoggedIn()) {
                            (parentFragment as MatchListsFragment).jumpLoginBackListener?.onJumpLogin()
                            return@onClick
                        }
                        val model = getModel<EventUiModel>()
                        // The helper sends the change, while the model is flipped at once and
                        // notifyChange redraws its bindings without waiting for a reload. The
                        // favourite tab count then moves by one, based on the new state.
                        uiHelper.toggleFavourite(model)
                        model.isFavourite = !model.isFavourite
                        model.notifyChange()
                        binding.tabsMarketType.updateFavoriteCount(model.isFavourite)
                        // Only non-OB platforms refetch the market type menu, and they do it in
                        // polling mode.
                        if (dataManager.platform != PlatformIdentifier.OB) {
                            // Refresh the market type menu so the favourite tab reflects the change
                            scopeLife {
                                fetchMenu(viewModel.marketTypeRequest, true)
                            }
                        }
                    }
                }
            }
            // Fast clicks on three view ids are dispatched by the row's layout, so one handler
            // serves champion filters, letter headers, section headers and league headers.
            onFastClick(
                R.id.action_expandOrCollapse,
                R.id.action_live_status_title,
                R.id.cl_container
            ) {
                when (itemViewType) {
                    R.layout.item_match_champion_filter -> {
                        val model = getModel<FilterLeagueItem>()
                        val intent = uiHelper.leagueEventsIntent(requireActivity())
                        // The league id is sent both as the league id and as the euid extra.
                        intent.putExtra("argus_default_league_id", model.leagueId)
                        intent.putExtra("argus_default_league_title", model.leagueName)
                        intent.putExtra("argus_default_sport_id", model.sportId)
                        intent.putExtra("argus_default_euid", model.leagueId)
                        requireActivity().startActivity(intent)
                    }

                    R.layout.item_filter_letter -> {
                        val model = getModel<FilterLetterItem>()
                        // Jumps straight to the position stored on the letter item, without
                        // animation.
                        binding.list.scrollToPosition(model.itemPosition)
                    }

                    // Toggles every league in the tapped section (live or not started) at once,
                    // for all market types except "冠军".
                    R.layout.item_match_list_live_status -> {
                        if (TextUtils.equals(dataManager.marketTypeName, "冠军")) {
                            return@onFastClick
                        }
                        // The holder's adapter, not the fragment's property
                        val models = this.adapter.models
                        if (models.isNullOrEmpty()) {
                            toast(getString(R.string.msg_error_data_empty))
                            return@onFastClick
                        }
                        val model = getModel<EventsAndMarketsExpandItem>()
                        val groups = ArrayList<ItemExpand>()
                        // Fewer than two section headers means only one section exists, so the
                        // other section's angle is made to match below.
                        val singleGroup = models.filterIsInstance<EventsAndMarketsExpandItem>().size < 2
                        models.filterIsInstance<ItemExpand>()
                            .filter { it !is EventsAndMarketsExpandItem }
                            .forEach { groups.add(it) }
                        // An empty stored set is swapped for a fresh one. Sets taken from the map
                        // are changed in place, so removals on expand reach the stored set, while
                        // a set is written back only when a group collapses.
                        val liveSet: HashSet<String> =
                            (viewModel.collapsedLiveSet[uiHelper.currentCollapseKey()] as HashSet<String>?)
                                ?.takeUnless { it.isEmpty() } ?: HashSet()
                        val notStartedSet: HashSet<String> =
                            (viewModel.collapsedNotStartedSet[uiHelper.currentCollapseKey()] as HashSet<String>?)
                                ?.takeUnless { it.isEmpty() } ?: HashSet()
                        // Only leagues in the same section as the tapped header are toggled: a
                        // live header targets live leagues only.
                        val targets = groups.filter { if (model.isLive()) it.isLiveGroup else !it.isLiveGroup }
                        for (expand in targets) {
                            val index = models.indexOf(expand)
                            val groupKey = expand.key
                            if (expand.isLiveGroup) {
                                // An angle of 0f means the section is open, so each league key is
                                // added and its group collapsed; any other angle expands. For
                                // example, at 0f with three live leagues, three keys are added and
                                // three groups collapse.
                                if (viewModel.allLiveItemCollapsed.get() == 0f) {
                                    liveSet.add(groupKey)
                                    viewModel.collapsedLiveSet[uiHelper.currentCollapseKey()] = liveSet
                                    this.adapter.collapseGroup(index)
                                } else {
                                    liveSet.remove(groupKey)
                                    this.adapter.expandGroup(index)
                                }
                            } else {
                                if (viewModel.allNotStartedItemCollapsed.get() == 0f) {
                                    notStartedSet.add(groupKey)
                                    viewModel.collapsedNotStartedSet[uiHelper.currentCollapseKey()] = notStartedSet
                                    this.adapter.collapseGroup(index)
                                } else {
                                    notStartedSet.remove(groupKey)
                                    this.adapter.expandGroup(index)
                                }
                            }
                        }
                        // Flips the tapped section's angle: 0f or below becomes 180f, anything
                        // else becomes 0f.
                        if (model.isLiveGroup) {
                            viewModel.allLiveItemCollapsed.set(
                                if (viewModel.allLiveItemCollapsed.get() <= 0f) 180f else 0f
                            )
                            if (singleGroup) {
                                viewModel.allNotStartedItemCollapsed.set(viewModel.allLiveItemCollapsed.get())
                            }
                        } else {
                            viewModel.allNotStartedItemCollapsed.set(
                                if (viewModel.allNotStartedItemCollapsed.get() <= 0f) 180f else 0f
                            )
                            if (singleGroup) {
                                viewModel.allLiveItemCollapsed.set(viewModel.allNotStartedItemCollapsed.get())
                            }
                        }
                        // Recomputes the toolbar's collapse arrow and label from the stored key
                        // sets.
                        syncToolbarExpandState()
                    }

                    R.layout.item_match_list_league_title -> {
                        val model = getModel<LeagueUiModel>()
                        // In champion mode a league header opens that league's events screen
                        // instead of collapsing.
                        if (uiHelper.isChampion()) {
                            openLeague(model)
                            return@onFastClick
                        }
                        val groups = ArrayList<ItemExpand>()
                        val groupCount =
                            this@setup.models?.filterIsInstance<EventsAndMarketsExpandItem>()?.size ?: 0
                        val singleGroup = groupCount < 2
                        this@setup.models?.filterIsInstance<ItemExpand>()
                            ?.filter { it !is EventsAndMarketsExpandItem }
                            ?.filter { it.isLiveGroup == model.isLiveGroup }
                            ?.forEach { groups.add(it) }
                        // The view model updates the stored collapse state for this league's
                        // section before the header's own group is toggled and the toolbar is
                        // resynced.
                        viewModel.collapsedOneOfLeagueGroup(getModel<LeagueUiModel>(), groups, singleGroup)
                        expandOrCollapse()
                        syncToolbarExpandState()
                    }
                }
            }
        }
        // Attached after the adapter is assigned; the callback still checks the adapter, since it
        // can fire at any later time.
        observeMainMarketsPageIndex()
    }

    /**
     * Handles a tap on one odd. An enabled vibration preference, on by default, gives haptic
     * feedback, and vibration errors are swallowed so the tap still counts. A login and a bet item
     * are required, and taps under 250 ms apart are rejected. In combo mode the odd goes to the
     * combo pool; otherwise a single-bet dialog opens.
     */
    private fun handleOddClick(
        holder: BindingAdapter.BindingViewHolder,
        manager: DataManager,
        v: View,
        target: OddItemView
    ) {
        if (KeyValueUtils.getKeyValue().getBoolean("vibration_enabled", true)) {
            try {
                VibrationUtils.vibrateShort(requireContext())
            } catch (e: Exception) {
            }
        }
        if (!App.get().isLoggedIn()) {
            (parentFragment as MatchListsFragment).jumpLoginBackListener?.onJumpLogin()
            return
        }
        if (target.betItem == null) return
        val currentTimeMillis = System.currentTimeMillis()
        // Worked example: last accepted tap at 1000 ms; a tap at 1200 gives 200, not above 250, so
        // it is rejected with a toast and lastClickTime stays 1000. A tap at 1300 is accepted and
        // becomes the new lastClickTime.
        if (currentTimeMillis - lastClickTime > 250L) {
            lastClickTime = currentTimeMillis
            val request = uiHelper.createBetInfoRequest(target.betItem!!, false)
            if (uiHelper.isComboBetMode()) {
                addToComboPool(target.betItem!!, v, request)
                // Only this row is rebound, so its odd shows its new combo state.
                holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any?>()))
            } else {
                val storage = manager.oddsStorage
                val model = storage.createOddModel(target.betItem!!)
                // The dialog learns whether this odd is already selected in odds storage.
                val isSelected = manager.oddsStorage.checkIfOddSelected(model)
                val dialog = betDialog
                // While a dialog is visible no second one opens, but the tap is still recorded as
                // accepted.
                if (dialog == null || !dialog.isVisible) {
                    betDialog = SingleBetDialogFragment.newInstance(
                        manager.platform,
                        isSelected,
                        true,
                        request
                    )
                    // On dismiss, the parent's combo count is set to the pool size.
                    betDialog?.setDismissCallback {
                        (parentFragment as MatchListsFragment).betSlipViewModel.comboCount.value =
                            manager.oddsStorage.comboPoolCount
                    }
                    betDialog?.setComboCallback {
                        // The odd is added only if checkBeforePut allows it. The slip refresh,
                        // animation and row refresh below run either way.
                        if (manager.oddsStorage.checkBeforePut(model)) {
                            manager.oddsStorage.putInComboPool(model, request)
                        }
                        (parentFragment as MatchListsFragment).refreshBetSlip()
                        (parentFragment as MatchListsFragment).playAddToSlipAnimation(v)
                        holder.adapter.notifyItemChanged(holder.adapter.mutable.indexOf(holder.getModel<Any?>()))
                    }
                    betDialog?.show(parentFragmentManager, SingleBetDialogFragment::class.java.name)
                }
            }
        } else {
            toast("亲，你点击的频率太快了哦~")
        }
    }

    /**
     * Adds one odd to the combo pool; the fly-to-slip animation plays only when checkBeforePut
     * accepts it.
     */
    private fun addToComboPool(betItem: BetItem, rootView: View, request: IBetInfoRequest) {
        val storage = dataManager.oddsStorage
        val model = storage.createOddModel(betItem)
        if (storage.checkBeforePut(model)) {
            storage.putInComboPool(model, request)
            (parentFragment as MatchListsFragment).playAddToSlipAnimation(rootView)
        }
    }

    /**
     * Removes any earlier callback first, so repeated calls leave exactly one listener. On a page
     * change, every bet type row except the one whose System.identityHashCode equals
     * mainMarketsBroadcastSourceIdentity moves to the new page, and then the league headers are
     * refreshed.
     */
    private fun observeMainMarketsPageIndex() {
        removePropertyCallback()
        propertyCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The callback can fire before initAdapter has run or after the fragment is
                // detached; both cases are ignored.
                if (!::adapter.isInitialized || !isAdded) return
                val pageIndex = viewModel.getMainMarketsPageIndexForCurrentMarketType()
                val currentIdentityHashCode = viewModel.mainMarketsBroadcastSourceIdentity

                refreshBetTypeItems(pageIndex, currentIdentityHashCode)
                refreshLeagueHeaders(pageIndex)
            }
        }
        viewModel.liveMainMarketsPageIndex
            .addOnPropertyChangedCallback(propertyCallback!!)
    }

    /**
     * Collapses or expands every league at once. It expands only when there are section headers
     * and both section angles are non-zero. For example, live at 180f and not started at 0f
     * collapses everything; a list without section headers always collapses. An empty or missing
     * model list only shows a toast.
     */
    fun collapseAllGroups() {
        adapter.models?.takeIf { it.isNotEmpty() }?.let { models ->
            val hasGroup = models.filterIsInstance<EventsAndMarketsExpandItem>().isNotEmpty()
            val shouldCollapse = if (
                hasGroup &&
                viewModel.allLiveItemCollapsed.get() != 0f &&
                viewModel.allNotStartedItemCollapsed.get() != 0f
            ) false else true
            val rotationAngle = if (shouldCollapse) 180f else 0f
            viewModel.allLiveItemCollapsed.set(rotationAngle)
            viewModel.allNotStartedItemCollapsed.set(rotationAngle)

            val shPrefs = viewModel
            val liveCollapsedEvents = shPrefs
                .collapsedLiveSet[uiHelper.currentCollapseKey()] as HashSet<String>? ?: HashSet()
            // In champion mode the not-started keys come from expandedChampionsLeagueSet, which
            // holds expanded keys, so its add and remove are reversed below.
            val notStartedCollapsedEvents: HashSet<String> = if (uiHelper.isChampion())
                shPrefs.expandedChampionsLeagueSet[uiHelper.currentCollapseKey()] as HashSet<String>? ?: HashSet()
            else
                shPrefs.collapsedNotStartedSet[uiHelper.currentCollapseKey()] as HashSet<String>? ?: HashSet()

            val headers =
                models.filterIsInstance<ItemExpand>().filter { it !is EventsAndMarketsExpandItem }

            headers.forEach {
                val index = models.indexOf(it)
                val key = it.key
                if (it.isLiveGroup) {
                    if (shouldCollapse) {
                        liveCollapsedEvents.add(key)
                        adapter.collapseGroup(index)
                    } else {
                        liveCollapsedEvents.remove(key)
                        adapter.expandGroup(index)
                    }
                } else {
                    if (uiHelper.isChampion()) {
                        if (shouldCollapse) {
                            notStartedCollapsedEvents.remove(key)
                            adapter.collapseGroup(index)
                        } else {
                            notStartedCollapsedEvents.add(key)
                            adapter.expandGroup(index)
                        }
                    } else {
                        if (shouldCollapse) {
                            notStartedCollapsedEvents.add(key)
                            adapter.collapseGroup(index)
                        } else {
                            notStartedCollapsedEvents.remove(key)
                            adapter.expandGroup(index)
                        }
                    }
                }
            }
            // The sets are written back because fresh sets are created when none is stored for the
            // current key.
            shPrefs.let {
                it.collapsedLiveSet[uiHelper.currentCollapseKey()] = liveCollapsedEvents
                if (uiHelper.isChampion()) {
                    it.expandedChampionsLeagueSet[uiHelper.currentCollapseKey()] = notStartedCollapsedEvents
                } else {
                    it.collapsedNotStartedSet[uiHelper.currentCollapseKey()] = notStartedCollapsedEvents
                }
            }
            // Skips the empty-data toast below, which is reached only when the adapter has no
            // models.
            return
        }
        toast(getString(R.string.msg_error_data_empty))
    }

    private fun setupClickListeners() {
        val dataManager = ensureDataManager()
        val bindings = binding
        bindings.list.isNestedScrollingEnabled = true
        // Notifies the parent on every scroll. canScrollVertically(-1) false means the list is at
        // its top; top-reached fires on reaching it while moving up or standing still, and
        // top-left fires on leaving it while moving down.
        bindings.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (parentFragment as? MatchListsFragment)?.onChildListScrolled()

                val canScrollVertically = recyclerView.canScrollVertically(-1)

                if (!canScrollVertically && !isTopReached && dy <= 0) {
                    (parentFragment as? ScrollListener)?.onTopReached(0)
                    isTopReached = true
                } else if (canScrollVertically && isTopReached && dy > 0) {
                    (parentFragment as? ScrollListener)?.onTopLeft(0)
                    isTopReached = false
                }
            }
        })
        // Throttled clicks keep rapid repeat taps from opening popups, sheets or screens twice.
        bindings.clSwitchPlatformsContainer.throttleClick {
            showPlatformPopup()
        }

        bindings.sportWeb.throttleClick {
            (parentFragment as MatchListsFragment).webUrlBackListener?.onBack()
        }

        bindings.filterDate.throttleClick {
            toggleFilterVisibility()
        }

        bindings.filterList.throttleClick {
            openFilterActivity()
        }

        bindings.filterSettings.throttleClick {
            showSettingsSheet()
        }

        bindings.betModeSwitch.throttleClick {
            toggleBeginnerMode()
        }

        bindings.actionBetRecord.throttleClick {
            // Records the analytics event, then opens the betting slip route with the platform's
            // enum name.
            Umeng.recordEvent("click_event", "click_betting_slip")
            QYApp.getInstance().appRouter
                .build("/matches_page/bettingSlip")
                .withString("platform_identifier", dataManager.platform.name)
                .navigation()
        }

        // Shows the empty toast only when the current model is known and has no items. A null
        // model falls through to collapseAllGroups, which shows its own toast if the adapter is
        // empty.
        bindings.actionToggleAllGroupsExpansion.debounceClick {
            val items = viewModel.currentEventsAndMarketsUiModel?.items
            if (items != null && items.isEmpty()) {
                toast(getString(R.string.msg_error_data_empty))
                return@debounceClick
            }
            collapseAllGroups()
            syncToolbarExpandState()
        }

        bindings.page.onContent { _ ->
            bindings.list.models = null
        }

        // Ignored while the parent is busy. Otherwise pending resumes are cancelled and events
        // polling pauses with a delayed resume; paging is reset through preparePaging(false),
        // whose result is passed as isPullToRefresh.
        bindings.page.onRefresh {
            if ((parentFragment as MatchListsFragment).isBusy()) return@onRefresh
            pollingJob?.cancel()
            pauseAndDelayResumePolling("polling_events_and_markets_api")
            fetchEvents(false, false, uiHelper.preparePaging(false), true)
        }

        bindings.page.onLoadMore {
            loadMore()
        }

        // Acts only when the parent is idle and the helper accepts the sport and date choice. Any
        // running refresh or load ends as failed, the date filter goes back to the first entry and
        // the events reload.
        bindings.tabsSportType.onItemClick = { _, position, dateFilter ->
            if (!isParentBusy() && uiHelper.selectDateFilter(position, dateFilter)) {
                finishRefreshOrLoad(bindings.page)
                markNeedScrollToTop()
                dateFilterAdapter.selectPosition(0)
                viewModel.refresh("events_api", bindings.page)
            }
        }

        // Page 0 means all leagues: the league filter is cleared, except on BTI. Other pages take
        // a comma list, so "12, 34,,56" becomes ["12", "34", "56"]; a list that ends up empty
        // leaves the previous filter.
        bindings.tabsLeagueType.onItemClick = { page, position, leagueId ->
            if (uiHelper.selectLeagueType(position, leagueId)) {
                val sportId = dataManager.sportId
                // isSelected is true only for sport id -100 on the first league tab.
                dataManager.isSelected = sportId != null && sportId == -100 && page == 0
                finishRefreshOrLoad(bindings.page)
                markNeedScrollToTop()
                if (page == 0) {
                    if (dataManager.platform != PlatformIdentifier.BTI) {
                        uiHelper.setFilterLeagueIds(mutableListOf())
                    }
                    fetchEvents(false, false, false, true)
                } else {
                    if (leagueId.isNotEmpty()) {
                        val leagueIds = leagueId.split(',')
                            .map { it.trim() }
                            .filter { it.isNotEmpty() }
                        if (leagueIds.isNotEmpty()) {
                            uiHelper.setFilterLeagueIds(leagueIds.toMutableList())
                        }
                    }
                    fetchEvents(false, false, false, true)
                }
            }
        }

        // Ignored while the parent is busy or when the tapped market type name is already current.
        bindings.tabsMarketType.onMarketTypeTabClick = onMarketTypeTabClick@{ currentMarketName, position, currentMarketType ->
            if (isParentBusy()) return@onMarketTypeTabClick
            if (dataManager.marketTypeName == currentMarketName) return@onMarketTypeTabClick

            // If the sport tabs list an item for this market name, they switch to it first, before
            // the helper is asked.
            val hasSportItem = bindings.tabsSportType.uiModel?.items
                ?.any { it.marketTypeName == currentMarketName } ?: false
            if (hasSportItem) {
                bindings.tabsSportType.switchMarketType(currentMarketName)
                bindings.tabsSportType.selectIndex(0)
            }
            // The index passed on is the tab position, unless the sport tabs have an item for this
            // name and a sportId is set. For example, position 3 with sportId 7 gives 7.
            var index = position
            val sportId = if (hasSportItem) dataManager.sportId else null
            if (sportId != null) {
                index = sportId
            }
            // On OB the menu id of the latest sport items is used when the sport tabs hold this
            // name and the id is not empty; otherwise the tab's own market type is used.
            val marketType = when (dataManager.platform) {
                PlatformIdentifier.OB -> {
                    val menuId = (if (hasSportItem) {
                        bindings.tabsSportType.latestItems?.platform?.ob?.menuId
                    } else null) ?: ""
                    menuId.ifEmpty { currentMarketType }
                }

                else -> currentMarketType
            }
            // Runs only when the helper accepts the change. The date filter is shown only for "串关"
            // and "早盘", events polling restarts at the interval for the new name, and the events
            // reload last.
            if (uiHelper.selectMarketType(index, currentMarketName, marketType)) {
                bindings.filterDate.visibility =
                    if (listOf("串关", "早盘").contains(currentMarketName)) View.VISIBLE else View.GONE
                binding.bottomLeftActions.setVisible()
                updateBeginnerModeButtons(beginnerMode)
                finishRefreshOrLoad(bindings.page)
                markNeedScrollToTop()
                this.currentMarketType = currentMarketType
                dataManager.marketTypeName = currentMarketName
                dateFilterAdapter.selectPosition(0)
                startPollingTag("polling_events_and_markets_api", currentMarketName)
                if (!hasSportItem) {
                    bindings.tabsSportType.switchMarketType(currentMarketName)
                    bindings.tabsSportType.selectIndex(0)
                }
                // Syncs the main-markets page index for the new market type before the helper
                // reacts and the refresh starts.
                viewModel.syncMainMarketsPageIndexObservableWithCurrentMarketType()
                uiHelper.onMarketTypeChanged()
                viewModel.refresh("events_api", bindings.page)
            }
        }
    }

    /**
     * Switches the date tabs between GONE and VISIBLE, with isVisibleWithText deciding which state
     * counts as current.
     */
    fun toggleFilterVisibility() {
        val binding = binding
        binding.tabsDateType.visibility =
            if (binding.tabsDateType.isVisibleWithText()) View.GONE else View.VISIBLE
    }

    /**
     * Champion mode always shows the professional look. In beginner mode the two labels swap
     * colour and font weight and the transform icon points right; otherwise it points left.
     */
    fun updateBeginnerModeButtons(enabled: Boolean) {
        val binding = binding
        val needsFlip = enabled && !uiHelper.isChampion()
        val titleColor = requireContext().getColor(R.color.color_ffc964)
        val descColor = requireContext().getColor(R.color.color_8a90a2)

        binding.tvProfessionalMode.setTextColor(if (needsFlip) descColor else titleColor)
        binding.tvBeginnerMode.setTextColor(if (needsFlip) titleColor else descColor)

        val (marketFontRes, sportFontRes) = if (needsFlip) {
            com.norvonor.runtime.R.font.pingfang_regular to com.norvonor.runtime.R.font.pingfang_semibold
        } else {
            com.norvonor.runtime.R.font.pingfang_semibold to com.norvonor.runtime.R.font.pingfang_regular
        }

        binding.tvProfessionalMode.typeface = ResourcesCompat.getFont(requireContext(), marketFontRes)
        binding.tvBeginnerMode.typeface = ResourcesCompat.getFont(requireContext(), sportFontRes)

        val filterIcon = if (needsFlip) {
            R.drawable.ic_filter_right
        } else {
            R.drawable.ic_filter_left
        }
        binding.ivBetModeTransform.apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    filterIcon
                )
            )
        }
    }

    /**
     * Shows the platform name for the saved code, falling back to "OB", then slides the platform
     * switcher in to 0 and shifts the market type tabs right by 90 dp.
     */
    override fun onTopLeft(recyclerViewHeight: Int) {
        val platCode = sharedPreferences.getString("selected_plat_code", "OB")
        binding.ivSwitchPlatform.text = getPlatformName(platCode ?: "OB")

        animateVisibility(
            false,
            binding.root,
            binding.clSwitchPlatformsContainer,
            binding.tabsMarketType
        )
    }

    /**
     * At the top the platform switcher slides 90 dp off to the left and the market type tabs
     * return to 0.
     */
    override fun onTopReached(recyclerViewHeight: Int) {
        animateVisibility(
            true,
            binding.root,
            binding.clSwitchPlatformsContainer,
            binding.tabsMarketType
        )
    }

    /**
     * Runs one 200 ms set that resets the root's vertical offset and moves the two views
     * horizontally. The previous set is cancelled first, so a quick reversal starts from the
     * current positions.
     */
    private fun animateVisibility(
        isTopReached: Boolean,
        rootView: View,
        platformContainer: View,
        marketTypeTabs: View
    ) {
        translationAnimator?.cancel()

        val platformX = if (isTopReached) -90.dp.toFloat() else 0f
        val tabsX = if (isTopReached) 0f else 90.dp.toFloat()

        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(rootView, "translationY", 0f),
                ObjectAnimator.ofFloat(platformContainer, "translationX", platformX),
                ObjectAnimator.ofFloat(marketTypeTabs, "translationX", tabsX)
            )
            duration = 200
            translationAnimator = this
        }.start()
    }

    /**
     * The four bet type titles show only in full mode, for an expanded league with at least one
     * title. With titles the league info takes 45.5% of the width, otherwise all of it; the
     * background follows the expanded state.
     */
    private fun updateLeagueTitle(
        binding: ItemMatchListLeagueTitleBinding,
        item: LeagueUiModel
    ) = binding.run {
        val isNovice = isNovice()
        val showTitles = !isNovice && item.itemExpand && (item.betTypeTitles?.size() ?: 0) > 0

        betTypeTitleFirst.visibility = if (showTitles) View.VISIBLE else View.GONE
        betTypeTitleSecond.visibility = if (showTitles) View.VISIBLE else View.GONE
        betTypeTitleThird.visibility = if (showTitles) View.VISIBLE else View.GONE
        betTypeTitleFourth.visibility = if (showTitles) View.VISIBLE else View.GONE
        leagueName.maxLines = if (!isNovice) 2 else 1

        val leagueInfoParams = leagueInfo.layoutParams as ConstraintLayout.LayoutParams
        leagueInfoParams.matchConstraintPercentWidth = if (showTitles) 0.455f else 1.0f
        leagueInfo.layoutParams = leagueInfoParams

        titleContainer.setBackgroundResource(
            if (item.itemExpand) R.drawable.bg_league_title
            else R.drawable.bg_league_title_collapsed
        )
    }

    /**
     * Updates only the attached header rows. Holders without a position are skipped, as are
     * leagues whose first event's odds fit on one page. For example, a page count of 1 leaves that
     * header unchanged.
     */
    fun refreshLeagueHeaders(globalPage: Int) {
        val recyclerView = binding.list
        val currentModels = adapter.models ?: return
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            val holderPosition = recyclerView.getChildViewHolder(child).bindingAdapterPosition
            if (holderPosition == RecyclerView.NO_POSITION) {
                continue
            }
            val modelAt = currentModels.getOrNull(holderPosition) as? LeagueUiModel ?: continue
            val firstEvent = modelAt.events().firstOrNull() ?: continue
            if (BetOddsPagerAdapter.calcPageCount(firstEvent) <= 1) continue

            MatchListLeagueBetTypeHeader.updateLeagueBetTypeTitles(
                modelAt,
                isNovice(),
                globalPage
            )

            // The binding is taken from the attached child view and flushed before
            // updateLeagueTitle sets visibility and width, so those are applied last.
            val headerBinding = DataBindingUtil.getBinding<ItemMatchListLeagueTitleBinding>(child)
            headerBinding?.let {
                it.executePendingBindings()
                updateLeagueTitle(it, modelAt)
            }
        }
    }

    /**
     * Moves every attached full-mode event row to globalPage. Novice rows have no event_item_view,
     * and the row whose identity hash equals identityHashCodeToExclude is left as it is.
     */
    fun refreshBetTypeItems(
        globalPage: Int,
        identityHashCodeToExclude: Int?
    ) {
        val recyclerView: ViewGroup = binding.list
        for (i in 0 until recyclerView.childCount) {
            val betTypeItemView =
                recyclerView.getChildAt(i).findViewById<BetTypeItemView>(R.id.event_item_view)
            if (betTypeItemView != null &&
                (identityHashCodeToExclude == null || System.identityHashCode(betTypeItemView) != identityHashCodeToExclude)
            ) {
                betTypeItemView.selectGlobalPage(globalPage)
            }
        }
    }

    /**
     * Destroys only the market type and events timers; the necessary-configuration timer keeps
     * running.
     */
    fun stopPolling() {
        pollingHandler.destroy(this, "polling_market_type_api")
        pollingHandler.destroy(this, "polling_events_and_markets_api")
    }

    /**
     * Runs only while the sport tabs are not fully opaque. They jump to 0.7 and fade in after 300
     * ms; the date tabs fade after 500 ms.
     */
    fun fadeInTabs() {
        val binding = binding
        if (binding.tabsSportType.alpha < 1f) {
            binding.tabsSportType.alpha = 0.7f
            binding.tabsSportType.animate().alpha(1f).setStartDelay(300L)
                .setInterpolator(AccelerateInterpolator()).start()
            binding.tabsDateType.animate().alpha(1f).setStartDelay(500L)
                .setInterpolator(AccelerateInterpolator()).start()
        }
    }

    /**
     * 28 dp of end padding leaves room for the letter side bar over the list. For example, at
     * density 3 this is 84 px.
     */
    fun setQuickSideBarPadding(hasLetter: Boolean) {
        val paddingEndPx = if (hasLetter) {
            val paddingEndDp = 28f
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                paddingEndDp,
                resources.displayMetrics
            ).toInt()
        } else {
            0
        }

        binding.list.setPaddingRelative(
            binding.list.paddingStart,
            binding.list.paddingTop,
            paddingEndPx,
            binding.list.paddingBottom
        )
    }

    fun setQuickSideBarVisible(visible: Boolean) {
        if (visible) {
            binding.quickSideBarView.setVisible()
        } else {
            binding.quickSideBarView.setGone()
        }
        setQuickSideBarPadding(visible)
    }

    /**
     * Always stops the tag first, so the interval takes effect; only the events tag is started
     * again. The interval is 5 for the names "滚球" and "串关", otherwise 10, and it is also used as
     * the initial delay.
     */
    private fun startPollingTag(
        pollingTag: String,
        marketTypeName: String
    ) {
        PollingManager.stop(this, pollingTag)

        // Live and parlay markets refresh faster, interval in seconds
        val intervalSeconds = if (listOf("滚球", "串关").contains(marketTypeName)) 5L else 10L

        if (pollingTag == "polling_events_and_markets_api") {
            startEventsPolling(intervalSeconds, intervalSeconds)
        }
    }

    fun setupTabSwipe() {
        // Both tab rows claim horizontal touches, so their swipes are not taken by a scrolling
        // parent.
        binding.tabsSportType.resolveTouchConflict { true }
        binding.tabsLeagueType.resolveTouchConflict { true }
    }

    fun pausePolling(pollingTag: String) {
        pollingHandler.pause(this, pollingTag)
    }

    fun resumePolling(pollingTag: String) {
        pollingHandler.resume(this, pollingTag)
    }

    /**
     * repeatOnLifecycle runs its block each time the view lifecycle reaches RESUMED, so the tag
     * resumes right away if already resumed, or else on the next resume. The job ends when
     * cancelled by the next pause or in onDestroyView.
     */
    fun pauseAndDelayResumePolling(pollingTag: String) {
        pollingHandler.pause(this, pollingTag)
        pollingJob?.cancel()
        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                resumePolling(pollingTag)
            }
        }
    }

    /**
     * Pauses rather than destroys, so these timers can resume later: three of this fragment's tags
     * and, when the parent is a MatchListsFragment, its banner and announcement tags.
     */
    fun stopAllPolling() {
        pausePolling("polling_necessary_configuration_apis")
        pausePolling("polling_market_type_api")
        pausePolling("polling_events_and_markets_api")

        val matchListsFragment = parentFragment as? MatchListsFragment
        if (matchListsFragment != null) {
            val handler = PollingHandler.getInstance()
            handler.pause(matchListsFragment, "polling_banner_api")
            handler.pause(matchListsFragment, "polling_announcement_api")
        }
    }

    /**
     * Each tick skips the fetch when the last events request is within period − 1 (for a period of
     * 5, within 4), so a recent user fetch pushes the polled one back.
     */
    fun startEventsPolling(period: Long, initialDelay: Long) {
        PollingManager.start(this, "polling_events_and_markets_api", period, initialDelay) {
            if (!viewModel.lastRequestEventsApiTime.get().isWithin(period - 1L)) {
                fetchEvents(true, false)
            }
        }
    }

    fun startMarketTypePolling(period: Long, initialDelay: Long) {
        PollingManager.start(this, "polling_market_type_api", period, initialDelay) {
            fetchMenu(viewModel.marketTypeRequest, true)
        }
    }

    /**
     * Runs every 15 seconds after a 1 second delay. Once no necessary configuration APIs remain,
     * it checks the job and stops its own timer.
     */
    fun startNecessaryConfigPolling() {
        PollingManager.start(this, "polling_necessary_configuration_apis", 15L, 1L) {
            if (viewModel.necessaryConfigurationApis.isNotEmpty()) {
                viewModel.fetchNecessaryConfigurationApis()
            } else {
                viewModel.checkIfJobCancelled("polling_necessary_configuration_apis")
                PollingManager.stop(this, "polling_necessary_configuration_apis")
            }
        }
    }

    /**
     * Only flips the view model's flag; observeBeginnerMode then updates the buttons and rebinds
     * the list. Champion mode shows a toast and restores the buttons instead.
     */
    fun toggleBeginnerMode() = when {
        isParentBusy() -> {}
        uiHelper.isChampion() -> {
            toast(getString(R.string.msg_champion_beginner_mode_not_supported))
            updateBeginnerModeButtons(beginnerMode)
        }

        else -> {
            viewModel.setBeginnerMode(!beginnerMode)
        }
    }

    /**
     * Applies the league ids from the filter screen. A missing or empty list keeps the previous
     * filter and shows a toast, but the events are fetched either way.
     */
    private fun onFilterResult(intent: Intent) {
        val rawList = intent.getStringArrayListExtra("request_data_for_competition_ids_filter")
        Timber.d("Received filterLeagueIds: $rawList")

        if (!rawList.isNullOrEmpty()) {
            uiHelper.setFilterLeagueIds(rawList)
        } else {
            Timber.w("No filterLeagueIds received")
            toast("未选择任何联赛")
        }

        fetchEvents(false, false, autoRefreshAnimation = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is optional: without it a log line is written and platform switches are not
        // reported.
        val listener = parentFragment as? FragmentSwitchListener
        if (listener == null) {
            Timber.e("Parent Fragment must implement FragmentSwitchListener")
        }
        switchListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills @Autowired fields such as marketsRequest from the route arguments.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The data manager and toolbar state are bound before the view returns, so layout
        // expressions have them from the first frame.
        binding = FragmentMatchListBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setDataManager(ensureDataManager())
        binding.setToolbarState(viewModel.toolbarState)
        // Registration follows the view and is undone in onDestroyView, so MaintainEvent only
        // arrives while a binding exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tears down everything tied to this view: the page index listener, the bet dialog, all
        // three timers, the pending resume job and the EventBus registration.
        removePropertyCallback()
        betDialog?.dismiss()
        betDialog = null

        PollingManager.stop(this, "polling_necessary_configuration_apis")
        PollingManager.stop(this, "polling_market_type_api")
        PollingManager.stop(this, "polling_events_and_markets_api")
        pollingJob?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // A refresh still running when the fragment stops is ended on the page layout.
        if (binding.page.isRefreshing) {
            binding.page.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data manager must exist before the tabs bind to it and before uiHelper is created,
        // since uiHelper is built from its platform.
        ensureDataManager()
        binding.tabsSportType.bindDataManager(dataManager)
        binding.tabsLeagueType.bindDataManager(dataManager)
        setupTabSwipe()
        uiHelper.bindHost(this)

        val platCode = sharedPreferences.getString("selected_plat_code", "OB")
        binding.ivSwitchPlatform.text = getPlatformName(platCode ?: "OB")

        // Order matters: the views and recycled pool come first, then the click and scroll
        // listeners, then the adapter, which the observers and side bar use.
        initViews()
        setupRecycledPool()
        setupClickListeners()
        initAdapter()
        observeUiForDisplay()
        observeBeginnerMode()
        setupSideBar()

        viewModel.fetchHotLeagues()
        // The first menu, league and event fetch is skipped when the shared view model made an
        // events request within the last 10 seconds.
        if (!viewModel.lastRequestEventsApiTime.get().isWithin10s()) {
            fetchMenu(viewModel.marketTypeRequest)
            fetchLeagues()
            fetchEvents(false, false, false, true)
        }
    }

    /**
     * Hands what the view model's collectors emit to the platform's helper: the sport and market menus, the leagues
     * and the events. A polled result that arrives while the list is dragged waits for the scroll to stop.
     */
    private fun observeUiForDisplay() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops with the view. Events
            // with nothing to consume are skipped.
            viewModel.uiForDisplay.collect { event ->
                val success = event.showSuccess?.consumeContent() ?: return@collect
                success.sportCategory?.let { uiHelper.onSportCategorySelected(it) }
                success.marketType?.let { uiHelper.onSportCategorySelected(it) }
                success.leagueCategory?.let { uiHelper.showLeagues(it) }
                val (polling, uiModel) = success.eventsAndMarkets ?: return@collect
                if (polling && viewModel.isScrolling) {
                    viewModel.latestEventsAndMarketsUiModelFromPolling = uiModel
                    return@collect
                }
                // Showing the content clears the list (onContent), so the events are handed on after it;
                // while it shows, only the refresh or load-more ends.
                if (uiModel.items.isNullOrEmpty()) {
                    // An empty result shows the favourites message in the "收藏" market type, and
                    // the generic empty state otherwise.
                    if (!showFavouriteEmptyIfNeeded()) showEmptyState()
                } else if (binding.state.status != Status.CONTENT) {
                    // More pages are offered when the data did not come from the network or the
                    // network reports a next page. For example, network data without a next page
                    // gives false.
                    showContent(!uiModel.fromNetwork || uiModel.hasNextPage, null)
                } else {
                    binding.page.finish(true, !uiModel.fromNetwork || uiModel.hasNextPage)
                }
                uiHelper.submitEventsAndMarkets(uiModel)
            }
        }
    }

    private fun initViews() {
        // A null or false value counts as professional mode.
        beginnerMode = viewModel.isBeginnerMode.value == true
        updateBeginnerModeButtons(beginnerMode)
    }

    /**
     * Clears the main list's pool and lets it keep up to 50 recycled views of the
     * item_champions_odds type.
     */
    private fun setupRecycledPool() = binding.run {
        list.isNestedScrollingEnabled = true
        val recycledPool = list.recycledViewPool
        recycledPool.clear()
        recycledPool.setMaxRecycledViews(
            R.layout.item_champions_odds,
            50
        )
        list.setRecycledViewPool(recycledPool)
    }

    fun showFavouriteEmptyIfNeeded(): Boolean {
        // Only for the "收藏" market type. The empty tip gets a text and taps on it select the first
        // market type tab; the sport and league tabs and their divider lines are hidden. Returns
        // true when it handled the empty state.
        if (TextUtils.equals(dataManager.marketTypeName, "收藏")) {
            showEmptyState()
            val tipEmpty: TextView? =
                binding.state.findViewById(R.id.tv_tip_empty)
            if (tipEmpty != null) {
                tipEmpty.text = "点击☆收藏赛事"
                tipEmpty.setVisible()
                tipEmpty.throttleClick {
                    binding.tabsMarketType.tabsView.getTabAt(0)?.select()
                }
            }
            binding.tabsSportType.setGone()
            binding.root.findViewById<View>(R.id.sport_type_line)?.setGone()
            binding.root.findViewById<View>(R.id.league_type_line)?.setGone()
            binding.tabsLeagueType.setGone()
            return true
        }
        return false
    }

    fun showContent(hasMore: Boolean, tag: Any?) {
        // showContent restores the two divider lines but not the tabs hidden by
        // showFavouriteEmptyIfNeeded.
        binding.page.showContent(hasMore, tag)
        binding.root.findViewById<View>(R.id.sport_type_line)?.setVisible()
        binding.root.findViewById<View>(R.id.league_type_line)?.setVisible()
    }

    /**
     * Derives the toolbar state from the stored key sets. It does nothing without adapter models
     * or without section headers.
     */
    fun syncToolbarExpandState() {
        val collapseKey = uiHelper.currentCollapseKey()
        val currentModels = adapter.models ?: return
        if (currentModels.filterIsInstance<EventsAndMarketsExpandItem>().isEmpty()) return

        val liveCollapsedSet = viewModel.collapsedLiveSet[collapseKey] as HashSet<String>?
            ?: HashSet()
        val notStartedSet: HashSet<String> = if (!uiHelper.isChampion())
            viewModel.collapsedNotStartedSet[collapseKey] as HashSet<String>? ?: HashSet()
        else
            viewModel.expandedChampionsLeagueSet[collapseKey] as HashSet<String>? ?: HashSet()

        val leagues = currentModels.filterIsInstance<LeagueUiModel>()
        val liveLeagues = leagues.filter { league -> league.isLiveGroup }
        val notStartedLeagues = leagues.filter { league -> !league.isLiveGroup }

        val hasAllLiveCollapsed = liveLeagues.isNotEmpty() &&
                liveLeagues.all { league -> liveCollapsedSet.contains(league.key) }
        // In champion mode the test depends on the current not-started angle: at 180f every
        // not-started league key must be in the set, otherwise none may be.
        val hasAllNotStartedCollapsed = if (uiHelper.isChampion()) {
            notStartedLeagues.isNotEmpty() &&
                    if (viewModel.allNotStartedItemCollapsed.get() == 180f) {
                        notStartedLeagues.all { league -> notStartedSet.contains(league.key) }
                    } else {
                        notStartedLeagues.none { league -> notStartedSet.contains(league.key) }
                    }
        } else {
            notStartedLeagues.isNotEmpty() &&
                    notStartedLeagues.all { league -> notStartedSet.contains(league.key) }
        }

        // With no leagues the toolbar counts as expanded. With one section present that section
        // decides; with both, both must be fully collapsed.
        val isCollapsed =
            if (leagues.isNotEmpty()) {
                if (liveLeagues.isEmpty()) {
                    hasAllNotStartedCollapsed
                } else if (notStartedLeagues.isEmpty()) {
                    hasAllLiveCollapsed
                } else {
                    hasAllLiveCollapsed && hasAllNotStartedCollapsed
                }
            } else false

        // Angles are set only for sections that have leagues, and a missing section copies the
        // other's angle, so both header arrows agree.
        if (liveLeagues.isNotEmpty()) {
            viewModel.allLiveItemCollapsed.set(if (hasAllLiveCollapsed) 180f else 0f)
        }
        if (notStartedLeagues.isNotEmpty()) {
            viewModel.allNotStartedItemCollapsed
                .set(if (hasAllNotStartedCollapsed) 180f else 0f)
        }
        if (liveLeagues.isEmpty() && notStartedLeagues.isNotEmpty()) {
            viewModel.allLiveItemCollapsed
                .set(viewModel.allNotStartedItemCollapsed.get())
        } else if (notStartedLeagues.isEmpty() && liveLeagues.isNotEmpty()) {
            viewModel.allNotStartedItemCollapsed
                .set(viewModel.allLiveItemCollapsed.get())
        }

        // A collapsed toolbar gets progress 180f and the text_expanded label; an expanded one gets
        // 0f and text_collapsed.
        viewModel.toolbarState.progress
            .set(if (isCollapsed) 180f else 0f)
        viewModel.toolbarState.label.set(
            getString(
                if (isCollapsed) R.string.text_expanded else R.string.text_collapsed
            )
        )
    }

    /**
     * In live-only mode only live groups are kept. Then, for sportId -100, items are limited to
     * the platform's allowed sport ids. For example, allowed {1, 2} and items with sport ids 1, 2
     * and 5 leave the first two. A copy is made only when something is dropped.
     */
    fun filterEventsModel(uiModel: EventsAndMarketsUiModel): EventsAndMarketsUiModel {
        val filteredModel = if (uiHelper.isLiveOnly()) {
            val list = uiModel.items ?: return uiModel
            val liveList = list.filter { e -> e.isLiveGroup }
            if (liveList.size != list.size)
                uiModel.copy(
                    items = liveList
                )
            else uiModel
        } else uiModel
        val sportId = dataManager.sportId
        if (sportId == null || sportId != -100) {
            return filteredModel
        }

        val allowedSportIds = getAllowedSportIds()
        if (allowedSportIds.isEmpty()) {
            return filteredModel
        }

        val originalItems = filteredModel.items
        if (originalItems != null) {
            val filteredItems = originalItems.filter { item ->
                allowedSportIds.contains(item.sportId)
            }
            if (filteredItems.size != originalItems.size) {
                return filteredModel.copy(items = filteredItems)
            }
        }
        return filteredModel
    }

    /**
     * Depends on the enum's declaration order: ordinal 1 allows {1, 2}, ordinal 2 allows {1, 3},
     * and any other ordinal returns an empty set, which disables the filter.
     */
    fun getAllowedSportIds(): Set<Int> {
        // Keyed by the platform's ordinal
        return when (dataManager.platform.ordinal) {
            1 -> setOf(1, 2)
            2 -> setOf(1, 3)
            else -> emptySet()
        }
    }

    /**
     * Gates every PollingManager action: a tick acts only while the window has focus and the
     * parent reports its page visible.
     */
    fun canPoll(): Boolean {
        if (viewModel.windowHasFocus.get()) {
            if ((parentFragment as MatchListsFragment).isPageVisible()) {
                return true
            }
        }
        return false
    }

    /**
     * The first call resolves the platform and copies it into the view model. Later calls return
     * the same manager, even if DataManager's current platform changes afterwards.
     */
    fun ensureDataManager(): DataManager {
        if (!::dataManager.isInitialized) {
            val platform = resolvePlatformIdentifier()
            dataManager = DataManager.getInstance(platform)

            viewModel.apply {
                platformIdentifier = platform
                platformName = platform.name
            }
        }
        return dataManager
    }

    fun fetchMenu(
        requestAll: ISportCategoryRequest? = null,
        polling: Boolean = false,
        filterByDate: Boolean = false
    ) {
        // A given request fetches the menu by market type; without one, the view model's sport
        // category request is used.
        if (requestAll != null) {
            viewModel.fetchMenuByMarketType(requestAll, polling, filterByDate)
            return
        }
        viewModel.fetchMenu(viewModel.sportCategoryRequest, polling, filterByDate)
    }

    fun fetchLeagues(leagueCategoryRequest: ILeaguesRequest? = null) {
        viewModel.fetchLeagueType(
            leagueCategoryRequest ?: viewModel.leagueCategoryRequest
        )
    }

    /**
     * Records the load-more flag on the view model before the request starts. When
     * autoRefreshAnimation is set and the request has no cached file, the list is cleared and a
     * non-refresh loading state shows; favourites never count as cached. Pages hold 50 items by
     * default.
     */
    fun fetchEvents(
        isPolling: Boolean,
        isLoadMore: Boolean,
        isPullToRefresh: Boolean = false,
        autoRefreshAnimation: Boolean = false,
        pageSize: Int = 50
    ) {
        viewModel.isLoadMore = isLoadMore

        viewModel.fetchEventsAndMarkets(
            viewModel.eventsAndMarketsRequest,
            isPolling,
            isLoadMore,
            isPullToRefresh,
            pageSize
        ) { beforeFetchApi ->
            val hasLocalData = !dataManager.isFavorite &&
                    beforeFetchApi.fetchLocalData &&
                    App.context.isFileExistsInInternalStorage(
                        beforeFetchApi.getDataStoreFileName(),
                        "sport_sdk_apis"
                    )
            if (autoRefreshAnimation && !hasLocalData) {
                binding.list.models = null
                binding.page.showLoading(refresh = false)
            }
        }
    }

    fun loadMore() {
        // Holds events polling back while the next page loads, so a polled first page cannot
        // replace the appended rows.
        pollingJob?.cancel()
        PollingManager.pauseAndDelayResume(this, "polling_events_and_markets_api")
        uiHelper.preparePaging(true)
        fetchEvents(false, true)
    }

    fun markNeedScrollToTop() {
        needScrollToTop = true
    }

    /**
     * Opens a single-bet dialog for a champions cell. It needs a login, window focus and a bet
     * item, and applies the same 250 ms tap guard as handleOddClick. windowHasFocus is set false,
     * which also makes canPoll false until it is set again; dismissing the dialog refetches the
     * events.
     */
    fun showChampionBetDialog(betItem: BetItem?) {
        if (!App.get().isLoggedIn()) {
            (parentFragment as MatchListsFragment).jumpLoginBackListener?.onJumpLogin()
            return
        }
        if (!viewModel.windowHasFocus.get() || betItem == null) return
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime <= 250L) {
            toast("亲，你点击的频率太快了哦~")
            return
        }
        viewModel.windowHasFocus.set(false)
        lastClickTime = currentTimeMillis
        val request = uiHelper.createBetInfoRequest(betItem, false)
        val dialog = betDialog
        if (dialog != null && dialog.isVisible) {
            return
        }
        betDialog = SingleBetDialogFragment.newInstance(dataManager.platform, false, false, request)
        betDialog?.setDismissCallback {
            fetchEvents(false, false)
        }
        betDialog?.show(parentFragmentManager, SingleBetDialogFragment::class.java.name)
    }

    private fun openChampionsLeague(item: ChampionsLeagueUiModel) {
        // The tournament id is sent both as the league id and as the euid extra.
        val intent = uiHelper.leagueEventsIntent(requireActivity())
        intent.putExtra("argus_default_league_id", item.tournamentId)
        intent.putExtra("argus_default_league_title", item.tournamentName)
        intent.putExtra("argus_default_sport_id", item.sportId)
        intent.putExtra("argus_default_euid", item.tournamentId)
        requireActivity().startActivity(intent)
    }

    private fun openLeague(item: LeagueUiModel) {
        // Opens the league events screen for a league header, sending the league id both as the
        // league id and as the euid extra.
        val intent = uiHelper.leagueEventsIntent(requireActivity())
        intent.putExtra("argus_default_league_id", item.leagueId)
        intent.putExtra("argus_default_league_title", item.leagueName)
        intent.putExtra("argus_default_sport_id", item.sportId)
        intent.putExtra("argus_default_euid", item.leagueId)
        requireActivity().startActivity(intent)
    }

    fun isParentBusy(): Boolean {
        // The parent must be a MatchListsFragment, or the cast throws.
        return (parentFragment as MatchListsFragment).isBusy()
    }

    fun openFilterActivity() {
        if (!isParentBusy()) {
            // The result comes back through activityLauncher and onFilterResult.
            activityLauncher.launch(uiHelper.filterIntent(requireActivity()))
        }
    }

    /**
     * Looks the code up in the platform list, taken from the arguments first and the preferences
     * second. It falls back to the code itself when no entry matches or anything throws.
     */
    private fun getPlatformName(platCode: String): String {
        return try {
            val platformListJson = arguments?.getString("platform_list_json")
                ?: sharedPreferences.getString("platform_list_json", "[]") ?: "[]"
            val platformList = parsePlatformData(platformListJson)

            val platform = platformList.find { it.platCode == platCode }
            platform?.gameName ?: platCode
        } catch (e: Exception) {
            Timber.e(e, "Failed to get platform name for code: $platCode")
            platCode
        }
    }

    fun showEmptyState() {
        // Calls showEmpty only when the state layout is not already empty.
        if (binding.state.status != Status.EMPTY) {
            binding.page.showEmpty()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMaintenance(event: MaintainEvent) {
        binding.state.showError()
    }

    /**
     * Truncates toward zero. For example, 90 at density 2.75 gives 247 px.
     */
    val Int.dp: Int
        get() = (this * resources.displayMetrics.density).toInt()

    fun showSettingsSheet() {
        val sheet = SettingsBottomSheet(uiHelper, viewModel)
        // Events are refetched only when the sheet reports a change, with the loading placeholder
        // unless live-only mode is on.
        sheet.setDismissListener { changed ->
            if (changed) {
                fetchEvents(false, false, autoRefreshAnimation = !uiHelper.isLiveOnly())
            }
        }
        sheet.show(parentFragmentManager, "MatchesBottomSheet")
    }

    fun observeBeginnerMode() {
        // The `!!` throws on a null value. notifyDataSetChanged rebinds every row, so event rows
        // switch between the novice and full layouts.
        viewModel.isBeginnerMode.observe(viewLifecycleOwner) { isBeginnerMode ->
            beginnerMode = isBeginnerMode!!
            updateBeginnerModeButtons(isBeginnerMode)
            if (::adapter.isInitialized) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setupSideBar() {
        // Touch callbacks defer to the list while it drives the bar. A touched letter that has a
        // start position scrolls that position to the top, offset 0; unknown letters only move the
        // tip.
        binding.quickSideBarView.setOnQuickSideBarTouchListener(object :
            OnQuickSideBarTouchListener {
            override fun onTipVisibilityChanged(touching: Boolean) {
                if (!isScrollingToLetter) {
                    binding.quickSideBarTipsView.setVisibleOrInvisible(touching)
                }
            }

            override fun onLetterSelected(
                letter: String,
                index: Int,
                y: Float
            ) {
                binding.quickSideBarTipsView.showTipAt(letter, y)

                if (letterDistances.isNullOrEmpty()) return
                if (letterDistances!!.containsKey(letter) && !isScrollingToLetter) {
                    val position =
                        letterDistances!![letter]?.startPosition ?: RecyclerView.NO_POSITION

                    val lm = binding.list.layoutManager as LinearLayoutManager

                    lm.scrollToPositionWithOffset(position, 0)
                    binding.quickSideBarView.setChoosed(index)
                }
            }
        })
    }

    private fun showPlatformPopup() {
        // Does nothing once the fragment has no activity. The list and the current code are read
        // the same way as in getPlatformName, and the popup drops down under the switcher.
        val activity = activity ?: return
        val platformList = parsePlatformData(
            arguments?.getString("platform_list_json")
                ?: sharedPreferences.getString("platform_list_json", "[]") ?: "[]"
        )
        val currentPlatCode = sharedPreferences.getString("selected_plat_code", "OB")
        val popupWindow =
            createPlatformPopup(activity, platformList, currentPlatCode ?: "OB")
        popupWindow.showAsDropDown(binding.clSwitchPlatformsContainer)
    }

    /**
     * Builds one 90 dp row per platform, with the current code highlighted. A tap saves the code,
     * updates the label, reports the row's list index to switchListener and dismisses the popup.
     */
    private fun createPlatformPopup(
        activity: Activity,
        platformList: List<OtherPlatBean>,
        currentPlatCode: String
    ): PopupWindow {
        val popupWidth = 90.dp

        val contentView = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))
        }

        // Declared before the rows so their click listeners can dismiss it; it is assigned before
        // the popup is returned and shown.
        lateinit var popupWindow: PopupWindow

        platformList.forEachIndexed { index, platform ->
            val isSelected = platform.platCode == currentPlatCode
            val textView = TextView(activity).apply {
                text = platform.gameName
                layoutParams = LinearLayout.LayoutParams(
                    popupWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(8.dp, 8.dp, 8.dp, 8.dp)
                textSize = 16f
                setTextColor(
                    ContextCompat.getColor(
                        activity,
                        if (isSelected) R.color.text_selected_gray else android.R.color.white
                    )
                )
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(
                    activity,
                    if (isSelected) R.drawable.bg_selected_gradient_rounded else R.drawable.bg_dark_blue_rounded
                )
            }

            textView.setOnClickListener {
                sharedPreferences.edit { putString("selected_plat_code", platform.platCode) }
                binding.ivSwitchPlatform.text = platform.gameName
                switchListener?.onFragmentSwitch(index)
                Timber.d("Switched to platform: " + platform.gameName)
                popupWindow.dismiss()
            }

            contentView.addView(textView)
        }

        popupWindow = PopupWindow(contentView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setOnDismissListener { Timber.d("Switch platform popup dismissed") }

        return popupWindow
    }

    private fun isNovice(): Boolean {
        // Champion mode always uses the full layout, whatever beginnerMode says.
        return beginnerMode && !uiHelper.isChampion()
    }

    fun removePropertyCallback() {
        // The field is cleared after removal, so a second call does nothing.
        propertyCallback?.let {
            viewModel.liveMainMarketsPageIndex.removeOnPropertyChangedCallback(it)
            propertyCallback = null
        }
    }

    /**
     * Order: the platform already set on DataManager; else the saved code, or a matching code from
     * header_menu_list_data; else the first code in the platform list JSON; else "OB". A code that
     * parses to NONE falls back to OB. A resolved platform is stored as DataManager's current
     * platform.
     */
    fun resolvePlatformIdentifier(): PlatformIdentifier {
        val currentPlatform = DataManager.getCurrentPlatform()
        if (currentPlatform != PlatformIdentifier.NONE) {
            return currentPlatform
        }
        val savedPlatCode = sharedPreferences.getString("selected_plat_code", null)

        val matchedPlatCode = (arguments?.getSerializable("header_menu_list_data") as? List<*>)
            ?.filterIsInstance<OtherPlatBean>()
            ?.find { it.platCode == savedPlatCode }
            ?.platCode

        val platCode = matchedPlatCode ?: savedPlatCode ?: run {
            val platformListJson = arguments?.getString("platform_list_json")
                ?: sharedPreferences.getString("platform_list_json", "[]") ?: "[]"
            parsePlatformData(platformListJson).firstOrNull()?.platCode ?: "OB"
        }

        val identifier = DataManager.parsePlatform(platCode)
        if (identifier != PlatformIdentifier.NONE) {
            DataManager.setCurrentPlatform(identifier)
            return identifier
        }
        Timber.w("resolvePlatformIdentifier: 无法确定平台，强制回退到 OB")
        DataManager.setCurrentPlatform(PlatformIdentifier.OB)
        return PlatformIdentifier.OB
    }

    private fun finishRefreshOrLoad(refreshLayout: PageRefreshLayout) {
        // Ends whichever of refresh or load-more is running, marking it unsuccessful; an idle
        // layout is left alone.
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh(false);
        } else if (refreshLayout.state == RefreshState.Loading) {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * A null result from Gson and any parse error both give an empty list, so callers can always
     * search the result.
     */
    private fun parsePlatformData(json: String): List<OtherPlatBean> {
        return try {
            val list: List<OtherPlatBean>? = Gson().fromJson(
                json,
                object : TypeToken<List<OtherPlatBean>>() {}.type
            )
            list ?: emptyList()
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse platform JSON: $json")
            emptyList()
        }
    }

    /**
     * Marks every champions league entry under each league as not expanded.
     */
    private fun collapseChampionsItems(events: List<EventsAndMarketsExpandItem>) {
        events.forEach { e ->
            e.leagues().forEach { league ->
                league.itemSublist
                    ?.mapNotNull { it as? ChampionsLeagueUiModel }
                    ?.forEach { it.itemExpand = false }
            }
        }
    }

    /**
     * Replaces the first item's leagues with letter groups. Leagues are sorted by pinyin and
     * grouped by the uppercase first pinyin letter of their first character. Each group's index is
     * its position, and the letters feed the side bar and letterDistances. Returns null when there
     * are no items or the first has no leagues; otherwise it returns the same list, changed in
     * place.
     */
    fun feedFilterFragment(items: List<EventsAndMarketsExpandItem>): List<EventsAndMarketsExpandItem>? {
        if (items.isEmpty()) return null
        val item = items.first()
        if (item.leagues().isEmpty()) return null
        collapseChampionsItems(items)
        filterItems.clear()
        binding.state.showContent()

        // Group the leagues by the first pinyin letter of their names
        val groupedLeagues =
            item.leagues().sortedBy { league -> FindFirstLetter.toPinyin(league.leagueName) }
                .groupBy { league ->
                    FindFirstLetter.toPinyin(league.leagueName.firstOrNull().toString())
                        .firstOrNull().toString().uppercase()
                }

        val letters = groupedLeagues.keys.toList()

        groupedLeagues.entries.forEachIndexed { index, entry ->
            val groupItems = arrayListOf<FilterLeagueItem>()
            val filterLetterItem = FilterLetterItem(
                entry.key,
                groupItems,
                index
            )
            filterLetterItem.itemGroupPosition = index

            filterItems.add(filterLetterItem)

            entry.value.forEachIndexed { innerIndex, league ->
                val filterLeagueItem = FilterLeagueItem(
                    league.leagueName,
                    league.leagueId,
                    league.leagueLogo,
                    league.eventCount,
                    league.sportId,
                    false,
                    innerIndex
                )

                groupItems.add(filterLeagueItem)
            }
        }

        setSideBarLetters(letters)
        // The leagues are cleared only after grouping and the side bar setup, since groupedLeagues
        // still refers to the league objects.
        item.leagues().clear()
        item.itemSublist = filterItems
        letterDistances = groupedLeagues.buildSideBarDistances()

        return items
    }

    /**
     * Shows the bar with its first letter chosen and adds end padding to the list so rows are not
     * covered.
     */
    private fun setSideBarLetters(letters: List<String>) {
        sideBarLetters = letters
        binding.quickSideBarView.setLetters(letters)
        binding.quickSideBarView.setChoosed(0)
        binding.quickSideBarView.setVisible()
        setQuickSideBarPadding(true)
    }

    /**
     * Every timer of this fragment goes through here. start resumes a paused tag instead of
     * creating it again, and creates a timer only for a tag the handler does not hold. Each action
     * is wrapped so it runs only when canPoll() is true.
     */
    object PollingManager {
        fun stop(fragment: MatchListFragment, tag: String) {
            fragment.pollingHandler.destroy(fragment, tag)
        }

        /**
         * Same pause-then-resume-when-RESUMED flow as pauseAndDelayResumePolling, writing the
         * fragment's pollingJob.
         */
        fun pauseAndDelayResume(fragment: MatchListFragment, tag: String) {
            fragment.pollingHandler.pause(fragment, tag)
            fragment.pollingJob?.cancel()
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            fragment.pollingJob = viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    fragment.pollingHandler.resume(fragment, tag)
                }
            }
        }

        fun start(
            fragment: MatchListFragment,
            tag: String,
            period: Long,
            initialDelay: Long,
            action: () -> Unit
        ) {
            val handler = fragment.pollingHandler
            // A paused tag keeps its old period, so new timing is ignored; startPollingTag stops
            // the tag first for that reason.
            if (handler.isPaused(fragment, tag)) {
                handler.resume(fragment, tag)
                return
            }
            if (!handler.contains(tag)) {
                handler.create(fragment, tag)
                    .setAction {
                        if (fragment.canPoll()) {
                            action()
                        }
                    }
                    .setTiming(period, initialDelay, TimeUnit.SECONDS)
                    .start()
            }
        }
    }
}
