/*
 * Shows the search page's idle content: a wrapping list of past keywords and two two-column grids
 * of popular leagues split by sport id. The parent SearchFragment pushes data in through
 * updateHistory and updateHotLeagues. Tapping a keyword or league switches the parent to its
 * result page and writes the search text and a hot-league flag into the parent's view model.
 * History is restored from user storage when the view is created, and a delayed refresh counts the
 * rendered rows to decide whether to offer a fold toggle, storing the fold limit under a row key.
 * Hot leagues start in a loading state while a polling task asks the parent to load them.
 */
package com.norvonor.sport.ui.pages.searchfilter.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.setThrottleClickListener
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSearchContentBinding
import com.norvonor.sport.ui.extension.android.app.rowCount
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import java.util.concurrent.TimeUnit

class SearchContentFragment : BaseFragment() {

    /**
     * Local copy of the keywords behind the history list; the fold toggle slices this list.
     */
    private val history = ArrayList<String>()
    val hotLeagues: MutableList<HotLeagueResponse> = ArrayList()

    /**
     * Whether the whole history is shown; only the fold button changes it.
     */
    private var expanded = false

    lateinit var binding: FragmentSearchContentBinding

    /**
     * 更新历史记录显示
     */
    fun updateHistory(list: List<String>) {
        // Calls that arrive before onCreateView has set the binding are dropped, not queued.
        if (!isBindingInitialized()) return

        history.clear()
        history.addAll(list)

        if (list.isNotEmpty()) {
            binding.clSearchHistory.setVisible()
        } else {
            binding.clSearchHistory.setGone()
        }

        // The full list is shown first so it can be laid out; the delayed refresh may then trim
        // it.
        binding.rvSearchHistory.models = list
        // The refresh runs 500 ms later, after the new chips are laid out, so rowCount sees real
        // rows. Clearing the field first keeps onStart from posting a refresh that has already
        // run.
        val refresh = Runnable {
            pendingHistoryRefresh = null
            refreshHistoryView(list)
        }
        // Only the latest refresh is remembered; an earlier one that is still posted keeps its
        // schedule.
        pendingHistoryRefresh = refresh
        binding.rvSearchHistory.postDelayed(refresh, 500)
    }

    private var pendingHistoryRefresh: Runnable? = null

    /**
     * 更新热门联赛显示
     */
    fun updateHotLeagues(leagues: List<HotLeagueResponse>) {
        if (!isBindingInitialized()) return

        // An empty result keeps the leagues already shown; y() is applied only when nothing is
        // cached yet.
        if (leagues.isEmpty()) {
            if (hotLeagues.isNotEmpty()) return
            binding.stateHotLeagues.y()
            return
        }

        // 更新本地缓存
        hotLeagues.clear()
        hotLeagues.addAll(leagues)

        binding.stateHotLeagues.w()
        binding.stateHotLeagues.visibility = View.VISIBLE

        // sport_id is a string, so "1" goes to football, "2" to basketball, and "3" or a
        // non-number goes to neither grid.
        binding.rvSearchHotLeagueFootball.models = hotLeagues.filter { it.sport_id.toIntOrNull() == 1 }
        binding.rvSearchHotLeagueBasketball.models = hotLeagues.filter { it.sport_id.toIntOrNull() == 2 }
    }

    fun isBindingInitialized(): Boolean {
        return this::binding.isInitialized
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mBinding = FragmentSearchContentBinding.inflate(inflater, container, false)
        binding = mBinding
        // Lets data-binding expressions in the layout observe with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /** 折叠时显示的历史标签数量 */
    private var historyRowCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lists are set up first; then the cache is merged in, the fold actions are wired and
        // polling starts.
        setupRecyclerViews()
        restoreHistoryFromCache()
        setupHistoryActions()
        showHotLeaguesLoading()
    }

    private fun setupRecyclerViews() {
        // ========== 历史记录列表 ==========
        binding.rvSearchHistory.layoutManager = FlexboxLayoutManager(activity)
        binding.rvSearchHistory.setup {
            setupHistoryAdapter()
        }.models = history

        // ========== 热门足球联赛 ==========
        binding.rvSearchHotLeagueFootball.grid(2).dividerSpace(10, DividerOrientation.GRID).setup {
            setupFootballLeagueAdapter()
        }

        // ========== 热门篮球联赛 ==========
        binding.rvSearchHotLeagueBasketball.grid(2).dividerSpace(10, DividerOrientation.GRID).setup {
            setupBasketballLeagueAdapter()
        }
    }

    private fun BindingAdapter.setupHistoryAdapter() {
        addType<String>(R.layout.item_history)

        onClick(R.id.tv_label) {
            onHistoryItemClick()
        }
    }

    private fun BindingAdapter.BindingViewHolder.onHistoryItemClick() {
        val mKeyword = getModel<String>()
        // The cast needs this fragment to be hosted by SearchFragment; every parent access in this
        // class relies on that.
        val parent = (parentFragment as SearchFragment)
        parent.apply {
            showResultPage()
            viewModel.searchContent.set(mKeyword)
            // false marks a free-text keyword search; the league taps set true.
            viewModel.isHotLeague.set(false)
        }
    }

    private fun BindingAdapter.setupFootballLeagueAdapter() {
        addType<HotLeagueResponse>(R.layout.item_hot_league_response)

        onClick(R.id.container) { onFootballLeagueClick() }
    }

    private fun BindingAdapter.BindingViewHolder.onFootballLeagueClick() {
        val mLeague = getModel<HotLeagueResponse>()
        val parent = (parentFragment as SearchFragment)
        parent.apply {
            showResultPage()
            viewModel.searchContent.set(mLeague.league_name)
            viewModel.isHotLeague.set(true)
        }
    }

    /**
     * Uses the same item layout and click behaviour as the football grid; only the bound list
     * differs.
     */
    private fun BindingAdapter.setupBasketballLeagueAdapter() {
        addType<HotLeagueResponse>(R.layout.item_hot_league_response)

        onClick(R.id.container) { onBasketballLeagueClick() }
    }

    private fun BindingAdapter.BindingViewHolder.onBasketballLeagueClick() {
        val mLeague = getModel<HotLeagueResponse>()
        val parent = (parentFragment as SearchFragment)
        parent.apply {
            showResultPage()
            viewModel.searchContent.set(mLeague.league_name)
            viewModel.isHotLeague.set(true)
        }
    }

    /**
     * 从缓存中恢复搜索历史
     * 在 View 创建时调用
     */
    fun restoreHistoryFromCache() {
        val mHistory = App.storageManager.userStorage()
            .getEntity<List<String>>("history_local_history_key", object : TypeToken<List<String>>() {}.type)
        // Restored entries are appended to both the local list and the parent's view model, not
        // replaced, while the local list is still empty. A null or empty cache hides the history section.
        mHistory?.takeIf { it.isNotEmpty() }?.let {
            // Merging only into an empty local list keeps a second restore from adding the same
            // entries twice to the view model.
            if (history.isEmpty()) {
                val parent = (parentFragment as SearchFragment)
                parent.viewModel.history.addAll(it)
                history.addAll(it)
            }
            // The section shows whenever the cache has entries, even when the merge was skipped.
            binding.clSearchHistory.setVisible()
        } ?: binding.clSearchHistory.setGone()
    }

    private fun setupHistoryActions() {
        binding.ivSearchHistoryClear.setThrottleClickListener { onClearHistoryClick() }
        binding.tvSearchExport.setThrottleClickListener { onExportHistoryClick() }
    }

    /**
     * Empties the local list, the parent's view model and the view, then stores an empty list and
     * a zero limit so the next refresh works the limit out again.
     */
    private fun onClearHistoryClick() {
        history.clear()
        (parentFragment as SearchFragment).viewModel.history.clear()
        binding.rvSearchHistory.models = history
        binding.clSearchHistory.setGone()

        App.storageManager.userStorage().let {
            it.putEntity("history_local_history_key", history)
            it.putInt("history_tag_row_key", 0)
        }
    }

    /**
     * 刷新历史记录视图, 布局完成后根据它的行数决定是否展示展开/收起按钮
     */
    private fun refreshHistoryView(list: List<String>) {
        // The stored limit is read again on each refresh, so a limit saved earlier carries over.
        historyRowCount = App.storageManager.userStorage().getInt("history_tag_row_key", 0)
        if (list.isNotEmpty()) {
            // With more than three rows the toggle shows. If no limit is stored it becomes size
            // minus 2: 10 keywords give a limit of 8, so the collapsed list shows the first 8.
            if (binding.rvSearchHistory.rowCount() > 3) {
                binding.tvSearchExport.visibility = View.VISIBLE
                if (historyRowCount == 0 && list.size > 2) {
                    historyRowCount = list.size - 2
                    App.storageManager.userStorage()
                        .putInt("history_tag_row_key", historyRowCount)
                }
                binding.rvSearchHistory.models =
                    if (expanded || list.size <= historyRowCount || historyRowCount <= 0)
                        list else list.subList(0, historyRowCount)
                return
            }
        }

        // With exactly three rows the toggle needs a positive limit below the list size. For
        // example, limit 8 and 9 keywords trim to 8 while collapsed; an expanded list is left as
        // is.
        if (binding.rvSearchHistory.rowCount() == 3) {
            if (list.size > historyRowCount && historyRowCount > 0) {
                binding.tvSearchExport.visibility = View.VISIBLE
                if (!expanded) {
                    binding.rvSearchHistory.models =
                        if (historyRowCount <= 0) list else list.subList(0, historyRowCount)
                }
                return
            }
        }

        // Fewer rows, or three rows without a usable limit, hide the toggle.
        binding.tvSearchExport.visibility = View.GONE
    }

    private fun onExportHistoryClick() {
        // Collapsing slices the history to the stored limit and expanding shows all of it; the
        // label and icon swap to match.
        if (expanded) {
            expanded = false
            binding.rvSearchHistory.models = history.subList(0, historyRowCount)
            binding.tvSearchExport.text = "展开"
            binding.tvSearchExport.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_fold_down, 0, 0, 0
            )
        } else {
            expanded = true
            binding.rvSearchHistory.models = history
            binding.tvSearchExport.text = "收起"
            binding.tvSearchExport.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_fold_up, 0, 0, 0
            )
        }
    }

    /**
     * 显示热门联赛加载状态并开始轮询
     * 在 View 创建时调用
     */
    private fun showHotLeaguesLoading() {
        binding.stateHotLeagues.showLoading(1, refresh = false)
        startHotLeaguesPolling()
    }

    /**
     * 开始热门联赛数据轮询
     * 用于检测父 Fragment 是否已更新数据
     */
    fun startHotLeaguesPolling() {
        val model = (parentFragment as SearchFragment).viewModel
        // The task is keyed by this fragment and this name; pollHotLeagues and onDestroyView
        // destroy it by the same key.
        PollingHandler.getInstance().create(this, "polling_hot_leagues_api")
            .setAction { pollHotLeagues(model) }
            .setTiming(
                5000L,
                500L,
                TimeUnit.MILLISECONDS
            ).start()
    }

    /**
     * 轮询热门联赛请求
     * 请求次数不足时继续请求, 收到数据或请求次数过多时停止轮询
     */
    private fun pollHotLeagues(model: SearchAndFilterViewModel) {
        // The first two ticks each ask the parent to load; the counter lives in the shared view
        // model, not in this fragment.
        if (model.hotLeaguesApiRequestTimes < 2) {
            model.hotLeaguesApiRequestTimes++
            val parent = (parentFragment as SearchFragment)
            parent.loadHotLeagues()
            return
        }

        // After that, polling goes on while both grids are still empty and the counter is below 5.
        if (binding.rvSearchHotLeagueFootball.models.isNullOrEmpty()
            && binding.rvSearchHotLeagueBasketball.models.isNullOrEmpty()
            && model.hotLeaguesApiRequestTimes < 5
        ) {
            return
        }
        // Data has arrived or the attempts are used up, so the named job is cancelled and the
        // poller is destroyed.
        model.cancelJob("polling_hot_leagues_api")
        PollingHandler.getInstance().destroy(this, "polling_hot_leagues_api")
    }

    /**
     * 停止热门联赛轮询
     */
    override fun onDestroyView() {
        // Polling is stopped before the view and its binding are torn down.
        PollingHandler.getInstance().destroy(this, "polling_hot_leagues_api")
        super.onDestroyView()
    }

    /**
     * 移除待执行的回调
     */
    override fun onStop() {
        // Only the delayed history refresh posted from updateHistory is dropped here; onStart
        // posts it again.
        pendingHistoryRefresh?.let { binding.rvSearchHistory.removeCallbacks(it) }
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // The pending refresh is posted again with a fresh 500 ms delay; removing it first keeps
        // two copies from being queued.
        pendingHistoryRefresh?.let {
            binding.rvSearchHistory.removeCallbacks(it)
            binding.rvSearchHistory.postDelayed(it, 500)
        }
    }


    companion object
}
