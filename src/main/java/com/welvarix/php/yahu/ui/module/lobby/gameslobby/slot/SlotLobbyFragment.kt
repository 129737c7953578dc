/*
 * Shows the slot game lobby: a custom title bar with search, filter, collection and manage
 * buttons, and a tab strip tied to a ViewPager with one page per slot category. In
 * initViewsAndEvents the title views are bound, click and tab listeners are set, and then the
 * ViewModel is asked to load the home data. The ViewModel answers with effects that
 * observeViewModel collects: RenderTabs and RefreshTabs rebuild the tabs and pages, and ShowFilter
 * opens the filter sheet. The tab titles are stored as a tag on the tab layout, and selectTab and
 * showFilterDialog read them back, so both do nothing until tabs have been rendered once.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.setThrottleClickListener
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.commonlibrary.widget.tablayout.SlidingTabLayout
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameQueryResponse
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterFragment
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.guide.SlotPlatGuideDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbySlotBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/game/platform/slotMain;Fragment")
@AndroidEntryPoint
class SlotLobbyFragment : Hilt_SlotLobbyFragment<FragmentGamesLobbySlotBinding>() {
    
    /**
     * These title-bar views are filled by bindViews and stay null if the fragment view did not
     * exist when it ran; the tab methods then return early.
     */
    private var filterText: TextView? = null
    private var collectionButton: ImageButton? = null
    private var typeTabLayout: SlidingTabLayout? = null
    private var moreButton: ImageButton? = null
    private var viewPager: ViewPager? = null
    private val viewModel: SlotLobbyViewModel by viewModels()
    /**
     * Created on the first tab render and reused after that, with setItems replacing its pages.
     */
    private var pagerAdapter: SlotViewPagerAdapter? = null
    
    override fun createViewBinding(
        inflater: LayoutInflater, 
        container: ViewGroup?
    ): FragmentGamesLobbySlotBinding {
        return FragmentGamesLobbySlotBinding.inflate(inflater, container, false)
    }
    
    override fun getContentLayoutId(): Int {
        return R.layout.custom_game_slot_title
    }
    
    override fun getTitleType(): Int {
        return 0
    }
    
    override fun observeViewModel() {
        // 观察 ViewModel 事件
        collectUiEvents(viewModel)

        // 观察副作用（统一处理显示与过滤）
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, and it starts
            // again each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SlotLobbyEffect.RenderTabs -> {
                            // Posting defers the rebuild to a later main-thread pass; the isAdded
                            // and view check drops it if the fragment was detached in the
                            // meantime.
                            binding?.root?.post {
                                if (isAdded && view != null) {
                                    showTabs(effect.tabs)
                                }
                            }
                        }
                        is SlotLobbyEffect.RefreshTabs -> {
                            binding?.root?.post {
                                if (isAdded && view != null) {
                                    showTabsAt(effect.tabs, effect.position)
                                }
                            }
                        }
                        is SlotLobbyEffect.ShowFilter -> {
                            // Unlike the tab effects, the filter is opened at once and is not
                            // posted.
                            showFilterDialog(effect.response)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is written right after the show call, so the guide appears on the first resume
        // only, however the dialog is later closed.
        if (!KeyValueUtils.getKeyValue().getBoolean("isSlotGuideShown", false)) {
            SlotPlatGuideDialog.newInstance().show(childFragmentManager, null)
            KeyValueUtils.getKeyValue().putBoolean("isSlotGuideShown", true)
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // 绑定自定义标题栏的控件
        bindViews()

        // 设置点击事件
        setupClickListeners()
        // 设置TabLayout监听器
        typeTabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab strip drives the pager here; setViewPager in showTabs links the strip to
                // the pager.
                viewPager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // 先让出一次调度，再加载首屏数据
        viewLifecycleOwner.lifecycleScope.launch {
            // yield gives up the main thread once, so other queued coroutines run before loadHome
            // starts.
            yield()
            viewModel.loadHome()
        }
        
    }
    
    /**
     * Binds views only when the fragment view exists; otherwise every field stays null.
     */
    private fun bindViews() {
        // 从自定义标题栏中获取控件
        view?.let { rootView ->
            // 使用findViewById来查找标题栏中的控件
            filterText = rootView.findViewById(R.id.slot_filter_tv)
            collectionButton = rootView.findViewById(R.id.slot_collection_ib)
            typeTabLayout = rootView.findViewById(R.id.slot_type_stl)
            moreButton = rootView.findViewById(R.id.slot_more_ib)

            // 设置ViewPager
            viewPager = binding?.pager
        }
    }
    
    private fun setupClickListeners() {
        view?.let { rootView ->
            rootView.findViewById<View>(R.id.cancel_iv)?.setThrottleClickListener {
                finishActivitySafely()
            }

            rootView.findViewById<View>(R.id.slot_search_tv)?.setThrottleClickListener {
                navigateTo("/game/slot/search")
            }

            filterText?.setThrottleClickListener {
                // Taps do nothing until the ViewModel holds filter data.
                val filterData = viewModel.getGameFilterData()
                if (filterData != null) {
                    showFilterDialog(filterData)
                }
            }

            collectionButton?.setThrottleClickListener {
                if (checkLogin(true)) {
                    navigateTo("/game/platform/slotCollect")
                }
            }

            moreButton?.setThrottleClickListener {
                // Navigation to the manage screen, like the collection screen above, happens only
                // when checkLogin(true) returns true.
                if (!checkLogin(true)) return@setThrottleClickListener
                navigateTo("/game/slot/manage")
            }
        }
    }

    /**
     * Reads the host activity's "sub" extra. The result is null when there is no activity, no
     * extra, or the extra is not a Pair; the cast checks only Pair and not its element types.
     */
    private fun getSubSlotType(): Pair<String, String>? {
        val intent = activity?.intent ?: return null
        val sub = intent.getSerializableExtra("sub") as? Pair<String, String>
        GLogger.logDebugTag("SlotLobbyFragment", "getSubSlotType--> $sub")
        return sub
    }

    /**
     * Titles are the second value of each pair. The start index is the last pair whose second
     * matches sub.second or sub.first. For example, with pairs (a,"Hot"), (b,"New"), (c,"Hot") and
     * sub ("x","Hot"), the index is 2. With no match or no sub, the index is 0.
     */
    private fun showTabs(pair: ArrayList<Pair<String, String>>) {
        val ts = typeTabLayout ?: return
        val vp = viewPager ?: return
        val sub = getSubSlotType()
        var index = 0
        val traT = Array(pair.size) { "" }
        if (sub != null) {
            for ((item, t) in pair.withIndex()) {
                traT[item] = t.second
                if (t.second == sub.second || t.second == sub.first) {
                    index = item
                }
            }
        } else {
            for ((item, t) in pair.withIndex()) {
                traT[item] = t.second
            }
        }
        if (pagerAdapter == null) {
            pagerAdapter = SlotViewPagerAdapter(childFragmentManager,  pair)
            vp.adapter = pagerAdapter
        } else {
            pagerAdapter?.setItems(pair)
        }
        // Runs after the adapter holds the new list, so the strip gets one title per page.
        ts.setViewPager(vp, traT)
        vp.offscreenPageLimit = 1
        vp.currentItem = index
        // Stores the titles for selectTab and showFilterDialog, which match by title string.
        ts.setTag(R.id.slot_category_position, traT)
    }

    /**
     * Same rebuild as showTabs, but the caller chooses the position and no intent lookup is done.
     */
    private fun showTabsAt(pair: ArrayList<Pair<String, String>>, index: Int) {
        val ts = typeTabLayout ?: return
        val vp = viewPager ?: return
        val traT = Array(pair.size) { "" }
        for ((item, t) in pair.withIndex()) {
            traT[item] = t.second
        }
        if (pagerAdapter == null) {
            pagerAdapter = SlotViewPagerAdapter(childFragmentManager, pair)
            vp.adapter = pagerAdapter
        } else {
            pagerAdapter?.setItems(pair)
        }
        ts.setViewPager(vp, traT)
        vp.offscreenPageLimit = 1
        vp.currentItem = index
        ts.setTag(R.id.slot_category_position, traT)
    }

    fun selectTab(selectTab: Pair<String, String>) {
        GLogger.logDebug("setSelect --> $selectTab")
        val ts = typeTabLayout ?: return
        // Returns quietly if tabs were never rendered, because the tag is then missing.
        val traT = ts.getTag(R.id.slot_category_position) as? Array<String> ?: return
        val itemId = selectTab.second
        for ((item, t) in traT.withIndex()) {
            if (TextUtils.equals(itemId, t)) {
                ts.setCurrentTab(item, true)
                return
            }
        }
        // 若不存在该分类，动态加入
        pagerAdapter?.let { adapter ->
            val list = ArrayList(adapter.items)
            list.add(selectTab)
            showTabsAt(list, list.size - 1)
        }
    }

    private fun showFilterDialog(filterData: SlotGameQueryResponse) {
        val ts = typeTabLayout ?: return
        val traT = ts.getTag(R.id.slot_category_position) as? Array<String> ?: return
        val currentTab = ts.currentTab
        // Guards against a current tab index that lies beyond the stored titles, for example 3
        // when only 2 titles are stored.
        if (currentTab >= traT.size) return
        
        // The filter receives the selected tab's title, which is the pair's second value, as the
        // slot type.
        val currentSlotType = traT[currentTab]
        SlotFilterFragment.show(childFragmentManager, filterData, currentSlotType)
    }

    companion object {
    }

}
