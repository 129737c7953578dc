/*
 * Shows the preferential tabs. While the view is started, it collects the view model's tab
 * response and turns its typeData into tab items. It then rebuilds the tab strip, the pager
 * adapter and the two listeners that keep tab and page in step. onResume requests the tabs when
 * none are shown; otherwise it asks the visible sub page to load if it is empty. A signature made
 * from each item's itemNo and value lets an identical response skip the rebuild, and onDestroyView
 * clears that signature along with the listeners.
 */
package com.welvarix.php.yahu.ui.module.preferential

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialTabInitResponse
import com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.databinding.PreferentialFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 优惠模块主页面。
 *
 * - 顶部 TabLayout 的数据从 [PreferentialViewModel.tabInitData] 推出（接口返回 `typeData`）。
 * - 每个 tab 对应一个 [PreferentialSubFragment]。
 * - 接口 `typeData` 变化时（基于 itemNo + value 拼接签名判定），需要整体重置 tabs 和 ViewPager。
 */
@AndroidEntryPoint
class PreferentialFragment : Hilt_PreferentialFragment<PreferentialFragmentBinding>() {

    companion object {
        fun newInstance(): PreferentialFragment = PreferentialFragment()
    }

    private val viewModel: PreferentialViewModel by viewModels()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabSelectListener: OnTabSelectListener? = null
    /**
     * Last rendered itemNo:value signature, compared in showPreferentialTabInitData to skip
     * redrawing tabs that have not changed.
     */
    private var lastTabSignature: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PreferentialFragmentBinding {
        return PreferentialFragmentBinding.inflate(inflater, container, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        binding?.preferentialVp?.isUserInputEnabled = true
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null response is skipped, so the tabs already shown stay in place.
                viewModel.tabInitData.collect { response ->
                    response?.let { showPreferentialTabInitData(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Zero tabs, or no binding, means nothing has been rendered yet, so the tab data is
        // requested; otherwise only the visible page is refreshed.
        if (!hasTabs()) {
            viewModel.loadPreferentialTabInitData()
        } else {
            refreshCurrentSubFragment()
        }
    }

    override fun onDestroyView() {
        // The callback is unregistered before the reference is dropped, so the pager no longer
        // calls into the destroyed view's tab layout.
        pageChangeCallback?.let { binding?.preferentialVp?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        tabSelectListener = null
        // Clearing the signature makes the next view's first response rebuild even if its data is
        // unchanged.
        lastTabSignature = null
        binding?.preferentialCtl?.setOnTabSelectListener(null)
        super.onDestroyView()
    }

    fun reloadTabInitData() {
        viewModel.loadPreferentialTabInitData()
        refreshCurrentSubFragment()
    }

    fun hasTabs(): Boolean = (binding?.preferentialCtl?.tabCount ?: 0) > 0

    fun refreshCurrentSubFragment() {
        val viewPager = binding?.preferentialVp ?: return
        // This relies on the pager adapter tagging its pages "f" plus the position, so page 2 is
        // found as "f2"; any other fragment type means no refresh.
        val tag = "f${viewPager.currentItem}"
        (childFragmentManager.findFragmentByTag(tag) as? PreferentialSubFragment)?.loadIfEmpty()
    }

    /**
     * 根据接口返回的 `typeData` 渲染顶部 tabs；签名未变且 ViewPager 已有适配器时跳过。
     */
    private fun showPreferentialTabInitData(response: PreferentialTabInitResponse) {
        val typeData = response.typeData ?: return
        val tabs = typeData.map { bean ->
            PreferentialTabItem.create(bean)
        }
        // For example, items (1, A) and (2, B) give "1:A|2:B".
        val signature = tabs.joinToString("|") { it.itemNo + ":" + it.value }
        // The rebuild is skipped only when the data is unchanged and an adapter is already
        // attached.
        if (signature == lastTabSignature && binding?.preferentialVp?.adapter != null) {
            return
        }
        lastTabSignature = signature

        val tabEntities = ArrayList<CustomTabEntity>()
        // Titles come straight from each bean's value, in the same order as tabs.
        typeData.forEach { bean -> tabEntities.add(TabEntity(bean.value, 0, 0)) }

        // If the view is gone nothing is drawn. A later identical response still rebuilds, because
        // the adapter check fails then.
        val safeBinding = binding ?: return
        val tabLayout = safeBinding.preferentialCtl ?: return
        val viewPager = safeBinding.preferentialVp ?: return
        tabLayout.setTabData(tabEntities)

        // The old listener is detached before the new one replaces it.
        if (tabSelectListener != null) {
            tabLayout.setOnTabSelectListener(null)
        }
        val listener = object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // This guard avoids a second scroll when the tab was moved by the page callback
                // itself.
                if (viewPager.currentItem != position) {
                    viewPager.setCurrentItem(position, true)
                }
            }
            override fun onTabReselect(position: Int) {}
        }
        tabSelectListener = listener
        tabLayout.setOnTabSelectListener(listener)

        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.currentTab = position
            }
        }
        viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

        // The old position is clamped to the new range: currentItem 4 with 3 tabs gives 2, and
        // with 0 tabs the range 0..0 gives 0.
        val currentIndex = viewPager.currentItem.coerceIn(0, tabs.size.minus(1).coerceAtLeast(0))
        viewPager.adapter = PreferentialTabPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, tabs)
        // The position is restored without animation; with no tabs, nothing is selected.
        if (tabs.isNotEmpty()) {
            viewPager.setCurrentItem(currentIndex, false)
            tabLayout.currentTab = currentIndex
        }
    }
}
