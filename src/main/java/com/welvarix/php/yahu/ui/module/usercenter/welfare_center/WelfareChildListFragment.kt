/*
 * Base for the welfare center's child list pages. It swaps between a RecyclerView supplied by the
 * subclass, a lazily inflated skeleton placeholder and an optional empty-state view. Both
 * placeholders are inflated with no parent and later attached to the list's own parent as
 * full-size FrameLayout children, covering the list's area while the list is GONE. The loading
 * hooks route to the skeleton, and the empty view exists only after a subclass calls
 * createEmptyView before showEmptyView.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.R

/**
 * @description: 福利中心子页列表基类
 */
abstract class WelfareChildListFragment<VB : ViewBinding> : MvvmFragment<VB>() {

    /**
     * 空数据视图
     */
    private var emptyView: View? = null

    /**
     * 骨架屏视图
     */
    private var skeletonView: View? = null

    /**
     * 子页列表视图
     */
    abstract fun listView(): RecyclerView?

    /**
     * 空态布局资源
     */
    protected open fun emptyLayoutId(): Int = R.layout.layout_welfare_empty

    /**
     * 创建空数据视图，需由子类在显示空态前调用
     */
    protected fun createEmptyView() {
        // Inflation runs once, so repeated calls keep the existing view. A failed inflate is
        // swallowed and leaves emptyView null, and showEmptyView then only hides the list.
        if (emptyView == null) {
            try {
                val inflater = LayoutInflater.from(context)
                // Inflated with a null root, so the layout's root params are dropped and replaced
                // by the MATCH_PARENT params set next.
                emptyView = inflater.inflate(emptyLayoutId(), null)
                emptyView?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } catch (_: Exception) {

            }
        }
    }

    /**
     * 创建骨架屏视图
     */
    private fun createSkeletonView() {
        // Uses the same once-only, failure-tolerant inflation. A null result makes showSkeleton
        // skip the placeholder and just hide the list.
        if (skeletonView == null) {
            try {
                val inflater = LayoutInflater.from(context)
                skeletonView = inflater.inflate(R.layout.layout_welfare_skeleton, null)
                skeletonView?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } catch (_: Exception) {

            }
        }
    }

    /**
     * 显示加载中，使用骨架屏
     */
    override fun showLoading() {
        showSkeleton()
    }

    /**
     * 结束加载，关闭骨架屏
     */
    override fun hideLoading() {
        hideSkeleton()
    }

    /**
     * 显示内容列表
     */
    protected fun showList() {
        // The skeleton is left as it is, so callers coming out of loading also need hideSkeleton
        // or finishLoading.
        listView()?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    /**
     * 关闭骨架屏
     */
    protected fun hideSkeleton() {
        // The list is made visible unconditionally, so calling this after showEmptyView shows the
        // list while the empty view stays visible.
        listView()?.visibility = View.VISIBLE
        skeletonView?.visibility = View.GONE
        // The shimmer is stopped as well as hidden, matching the startShimmer call in
        // showSkeleton.
        skeletonView?.findViewById<ShimmerFrameLayout>(R.id.shimmer_welfare_list)
            ?.stopShimmer()
    }

    /**
     * 结束加载态
     */
    fun finishLoading() {
        // Public entry so code outside the subclass can end loading the same way hideLoading does.
        hideSkeleton()
    }

    /**
     * 获取父级福利中心
     */
    protected fun welfareCenter(): WelfareCenterFragment? {
        // Null when hosted by any other parent, in which case refreshWelfare does nothing.
        return parentFragment as? WelfareCenterFragment
    }

    /**
     * 刷新福利中心数据
     */
    fun refreshWelfare() {
        welfareCenter()?.refreshWelfareData()
    }

    /**
     * 显示空数据视图
     */
    protected fun showEmptyView() {
        val list = listView() ?: return
        if (emptyView != null) {
            if (emptyView?.parent != list.parent) {
                // 如果空数据视图不在列表的父容器中，需要将其添加到列表的父容器中
                val parent = list.parent as? ViewGroup
                parent?.let {
                    emptyView?.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The view is added once per list parent. Later calls find it there and just
                    // toggle visibility. A previous parent is left first, since adding a view that
                    // already has a parent throws.
                    (emptyView?.parent as? ViewGroup)?.removeView(emptyView)
                    it.addView(emptyView)
                    emptyView?.visibility = View.VISIBLE
                }
            } else {
                // 如果已经有父容器，直接显示
                emptyView?.visibility = View.VISIBLE
            }
        }
        // The list is hidden even when no empty view was ever created.
        list.visibility = View.GONE
    }

    /**
     * 显示骨架屏
     */
    protected fun showSkeleton() {
        val list = listView() ?: return
        createSkeletonView()
        skeletonView?.let {
            // The skeleton is attached beside the list once per list parent and stays attached.
            // Later calls only change its visibility. After the view is rebuilt it leaves the old
            // parent first.
            if (it.parent == null || it.parent != list.parent) {
                val parent = list.parent as? ViewGroup
                if (parent != null) {
                    it.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (it.parent as? ViewGroup)?.removeView(it)
                    parent.addView(it)
                } else {
                    // With no ViewGroup parent the skeleton cannot be placed, so the list is
                    // hidden and the method returns before any shimmer starts.
                    list.visibility = View.GONE
                    return
                }
            }
            it.visibility = View.VISIBLE
            it.findViewById<ShimmerFrameLayout>(R.id.shimmer_welfare_list)
                ?.startShimmer()
        }
        list.visibility = View.GONE
    }
}
