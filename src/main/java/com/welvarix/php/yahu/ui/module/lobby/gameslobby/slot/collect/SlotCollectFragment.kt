/*
 * Shows the user's collected slot games in a two-column grid with pull-to-refresh, driven by
 * SlotCollectViewModel. initViewsAndEvents sets up the list and starts the first load.
 * observeViewModel collects state, refresh completion and one-shot effects while the view is at
 * least STARTED. Each non-null state rebuilds the adapter from scratch, while a cancel effect
 * removes one row in place and an open-url effect passes the url to BrowserUtils. Clicks in the
 * grid go back to the view model, which answers with those effects.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotCollectBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/game/platform/slotCollect;Fragment")
class SlotCollectFragment : Hilt_SlotCollectFragment<FragmentGamesLobbySlotCollectBinding>() {

    private val viewModel: SlotCollectViewModel by viewModels()
    private var emptyView: View? = null

    /**
     * Completion is signalled by either a new uiState or refreshFinished, and both paths call
     * stopRefreshing.
     */
    override fun onRefreshData() {
        viewModel.refresh()
    }

    override fun getCenterTitleRes(): Int = R.string.collected_game
    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run side by side; they are cancelled when the view falls below
            // STARTED and launched again when it starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // filterNotNull skips a null state, and every other state replaces the whole
                    // adapter through bindSlots.
                    viewModel.uiState.filterNotNull().collect { uiState ->
                        bindSlots(uiState.slots, uiState.typesMap)
                        stopRefreshing()
                    }
                }
                launch {
                    // The spinner also stops on this signal, whether or not a new uiState follows.
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is SlotCollectEffect.CancelSuccess -> removeCollectedItem(effect.position)
                            is SlotCollectEffect.OpenGameUrl -> BrowserUtils.openByFlag(context, true, effect.url)
                        }
                    }
                }
            }
        }
    }

    /**
     * The position comes from the click that started the cancel, so the bounds check skips stale
     * positions. For example, position 3 in a list that now holds 3 items is ignored.
     */
    private fun removeCollectedItem(position: Int) {
        val adapter = binding?.collectionRv?.adapter as? SlotPlatformSubRvAdapter ?: return
        if (position in 0 until adapter.data.size) {
            // The bean is marked as no longer collected before its row is removed.
            adapter.data[position].collectFlag = "N"
            adapter.removeAt(position)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGamesLobbySlotCollectBinding {
        return FragmentGamesLobbySlotCollectBinding.inflate(inflater, container, false)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.collectionRv?.apply {
            layoutManager = GridLayoutManager(activity, 2)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(GridSpacingItemDecoration(2, SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), true))
            // Pull-to-refresh is only allowed while the first item is fully visible
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    val gridLayoutManager = if (layoutManager is GridLayoutManager) layoutManager else null
                    gridLayoutManager?.let {
                        // This returns -1 when no item is fully visible, such as with an empty
                        // list. Neither branch matches then, so the refresh layout keeps its
                        // current enabled state.
                        val firstVisibleItemPosition = it.findFirstCompletelyVisibleItemPosition()
                        when {
                            firstVisibleItemPosition > 0 -> swipeRefreshLayout?.isEnabled = false
                            firstVisibleItemPosition == 0 -> swipeRefreshLayout?.isEnabled = true
                        }
                    }
                }
            })
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // yield suspends once, so the load runs after the current main-thread work instead of
            // inside initViewsAndEvents.
            yield()
            viewModel.loadCollectedSlots()
        }
    }

    private fun showEmptyView(adapter: SlotPlatformSubRvAdapter) {
        // The empty view is inflated once and reused by each new adapter.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view_search, null)
        }
        (emptyView?.parent as? ViewGroup)?.removeAllViews()
        adapter.setEmptyView(emptyView!!)
    }

    private fun bindSlots(
        data: List<SlotGameBean>?,
        typesMap: HashMap<String, String>?,
    ) {
        // A fresh adapter is built for every state, and click listeners are attached only when
        // there is data to show.
        val adapter = SlotPlatformSubRvAdapter(data)
        if (data != null && data.isNotEmpty()) {
            if (typesMap != null) {
                adapter.setGameTypeNames(typesMap)
            }
            adapter.setOnItemChildClickListener { quickAdapter, view, position ->
                val bean = quickAdapter.data[position] as SlotGameBean
                when (view.id) {
                    // The second argument is true for the try button and false for a plain item
                    // tap.
                    R.id.item_try_status_tv -> viewModel.click2GetGameLoginUrl(bean, true)
                    // Cancel is sent only while the flag is "Y", so tapping an item already marked
                    // "N" does nothing.
                    R.id.item_collected_iv -> if (TextUtils.equals("Y", bean.collectFlag)) {
                        viewModel.click2CancelCollect(bean.id.toString(), position)
                    }
                }
            }
            adapter.setOnItemClickListener { quickAdapter, _, position ->
                val bean = quickAdapter.data[position] as? SlotGameBean ?: return@setOnItemClickListener
                viewModel.click2GetGameLoginUrl(bean, false)
            }
        } else {
            showEmptyView(adapter)
        }
        binding?.collectionRv?.adapter = adapter
    }
}
