/*
 * Shows one platform's slot games in a two-column grid, along with a wallet balance line, a
 * transfer button and a jackpot header whose amount ticks upward. The view model drives everything
 * through effects that are collected while the view is started. A SlotData effect replaces the
 * list and adds long lists in 40-item batches on later frames, and dataVersion cancels batches
 * that belong to an older list. The first game's transfer code is kept as the tag of
 * platBalanceText, where later balance queries and the transfer dialog read it. A Timer adds 0.255
 * to the jackpot every 500 ms; it stops in onPause and restarts in onResume from the last amount
 * shown.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.norvonor.runtime.utils.throttleClick
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInDialogFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.GridHeaderSpacingItemDecoration
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotSubBinding
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class SlotPlatformSubFragment :
    Hilt_SlotPlatformSubFragment<FragmentGamesLobbySlotSubBinding>() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment and outlives any single view.
     */
    private val viewModel: SlotPlatformSubViewModel by viewModels()

    /**
     * Created in initViewsAndEvents; every method that uses it returns early while it is null.
     */
    private var slotAdapter: SlotPlatformSubRvAdapter? = null
    private var emptyView: View? = null
    private var headerView: View? = null
    /**
     * The timer and its task are always replaced together in startJackpotTimer and cleared
     * together in stopJackpotTimer.
     */
    private var jackpotTimer: Timer? = null
    private var jackpotTask: TimerTask? = null
    /**
     * These point into the inflated header and are cleared in onDestroyView; startJackpotTimer
     * does nothing while jackpotValueView is null.
     */
    private var jackpotValueView: TextView? = null
    private var jackpotIconView: ImageView? = null

    /**
     * Read from the arguments on every access, so it reflects whatever newInstance stored.
     */
    private val slotCode: String?
        get() = arguments?.getString(KEY_EXTRA_CODE)

    /**
     * Set by applySlotData from the first game's transferCode; null until then, or if the tag is
     * not a String.
     */
    private val transferCode: String?
        get() = binding?.platBalanceText?.tag as? String

    /**
     * Built once by createNumberFormat and reused on every jackpot tick.
     */
    private var numberFormat: NumberFormat? = null

    /**
     * A value of -1 means no jackpot is known yet. Each tick overwrites it, so onResume continues
     * from the last value shown rather than from the server amount.
     */
    private var jackpotAmount = -1.0

    /** 每次重设列表或销毁视图时 +1，使在途的分批追加失效。 */
    private var dataVersion = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGamesLobbySlotSubBinding =
        FragmentGamesLobbySlotSubBinding.inflate(inflater, container, false)

    /**
     * The two inner collectors run in parallel. They are cancelled when the view drops below
     * STARTED and relaunched when it comes back.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is SlotPlatformSubEffect.SlotData -> {
                                // The list is in place at this point, so the refresh spinner is
                                // stopped here as well as by refreshFinished.
                                applySlotData(effect.slots, effect.typeMap)
                                stopRefreshing()
                            }
                            is SlotPlatformSubEffect.PlatBalance ->
                                updatePlatBalance(effect.balance, effect.isErrorMsg)
                            is SlotPlatformSubEffect.Jackpot ->
                                showJackpot(effect.bean)
                            is SlotPlatformSubEffect.CollectChanged ->
                                updateCollectState(effect.position, effect.isCancel)
                            is SlotPlatformSubEffect.AutoTransferOpen ->
                                binding?.transferButton?.isVisible = effect.open.not()
                            is SlotPlatformSubEffect.OpenGame -> handleOpenUrl(effect.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode "1" passes only the URL with flag true; modes "2" and "3" make the same call with the
     * game name; any other mode opens nothing.
     */
    private fun handleOpenUrl(effect: SlotOpenUrlEffect) {
        when (effect.openMode) {
            "1" -> BrowserUtils.openByFlag(context, true, effect.url)
            "2" -> BrowserUtils.openByFlag(context, false, effect.url, effect.gameCName, true)
            "3" -> BrowserUtils.openByFlag(context, false, effect.url, effect.gameCName, true)
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // These are read once here for the initial title and the load; the transfer button reads
        // the slot type again when it is clicked.
        val slotType = arguments?.getString(KEY_EXTRA_SLOT_TYPE)
        val slotRawCode = arguments?.getString(KEY_EXTRA_CODE)

        binding?.run {
            // "--" stays as a placeholder until a balance arrives. applySlotData looks for the
            // currency symbol in this text to decide whether a balance query is still needed.
            platBalanceText.text = SpanUtils()
                .append("${resolveSlotTitle(slotType)}钱包${getString(R.string.space)}")
                .append("--")
                .setForegroundColor(-0x2971e8)
                .create()

            val lm = createGridLayoutManager()
            contentRecyclerView.layoutManager = lm
            contentRecyclerView.setHasFixedSize(true)
            // 关掉 change 动画，避免局部刷新时闪烁
            (contentRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The same 10dp value is passed for both spacing arguments of the two-column
            // decoration.
            val space = SizeUtils.dp2px(10f)
            contentRecyclerView.addItemDecoration(
                object : GridHeaderSpacingItemDecoration(2, space, space, true, true) {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        val pos = parent.getChildAdapterPosition(view)
                        // If there is no adapter the method returns before calling super, so the
                        // item gets no offsets.
                        val viewType = parent.adapter?.getItemViewType(pos) ?: return
                        // 头部和空视图不加间距
                        if (viewType == BaseQuickAdapter.HEADER_VIEW ||
                            viewType == BaseQuickAdapter.EMPTY_VIEW
                        ) return
                        super.getItemOffsets(outRect, view, parent, state)
                    }
                },
            )

            slotAdapter = SlotPlatformSubRvAdapter(ArrayList()).apply {
                setOnItemChildClickListener { adapter, view, position ->
                    val bean = adapter.data[position] as SlotGameBean
                    when (view.id) {
                        R.id.item_collected_iv -> {
                            if (checkLogin(true).not()) return@setOnItemChildClickListener
                            // Only "N" counts as not collected; any other flag, including null,
                            // leads to the cancel path.
                            if (TextUtils.equals("N", bean.collectFlag)) {
                                viewModel.click2AddCollect(bean.id.toString(), position)
                            } else {
                                viewModel.click2CancelCollect(bean.id.toString(), position)
                            }
                        }

                        // The trial button skips the login check, while a tap on the item itself
                        // requires login and starts real play.
                        R.id.item_try_status_tv -> {
                            viewModel.click2PlayGame(bean, true)
                        }
                    }
                }
                setOnItemClickListener { adapter, _, position ->
                    if (checkLogin(true).not()) return@setOnItemClickListener
                    val bean = adapter.data[position] as SlotGameBean
                    viewModel.click2PlayGame(bean, false)
                }
            }
            contentRecyclerView.adapter = slotAdapter
            contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                    // For example, position 3 shows the top button and disables pull-to-refresh,
                    // and position 0 reverses both. Position 1 or -1 leaves the current state
                    // unchanged, so the button does not flicker near the top.
                    val firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItemPosition > 1) {
                        if (topButton.isGone) {
                            topButton.isVisible = true
                        }
                        swipeRefreshLayout?.isEnabled = false
                    } else if (firstVisibleItemPosition == 0) {
                        topButton.isVisible = false
                        swipeRefreshLayout?.isEnabled = true
                    }
                }
            })
            topButton.throttleClick {
                contentRecyclerView.layoutManager?.smoothScrollToPosition(contentRecyclerView, null, 0)
            }
            // Five-in-one slot types use the shared title and the code "slot"; other types use the
            // raw type and the stored transfer code.
            transferButton.throttleClick {
                if (checkLogin(true).not()) return@throttleClick
                val slotType = arguments?.getString(KEY_EXTRA_SLOT_TYPE)
                val resolvedValue = resolveSlotTitle(slotType)
                val resolvedCode = resolveSlotCode(slotType, transferCode)
                val slot = UniversalPlatform().apply {
                    value = resolvedValue
                    code = resolvedCode
                }
                PlatTransferInDialogFragment.newInstance(slot)
                    .show(childFragmentManager, null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // 先让出一次，再绑定并加载数据
            yield()
            viewModel.bindAndLoad(slotRawCode, true)
        }
    }

    /**
     * Header and empty views span both columns and game items take one. With no adapter yet, every
     * position counts as one span.
     */
    private fun createGridLayoutManager(): GridLayoutManager {
        val lm = GridLayoutManager(activity, 2)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = binding?.contentRecyclerView?.adapter
                    ?.getItemViewType(position) ?: return 1
                // 头部和空视图占满整行
                return when (viewType) {
                    BaseQuickAdapter.HEADER_VIEW,
                    BaseQuickAdapter.EMPTY_VIEW,
                    -> lm.spanCount
                    else -> 1
                }
            }
        }
        return lm
    }

    /**
     * This stops the timer so it does not keep ticking and posting UI updates while the fragment
     * is paused.
     */
    override fun onPause() {
        super.onPause()
        stopJackpotTimer()
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            // The button is visible only when the user is logged in and GlobalCache status equals
            // "0".
            transferButton.isVisible = checkLogin(false)
                && TextUtils.equals("0", GlobalCache.getInstance().status)
        }
        // 若已有奖池金额则恢复计时器
        if (jackpotAmount >= 0 && jackpotValueView != null) {
            startJackpotTimer(jackpotAmount)
        }
    }

    override fun onDestroyView() {
        dataVersion++  // 使在途的分批追加失效
        stopJackpotTimer()
        // The header and empty views were inflated for the destroyed view, so they are dropped
        // here and inflated again when next needed.
        headerView = null
        emptyView = null
        jackpotValueView = null
        jackpotIconView = null
        super.onDestroyView()
    }

    /**
     * 五合一平台统一使用 "slot" 作为平台代码，否则使用传入的 rawCode。
     */
    private fun resolveSlotCode(slotType: String?, rawCode: String?): String? =
        if (slotType.isFivePlats()) "slot" else rawCode

    /**
     * 五合一平台显示统一的平台名称，否则显示原值。
     */
    private fun resolveSlotTitle(slotType: String?): String =
        if (slotType.isFivePlats()) getString(R.string.slot_gaming) else (slotType ?: "")

    /**
     * This is a substring test against one string resource, so any type text that appears inside
     * that resource counts; null never matches.
     */
    private fun String?.isFivePlats(): Boolean {
        val slot_five_plats = getString(R.string.slot_five_plats)
        return this != null && slot_five_plats.contains(this)
    }

    /**
     * Out-of-range positions are ignored, because the list may have been reset since the request
     * was made. The adapter index adds the header count: with one header, data position 3 notifies
     * item 4. The "refresh_collect" payload together with the disabled change animation allows a
     * partial rebind.
     */
    private fun updateCollectState(position: Int, isCancel: Boolean) {
        val adapter = slotAdapter ?: return
        if (position < 0 || position >= adapter.data.size) return
        val bean = adapter.data[position] as SlotGameBean
        bean.collectFlag = if (isCancel) "N" else "Y"
        adapter.notifyItemChanged(position + adapter.headerLayoutCount, "refresh_collect")
    }

    private fun applySlotData(slots: List<SlotGameBean>?, typeMap: HashMap<String, String>?) {
        // The balance is queried only for a logged-in user with a non-empty list. It uses the
        // first game's category and transfer code, and only while no currency amount is shown yet.
        if (!slots.isNullOrEmpty() && checkLogin(false)) {
            val bean = slots[0]
            binding?.platBalanceText?.tag = bean.transferCode
            val balanceText = binding?.platBalanceText?.text?.toString().orEmpty()
            // 尚未显示余额时才查询
            if (balanceText.contains(getString(R.string.rmb_symbol)).not()) {
                viewModel.querySlotPlatBalance(resolveSlotCode(bean.gameCategory, bean.transferCode))
            }
        }

        val adapter = slotAdapter ?: return
        if (slots.isNullOrEmpty()) {
            // The empty view is inflated once, reused across refreshes, and attached only if the
            // adapter has none.
            if (emptyView == null) {
                emptyView = LayoutInflater.from(activity)
                    .inflate(R.layout.empty_view_search, null)
                (emptyView?.parent as? ViewGroup)?.removeAllViews()
            }
            if (adapter.emptyLayout == null) {
                adapter.setEmptyView(emptyView!!)
            }
        }
        adapter.setGameTypeNames(typeMap)
        setSlotList(slots)
    }

    /**
     * Incrementing dataVersion makes any batch chain still pending from an earlier list stop. For
     * example, 100 slots show 40 now, then 40 on the next post and 20 on the one after; 40 or
     * fewer are set in one step, and null clears the list.
     */
    private fun setSlotList(slots: List<SlotGameBean>?) {
        val adapter = slotAdapter ?: return
        val version = ++dataVersion
        if (slots != null && slots.size > BATCH_SIZE) {
            adapter.setNewInstance(ArrayList(slots.subList(0, BATCH_SIZE)))
            scheduleAppend(slots, BATCH_SIZE, version)
        } else {
            adapter.setNewInstance(slots?.toMutableList())
        }
    }

    /** 在下一帧追加一批数据，版本号变化时放弃。 */
    private fun scheduleAppend(slots: List<SlotGameBean>, start: Int, version: Int) {
        binding?.contentRecyclerView?.post {
            if (version != dataVersion) return@post
            val adapter = slotAdapter ?: return@post
            // The insert position is computed when the batch runs, so it follows the current
            // header count and data size.
            val end = minOf(start + BATCH_SIZE, slots.size)
            val batch = ArrayList(slots.subList(start, end))
            val insertAt = adapter.headerLayoutCount + adapter.data.size
            adapter.data.addAll(batch)
            adapter.notifyItemRangeInserted(insertAt, batch.size)
            if (end < slots.size) {
                scheduleAppend(slots, end, version)
            }
        }
    }

    /**
     * An error message is shown as it is, without the currency symbol, and it also disables the
     * transfer button.
     */
    private fun updatePlatBalance(balance: String, isErrorMsg: Boolean) {
        val slotType = arguments?.getString(KEY_EXTRA_SLOT_TYPE)
        binding?.platBalanceText?.run {
            text = SpanUtils()
                .append("${resolveSlotTitle(slotType)}钱包${getString(R.string.space)}")
                .append(if (isErrorMsg.not()) "${getString(R.string.rmb_symbol)}$balance" else balance)
                .setForegroundColor(-0x2971e8)
                .create()
        }
        binding?.transferButton?.isEnabled = isErrorMsg.not()
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    private fun showJackpot(bean: SlotGameQueryResponse.JackpotBean?) {
        bean ?: return
        // The header is inflated once and reused. Detaching it from any old parent lets
        // setHeaderView attach it again.
        if (headerView == null) {
            headerView = LayoutInflater.from(activity)
                .inflate(R.layout.games_lobby_slot_game_rv_header, null)
            jackpotIconView = headerView?.findViewById(R.id.slot_jackpot_iv)
            jackpotValueView = headerView?.findViewById(R.id.slot_jackpot_value_tv)
            (headerView?.parent as? ViewGroup)?.removeAllViews()
        } else {
            (headerView?.parent as? ViewGroup)?.removeAllViews()
        }

        Glide.with(requireActivity())
            .load(bean.icon)
            .placeholder(R.drawable.home_special_place_holder)
            .error(R.drawable.home_special_place_holder)
            .into(jackpotIconView!!)

        updateJackpotAmount(bean)
        slotAdapter?.setHeaderView(headerView!!)
    }

    /**
     * An empty, unparseable or negative amount returns early, which leaves jackpotAmount and any
     * running timer as they were.
     */
    private fun updateJackpotAmount(bean: SlotGameQueryResponse.JackpotBean) {
        val amountStr = bean.amount
        if (TextUtils.isEmpty(amountStr)) return
        val amount = try { amountStr.toDouble() } catch (_: NumberFormatException) { return }
        if (amount < 0) return
        jackpotAmount = amount
        startJackpotTimer(amount)
    }

    /**
     * Any previous timer is cancelled first, so only one ticks at a time. The task runs on the
     * Timer's own thread: with amount 1000 it shows 1000.255 at once and 1000.51 after 500 ms. The
     * UI change is posted to the main thread, and nothing is shown when the activity is gone.
     */
    private fun startJackpotTimer(amount: Double) {
        if (jackpotValueView == null) return
        jackpotTimer?.cancel()
        jackpotTask?.cancel()

        jackpotTimer = Timer()
        var displayAmount = amount
        jackpotTask = object : TimerTask() {
            override fun run() {
                displayAmount += 0.255
                jackpotAmount = displayAmount
                activity?.runOnUiThread { updateJackpotView(displayAmount) }
            }
        }
        jackpotTimer?.schedule(jackpotTask, 0, 500)
    }

    /**
     * Ticks can still arrive after the fragment is detached or the header is cleared, so both are
     * checked first. In a locale that uses comma grouping, 1234.5 is shown as "CNY 1,234.50".
     */
    private fun updateJackpotView(amount: Double) {
        try {
            if (!isAdded || jackpotValueView == null) return
            val formatted = createNumberFormat().format(amount)
            jackpotValueView?.text = String.format("CNY %s", formatted)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exactly two decimal places with grouping; the format follows the default locale.
     */
    private fun createNumberFormat(): NumberFormat {
        numberFormat?.let { return it }
        val nf = NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            isGroupingUsed = true
        }
        numberFormat = nf
        return nf
    }

    /**
     * This cancels both and nulls them, which makes a second call harmless; onResume starts a
     * fresh timer.
     */
    private fun stopJackpotTimer() {
        jackpotTimer?.cancel()
        jackpotTimer = null
        jackpotTask?.cancel()
        jackpotTask = null
    }

    /**
     * When the page is shown again, the view model is notified. For a logged-in user with a
     * non-empty slotCode, the balance is queried again if the view model reports it is needed; the
     * raw code is used here, not resolveSlotCode.
     */
    override fun onReshow() {
        super.onReshow()
        viewModel.onVisibleAgain()
        if (checkLogin(false)) {
            slotCode?.takeIf { it.isNotEmpty() }?.let {
                // 需要时刷新平台余额
                if (viewModel.isNeed2RefreshPlatBal()) {
                    viewModel.querySlotPlatBalance(it)
                }
            }
        }
    }

    companion object {
        private const val KEY_EXTRA_CODE = "code"
        private const val KEY_EXTRA_SLOT_TYPE = "value"
        private const val BATCH_SIZE = 40

        /**
         * The code is stored under "code" and the slot type under "value", which are the keys the
         * getters and initViewsAndEvents read.
         */
        fun newInstance(slotCode: String?, slotType: String?): SlotPlatformSubFragment {
            val args = Bundle().apply {
                putString(KEY_EXTRA_CODE, slotCode)
                putString(KEY_EXTRA_SLOT_TYPE, slotType)
            }
            return SlotPlatformSubFragment().apply { arguments = args }
        }
    }
}
