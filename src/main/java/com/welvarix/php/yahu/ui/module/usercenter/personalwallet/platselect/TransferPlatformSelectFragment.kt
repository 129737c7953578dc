/*
 * Shows a bottom-anchored dialog where the user picks a game wallet platform as the source or
 * target of an in-app transfer. Categories emitted by TransferPlatformSelectViewModel are
 * flattened into a two-column grid with full-width header rows. A tab indicator's pages are mapped
 * to grid positions through two sparse arrays, and the tabs and the scroll position keep each
 * other in step. After the grid's first layout every row is sent for a balance query, and results
 * come back through balanceUpdates to patch single rows. Picking a row whose balance has loaded
 * passes it to the parent fragment's IndoorTransferViewModel and closes the dialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Space
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.transfer.GameWalletCategory
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.dialog.TransferDescriptionDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogTransferPlatformSelectFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * isSource, read from the arguments, decides the title text and the highlight drawable used on
 * selection, and is passed along with the chosen item to the parent.
 */
@AndroidEntryPoint
class TransferPlatformSelectFragment : Hilt_TransferPlatformSelectFragment<DialogTransferPlatformSelectFragmentBinding>() {
    companion object {
        /**
         * Create instances through here so the "isSource" argument is set; without it,
         * onPostViewCreated falls back to false.
         */
        fun newInstance(isSource: Boolean): TransferPlatformSelectFragment {
            return TransferPlatformSelectFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isSource", isSource)
                }
            }
        }
    }

    private val platViewModel: TransferPlatformSelectViewModel by viewModels()
    /**
     * Scoped to the parent fragment so the selection reaches the screen that opened this dialog;
     * requireParentFragment throws if this fragment is not hosted as a child of another fragment.
     */
    private val indoorViewModel: IndoorTransferViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var isSource: Boolean = false

    // indicator索引与position的映射关系
    private val positionToPage = SparseIntArray()
    /**
     * Maps a tab index to the grid position where that tab's section starts; positionToPage holds
     * the reverse for every mapped row. Both are read with SparseIntArray.get, which returns 0 for
     * an unmapped key.
     */
    private val pageToPosition = SparseIntArray()
    private var platAdapter: TransferPlatformSelectAdapter? = null
    private var categories: ArrayList<GameWalletCategory>? = null
    /**
     * Stays true until the first balance request is sent, so later rebuilds of the grid do not
     * query all balances again.
     */
    private var pendingBalanceLoad = true
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * True while a tab-triggered smooth scroll runs, so the scroll listener does not move the
     * indicator; cleared when scrolling goes idle.
     */
    private var isUserScrolling = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogTransferPlatformSelectFragmentBinding =
        DialogTransferPlatformSelectFragmentBinding.inflate(inflater, container, false)

    override fun widthScale(): Float = 0.0f

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        dialog?.window?.let {
            val params = it.attributes ?: return@let
            params.width = ScreenUtils.getScreenWidth()
            // Height is the screen height minus the status bar and a further 48dp, and gravity
            // BOTTOM anchors the window to the bottom edge.
            params.height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(48.0f)
            params.gravity = Gravity.BOTTOM
            it.attributes = params
        }

        isSource = arguments?.getBoolean("isSource") == true
        binding?.titleTv?.text = "选择${if (isSource) "转出" else "转入"}账户"
        binding?.closeImage?.setOnClickListener { onBackClick() }
        binding?.platformDescTv?.setOnClickListener { onDescriptionClick() }
        // The result arrives through the categories flow collected in observeViewModel.
        platViewModel.loadTransferPlats()
    }

    private fun onBackClick() = dismissAllowingStateLoss()

    private fun onDescriptionClick() {
        val fragment = TransferDescriptionDialog.newInstance(true)
        // Shown with childFragmentManager so the description dialog is attached to this dialog.
        fragment.show(childFragmentManager, null)
    }

    override fun observeViewModel() {
        collectUiEvents(platViewModel)
        observeLoading(platViewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run in parallel only while the view is at least STARTED, and are
            // restarted when it returns to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    platViewModel.categories.collect { newCategories ->
                        categories = newCategories
                        // Each emission rebuilds the whole grid and indicator from scratch.
                        setupRecyclerViewAndIndicator()
                    }
                }
                launch {
                    platViewModel.balanceUpdates.collect { update -> applyPlatBalanceUpdate(update) }
                }
            }
        }
    }

    /**
     * Updates can arrive after the grid was rebuilt, so one is applied only if its position still
     * exists and the row there has the same platCode. A null or empty balance keeps the row's old
     * balance. The error is always overwritten, and the row is marked loaded, which enables clicks
     * on it.
     */
    private fun applyPlatBalanceUpdate(update: PlatBalanceUpdate) {
        val adapter = platAdapter ?: return
        val data = adapter.data
        if (update.position !in data.indices) return
        if (!TextUtils.equals(update.platCode, data[update.position].platCode)) return
        update.balance?.takeIf { it.isNotEmpty() }?.let { data[update.position].balance = it }
        data[update.position].error = update.error
        data[update.position].isLoadedBal = true
        adapter.notifyItemChanged(update.position)
    }

    private fun setupRecyclerViewAndIndicator() {
        val context = activity ?: return
        val viewBinding = binding ?: return
        val indicatorCategories = categories ?: return
        // With no categories, the grid and indicator stay as they were and no balance load is
        // scheduled.
        if (indicatorCategories.isEmpty()) return

        val mLayoutManager = GridLayoutManager(context, 2)
        viewBinding.accountRecycler.layoutManager = mLayoutManager
        smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START puts the target row at the top of the list rather than just bringing
            // it on screen.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }

        // 构建 tab 标题列表 & grid item 列表
        val tabTitles = ArrayList<String>()
        val gridItems = ArrayList<GamePlatBalanceInfo>()
        var currentPosition = 0
        var currentPage = 0
        val size = indicatorCategories.size
        for (i in 0 until size) {
            val category = indicatorCategories[i]
            val categoryName = category.category
            val wallets = category.wallets

            // Example: categories A (one wallet), B (two wallets) and C (three wallets) give tabs
            // A and B and rows [a0, header B, b0, b1]. Page 0 maps to 0 and page 1 to 1, while
            // rows 2 and 3 map to page 1. C, being the last category, adds nothing.
            when {
                // 第一页且只有一个平台，直接展示平台
                i == 0 && wallets?.size == 1 -> {
                    // A first category with a single wallet gets no header row; its wallet sits at
                    // position 0 under page 0, since currentPage and currentPosition are still 0.
                    tabTitles.add(categoryName)
                    gridItems.add(wallets[0])
                    pageToPosition.append(currentPage, currentPosition)
                    positionToPage.append(currentPosition, currentPage)
                }
                // 其他分组菜单，第1行为分组类型
                i < size - 1 -> {
                    tabTitles.add(categoryName)
                    // The header row is built from the category name and flagged as a category,
                    // which later gives it a span of two columns.
                    gridItems.add(GamePlatBalanceInfo(true, categoryName))
                    // currentPage and currentPosition are reset to the header just added, so each
                    // wallet appended after it maps to this page.
                    currentPage = tabTitles.size - 1
                    currentPosition = gridItems.size - 1
                    pageToPosition.append(currentPage, currentPosition)
                    positionToPage.append(currentPosition, currentPage)
                    if (!wallets.isNullOrEmpty()) {
                        for (count in wallets) {
                            gridItems.add(count)
                            currentPosition++
                            positionToPage.append(currentPosition, currentPage)
                        }
                    }
                }

                else -> {
                    // 过滤最后一个分组
                }
            }
        }

        // grid适配器
        val adapter = TransferPlatformSelectAdapter(gridItems).also { platAdapter = it }
        val spaceView = Space(context)
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutParams.height = SizeUtils.dp2px(20.0f)
        spaceView.layoutParams = layoutParams
        adapter.addFooterView(spaceView)
        // Header rows take both spans and platform rows take one, so each section starts on its
        // own line.
        adapter.setGridSpanSizeLookup { _, _, position -> getGridSpanSize(adapter, position) }
        adapter.setOnItemChildClickListener { baseAdapter, view, pos -> onPlatItemChildClick(adapter, baseAdapter, view, pos) }
        // Clearing first keeps listeners from earlier rebuilds from stacking up.
        viewBinding.accountRecycler.clearOnScrollListeners()
        viewBinding.accountRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isUserScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When no tab-driven scroll is running, the indicator follows the page of the
                // first visible row; a position with no mapping, such as the footer, reads as page
                // 0.
                if (!isUserScrolling) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val page = positionToPage[firstVisibleItemPosition]
                    viewBinding.accountTypeIndicator.onPageSelected(page)
                }
            }
        })
        viewBinding.accountRecycler.adapter = adapter

        // 绑定indicator navigator并设置
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = false
        val tabAdapter = TransferTabNavigatorAdapter(tabTitles).also {
            it.setOnClickListener { index -> onCategoryTabSelected(viewBinding, mLayoutManager, index) }
        }
        commonNavigator.adapter = tabAdapter
        viewBinding.accountTypeIndicator.navigator = commonNavigator

        // 使用GlobalLayoutListener获取RecyclerView布局完成时机
        viewBinding.accountRecycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 只在首次布局完成后执行一次
                viewBinding.accountRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The listener removes itself on its first call, so the balance request is made
                // once per setup, after the rows have been laid out.
                loadPlatsBalanceOnLayout()
            }
        })
    }

    private fun loadPlatsBalanceOnLayout() {
        // pendingBalanceLoad stays true if no adapter exists yet, so a later layout can still send
        // the request.
        if (!pendingBalanceLoad) return
        platAdapter?.let {
            // The whole data list, headers included, goes to the view model; replies come back per
            // position through balanceUpdates.
            platViewModel.loadPlatsBalance(it.data as ArrayList<GamePlatBalanceInfo>)
            pendingBalanceLoad = false
        }
    }

    private fun getGridSpanSize(adapter: TransferPlatformSelectAdapter, position: Int): Int {
        return if (adapter.data[position].isCategory) 2 else 1
    }

    private fun onPlatItemChildClick(adapter: TransferPlatformSelectAdapter, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (baseQuickAdapter.data[position] as GamePlatBalanceInfo)
        // Clicks are ignored while a row's balance is still loading.
        if (!item.isLoadedBal) return

        // 余额为空，尝试单独获取一次
        if (TextUtils.isEmpty(item.balance)) {
            // Resetting isLoadedBal redraws the row in its loading state and blocks further clicks
            // until the single query's result is applied by applyPlatBalanceUpdate.
            item.isLoadedBal = false
            adapter.notifyItemChanged(position) // 将状态回退到加载中
            platViewModel.querySinglePlatBalance(item.platCode, position)
            return
        }

        // Only a click on the row's root view selects the platform. The highlight is set first,
        // and selection runs 200 ms later, so the highlight shows before the dialog closes.
        if (view.id == R.id.transfer_platform_root_rl) {
            view.setBackgroundResource(
                if (isSource) R.drawable.transfer_platform_select_item_source_bg
                else R.drawable.transfer_platform_select_item_target_bg
            )
            view.postDelayed({ selectPlatformAndDismiss(item) }, 200)
        }
    }

    private fun selectPlatformAndDismiss(item: GamePlatBalanceInfo) {
        // The parent's view model receives the item together with isSource, and only then is the
        // dialog dismissed.
        indoorViewModel.onSelectPlatformSuccess(item, isSource)
        dismissAllowingStateLoss()
    }

    private fun onCategoryTabSelected(viewBinding: DialogTransferPlatformSelectFragmentBinding, mLayoutManager: GridLayoutManager, index: Int) {
        // Set before scrolling so onScrolled leaves the indicator on the tapped tab until the
        // scroll goes idle.
        isUserScrolling = true
        viewBinding.accountTypeIndicator.onPageSelected(index)
        // In the example above, tab 1 resolves to row 1, the header of B, which the scroller then
        // brings to the top.
        val position = pageToPosition[index]
        smoothScroller?.targetPosition = position
        smoothScroller?.let { mLayoutManager.startSmoothScroll(it) }
    }
}
