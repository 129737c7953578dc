/*
 * Lets the user sort slot platforms into a liked grid and a "more" grid, moving an item across by
 * tapping its icon and reordering liked items by dragging. Each state the view model emits
 * replaces both adapters, and the liked codes at that moment are saved as a comma-joined snapshot.
 * Tapping the right title action compares the current liked codes with that snapshot: if they
 * differ, the fragment asks the view model to commit, and only the ManageSuccess effect then sends
 * the liked pairs back and closes the activity.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotManageBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@AndroidEntryPoint
@Route(path = "/game/slot/manage;Fragment")
class SlotPlatManageFragment : Hilt_SlotPlatManageFragment<FragmentGamesLobbySlotManageBinding>() {
    private val viewModel by viewModels<SlotPlatManageViewModel>()

    private var likeAdapter: SlotPlatLikeRvAdapter? = null
    private var moreAdapter: SlotPlatMoreRvAdapter? = null

    /**
     * Liked-code snapshot taken when state last arrived; it stays null until the first liked list
     * is shown, so a click before then just closes the page.
     */
    private var platCodes: String? = null

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        binding?.apply {
            likesRecyclerView.isNestedScrollingEnabled = false
            likesRecyclerView.layoutManager = GridLayoutManager(activity, 3)
            // Both grids use three columns with 10dp spacing between and around cells.
            likesRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), true))

            moreRecyclerView.isNestedScrollingEnabled = false
            moreRecyclerView.layoutManager = GridLayoutManager(activity, 3)
            moreRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), true))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends once so the rest of the current setup finishes before the load is
            // requested.
            yield()
            viewModel.loadFavoritePlats()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentGamesLobbySlotManageBinding.inflate(inflater, parent, false)

    override val rightTextRes: Int
        get() = R.string.finish

    override fun isRightFunctionVisible(): Boolean = true

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        // MVI 状态订阅（离开页面自动停止收集）
        viewLifecycleOwner.lifecycleScope.launch {
            // State is collected for the whole view lifetime, so returning to the page does not
            // show the current state again or rebuild the adapters.
            viewModel.uiState.filterNotNull().collect { state ->
                state.likes.showLikedPlats()
                state.more.showMorePlats()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // ManageSuccess is the only effect, so a commit that never succeeds leaves the
                    // page open.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            SlotPlatManageEffect.ManageSuccess -> {
                                commitLikedPlats()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRightFunctionClick(v: View) {
        super.onRightFunctionClick(v)

        // A snapshot of "A,B,C" and a current "A,C,B" after a drag differ, so a commit is sent;
        // the same codes in the same order close the page directly.
        val currentPlatCodes = buildPlatCodeString()

        // 检查平台代码是否有变化
        if (platCodes != null && !TextUtils.equals(platCodes, currentPlatCodes)) {
            // 有变化，提交修改
            viewModel.click2CommitManage(buildPlatCodeString())
        } else {
            // 没有变化，直接返回
            this@SlotPlatManageFragment.finishActivitySafely()
        }
    }

    private fun List<SlotPlatInfoBean>.showLikedPlats(){
        // The tip shows while there are three or fewer liked items, for example 3 shows it and 4
        // hides it.
        binding?.likesTipText?.visibility = if (this.size <= 3) View.VISIBLE else View.GONE
        // Each emission builds a new adapter over a copy of the list, so moves and drags change
        // only the copy and not the state's list.
        likeAdapter = SlotPlatLikeRvAdapter(this.toMutableList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                handleDeletePlatClick(adapter as BaseQuickAdapter<SlotPlatInfoBean, *>, view, position)
            }
            // 启用拖拽功能
            draggableModule.isDragEnabled = true
        }
        binding?.likesRecyclerView?.adapter = likeAdapter
        // This must run after likeAdapter is assigned, because buildPlatCodeString reads that
        // adapter's data.
        platCodes = buildPlatCodeString()
    }

    private fun List<SlotPlatInfoBean>.showMorePlats(){
        moreAdapter = SlotPlatMoreRvAdapter(this.toMutableList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                handleAddPlatClick(adapter as BaseQuickAdapter<SlotPlatInfoBean, *>, view, position)
            }
        }
        binding?.moreRecyclerView?.adapter = moreAdapter
    }


    private fun handleDeletePlatClick(
        adapter: BaseQuickAdapter<SlotPlatInfoBean, *>,
        view: View,
        position: Int
    ){
        // Only the delete icon moves an item, and it is appended to the end of the more grid.
        if (view.id == R.id.item_delete_plat_iv) {
            val bean = adapter.data[position]
            adapter.removeAt(position)
            moreAdapter?.addData(bean)

            // 延迟更新提示文本
            view.post {
                // Posted so the count is read after the current click handling has finished.
                updateLikeEmptyView(adapter)

            }
        }
    }

    private fun updateLikeEmptyView(adapter: BaseQuickAdapter<SlotPlatInfoBean, *>) {
        val likeTipText = if (adapter.data.size > 3) View.GONE else View.VISIBLE
        binding?.likesTipText?.visibility = likeTipText
    }

    private fun handleAddPlatClick(
        adapter: BaseQuickAdapter<SlotPlatInfoBean, *>,
        view: View,
        position: Int
    ) {
        // Only the add icon moves an item; it goes to the end of the liked grid, which is then the
        // last code in the string.
        if (view.id == R.id.item_add_plat_iv) {
            val bean = adapter.data[position]
            adapter.removeAt(position)  // 先从 moreAdapter 删除
            likeAdapter?.addData(bean)  // 再添加到 likeAdapter
            // 延迟刷新空布局状态
            view.post {
                refreshLikeEmptyView()
            }
        }
    }

    /** 刷新 likeAdapter 的空布局状态 */
    private fun refreshLikeEmptyView() {
        // With no liked adapter yet, the count is taken as zero, so the tip shows.
        val likeTipText = if ((likeAdapter?.data?.size ?: 0) > 3) View.GONE else View.VISIBLE
        binding?.likesTipText?.visibility = likeTipText
    }

    /**
     * 提交喜欢的平台
     */
    private fun commitLikedPlats() {
        // 通知平台列表已更新
        viewModel.notifyLikedSlotsUpdated(buildLikedPairs())
        // The page closes right after the updated pairs are handed to the view model.
        this@SlotPlatManageFragment.finishActivitySafely()

    }

    private fun buildPlatCodeString(): String {
        // With no liked adapter yet, the result is an empty string.
        val platCodeList = likeAdapter?.data ?: return ""

        return buildString {
            val size = platCodeList.size
            // Items P1 and P2 give "P1,P2" with no trailing comma; an empty list gives "".
            platCodeList.forEachIndexed { i, item ->
                append(item.platCode + if (i < size - 1) "," else "")
            }
        }
    }

    private fun buildLikedPairs(): ArrayList<Pair<String, String>> {
        // Pairs follow the liked grid's current order, drag reordering included, and no liked
        // adapter gives an empty list.
        val fetchLikedSlots = likeAdapter?.data ?: return arrayListOf()

        return fetchLikedSlots.mapTo(arrayListOf()) { item ->
            item.platCode to item.platValue
        }
    }
}
