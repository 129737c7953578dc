/*
 * Runs a slot game search screen that shows either the saved search history as a list or the
 * results as a two-column grid, both in the same RecyclerView. The view model sends effects that
 * initViews collects. Each effect swaps the adapter, updates one row's collect flag or opens a
 * game URL. Taps and the keyboard search action call back into the view model, which answers with
 * further effects. Whenever the screen moves between the two modes, setHistoryLayout swaps the
 * layout manager and its decoration.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.setThrottleClickListener
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.ClearableEditText
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotSearchBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/game/slot/search;Fragment")
@AndroidEntryPoint
class SearchSlotGameFragment : Hilt_SearchSlotGameFragment<FragmentGamesLobbySlotSearchBinding>(){

    /**
     * Scoped to this fragment, so search state lives as long as the fragment and not the activity.
     */
    private val viewModel: SearchSlotGameViewModel by viewModels()

    /**
     * Looked up in setupRecyclerView and stays null until then; every use goes through a safe
     * call.
     */
    private var searchEditText: ClearableEditText? = null

    /**
     * Inflated once, on the first empty result, and reused for later empty results instead of
     * being inflated again.
     */
    private var emptyView: View? = null

    override fun getContentLayoutId(): Int {
        return R.layout.custom_game_slot_search_title
    }

    override fun getTitleType(): Int = 0

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentGamesLobbySlotSearchBinding {
        return FragmentGamesLobbySlotSearchBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again after each
            // return, so effects are not handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SearchSlotGameEffect.Histories -> showHistories(effect.records)
                        is SearchSlotGameEffect.SearchResult -> showSearchResults(effect.list, effect.typeMap)
                        is SearchSlotGameEffect.CollectChanged -> updateCollectFlag(effect.position, effect.isDelete)
                        is SearchSlotGameEffect.OpenGameUrl -> BrowserUtils.openByFlag(
                            context,
                            true,
                            effect.url,
                        )
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // If view is still null here, the field and click listeners stay unset and the title bar
        // does nothing.
        searchEditText = view?.findViewById(R.id.slot_search_et)
        view?.findViewById<ImageView>(R.id.close_iv)?.setThrottleClickListener {
            finishActivitySafely()
        }
        view?.findViewById<TextView>(R.id.search_tv)?.setThrottleClickListener {
            val key = searchEditText?.text?.toString()?.trim().orEmpty()
            // Blank or whitespace-only input is ignored and the keyboard stays open.
            if (TextUtils.isEmpty(key)) {
            }
            else{
                viewModel.click2Search(key)
                KeyboardUtils.hideKeyboard(activity)
            }
        }
        // Posting defers the history query until after the current layout pass, so the Histories
        // effect finds the RecyclerView in place.
        binding?.searchRecyclerView?.post { viewModel.queryLocalSearchRecord() }
        searchEditText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = searchEditText?.text?.toString()?.trim()
                viewModel.click2Search(key)
                KeyboardUtils.hideKeyboard(activity)
                // Returning true consumes the search action; any other IME action returns false
                // and keeps its default handling.
                true
            } else {
                false
            }
        }
    }

    private fun showHistories(records: List<String>?) {
        // With no history, the RecyclerView keeps whatever layout and adapter it already has.
        if (records.isNullOrEmpty()) return
        setHistoryLayout(true)
        val adapter = SearchSlotHistoryRvAdapter(records)
        val headerView = LayoutInflater.from(activity).inflate(
            R.layout.fragment_games_lobby_slot_search_history_header, null
        )
        // Clears the stored records through the view model and empties this adapter at once; the
        // header stays visible.
        headerView.findViewById<View>(R.id.history_delete_ib).setOnClickListener {
            viewModel.clearLocalSearchRecord()
            adapter.setNewData(null)
        }
        adapter.addHeaderView(headerView)
        // Tapping an entry puts it in the field and searches it right away.
        adapter.setOnItemClickListener { _, _, position ->
            val text = records[position]
            searchEditText?.setText(text)
            viewModel.click2Search(text)
        }
        binding?.searchRecyclerView?.adapter = adapter
    }

    private fun showSearchResults(
        list: List<SlotGameBean>?,
        typeMap: HashMap<String, String>?,
    ) {
        val recyclerView = binding?.searchRecyclerView ?: return
        // Leaving history mode removes the list rows and switches to the grid.
        if (recyclerView.adapter is SearchSlotHistoryRvAdapter) {
            recyclerView.removeAllViews()
            setHistoryLayout(false)
        } else if (recyclerView.adapter !is BaseQuickAdapter<*, *>) {
            setHistoryLayout(false)
        }
        val adapter = SearchSlotGameRvAdapter(list).apply {
            setGameTypeMap(typeMap)
            if (list.isNullOrEmpty()) {
                if (emptyView == null) {
                    emptyView = LayoutInflater.from(activity).inflate(
                        R.layout.empty_view_search,
                        recyclerView.parent as ViewGroup,
                        false
                    )
                }
                (emptyView?.parent as? ViewGroup)?.removeAllViews()
                setEmptyView(emptyView!!)
            }
            setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as? SlotGameBean)?.let { bean ->
                    viewModel.click2GetSlotLoginUrl(bean, isOfficial = false)
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                val bean = adapter.data[position] as SlotGameBean
                when (view.id) {
                    R.id.item_collected_iv -> {
                        val gameId = bean.id.toString()
                        // Only the exact flag "N" adds the game to the collection; any other
                        // value, such as "Y" or null, removes it.
                        if (TextUtils.equals("N", bean.collectFlag)) {
                            viewModel.click2CollectGame(gameId, position)
                        } else {
                            viewModel.click2DeleteCollect(gameId, position)
                        }
                    }
                    R.id.item_try_status_tv -> viewModel.click2GetSlotLoginUrl(bean, isOfficial = true)
                }
            }
        }
        // The library's span lookup of a new adapter wraps the one the grid has, so the previous
        // adapter's is dropped first.
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
        recyclerView.adapter = adapter
    }

    /**
     * Called when the view model reports a collect change. It does nothing if the screen has gone
     * back to history mode or the position is no longer in range. Example: position 2 with no
     * header is index 2 in the data and is rebound at adapter position 2.
     */
    fun updateCollectFlag(position: Int, isDelete: Boolean) {
        val adapter = binding?.searchRecyclerView?.adapter ?: return
        if (adapter is SearchSlotGameRvAdapter && position in adapter.data.indices) {
            (adapter.data[position] as SlotGameBean).collectFlag = if (isDelete) "N" else "Y"
            // Header views take adapter positions before the data, so the data index is shifted by
            // headerLayoutCount. That one row is rebound in full.
            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
        }
    }

    /**
    @param isHistory 表示设置为"历史记录"布局；否则设置为"搜索结果"布局
     */
    fun setHistoryLayout(isHistory: Boolean) {
        val recyclerView = binding?.searchRecyclerView ?: return
        // At most one decoration is kept, at index 0. Removing it before adding the new one keeps
        // spacing and dividers from piling up when the mode changes more than once.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
        if (isHistory) {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // Draws half-dp dividers, indented 10dp on each side, between history rows.
            val divider = HorizontalDividerItemDecoration.Builder(activity)
                .color(0x1A979797)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .sizeResId(R.dimen.dp_half)
                .build()
            recyclerView.addItemDecoration(divider)
        } else {
            // Each call creates a new two-span grid. The spacing decoration is given the same span
            // count of 2 and 10dp in both directions.
            recyclerView.layoutManager = GridLayoutManager(activity, 2)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(10f),
                    true
                )
            )
        }
    }

}
