// Stand-in for BRV's PageRefreshLayout (com.drake.brv, not served by any registry), written from the
// app's calls: a SmartRefreshLayout (served) whose content is wrapped in a StateLayout (or is one), with a page
// index (from startIndex, one up per load-more), onRefresh/onLoadMore blocks, state views
// (showContent/showEmpty/showError/showLoading and their callbacks) and finish(success, hasMore).
// Does not: preload the next page when the list nears its end (preloadIndex is only kept), read
// XML attributes.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /** Index of the first page, for every PageRefreshLayout. */
        @JvmStatic
        var startIndex: Int = 1
    }

    /** Index of the page to load next: startIndex on refresh, one up after each load-more. */
    var index: Int = startIndex

    /** Kept for the callers that set it; the stand-in does not preload. */
    @set:JvmName("assignPreloadIndex")
    var preloadIndex: Int = 3

    fun setPreloadIndex(preloadIndex: Int) {
        this.preloadIndex = preloadIndex
    }

    /** The StateLayout around the content, made when the layout is inflated. */
    var stateLayout: StateLayout? = null
        private set

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener {
            index = startIndex
            onRefresh?.invoke(this)
        }
        setOnLoadMoreListener {
            (onLoadMore ?: onRefresh)?.invoke(this)
        }
    }

    override fun onFinishInflate() {
        // The content (the child that is neither header nor footer) goes into a StateLayout first,
        // unless it is a StateLayout itself: then that one is used.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RefreshComponent) continue
            val state = child as? StateLayout ?: StateLayout(context).also { state ->
                val params = child.layoutParams
                removeViewAt(i)
                state.addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                state.id = View.generateViewId()
                addView(state, i, params)
            }
            state.onRefresh { if (this@PageRefreshLayout.state == RefreshState.None) onRefresh?.invoke(this@PageRefreshLayout) }
            stateLayout = state
            break
        }
        super.onFinishInflate()
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onRefresh = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onLoadMore = block }

    fun onContent(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onContent(block) }

    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onEmpty(block) }

    fun onError(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onError(block) }

    fun onLoading(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout?.onLoading(block) }

    /** Reloads from the first page: pulls to refresh while content shows, else shows loading. */
    fun refresh() {
        if (stateLayout == null || stateLayout?.status == com.drake.statelayout.Status.CONTENT) {
            autoRefresh()
        } else {
            showLoading(refresh = true)
        }
    }

    /** Ends the running refresh or load-more; without [hasMore] no further pages load. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (state == RefreshState.Refreshing || isRefreshing) {
            finishRefresh(success)
        }
        if (state == RefreshState.Loading || isLoading) {
            finishLoadMore(success)
        }
        if (success) index++
        setNoMoreData(!hasMore)
    }

    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        stateLayout?.showContent(tag)
    }

    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout?.showEmpty(tag)
    }

    fun showError(tag: Any? = null, force: Boolean = false) {
        finish(false)
        stateLayout?.showError(tag)
    }

    /** Shows the loading view; with [refresh], loads the first page (the onRefresh block). */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading(tag, refresh = false)
        if (refresh) {
            index = startIndex
            onRefresh?.invoke(this)
        }
    }
}
