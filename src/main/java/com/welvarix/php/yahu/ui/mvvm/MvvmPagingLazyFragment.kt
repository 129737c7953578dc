/*
 * Lazy fragment base for paged lists that are not driven by a presenter. When the base calls
 * initAdapter, it wires the subclass adapter to the recycler view, runs initPaging, then requests
 * the first page of 20 through loadPage. Refresh and load-more also go through loadPage. The
 * subclass owns pageIndex after the first load.
 */
package com.welvarix.php.yahu.ui.mvvm

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.welvarix.php.yahu.ui.base.BaseLazyFragment
import com.welvarix.php.yahu.ui.base.Presenter
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

abstract class MvvmPagingLazyFragment<VB : ViewBinding> : BaseLazyFragment<Presenter<*>, VB>() {

    override fun shouldBindButterKnife(): Boolean = false

    override fun disableAdapterAnimation(): Boolean = false

    override fun createPresenter(): Presenter<*>? = null

    override fun createAdapter(): BaseQuickAdapter<Any, *>? = null

    override fun getEmptyViewId(): Int = 0

    override fun createLayoutManager(): RecyclerView.LayoutManager? = null

    override fun initAdapter(savedInstanceState: Bundle?) {
        initAdapter()
        initPaging()
        // The launch is bound to the view lifecycle, so it is cancelled if the view is destroyed
        // first. yield lets the current main-thread work finish before the first request.
        viewLifecycleOwner.lifecycleScope.launch {
            yield()
            loadPage(pageIndex, 20)
        }
    }

    /**
     * Refresh only does something once a recycler view exists. It resets pageIndex to 1 and asks
     * for page 1 again.
     */
    override fun onRefresh() {
        if (recyclerView != null) {
            pageIndex = 1
            loadPage(1, 20)
        }
    }

    override fun isLoadMoreEnabled(): Boolean = true

    open fun initPaging() = Unit

    open fun loadPage(pageIndex: Int, pageSize: Int) = Unit

    private fun initAdapter() {
        val pagingAdapter = createAdapter()
        adapter = pagingAdapter
        // createAdapter returns null by default, so unless a subclass overrides it this returns
        // early and pageIndex is not reset.
        if (adapter == null || recyclerView == null) return

        if (!disableAdapterAnimation()) {
            adapter?.adapterAnimation = AlphaInAnimation()
        }

        if (isLoadMoreEnabled()) {
            adapter?.loadMoreModule?.isEnableLoadMore = true
            // Load-more asks for the current pageIndex, and nothing here advances it, so loadPage
            // must.
            adapter?.loadMoreModule?.setOnLoadMoreListener { loadPage(pageIndex, 20) }
        }

        // With no layout manager supplied, the list defaults to a vertical LinearLayoutManager.
        val layoutManager = createLayoutManager() ?: LinearLayoutManager(requireContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        pageIndex = 1
    }
}
