/*
 * Title fragment base for paged lists. setupRecyclerView attaches the subclass adapter, runs
 * initViews, then loads the current page with BaseFragment.PAGE_SIZE. Refresh resets to page 1 and
 * load-more reloads the current page, both through loadPage.
 */
package com.welvarix.php.yahu.ui.mvvm

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.welvarix.php.yahu.ui.base.BaseFragment

abstract class MvvmPagingTitleFragment<VB : ViewBinding> : MvvmTitleFragment<VB>() {

    /**
     * Without a recycler view, refresh does nothing.
     */
    override fun onRefreshData() {
        if (recyclerView != null) {
            page = 1
            loadPage(1, BaseFragment.PAGE_SIZE)
        }
    }

    override fun createAdapter(): BaseQuickAdapter<Any, *>? = null

    override fun getEmptyViewResId(): Int = 0

    /**
     * This replaces the parent's setupRecyclerView without calling super. The adapter is set up
     * first so initViews can use it. page is reset only if setupAdapter got past its null check.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        setupAdapter()
        initViews()
        loadPage(page, BaseFragment.PAGE_SIZE)
    }

    override fun isLoadMoreEnabled(): Boolean = true

    open fun loadPage(pageIndex: Int, pageSize: Int) = Unit

    fun setupAdapter() {
        val pagingAdapter = createAdapter()
        adapter = pagingAdapter
        if (adapter == null || recyclerView == null) return

        // Unlike the lazy paging base, the animation here does not check disableAdapterAnimation.
        adapter?.adapterAnimation = AlphaInAnimation()
        if (isLoadMoreEnabled()) {
            adapter?.loadMoreModule?.isEnableLoadMore = true
            // Requests the current page; nothing here advances it, so loadPage must.
            adapter?.loadMoreModule?.setOnLoadMoreListener { loadPage(page, BaseFragment.PAGE_SIZE) }
        }
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        page = 1
    }
}
