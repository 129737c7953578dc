/*
 * Runs a home slot section with two lists: a vertical prize list that steps forward one row each
 * time the view model emits Looper2NextItem, and a three-column grid of slot platforms.
 * initViewsAndEvents sets up both lists and the smooth scroller, then asks the view model to load
 * data. Effects from the view model drive the rendering and the scrolling, and pause and resume
 * are passed on to it. A pull refresh calls the view model, and its refreshFinished stream ends
 * the refresh indicator.
 */
package com.welvarix.php.yahu.ui.module.home.slot

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean
import com.welvarix.php.yahu.data.source.repository.game.entity.SlotPrizeBean
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.yahu.databinding.FragmentHomeGameSlotBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeGameSlotFragment : Hilt_HomeGameSlotFragment<FragmentHomeGameSlotBinding>() {

    companion object {
        fun createInstance() = HomeGameSlotFragment()
    }

    private val viewModelDelegate by viewModels<HomeGameSlotViewModel>()

    private var layoutManager: LinearLayoutManager? = null
    private var smoothScroller: LinearSmoothScroller? = null

    override fun shouldBindButterKnife() = false

    override fun observeViewModel() {
        collectUiEvents(viewModelDelegate)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and start again when
            // it returns. They run as separate child launches because each collect suspends for as
            // long as its flow is active.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModelDelegate.effects.collect { effect ->
                        when (effect) {
                            is HomeGameSlotEffect.RenderSlotPrizeList -> renderPrizeList(effect.list)
                            is HomeGameSlotEffect.RenderSlotList -> renderSlotList(effect.list)
                            HomeGameSlotEffect.Looper2NextItem -> scrollToNextItem()
                        }
                    }
                }
                launch {
                    viewModelDelegate.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    // Advances the prize list by one item, jumping back to the top after the last one.
    private fun scrollToNextItem() {
        val gameSlotPrizeRv = binding?.gameSlotPrizeRv ?: return
        val adapter = gameSlotPrizeRv.adapter as SlotGamePrizeRvAdapter

        val layoutManager = gameSlotPrizeRv.layoutManager as LinearLayoutManager
        // Example with 5 items: if row 2 is the last one fully shown, the target is 3. If row 4 is
        // shown, the list jumps straight to 0 with no animation. If no row is fully visible the
        // call gives -1, so the target becomes 0.
        val currentPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val nextPosition = currentPosition + 1
        if (currentPosition == adapter.itemCount - 1) {
            gameSlotPrizeRv.scrollToPosition(0)
        } else {
            // The shared scroller gets a new target on each step. With SNAP_TO_END, the target row
            // comes to rest at the bottom edge of the list.
            smoothScroller?.targetPosition = nextPosition
            gameSlotPrizeRv.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentHomeGameSlotBinding {
        return FragmentHomeGameSlotBinding.inflate(inflater, parent, false)
    }

    private fun renderSlotList(list: List<SlotPlatInfoBean>) {
        (binding?.gameSlotPlatsRv?.adapter as? SlotGameRvAdapter)?.setList(list)
    }

    private fun renderPrizeList(list: List<SlotPrizeBean>) {
        val gameSlotPrizeRv = binding?.gameSlotPrizeRv ?: return
        (gameSlotPrizeRv.adapter as? SlotGamePrizeRvAdapter)?.let {
            it.setList(list)
        } ?: SlotGamePrizeRvAdapter(list.toMutableList()).let {
            gameSlotPrizeRv.adapter = it
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.gameSlotPrizeRv?.apply {
            // Click handling and nested scrolling are switched off, so this list is moved by
            // scrollToNextItem's programmatic scrolls.
            isEnabled = false
            isClickable = false
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context).also {
                // The qualified this stores the manager in the fragment field, because inside
                // apply, layoutManager refers to the RecyclerView's own property.
                this@HomeGameSlotFragment.layoutManager = it
            }
            smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_END
                }

                // The value is milliseconds per pixel. At density 2.0 this gives 5 ms per pixel,
                // so a 100 px row takes about 500 ms.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 10f / displayMetrics.density
                }
            }
        }
        binding?.gameSlotPlatsRv?.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Three columns here; the decoration below is also given 3.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(GridSpacingItemDecoration(context, 3, 5, false, 5, false, true))
            adapter = SlotGameRvAdapter().apply {
                setOnItemClickListener { adapter, _, position ->
                    val platInfo = adapter.getItem(position) as SlotPlatInfoBean
                    // Navigation only happens when checkLogin(true) returns true. The platform's
                    // code and value travel together as a serializable Pair under the key "sub".
                    if (checkLogin(true)) {
                        Bundle().apply {
                            val sub = Pair(platInfo.platCode, platInfo.platValue)
                            putSerializable("sub", sub)
                        }.also { b ->
                            buildPostcard("/game/platform/slotMain").with(b).navigation()
                        }
                    }
                }
            }
        }
        // Loading starts only after both lists are configured, so the effects it produces find
        // their views ready.
        viewModelDelegate.loadSlotData()
    }

    override fun onPause() {
        // The view model is told before super.onPause and after super.onResume, so it counts as
        // paused for the whole span the fragment is not resumed.
        viewModelDelegate.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModelDelegate.onResume()
    }

    override fun onRefresh() {
        // The refresh indicator is stopped by the refreshFinished collector, not here.
        viewModelDelegate.refreshFromPull()
    }
}
