/*
 * Shows a paged list of the user's comment or like history, chosen by the routed type argument.
 * Page requests go through loadPage to the view model, and the results return on three flows that
 * are collected while the view is at least STARTED. A first-page result also stops the refresh
 * indicator. Tapping an item that is not deleted opens a detail route that depends on the item's
 * kind.
 */
package com.welvarix.php.yahu.ui.module.moment.information.myoperate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.moment.adapter.MyOperateAdapter
import com.welvarix.php.yahu.ui.module.moment.model.MomentMyOperateModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentMyOperateBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 点赞评论历史
 */
@AndroidEntryPoint
@Route(path = "/moment/myOperate;Fragment")
class MyOperationFragment : Hilt_MyOperationFragment<FragmentMomentMyOperateBinding>() {
    /**
     * The router injects this value from the navigation extras. It picks the title, is passed to
     * the adapter and goes with every page request.
     */
    @JvmField
    @Autowired
    var type: Int = 0 // 0、1->评论 2->点赞

    private val viewModel: MyOperationViewModel by viewModels()

    override fun getCenterTitleRes(): Int {
            // Types 0 and 1 share the comment title. Any value other than 0, 1 or 2 returns 0,
            // which is not a string resource.
            return when(type) {
                1, 0 -> {
                    R.string.comment
                }

                2 -> {
                    R.string.zan
                }

                else -> 0
            }
        }

    override fun getTitleMode(): Int = 1

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentMomentMyOperateBinding {
        return FragmentMomentMyOperateBinding.inflate(layoutInflater, parent, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        // The collectors run on the view's lifecycle, so they stop when the view is destroyed and
        // restart each time it returns to STARTED. Each flow gets its own child coroutine because
        // collect suspends, and a single coroutine would never reach the flows after the first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only first-page results end refreshing, since a refresh reloads page
                        // one. Later pages only update the list through setPageData.
                        if (result.isFirstPage) stopRefreshing()
                    }
                }

                launch {
                    viewModel.loadMoreFailed.collect {
                        loadMoreFailed()
                    }
                }

                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> = MyOperateAdapter(type).apply {
        setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MomentMyOperateModel
            // Deleted items ignore taps. The flags are checked in order: dynamic, then broadcast,
            // then hotspot. An item with several flags opens only the first match, and an item
            // with none does nothing.
            if (!item.isDelete) {
                if (item.isDynamic) {
                    buildPostcard("/moment/dynamicDetail")
                        .withString("circleId", item.circleId)
                        .navigation()
                    return@setOnItemClickListener
                }

                if (item.isFageBroadcast) {
                    buildPostcard("/moment/todayHotSpotDetail")
                        .withBoolean("isBroadcast", true)
                        .withString("circleId", item.circleId)
                        .navigation()
                    return@setOnItemClickListener
                }

                if (item.isTodayHotspot) {
                    buildPostcard("/moment/todayHotSpotDetail")
                        .withBoolean("isHotSpot", true)
                        .withSerializable("circleId", item.circleId)
                        .navigation()
                }
            }
        }
    } as BaseQuickAdapter<Any, *>

    override fun getEmptyViewResId(): Int = R.layout.layout_moment_empty

    fun getActivePage(): Int = 1

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        // The fragment's type is forwarded so that every page asks for the same history kind that
        // the title shows.
        viewModel.loadPage(type, pageIndex, pageSize)
    }

    companion object
}
