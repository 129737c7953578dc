/*
 * Presents a combo bet slip as a bottom-sheet dialog with two lists: the picked matches above,
 * with odds and market changes highlighted, and the combo selections below, each with a stake
 * field filled from a custom keypad. onCreate reads the platform from the arguments. onCreateView
 * then sets up the sheet, the balance, the click handlers, the observers and both adapters, in
 * that order. Bet info arrives through viewModel.uiForDisplay, which refills both adapters, sizes
 * the lists and recomputes totals in updateBetTotals. Placing a bet passes the adapter rows to
 * placeBetHelper, and the result either reloads bet info or opens BetResultDialogFragment and
 * closes this dialog.
 */
package com.norvonor.sport.ui.pages.bet

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.components.managers.popup.OrderStatusPopupManager
import com.norvonor.runtime.extension.android.getFragmentColor
import com.norvonor.runtime.extension.android.getFragmentDrawable
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.dsl.dpToPx
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.DialogComboBetBinding
import com.norvonor.sport.databinding.ItemComboBetMatchesBinding
import com.norvonor.sport.databinding.ItemComboBetSelectionBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.matches.MatchListActivity
import com.norvonor.sport.ui.pages.matches.inputBetAmount
import com.norvonor.sport.ui.pages.matches.widget.NoScrollVerticallyLinearLayoutManager
import com.norvonor.sport.ui.utils.bindDialogToLifecycle
import com.norvonor.sport.ui.utils.getScreenHeight
import com.norvonor.sport.ui.utils.styleNumber
import com.norvonor.sport.ui.widget.BetAmountInputEditText
import com.drake.brv.BindingAdapter
import com.drake.brv.animation.BRVAnimation
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.IBetInfoRequest
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Dialog whose shared mutable state (betUiModel, betSelections, both adapters and the focused row
 * held in viewModel.previousOnFocusInputEditTextView) is read and written by the click handlers,
 * the row listeners, the observers and updateBetTotals alike.
 */
@AndroidEntryPoint
class ComboBetDialogFragment : Hilt_ComboBetDialogFragment() {

    // =========================================================================
    // 🌟 核心状态与组件区
    // =========================================================================

    /** 加载状态：默认为加载中 */
    val loadingStatus = ObservableInt(LOADING_STATUS)

    /** 轮询处理器，用于定时刷新注单信息 (Looper) */
    private val pollingHandler: PollingHandler by lazy { PollingHandler.getInstance() }

    /** 弱引用 Handler，用于防止内存泄漏的 UI 延迟操作 */
    val weakHandler: WeakHandler by lazy { WeakHandler() }

    /** 屏幕高度，用于计算 BottomSheet 的展开高度 */
    val screenHeight: Int by lazy { activity.getScreenHeight() }

    /**
     * Set once in onCreate from the arguments, and left as NONE when the fragment is not built
     * through newInstance. It must be set before placeBetHelper is first read, because the lazy
     * helper captures the value when it is created.
     */
    private var platformIdentifier: PlatformIdentifier = PlatformIdentifier.NONE

    /**
     * Must be assigned before ensureBetInfoPolling runs or any error or result branch fires, since
     * each of them passes it to fetchBetIfo. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: IBetInfoRequest

    /**
     * Holds the last bet info received in the uiForDisplay observer and is written only there.
     * While it is null, the place-bet button shows the invalid-bet message and closes the dialog
     * instead of building requests.
     */
    var betUiModel: BetUiModel? = null
        private set

    /** 当前选中的投注选项（串关的选项） */
    internal var betSelections: List<IBet.BetSelection>? = null

    /** 弹窗消失回调 */
    var onDismissCallback: (() -> Unit)? = null

    /** 投注业务逻辑辅助类（处理下注请求构建、可赢金额计算等） */
    val placeBetHelper: PlaceBetUiHelper.Combo by lazy {
        // The cast throws ClassCastException if the factory returns a helper for this platform
        // that is not a PlaceBetUiHelper.Combo.
        UiHelperFactory.create(platformIdentifier, this) as PlaceBetUiHelper.Combo
    }

    /** 上方赛事列表的适配器 */
    private lateinit var adapter: BindingAdapter

    /** 下方串关选项列表的适配器 */
    internal lateinit var betSelectionAdapter: BindingAdapter

    /**
     * Inflated in createContentView. Every view access in this class goes through it, so any code
     * that reads it has to run after that call.
     */
    lateinit var binding: DialogComboBetBinding

    /** 与弹窗绑定的生命周期 */
    val lifecycleOwner: LifecycleOwner by lazy { this.bindDialogToLifecycle(this) }

    /** 核心 ViewModel：负责拉取数据与下单逻辑 */
    val viewModel: ComboBetDialogViewModel by viewModels()

    companion object {
        // Key for the bet-info polling task. Create, pause, resume, isPaused and destroy must all
        // use this same key and this fragment as owner to reach the same task.
        private const val LOOPER_BET_INFO_API = "looper_bet_info_api"
        // Values stored in loadingStatus. updateLoadingStatus maps LOADING, ERROR and EMPTY to a
        // status layout, and hides the status container for DONE or any other value.
        private const val DONE_STATUS = 1
        private const val LOADING_STATUS = 2
        private const val ERROR_STATUS = 3
        private const val EMPTY_STATUS = 4
        // Label the custom keypad sends for its max key. Every other label is passed to
        // inputBetAmount as an edit of the current text.
        private const val KEYBOARD_KEY_MAX = "MAX"

        /**
         * 创建弹窗实例。
         * 必须使用这个工厂方法，因为在 onCreate 中使用了 arguments 接收 platformIdentifier。
         */
        fun newInstance(platformIdentifier: PlatformIdentifier): ComboBetDialogFragment {
            // The platform travels as its enum ordinal under "args_page_from", and onCreate maps
            // that ordinal back to a constant.
            return ComboBetDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("args_page_from", platformIdentifier.ordinal)
                }
            }
        }
    }

    // =========================================================================
    // 🔄 生命周期方法区 (Lifecycle)
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 恢复传递过来的平台标识（OB、BTI、FB、IM）
        platformIdentifier = arguments?.getInt("args_page_from").let {
            // Null arguments give null, which falls to NONE. A missing key reads as 0 and maps to
            // whichever listed platform has ordinal 0, if any. Any ordinal matching none of the
            // branches also becomes NONE.
            when (it) {
                PlatformIdentifier.OB.ordinal -> PlatformIdentifier.OB
                PlatformIdentifier.BTI.ordinal -> PlatformIdentifier.BTI
                PlatformIdentifier.FB.ordinal -> PlatformIdentifier.FB
                PlatformIdentifier.IM.ordinal, PlatformIdentifier.IM.ordinal -> PlatformIdentifier.IM
                else -> PlatformIdentifier.NONE
            }
        }
    }

    override fun createContentView(): View {
        // Inflated without a parent. The view model and the dialog-bound lifecycleOwner are
        // attached so binding expressions in the layout can observe the view model; this first
        // access also creates the lazy lifecycleOwner.
        binding = DialogComboBetBinding.inflate(layoutInflater, null, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Click handlers and observers refer to adapter and betSelectionAdapter, which are
        // lateinit and only assigned by setupRecyclerViews at the end. Those callbacks must
        // therefore not fire before this method returns.
        createDialogRootView()

        // 初始化界面控件、点击事件监听与 LiveData/ViewModel 状态订阅
        initViews()
        bindClickListeners()
        observeViewModel()
        setupRecyclerViews()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // 清除所有状态，防止在弹窗销毁后仍在执行更新
        placeBetHelper.release()
        // Drops pending messages with what = 0 from the weak handler so no delayed UI work runs
        // against a destroyed view.
        weakHandler.removeMessages(0)
        // Destroys the polling task so fetchBetIfo is no longer called on a timer after the view
        // is gone.
        pollingHandler.destroy(this, LOOPER_BET_INFO_API)
        // Unregistering is guarded by isRegistered, so the call is skipped when nothing registered
        // this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The base call comes last, so the cleanup above still runs while the helper and the views
        // exist.
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // 关闭弹窗时，隐藏自定义键盘
        viewModel.keyboardVisibilityObserver.set(View.GONE)
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    // =========================================================================
    // 🔌 API 数据请求与轮询区 (API & Polling)
    // =========================================================================

    fun startBetInfoPolling() {
        pollingHandler.pause(this, LOOPER_BET_INFO_API)
    }

    fun stopBetInfoPolling() {
        pollingHandler.resume(this, LOOPER_BET_INFO_API)
    }

    /** 确保注单信息的轮询在运行：已暂停则恢复，未创建则创建 */
    fun ensureBetInfoPolling() {
        // Three cases. A paused task is resumed through stopBetInfoPolling. A task already
        // registered under the key is left alone. Only when neither holds is a new timed task
        // created.
        if (pollingHandler.isPaused(this, LOOPER_BET_INFO_API)) {
            stopBetInfoPolling()
            return
        }

        // contains is checked by key alone, with no owner, so any task registered under this key
        // prevents a second one from being created.
        if (pollingHandler.contains(LOOPER_BET_INFO_API)) {
            return
        }

        // Each tick refetches bet info for the current platform and request. The response comes
        // back through the uiForDisplay observer, which refreshes both lists.
        pollingHandler.create(this, LOOPER_BET_INFO_API).setAction {
            // 每 5 秒定时拉取最新状态
            viewModel.fetchBetIfo(platformIdentifier, request)
        }.setTiming(5L, 0L, TimeUnit.SECONDS).start()
    }

    fun refreshUserBalance() {
        // The spinner started here is stopped only in the uiForDisplay success branch, when that
        // response carries a userBalance.
        binding.ivBalanceLoading.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_loading_infinite))
        viewModel.fetchUserBalance()
    }

    // =========================================================================
    // 🎨 UI 渲染与初始化区 (UI Initialization)
    // =========================================================================

    /**
     * 设置根视图，使用 BottomSheetDialog 模式
     */
    fun createDialogRootView(): View {
        // The listener runs each time the dialog is shown, not at this call. It forces the sheet
        // to stay expanded: dragging is off and the collapsed state is skipped, so the user cannot
        // pull the sheet down.
        getBottomSheetDialog().setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            // 找到 BottomSheet 容器
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // Peek height is three quarters of the screen in integer pixels, for example 2400
                // * 3 / 4 = 1800.
                behavior.setPeekHeight(screenHeight * 3 / 4) // 屏幕高度的 3/4

                behavior.setDraggable(false)
                behavior.setSkipCollapsed(true)
            }
        }

        // Reads binding.root, so binding must already have been inflated by createContentView, or
        // the lateinit read throws.
        return binding.root
    }

    /**
     * 初始化余额显示与下注按钮状态
     */
    private fun initViews() {
        // A positive cached balance is shown at once while a fresh one is fetched without the
        // spinner. Zero or a negative value, for example a cached 0.0, goes through
        // refreshUserBalance and its spinning indicator instead.
        val cachedBalance = MatchListActivity.cachedBalance.get()
        if (cachedBalance <= 0.0) {
            refreshUserBalance()
        } else {
            viewModel.fetchUserBalance()
            viewModel.userBalance.set(cachedBalance)
        }
        placeBetHelper.bindHost(this)
        // The place-bet area stays disabled until updateBetTotals sees a positive total stake.
        binding.llBottom.isEnabled = false
    }

    /**
     * 设置赛事列表与串关选项列表的 Adapter
     */
    private fun setupRecyclerViews() {
        initMatchList()
        initBetSelectionList()
    }

    /** 初始化底部的串关选项列表 */
    fun initBetSelectionList() {
        binding.apply {
            // Scrolling is left to the outer NestedScrollView. With the item animator removed,
            // setModels swaps rows without animation.
            listBetSelection.setNestedScrollingEnabled(false)
            listBetSelection.setHasFixedSize(true)
            listBetSelection.setLayoutManager(NoScrollVerticallyLinearLayoutManager(requireContext()))
            listBetSelection.setItemAnimator(null)
            // Keeps up to 20 off-screen rows bound rather than handing them back to the recycled
            // pool.
            listBetSelection.setItemViewCacheSize(20)
            listBetSelection.setDrawingCacheEnabled(false)
        }

        binding.let { bt ->
            betSelectionAdapter = bt.listBetSelection.setup {
                setHasStableIds(true)
                // Each row is an IBet.BetSelection bound to item_combo_bet_selection. The row
                // model's observable fields hold the stake text and the focus lock.
                addType<IBet.BetSelection>(R.layout.item_combo_bet_selection)

                onBind {
                    // The view model is bound into each row so the row layout can read shared
                    // state such as the keypad visibility.
                    getBindingOrNull<ItemComboBetSelectionBinding>()?.setVariable(BR.viewModel, viewModel)
                    val inputEditTextBinding = findView<BetAmountInputEditText>(R.id.input_edit_text).binding
                    // The system soft keyboard is suppressed for stake fields; digits come only
                    // from binding.keyboardView through its key listener.
                    inputEditTextBinding.input.setShowSoftInputOnFocus(false)
                    val selectionData = getModel<IBet.BetSelection>()
                    // A row starts with its focus lock released (true). Only the row that gains
                    // focus sets its own flag to false.
                    selectionData.loseFocusWhenFocusChanged.set(true)
                    // The clear button releases the previously focused row's lock, empties this
                    // row's text and amount, and recomputes totals so the button state follows.
                    inputEditTextBinding.actionClearBetAmount.throttleClick {
                        val previousFocus = viewModel.previousOnFocusInputEditTextView
                        previousFocus?.loseFocusWhenFocusChanged?.set(true)
                        selectionData.inputBetAmount.set("")
                        selectionData.betAmount = 0.0
                        updateBetTotals()
                    }
                    // 输入变化时重新计算总额
                    inputEditTextBinding.input.doOnTextChanged { _, _, _, _ ->
                        updateBetTotals()
                    }

                    // On gaining focus, the previous row's lock is released and this row locked,
                    // the keypad is shown, and this row is recorded as the target for keypad
                    // presses.
                    inputEditTextBinding.input.setOnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // 释放之前焦点输入框的防失焦锁
                            val previousFocusInputEditText = viewModel.previousOnFocusInputEditTextView
                            previousFocusInputEditText?.loseFocusWhenFocusChanged?.set(true)
                            // 锁定当前输入框
                            selectionData.loseFocusWhenFocusChanged.set(false)
                            viewModel.keyboardVisibilityObserver.set(View.VISIBLE)
                            viewModel.previousOnFocusInputEditTextView = selectionData

                            // 延迟滚动确保输入栏可见
                            bt.nestedScrollView.postDelayed({
                                val location = IntArray(2)
                                inputEditTextBinding.input.getLocationInWindow(location)

                                // 计算输入框在滚动容器中的位置
                                val mainScrollView = bt.nestedScrollView
                                // inputTop is the window y plus the current scroll minus the
                                // field's own top. For example, window y 1200, scrollY 300 and top
                                // 20 give 1480; adding a height of 100 gives 1580, and the scroll
                                // target is 1580 minus llBottom's height.
                                val inputTop =
                                    location[1] + mainScrollView.scrollY - inputEditTextBinding.input.top
                                val paddingBottom = inputEditTextBinding.input.height

                                val inputBottom = inputTop + paddingBottom
                                mainScrollView.smoothScrollTo(0, inputBottom - binding.llBottom.height)
                            }, 250)
                        }
                    }
                }
            }
        }
    }

    /** 初始化上方的已选赛事列表 */
    fun initMatchList() {
        binding.let { binding ->
            adapter = binding.listView.linear().setup {
                // While the list is in the collapsed state, BRV's animation is set on the adapter
                // and RecyclerView's own item animator is removed.
                onViewAttachedToWindow {
                    if (viewModel.expandedStatus.get() == getString(R.string.text_collapsed)) {
                        this@setup.setAnimation(BRVAnimation())
                        binding.listView.itemAnimator = null
                    }
                }
                onItemCount {
                    if (modelCount > 0) {
                        if (viewModel.expandedStatus.get() == getString(R.string.text_expanded_more_matches)) {
                            return@onItemCount null
                        }
                        modelCount
                    }
                    null
                }

                // Each match row is an IBet bound to item_combo_bet_matches. The map declared
                // below lives as long as this adapter and remembers earlier models across rebinds.
                addType<IBet>(R.layout.item_combo_bet_matches)

                // 记录上次展示的盘口与赔率，用于对比变化
                val currentErrorStatusMap = HashMap<String?, IBet>()

                // 赔率更新动画效果
                onBind {
                    // Each bind compares the model with a remembered copy to decide whether to
                    // highlight a market change and colour or animate the odds.
                    getBindingOrNull<ItemComboBetMatchesBinding>()?.setVariable(BR.viewModel, viewModel)
                    val model = getModel<IBet>()
                    val oddsRemoteData = findView<TextView>(R.id.tv_odd)
                    val betOnRemoteData = findView<TextView>(R.id.tv_bet_on)
                    val lottieOddChangeView = findView<LottieAnimationView>(R.id.lottie_odd_changed)
                    val tvMarketChangedLabel = findView<TextView>(R.id.tv_market_changed)
                    val llMarketChangedLayout = findView<LinearLayout>(R.id.ll_market_changed)
                    val betOn = model.betOn.trim()
                    betOnRemoteData.text = betOn

                    model.betTypeId

                    // Key for market-change detection: market type name plus both team names. A
                    // different betOn within the same market and match therefore counts as a
                    // change, for example "Handicap"+"A"+"B".
                    val betOnKey = model.betTypeName + model.homeTeamName + model.awayTeamName

                    // The same map is also keyed by oddId further down. The first time a key is
                    // seen, the model is stored and no highlight is shown.
                    val oldModel = currentErrorStatusMap[betOnKey]
                    if (oldModel == null) {
                        currentErrorStatusMap[betOnKey] = model
                    } else {
                        // A change is flagged only while the market is neither suspended nor
                        // closed and the selection can still be combined. The label shows the
                        // previous betOn, and the stored model is replaced, so the next bind with
                        // the same betOn clears the highlight.
                        if (!model.isMarketSuspended && !model.isMarketClosed && model.betOn != oldModel.betOn && model.canComboSelection()) {
                            llMarketChangedLayout.setVisible()
                            val formattedLabel =
                                getString(R.string.text_markets_changed).format(oldModel.betOn)
                            tvMarketChangedLabel.text = formattedLabel
                            betOnRemoteData.background = getFragmentDrawable(R.drawable.gradient_rectangle_beton_change_bg)
                            val dp2 = resources.getDimension(R.dimen.dp_2)
                            betOnRemoteData.setPadding(
                                run { dp2.dpToPx() },
                                betOnRemoteData.paddingTop,
                                betOnRemoteData.paddingRight,
                                betOnRemoteData.paddingBottom,
                            )
                            betOnRemoteData.setPadding(
                                betOnRemoteData.paddingLeft,
                                betOnRemoteData.paddingTop,
                                run { dp2.dpToPx() },
                                betOnRemoteData.paddingBottom,
                            )
                            currentErrorStatusMap[betOnKey] = model
                        } else {
                            // Every other case hides the change label, removes the background and
                            // zeroes the left and right padding. The stored model is not replaced
                            // in this branch.
                            llMarketChangedLayout.setGone()
                            betOnRemoteData.background = null
                            betOnRemoteData.setPadding(
                                run { 0.dpToPx() },
                                betOnRemoteData.paddingTop,
                                betOnRemoteData.paddingRight,
                                betOnRemoteData.paddingBottom
                            )
                            betOnRemoteData.setPadding(
                                betOnRemoteData.paddingLeft,
                                betOnRemoteData.paddingTop,
                                run { 0.dpToPx() },
                                betOnRemoteData.paddingBottom
                            )
                        }
                    }

                    // A row whose oddId is "0" is never looked up, so it always takes the
                    // first-sight branch below.
                    val oldOntModel =
                        model.oddId.takeIf { it != "0" }
                            ?.let { currentErrorStatusMap[it] }

                    if (oldOntModel != null) {
                        val oldOnt = oldOntModel.odd
                        // Odds are compared only when the stored odd is positive. For example,
                        // with 1.85 stored, a new 1.95 turns red with the up animation, and 1.70
                        // turns green with the down animation. An equal odd or a new one at or
                        // below 0 gets the default colour. The map entry is replaced only on a
                        // rise or a fall.
                        if (oldOnt > 0.0) {
                            if (model.odd <= 0.0) {
                                lottieOddChangeView.setGone()
                                oddsRemoteData.setTextColor(getFragmentColor(R.color.color_c8a96f))
                            } else if (model.odd > oldOnt) {
                                currentErrorStatusMap[model.oddId] = model
                                oddsRemoteData.setTextColor(getFragmentColor(R.color.color_e20b0b))
                                playOddChangeAnimation(lottieOddChangeView, oddsRemoteData, true)
                            } else if (model.odd < oldOnt) {
                                currentErrorStatusMap[model.oddId] = model

                                oddsRemoteData.setTextColor(getFragmentColor(R.color.color_00a525))
                                playOddChangeAnimation(lottieOddChangeView, oddsRemoteData, false)
                            } else {
                                lottieOddChangeView.setGone()
                                oddsRemoteData.setTextColor(getFragmentColor(R.color.color_c8a96f))
                            }
                        }
                    } else {
                        // First sight of this oddId: default colours, no animation, and the model
                        // becomes the baseline for later comparisons.
                        lottieOddChangeView.setGone()
                        betOnRemoteData.setTextColor(getFragmentColor(R.color.color_e1e9ff))
                        oddsRemoteData.setTextColor(getFragmentColor(R.color.color_c8a96f))
                        currentErrorStatusMap[model.oddId] = model
                    }
                }

                // 移除列表中单个赛事
                onClick(R.id.action_delete) {
                    // 先检查加载状态，如果正在加载则不执行删除
                    if (loadingStatus.get() == LOADING_STATUS) {
                        val content = getString(R.string.msg_execution_after_loading)

                        // 显示提示
                        toast(content)
                        return@onClick
                    }

                    val model = getModel<IBet>()
                    // Size is read before removal, so a size of 1 means this is the only match. In
                    // that case the combo pool is cleared and the dialog dismissed, while the
                    // steps below still run.
                    val isLastModelEvent = adapter.mutable.size == 1

                    if (isLastModelEvent) {
                        DataManager.getInstance().oddsStorage.clearComboPool()
                        dismiss()
                    }

                    // Totals are zeroed, the keypad hidden and the focused row's stake emptied
                    // before the removal starts.
                    resetBetTotals()
                    viewModel.keyboardVisibilityObserver.set(View.GONE)
                    val focusInput = viewModel.previousOnFocusInputEditTextView
                    focusInput?.let {
                        focusInput.inputBetAmount.set("")
                        focusInput.betAmount = 0.0
                    }
                    // Runs removeMatchFromCombo with the row holder, the model and this fragment
                    // on the main thread. The coroutine belongs to the fragment's lifecycleScope,
                    // so it is cancelled when the fragment is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) {
                        removeMatchFromCombo(this@onClick, model, this@ComboBetDialogFragment)
                    }
                }
            }
        }
    }

    // =========================================================================
    // 🖱️ 点击事件与交互区 (Click & Interaction)
    // =========================================================================

    /**
     * 初始化所有按钮点击事件
     */
    private fun bindClickListeners() {
        // 删除所有的选项
        binding.ivActionDelete.throttleClick {
            // Releases the focused row's lock, empties the shared combo pool, then closes the
            // dialog.
            val previousFocus = viewModel.previousOnFocusInputEditTextView
            previousFocus?.loseFocusWhenFocusChanged?.set(true)

            DataManager.getInstance().oddsStorage.clearComboPool()
            dismiss()
        }
        // 跳转到转账页面
        binding.tvBalance.throttleClick {
            // Records an analytics event, then routes to the transfer page through ARouter.
            Umeng.recordEvent("bet_navigation_transfer_money", "combo_bet")
            ARouter.getInstance().build("/player/transfer").navigation()
        }
        // 刷新余额
        binding.llBalanceLoading.throttleClick { refreshUserBalance() }
        // 验证下注
        binding.llBottom.throttleClick {
            // Needs both fetched bet info and at least one selection row; without either, the
            // invalid-bet message is shown and the dialog closes.
            val betUiModel = betUiModel
            val comboBetItems = betSelectionAdapter.models

            if (betUiModel == null || comboBetItems.isNullOrEmpty()) {
                val content = getString(R.string.msg_handicap_invalid_bet_failed)
                toast(content)
                dismiss()
            } else {
                // Requests are built from the adapter's live rows, whose betAmount fields hold the
                // typed stakes. startBetInfoPolling is called only when doPlaceBet returns true.
                val placeBetRequests = placeBetHelper.buildComboRequest(betUiModel, betSelectionAdapter.mutable)
                if (viewModel.doPlaceBet(platformIdentifier, placeBetRequests)) {
                    val focusView = viewModel.previousOnFocusInputEditTextView
                    focusView?.loseFocusWhenFocusChanged?.set(true)
                    startBetInfoPolling()
                }
            }
        }
        // 关闭
        binding.flDropDownGuide.throttleClick {
            dismiss()
        }
        // 滑动时隐藏键盘
        binding.nestedScrollView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE && viewModel.keyboardVisibilityObserver.get() == View.VISIBLE) {
                viewModel.keyboardVisibilityObserver.set(View.GONE)
            }
            false
        }
        // 自定义键盘的按键点击事件
        binding.keyboardView.setKeyboardItemClickListener { pressedKey ->
            val comboBetItems = betSelectionAdapter.models

            // With no selection rows there is nothing to type into, so the invalid-bet message is
            // shown and the dialog closes.
            if (comboBetItems.isNullOrEmpty()) {
                val content = getString(R.string.msg_handicap_invalid_bet_failed)
                toast(content)
                dismiss()
                return@setKeyboardItemClickListener
            }

            // The target row is the one recorded by the focus listener. Without one, the key press
            // is only logged.
            val selectedBetInput = viewModel.previousOnFocusInputEditTextView

            if (selectedBetInput == null) {
                Log.w("ComboBet", "没有找到焦点的输入框")
                return@setKeyboardItemClickListener
            }

            // 在所有选项中，查找当前获得焦点的那个
            val selectedBetOption = betSelectionAdapter.mutable
                .map { it as IBet.BetSelection }
                .firstOrNull { it === selectedBetInput }

            // The row is matched by identity (===). If the adapter no longer holds that exact
            // object, the press is ignored.
            if (selectedBetOption != null) {
                val formattedAmount = when (pressedKey) {
                    // MAX takes the smaller of maxBetAmount and the balance, written as Double
                    // text. For example, a max of 500.0 with a balance of 320.0 gives "320.0", and
                    // a balance of 800.0 gives "500.0".
                    KEYBOARD_KEY_MAX -> {
                        val maxAllowed = selectedBetOption.maxBetAmount

                        if (viewModel.userBalance.get() >= maxAllowed) {
                            maxAllowed
                        } else {
                            viewModel.userBalance.get()
                        }.toString()
                    }

                    else -> {
                        // Other keys edit the current text through inputBetAmount, with the limits
                        // truncated to Int, so a maxBetAmount of 99.9 is passed as 99.
                        inputBetAmount(
                            selectedBetOption.inputBetAmount.get(),
                            pressedKey,
                            selectedBetOption.maxBetAmount.toInt(),
                            selectedBetOption.minBetAmount.toInt()
                        )
                    }
                }

                selectedBetOption.inputBetAmount.set(formattedAmount)
                selectedBetOption.betAmount = if (formattedAmount.isEmpty()) {
                    0.0
                } else {
                    formattedAmount.toDouble()
                }
            }
        }
        // 展开和折叠逻辑
        binding.footerBinding.rootLayout.setOnClickListener {
            // Switches between the collapsed and expanded strings and turns the arrow by 180
            // degrees or back. The check compares against string resources, so expandedStatus must
            // hold exactly one of them.
            viewModel.keyboardVisibilityObserver.set(View.GONE)
            if (viewModel.expandedStatus.get() == getString(R.string.text_collapsed)) {
                viewModel.expandedStatus.set(getString(R.string.text_expanded_more_matches))
                viewModel.expandedRotationStatus.set(180F)
            } else {
                viewModel.expandedStatus.set(getString(R.string.text_collapsed))
                viewModel.expandedRotationStatus.set(0F)
            }

            // 延迟更新 RecyclerView 和列表高度
            it.postDelayed({
                adapter.notifyDataSetChanged()
                updateListHeights()
            }, 200)
        }
    }

    /** 赔率变化的动画处理逻辑 */
    fun playOddChangeAnimation(
        lottieOddChangeView: LottieAnimationView,
        oddsRemoteData: TextView,
        changeUp: Boolean
    ) {
        // Old listeners are removed first so repeated binds on a reused view do not stack
        // callbacks. The single listener added here resets the odds colour and hides the animation
        // once the fraction reaches 1.
        lottieOddChangeView.setVisible()
        if (changeUp) {
            lottieOddChangeView.setAnimation(R.raw.odd_going_up)
        } else {
            lottieOddChangeView.setAnimation(R.raw.odd_going_down)
        }
        lottieOddChangeView.removeAllAnimatorListeners()
        lottieOddChangeView.removeAllUpdateListeners()
        lottieOddChangeView.addAnimatorUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedFraction
            if (value == 1F) {
                oddsRemoteData.setTextColor(lottieOddChangeView.getViewColor(R.color.color_c8a96f))
                lottieOddChangeView.setGone()
            }
        }
        lottieOddChangeView.playAnimation()
    }

    // =========================================================================
    // 📊 数据观察区 (LiveData & Observable)
    // =========================================================================

    private fun observeViewModel() {
        // 监听加载状态的刷新
        viewModel.refresh.observe(lifecycleOwner) {
            // Every refresh value sets the loading status and tells the helper that the current
            // place-bet round has finished.
            updateLoadingStatus(it)
            placeBetHelper.onPlaceBetCompleted()
        }

        // 收到注单信息与投注请求返回
        viewModel.uiForDisplay.observe(lifecycleOwner) { event ->
            if (event != null) {
                // 更新赔率盘的显示
                viewModel.oddType.set(
                    if (DataManager.getInstance().sportStorage.isEUOddsType) "欧洲盘" else "香港盘"
                )
                // 请求出错
                event.showError?.let {
                    // An unhandled error ends any betting round and reloads bet info. It then
                    // toasts the helper's message unless that message is blank, the text "null" or
                    // the generic unexpected-error string.
                    if (!it.isHandled()) {
                        // If a bet was in flight, the flag is cleared and stopBetInfoPolling is
                        // called.
                        if (viewModel.isBetting) {
                            viewModel.isBetting = false
                            stopBetInfoPolling()
                        }
                        viewModel.fetchBetIfo(platformIdentifier, request)
                        it.peekContent()?.let { e ->
                            placeBetHelper.toErrorMessage(e).apply {
                                if (!TextUtils.isEmpty(this.trim()) && this != "null" && this != getString(
                                        R.string.unexpected_error
                                    )
                                ) {
                                    toast(this)
                                }
                            }
                        }
                    }
                }
                // 请求成功
                event.showSuccess?.let { resultModel ->
                    if (!resultModel.isHandled()) {
                        resultModel.peekContent()?.let { success ->
                            success.userBalance.ifNonNull {
                                // A returned balance updates the view model and the shared cache
                                // in MatchListActivity, stops the refresh spinner and shows the
                                // balance text.
                                viewModel.userBalance.set(this)
                                MatchListActivity.cachedBalance.set(this)
                                binding.ivBalanceLoading.clearAnimation()
                                binding.tvBalance.setVisible()
                            }
                            success.betInfoUiModel.ifNonNull {
                                // 缓存最后一次拉取到的数据
                                this@ComboBetDialogFragment.betUiModel = this
                                placeBetHelper.placeBet(this)
                                // The first load decides the state: two or more wagers give DONE,
                                // fewer give EMPTY. Once DONE, it is not recomputed here, so a
                                // later fetch with one wager leaves it DONE.
                                if (loadingStatus.get() != DONE_STATUS) {
                                    if (this.wagerItemList.size >= 2) {
                                        updateLoadingStatus(DONE_STATUS)
                                    } else {
                                        updateLoadingStatus(EMPTY_STATUS)
                                    }
                                }

                                // 更新 Top 赛事列表
                                adapter.setModels(this.wagerItemList)

                                // 过滤掉空白和异常的串关选项
                                val originalData = this.betSelectionItems?.let { items ->
                                    val filtered = items.filter {
                                        val comboSelection = it.comboSelection
                                        // Selections whose comboSelection is blank or contains the
                                        // 異常-style marker "异常" are dropped. A null
                                        // betSelectionItems leaves betSelections null.
                                        !comboSelection.contains("异常") && !comboSelection.isBlank() && comboSelection.isNotEmpty()
                                    }
                                    Log.d("ComboBet", "过滤后数据数量: ${filtered.size}")
                                    Log.d("ComboBet", "过滤后数据顺序: ${filtered.map { it.comboSelection }}")
                                    filtered
                                }

                                betSelections = originalData

                                // 调整布局
                                val comboCount = this.wagerItemList.size
                                // Three or more matches show the expand footer and apply the fixed
                                // list heights; fewer matches let both lists wrap their content.
                                if (comboCount >= 3) {
                                    binding.footerBinding.rootLayout.setVisible()
                                    updateListHeights()
                                } else {
                                    binding.footerBinding.rootLayout.setGone()
                                    binding.listView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    binding.listBetSelection.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    binding.listBetSelection.requestLayout()
                                }

                                // When rows already exist, the adapter is reset only if the size,
                                // contents or order differ. Otherwise the existing row objects,
                                // with their typed stakes and focus, stay in place. For example,
                                // ["2x1","3x1"] against the same list is skipped, while
                                // ["3x1","2x1"] is reset.
                                if (!betSelectionAdapter.models.isNullOrEmpty()) {
                                    val currentModels = betSelectionAdapter.models
                                    val newSelections = betSelections
                                    // 检查数据是否真的发生了变化
                                    val isDataChanged: Boolean
                                    if (currentModels?.size == newSelections?.size) {
                                        val currentData = currentModels?.map {
                                            try {
                                                (it as? IBet.BetSelection)?.comboSelection ?: ""
                                            } catch (e: Exception) {
                                                Log.w("ComboBet", "获取comboSelection失败: ${e.message}")
                                                ""
                                            }
                                        } ?: emptyList()
                                        val newData = newSelections?.map {
                                            try {
                                                it.comboSelection ?: ""
                                            } catch (e: Exception) {
                                                Log.w("ComboBet", "获取comboSelection失败: ${e.message}")
                                                ""
                                            }
                                        } ?: emptyList()
                                        // Lists compare element by element in order, so equal
                                        // contents in a different order already count as unequal
                                        // here.
                                        if (currentData == newData) {
                                            // 内容相同时再比较顺序
                                            val currentOrder = currentModels?.mapIndexedNotNull { index, item ->
                                                try {
                                                    "$index:${(item as? IBet.BetSelection)?.comboSelection ?: ""}"
                                                } catch (e: Exception) {
                                                    null
                                                }
                                            } ?: emptyList()
                                            val newOrder = newSelections?.mapIndexedNotNull { index, item ->
                                                try {
                                                    "$index:${item.comboSelection ?: ""}"
                                                } catch (e: Exception) {
                                                    null
                                                }
                                            } ?: emptyList()
                                            val isSameOrder = currentOrder == newOrder
                                            isDataChanged = !isSameOrder
                                            if (!isSameOrder) {
                                                Log.d("ComboBet", "数据顺序发生变化: $currentOrder -> $newOrder")
                                            }
                                        } else {
                                            isDataChanged = true
                                        }
                                    } else {
                                        isDataChanged = true
                                    }

                                    // On a change, the models are replaced, the list redrawn,
                                    // duplicates or marker entries logged by validateSelections,
                                    // and the post-layout check scheduled.
                                    if (isDataChanged) {
                                        betSelectionAdapter.setModels(newSelections)
                                        betSelectionAdapter.notifyDataSetChanged()
                                        validateSelections(newSelections)

                                        postVerifyAdapterData()
                                    } else {
                                        Log.d("ComboBet", "数据未变化，跳过更新")
                                    }
                                } else {
                                    // First fill: models are set and checked without any
                                    // comparison against earlier rows.
                                    betSelectionAdapter.setModels(betSelections)
                                    validateSelections(betSelections)
                                    postVerifyAdapterData()
                                }
                                // When isValidCombo returns true, the keypad is hidden and the
                                // focused row released. betSelections is cleared at once, the
                                // button disabled, totals and helper selections reset, and the
                                // rows removed 300 ms later. Otherwise totals are recomputed from
                                // the current rows.
                                if (placeBetHelper.isValidCombo(betSelections, this.wagerItemList)) {
                                    viewModel.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(true)
                                    viewModel.keyboardVisibilityObserver.set(View.GONE)
                                    // 延迟清空列表数据
                                    binding.nestedScrollView.postDelayed({
                                        betSelectionAdapter.setModels(null)
                                    }, 300)
                                    betSelections = null

                                    binding.llBottom.isEnabled = false
                                    resetBetTotals()
                                    placeBetHelper.clearSelections()
                                } else {
                                    updateBetTotals()
                                }
                            }

                            success.placeBetUiModel.ifNonNull {
                                // 先设置键盘为隐藏状态
                                viewModel.keyboardVisibilityObserver.set(View.GONE)
                                // 设置余额和下注金额
                                this.userBalance = viewModel.userBalance.get().toString()
                                this.totalBetAmount = viewModel.totalBetAmount.get().toString()

                                // Status "3" is the error branch: the message is toasted if
                                // present, bet info refetched with the result's platform, the
                                // betting flag cleared, and the dialog stays open.
                                if (this.status == "3") { // 出错
                                    if (this.message.isNotEmpty()) {
                                        toast(this.message)
                                    }
                                    viewModel.fetchBetIfo(this.platformIdentifier, request)
                                    viewModel.isBetting = false
                                } else {
                                    // Any status other than "1" empties the combo pool. Only
                                    // status "2" with a non-blank formatted amount also creates an
                                    // order-status item; otherwise null is passed to the result
                                    // dialog.
                                    if (this.status != "1") {
                                        DataManager.getInstance().oddsStorage.clearComboPool()
                                    }
                                    val orderItem = if (this.status == "2" &&
                                        placeBetHelper.formatBetAmount(this).isNotBlank()
                                    ) {
                                        OrderStatusPopupManager.getInstance()
                                            .createOrderItem(
                                                placeBetHelper.formatBetAmount(this),
                                                this.platformIdentifier,
                                                placeBetHelper.toPlaceBetRequest(this)
                                            )
                                    } else {
                                        null
                                    }

                                    // 显示下注结果弹窗
                                    BetResultDialogFragment.newInstanceWithRequest(
                                        1,
                                        this,
                                        request,
                                        orderItem
                                    ).show(parentFragmentManager, BetResultDialogFragment::class.java.name)
                                    // The result dialog is shown on parentFragmentManager before
                                    // this dialog dismisses itself.
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }

        // 拦截触摸期间不可取消弹窗
        viewModel.interceptTouchEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // While interceptTouchEvent is true, the dialog cannot be cancelled with back or a
                // touch outside it.
                isCancelable = !viewModel.interceptTouchEvent.get()
            }
        })

        // 根据键盘状态显示或隐藏自定义键盘
        viewModel.keyboardVisibilityObserver.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The keypad expands only when visibility is VISIBLE and at least one row exists.
                // Any other change collapses it and releases the focused row's lock.
                if (viewModel.keyboardVisibilityObserver.get() == View.VISIBLE && betSelectionAdapter.mutable.size > 0) {
                    binding.keyboardView.expand()
                    return
                }
                binding.keyboardView.collapse()
                viewModel.previousOnFocusInputEditTextView?.loseFocusWhenFocusChanged?.set(true)
            }
        })
    }

    // =========================================================================
    // 🧮 数据更新与核心算法区 (Data Updates & Calculations)
    // =========================================================================

    /**
     * 切换加载状态并显示对应的状态布局
     */
    fun updateLoadingStatus(statusType: Int) {
        // The old status view is removed first, so the container holds at most one status layout.
        // DONE or an unknown value hides the container, and loadingStatus is updated last in every
        // case.
        binding.llLoadingStatus.removeAllViews()
        val layoutId = when (statusType) {
            LOADING_STATUS -> R.layout.layout_combo_bet_loading
            ERROR_STATUS -> R.layout.layout_combo_bet_error
            EMPTY_STATUS -> R.layout.layout_combo_bet_empty
            else -> {
                binding.llLoadingStatus.setGone()
                -1
            }
        }
        if (layoutId != -1) {
            binding.llLoadingStatus.setVisible()
            binding.llLoadingStatus.addView(layoutInflater.inflate(layoutId, null, false))
        }
        loadingStatus.set(statusType)
    }

    /**
     * 重置总可赢金额、总投注额和总注数为0
     */
    fun resetBetTotals() {
        // Zeroes only the displayed totals; each row's stake and the place-bet button state are
        // left as they are.
        viewModel.apply {
            totalBetCount.set("0")
            totalWinAmount.set("0")
            totalBetAmount.set("0")
        }
    }

    /**
     * 线程安全地更新总可赢金额、总投注额和总注数
     */
    @Synchronized
    fun updateBetTotals() {
        // @Synchronized locks on this fragment, so calls from the text watchers and observers run
        // one at a time.
        val accessAdapter: BindingAdapter = betSelectionAdapter
        val data: List<IBet.BetSelection> = accessAdapter.mutable.map { it as IBet.BetSelection }
        val newData = data.map {
            // 找到对应的原始数据
            val index = betSelections?.indexOf(it)
            if (index != null && index != -1) {
                val originalData = betSelections?.get(index)
                // 如果有原始数据，复制限额和派彩
                if (originalData != null) {
                    it.updateAmount(
                        originalData.maxBetAmount,
                        originalData.minBetAmount,
                        originalData.potentialPayout
                    )
                }
            }
            // 返回更新后的数据
            it
        }

        var totalWinAmount = 0.0
        var totalBetAmount = 0.0
        var totalBetCount = 0
        newData.forEach {
            // For example, row A with "100" and noOfCombination 3 plus a blank row B adds 300 to
            // the stake and 3 to the count, and the helper's payout for A to the win. A row that
            // throws is logged and the loop continues.
            try {
                it.inputBetAmount.get()?.let { inputText ->
                    if (inputText.isBlank()) return@let
                    totalWinAmount += placeBetHelper.calculatePayout(
                        it,
                        inputText,
                        DataManager.getInstance().sportStorage.isEUOddsType
                    )
                    // 计算总投注额 = 单注金额 * 注数
                    totalBetAmount += inputText.toDouble() * it.noOfCombination
                    totalBetCount += it.noOfCombination
                }

            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }


        }

        viewModel.totalWinAmount.set(totalWinAmount.styleNumber())
        viewModel.totalBetAmount.set(totalBetAmount.styleNumber())
        viewModel.totalBetCount.set(totalBetCount.toString())
        // 总投注额大于 0 时才允许下注
        binding.llBottom.isEnabled = totalBetAmount > 0.0
    }

    /**
     * 控制上下两个 RecyclerView 的高度限制和嵌套滚动
     */
    fun updateListHeights() {
        // Heights are set in raw pixels through layoutParams. Collapsed: match list 300 px,
        // selections wrap content. Expanded: match list 855 px, selections 126 px.
        if (viewModel.expandedStatus.get() == getString(R.string.text_collapsed)) {
            binding.listView.layoutParams.height = 300
            binding.listView.requestLayout()
            binding.listView.isNestedScrollingEnabled = true
            binding.listBetSelection.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.listBetSelection.requestLayout()
        } else {
            binding.listView.layoutParams.height = 855
            binding.listView.requestLayout()
            binding.listView.isNestedScrollingEnabled = true
            binding.listBetSelection.layoutParams.height = 126
            binding.listBetSelection.requestLayout()
        }
    }

    /**
     * 重新布局串关选项列表，并延迟校验其显示的数据
     */
    fun postVerifyAdapterData() {
        // Runs after the current frame through post, requests a layout, then calls
        // verifyDisplayedData 100 ms later.
        binding.listBetSelection.post {
            binding.listBetSelection.requestLayout()
            binding.listBetSelection.invalidate()

            val currentData = betSelectionAdapter.models?.map {
                try {
                    (it as? IBet.BetSelection)?.comboSelection ?: ""
                } catch (e: Exception) {
                    Log.w("ComboBet", "获取comboSelection失败: ${e.message}")
                    ""
                }
            } ?: emptyList()

            // 延迟再次验证，确保UI渲染完成
            binding.listBetSelection.postDelayed({
                verifyDisplayedData()
            }, 100)
        }
    }

    /**
     * 验证UI实际显示的数据，不一致时强制刷新
     */
    fun verifyDisplayedData() {
        // 检查adapter中的数据
        val adapterData = betSelectionAdapter.models?.map {
            try {
                (it as? IBet.BetSelection)?.comboSelection ?: ""
            } catch (e: Exception) {
                Log.w("ComboBet", "获取comboSelection失败: ${e.message}")
                ""
            }
        } ?: emptyList()
        Log.d("ComboBet", "延迟验证UI显示数据: $adapterData")

        // 检查原始数据
        val originalData = betSelections?.map {
            try {
                it.comboSelection ?: ""
            } catch (e: Exception) {
                Log.w("ComboBet", "获取comboSelection失败: ${e.message}")
                ""
            }
        } ?: emptyList()
        if (adapterData != originalData) {
            // 强制刷新RecyclerView
            betSelectionAdapter.notifyDataSetChanged()
            binding.listBetSelection.requestLayout()
        } else {
            Log.d("ComboBet", "UI显示数据验证通过")
        }
    }

    /**
     * 验证串关选项是否有重复项或异常项
     */
    fun validateSelections(items: List<IBet.BetSelection>?): Boolean {
        // Returns false on the first duplicate label or marker entry, and true for null, empty or
        // clean lists. For example, ["a","a","b"] groups to {a=2} and returns false; duplicates
        // are checked before markers.
        if (items != null) {
            if (items.isNotEmpty()) {
                // 安全地获取所有comboSelection值，处理异常情况
                val dataList = items.mapNotNull {
                    try {
                        it.comboSelection ?: ""
                    } catch (e: Exception) {
                        Log.w("ComboBet", "获取comboSelection失败: ${e.message}")
                        ""
                    }
                }
                Log.d("ComboBet", "验证数据完整性: $dataList")

                // 检查重复数据
                val duplicateCount = dataList.groupingBy { it }.eachCount().filter { it.value > 1 }
                if (duplicateCount.isNotEmpty()) {
                    Log.w("ComboBet", "发现重复数据: $duplicateCount")
                    return false
                }

                // 检查异常数据
                val errorData = dataList.any { it.contains("异常") }
                if (errorData) {
                    val abnormalData = dataList.filter { it.contains("异常") }
                    Log.w("ComboBet", "发现异常数据: $abnormalData")
                    return false
                }

                // 只记录日志，不修改数据顺序
                Log.d("ComboBet", "数据验证通过，保持原始顺序")
            }
        }
        return true
    }

}
