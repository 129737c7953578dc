/*
 * Shows the chess hall as a tab strip over a ViewPager, with one page per platform group that the
 * view model loads. setupRecyclerView yields once and then asks the view model to load. initViews
 * collects the platform flow while the view is started, skipping the initial null, and posts each
 * list to the view's queue. Rendering builds the tab titles and detail fragments, links them to
 * the tab strip and selects the tab named by the activity's "sub" extra.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.php.yahu.data.source.entity.gameslobby.ChessPlatBean
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail.ChessDetailFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentChessHallBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@AndroidEntryPoint
@Route(path = "/game/platform/chess;Fragment")
class ChessHallFragment :
    Hilt_ChessHallFragment<FragmentChessHallBinding>() {

    private val viewModel by viewModels<ChessHallViewModel>()

    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.chess_hall
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChessHallBinding {
        return FragmentChessHallBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 监听棋牌平台列表数据
                viewModel.chessPlats.filterNotNull().collect { platList ->
                    binding?.root?.post {
                        // 确保 Fragment 仍处于活动状态且视图已准备好
                        if (isAdded && view != null) {
                            renderChessTypesAndList(platList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no host activity or its intent has no "sub" extra.
     */
    private fun getSubType(): String? = activity?.intent?.getStringExtra("sub")

    private fun renderChessTypesAndList(list: List<ChessPlatBean>) {
        // An empty list only shows the message and leaves the pager without an adapter, so a later
        // non-empty list can still render.
        val list = if (list.isNotEmpty()) list else {
            showErrorMessage("暂无棋牌数据")
            return
        }
        val tabLayout = binding?.chessTypeStl ?: return
        val viewPager = binding?.chessTypeVp ?: return
        // Rendering happens once: after an adapter is set, later emissions, such as the replayed
        // value on restart, return here.
        if (viewPager.adapter != null) return
        val chessTypeSize = list.size
        val titles = Array(chessTypeSize) { "" }
        val fragmentList = ArrayList<Fragment>()
        var subTypePosition = 0
        val subType = getSubType()

        for ((index, item) in list.withIndex()) {
            titles[index] = item.name!!
            // Only the first entry's platCode picks the page kind: a non-empty code opens the
            // detail by category, otherwise the whole data list is passed.
            val isTabPlatFragment = item.data?.withIndex()?.firstOrNull()
            if (!isTabPlatFragment?.value?.platCode.isNullOrEmpty()){
                fragmentList.add(ChessDetailFragment.newInstanceByCategory(item.name!!,isTabPlatFragment?.value?.platCode))
            }else{
                fragmentList.add(ChessDetailFragment.newInstanceWithPlats(item.name!!,item.data))
            }
            // Case-insensitive containment, so a sub of "poker-room" matches a group named
            // "Poker". A later match overwrites an earlier one, and no match keeps tab 0.
            if (!subType.isNullOrEmpty() && subType.contains(item.name, true)) {
                subTypePosition = index
            }
        }

        tabLayout.setViewPager(
            viewPager,
            titles,
            activity,
            fragmentList
        )
        // Tab taps move the pager, and the page listener below moves the tab back, keeping both in
        // step in either direction.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // With 4 groups the limit is 3, so every page stays alive while swiping. ViewPager raises
        // values below 1, as for a single group, to 1.
        viewPager.offscreenPageLimit = list.size - 1
        viewPager.setCurrentItem(subTypePosition, true)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.currentTab = position
            }
        })
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Yielding lets the rest of setup finish before the load starts. The StateFlow keeps
            // the result, so the collector gets it whatever the order.
            yield()
            viewModel.loadChessPlats()
        }

    }
}
