/*
 * Shows one tab of promotions as a paged two-column grid, fed by PreferentialSubViewModel. The
 * base class calls loadPage with page numbers. The view model replies through listResult,
 * loadMoreFailed, refreshFinished and effects, which are collected only while the view is at least
 * STARTED. An item tap is debounced and then routed by the item's openUrl: an empty URL opens a
 * detail screen by id, other schemes open a web page, and app schemes go to deposit or the
 * internal router. The tab's type and label come from the arguments that newInstance sets and
 * onCreate reads.
 */
package com.welvarix.php.yahu.ui.module.preferential.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.utils.StringUtils
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.AppInternalRouter
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.PreferentialSubFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreferentialSubFragment : Hilt_PreferentialSubFragment<PreferentialSubFragmentBinding>() {
    private val viewModel by viewModels<PreferentialSubViewModel>()
    /**
     * Sent with every page request. While it is empty, loadIfEmpty and the empty-list branch of
     * onReshow send nothing.
     */
    private var type: String = ""
    private var tabValue: String = ""
    /**
     * True only when the tab label passed as tabValue equals that exact string. The adapter gets
     * this flag, and taps on items only show an error.
     */
    private val isEnded: Boolean //是否已结束
        get() = tabValue == "已结束"
    /**
     * Together with lastClickPosition, this rejects a second tap on the same row within 500 ms.
     */
    private var lastClickTime: Long = 0
    private var lastClickPosition: Int = -1

    override fun initPaging() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle so it survives each restart of the block. If the
            // flow hands back the same result object after the view returns to STARTED, the
            // identity check skips it and the page is not applied twice.
            var lastAppliedResult: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastAppliedResult) return@collect
                        lastAppliedResult = result
                        // pageIndex belongs to the base paging logic and is set back to 1 before
                        // the items are applied.
                        if (result.resetNextPage) pageIndex = 1
                        loadPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends the refresh indicator here. Other pages
                        // end it through the load-more path or refreshFinished.
                        if (result.isFirstPage) stopRefreshing()
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect { onLoadMoreFailed() }
                }
                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }
                launch {
                    // Deposit effects come from viewModel.openDeposit(), which the item click
                    // calls for app deposit links.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            PreferentialSubEffect.NavigateDeposit -> {
                                ARouter.getInstance().build("/player/deposit").navigation()
                            }
                            is PreferentialSubEffect.OpenDepositUrl -> {
                                BrowserUtils.openByType(requireContext(), effect.openType, effect.url, "deposit")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(type, pageIndex, pageSize)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PreferentialSubFragmentBinding {
        return PreferentialSubFragmentBinding.inflate(inflater, container, false)
    }

    //打开页面
    private fun openPage(type: String?, url: String, pageName: String) {
        // Only the exact value "browser" opens an external browser. Any other openType, including
        // null, opens the in-app web view titled with the activity name.
        if("browser" == type){//独立浏览器打开
            BrowserUtils.openByFlag(activity, true, url)
        } else {
            buildPostcard("/common/webView")
                .withString("url", url)
                .withString("title", pageName)
                .navigation()
        }
    }

    /**
     * Triggers a refresh only when the fragment is attached, has a type, and the adapter has no
     * data (or no adapter exists yet).
     */
    fun loadIfEmpty() {
        if (!isAdded) return
        if (type.isEmpty()) return
        if (!adapter?.data.isNullOrEmpty()) return
        onRefresh()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return PreferentialSubAdater(isEnded).apply{
            setOnItemClickListener { ad, _, position ->
                val currentTime = System.currentTimeMillis()
                // Example: a tap on row 3 at t=1000 is followed by another tap on row 3 at t=1400.
                // The gap is 400 ms, so a toast shows and the tap is dropped without updating the
                // time. A tap at t=1550 then passes. A tap on a different row is never blocked.
                if (currentTime - lastClickTime < 500 && position == lastClickPosition) {
                    Toast.makeText(requireContext(), "亲，请勿快速点击!", Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }
                lastClickTime = currentTime
                lastClickPosition = position
                //跳转活动详情
                ad.getItem(position)?.let {
                    // Items that are not PreferentialResponse are ignored.
                    val item = it as? PreferentialResponse?
                    item?.let {
                        // 分辨跳转类型
                        if(isEnded){
                            // The ended check runs after the debounce, so even rejected taps on
                            // ended items still count as clicks.
                            showErrorResId(R.string.activity_over)
                            return@setOnItemClickListener
                        }
                        // Any exception thrown while routing is printed and swallowed, so a bad
                        // link does nothing visible.
                        try {
                            val openUrl = it.openUrl
                            if(StringUtils.isEmpty(openUrl)){
                                buildPostcard("/preferential/detail")
                                    .withInt("id", it.id)
                                    .navigation()
                            }else if (!AppInternalRouter.getInstance().isAppScheme(openUrl)){
                                openPage(it.openType, openUrl, it.activityTitle)
                            } else {
                                // A substring match, so any app URL containing the deposit marker
                                // counts. Deposit needs a login first, and the view model then
                                // emits the effect handled above.
                                if(openUrl.contains("APP://Deposit")){//打开充值
                                    if(checkLogin(true)) { viewModel.openDeposit() }
                                } else {
                                    AppInternalRouter.getInstance().handleAppJump(openUrl)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewId(): Int = R.layout.empty_view_no_record

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns; this matches the column count given to GridSpacingItemDecoration in
        // initAdapter.
        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType: Int? = adapter?.getItemViewType(position)
                // The footer fills both columns; every other item takes one of the two.
                return if (itemViewType == BaseQuickAdapter.FOOTER_VIEW) {
                    layoutManager.spanCount
                } else 1
            }
        }
        return layoutManager
    }

    /**初始化RecyclerView*/
    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // The 2 here must stay equal to the grid's span count for the spacing to line up.
        recyclerView?.addItemDecoration(GridSpacingItemDecoration(requireContext(), 2, 10.toFloat(), true, 12.toFloat(), true, true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, which disables loading.
        type = arguments?.getString("type") ?: ""
        tabValue = arguments?.getString("value") ?: ""
        GLogger.logDebugTag("PreferentialSubFragment", "tab=$tabValue type=$type")
    }

    override fun onReshow() {
        super.onReshow()
        GLogger.logDebugTag("PreferentialSubFragment", "非首次可见: $tabValue")
        // A pending refresh request from the view model takes priority. Otherwise a refresh runs
        // only if this tab has a type but its list is still empty.
        if (viewModel.consumeRefreshOnVisible()) {
            onRefresh()
        } else if (type.isNotEmpty() && adapter?.data.isNullOrEmpty()) {
            GLogger.logDebugTag("PreferentialSubFragment", "列表为空，补发请求: $tabValue")
            onRefresh()
        }
    }

    companion object {
        /**
         * The bundle keys "type" and "value" must match the keys read in onCreate.
         */
        fun newInstance(type: String, tabValue: String): PreferentialSubFragment {
            val fragment = PreferentialSubFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("value", tabValue)
            fragment.arguments = bundle
            return fragment
        }
    }
}
