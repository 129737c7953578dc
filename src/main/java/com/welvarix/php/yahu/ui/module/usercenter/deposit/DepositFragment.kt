/*
 * Shows the deposit screen by observing an activity-scoped view model, building up to two pages
 * (virtual currency and RMB) in a ViewPager2, and prompting about unconfirmed orders.
 * setupRecyclerView wires the title bar and starts loading the deposit lists, and onResume asks
 * for the pending-order check. Each state passes through renderState, which splits categories
 * between the two pages and rebuilds tabs only when the category fingerprint changes.
 * onDestroyView detaches the mediator and clears that fingerprint, so a recreated view builds its
 * tabs again from the replayed state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.data.source.entity.deposit.Data
import com.welvarix.php.yahu.data.source.utils.EzpayConfigHelper
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.redlist.adapter.FragmentViewPager2Adapter
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbFragment
import com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.VirtualCurrencyFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositBinding
import kotlinx.coroutines.launch

@Route(path = "/player/deposit;Fragment")
class DepositFragment :
    Hilt_DepositFragment<FragmentDepositBinding>() {

    /**
     * The view model is scoped to the host activity, so one instance outlives this fragment's view
     * and is reachable from any fragment of that activity.
     */
    private val viewModel: DepositViewModel by activityViewModels()

    /**
     * This is detached and replaced on every tab rebuild and in onDestroyView, so a stale mediator
     * never keeps driving the pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    private var titleText: TextView? = null
    private var rightFunctionText: TextView? = null
    private var rightTwoFunctionText: TextView? = null
    /**
     * Holds the last key from buildCategoryKey. Null means nothing has been rendered, which forces
     * the next non-empty state to build tabs.
     */
    private var lastStateKey: String? = null

    /**
     * 自定义 Tab 数据
     */
    private data class TabItem(
        val title: String,
        val icon: Int,
        val iconSelected: Int,
        val fragment: Fragment
    )

    override fun getContentLayoutId(): Int = R.layout.recharge_withdraw_title

    override fun getTitleType(): Int = 0

    override fun isRightFunctionVisible(): Boolean = true

    override fun initViews() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle(STARTED) cancels both collectors below STARTED and restarts them on
        // return. The StateFlow then replays its current value, which renderState skips through
        // lastStateKey. Effects come from a buffered channel, so one sent while stopped waits
        // until collection resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        renderState(state)
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is DepositEffect.ShowProgressOrder ->
                                showOrderIncompleteDialog(effect.data)
                        }
                    }
                }
            }
        }
    }

    private fun setupTitleBar() {
        // The title view is taken as child index 1 of titleArea. If it is absent, every lookup is
        // null and no title or click handling is set up.
        val titleView = titleArea?.getChildAt(1)
        rightFunctionText = titleView?.findViewById<TextView>(R.id.main_title_right_function_tv)
        titleText = titleView?.findViewById<TextView>(R.id.main_title_center_title_tv)
        rightTwoFunctionText = titleView?.findViewById<TextView>(R.id.main_title_right_two_function_tv)

        titleText?.setText(R.string.deposit_title)
        rightFunctionText?.setBackgroundResource(R.drawable.header_icon_service)
        rightFunctionText?.setOnClickListener { navigateTo("/player/serviceAndHelp") }
        rightTwoFunctionText?.setOnClickListener { navigateTo("/account/list") }
    }

    private fun renderState(state: DepositUiState) {
        val b = binding ?: return

        // The key is cleared here so that a later non-empty state rebuilds the tabs, even if its
        // categories match those shown before.
        if (state.isEmpty) {
            lastStateKey = null
            b.emptyLayout.visibility = View.VISIBLE
            b.tabLayout.visibility = View.GONE
            return
        }

        val key = buildCategoryKey(state.categories)
        // With unchanged categories the existing tabs and pages are kept, and only the empty
        // layout is hidden.
        if (key == lastStateKey) {
            b.emptyLayout.visibility = View.GONE
            return
        }

        lastStateKey = key
        b.emptyLayout.visibility = View.GONE
        b.tabLayout.visibility = View.VISIBLE
        // This is the allowlist for the virtual-currency page. ezpay joins it only when
        // EzpayConfigHelper reports enabled, and loadDepositLists stores that flag before the list
        // arrives.
        val list = mutableListOf("ub", "usdt", "ebpay", "topay", "okpay")
        //可用才显示易支付
        if (EzpayConfigHelper.isEnabled()){
            list.add("ezpay")
        }

        val filterList= state.categories.filter {
            return@filter list.contains(it.typeMark)
        }
        // The virtual page needs an allowlisted typeMark and flag "Y". The RMB page gets every
        // category outside hiddenTypeMarks. Example: usdt(Y), ezpay(Y) and bank(Y) with ezpay
        // disabled give a virtual page of [usdt] and an RMB page of [bank], and ezpay appears in
        // neither.
        val listX =filterList.filter { it.flag=="Y" }.toMutableList()
        setupTabs(listX,removeHiddenTypes(state.categories))
    }

    /**
     * Each category becomes typeMark:flag followed by |subType:flag for each second level, and
     * categories are joined with ';'. For example, "usdt:Y|trc20:Y;bank:Y". Reordering categories
     * or changing any sub-level flag changes the key and triggers a rebuild.
     */
    private fun buildCategoryKey(categories: List<com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel>): String {
        return categories.joinToString(";") { cat ->
            buildString {
                append(cat.typeMark).append(":").append(cat.flag)
                cat.secondLevelList.forEach { sl ->
                    append("|").append(sl.subType).append(":").append(sl.flag)
                }
            }
        }
    }

    private fun setupTabs(
        virtualList: List<com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel>,
        rmbList: List<com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel>
    ) {
        val b = binding ?: return
        val tabLayout = b.tabLayout

        val tabItems = mutableListOf<TabItem>()

        // Virtual comes before RMB, so when both are present their page positions are 0 and 1.
        if (virtualList.isNotEmpty()) {
            tabItems.add(
                TabItem(
                    title = "虚拟币充值",
                    icon = R.drawable.icon_tab_usdt_default,
                    iconSelected = R.drawable.icon_tab_usdt_selected,
                    fragment = VirtualCurrencyFragment.newInstance(virtualList)
                )
            )
        }

        if (rmbList.isNotEmpty()) {
            tabItems.add(
                TabItem(
                    title = "人民币充值",
                    icon = R.drawable.icon_tab_rmb_default,
                    iconSelected = R.drawable.icon_tab_rmb_selected,
                    fragment = RmbFragment.newInstance(rmbList)
                )
            )
        }

        // This can happen even when state is non-empty, if no category passes either filter.
        if (tabItems.isEmpty()) {
            b.emptyLayout.visibility = View.VISIBLE
            tabLayout.visibility = View.GONE
            return
        }

        // 只有一个 Tab 时隐藏 TabLayout，避免显示不必要的切换栏
        tabLayout.visibility = if (tabItems.size == 1) android.view.View.GONE else android.view.View.VISIBLE

        // The old mediator is detached before the adapter is replaced, so it stops syncing tabs to
        // a pager whose pages are about to change.
        tabMediator?.detach()
        tabMediator = null

        val fragments = tabItems.map { it.fragment }
        // Each rebuild creates a new adapter holding new fragment instances from newInstance.
        b.viewPager.adapter = FragmentViewPager2Adapter(childFragmentManager, lifecycle, fragments)
        // Swiping is off, so pages change only through tab selection.
        b.viewPager.isUserInputEnabled = false

        // Every listener captures its own tabItems. Clearing the old ones stops them from indexing
        // a previous, possibly shorter list.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs without a custom view are ignored, and custom views are set only by the
                // mediator through createTabView.
                tab?.customView?.let { view ->
                    val pos = tab.position
                    view.findViewById<ImageView>(R.id.tab_icon)
                        .setImageResource(tabItems[pos].iconSelected)
                    view.findViewById<TextView>(R.id.tab_title)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_c8a96f))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let { view ->
                    val pos = tab.position
                    view.findViewById<ImageView>(R.id.tab_icon)
                        .setImageResource(tabItems[pos].icon)
                    view.findViewById<TextView>(R.id.tab_title)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_8a90a2))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // 多个 Tab 时才创建 TabLayoutMediator 做联动
        if (tabItems.size > 1) {
            // attach calls this lambda once per page to create each tab's custom view.
            tabMediator = TabLayoutMediator(tabLayout, b.viewPager) { tab, position ->
                val item = tabItems[position]
                tab.customView = createTabView(item.title, item.icon)
            }
            tabMediator?.attach()
        }
    }

    /**
     * Every tab view starts with the unselected icon. Only the selection listener switches it to
     * the selected icon and colour.
     */
    private fun createTabView(title: String, iconResId: Int): android.view.View {
        val view = LayoutInflater.from(context).inflate(R.layout.deposit_custom_tab, null)
        view.findViewById<ImageView>(R.id.tab_icon).setImageResource(iconResId)
        view.findViewById<TextView>(R.id.tab_title).text = title
        return view
    }

    /**
     * 订单未完成弹框
     */
    private fun showOrderIncompleteDialog(dataDTO: Data) {
        // 构建 CurrencyPayUrlResponse 用于传递给进度页
        val order = CurrencyPayUrlResponse()
        order.data = dataDTO
        // The progress page gets mole type 2 when orderType is "data" or "url", or when
        // rechargeMethod is one of the five listed names, and type 3 otherwise. Example: orderType
        // "url" gives 2, while any other orderType with an unlisted method gives 3.
        val moleType = if (dataDTO.orderType == "data" || dataDTO.orderType == "url" || listOf(
                "新快捷支付",
                "新网银转账",
                "新支付宝支付",
                "新支付宝扫码或转账",
                "新支付宝扫码"
            ).contains(dataDTO.rechargeMethod)
        ) 2 else 3

        val dialog = CommonTipDialog.Builder()
            .setSpanContent(
                SpanUtils()
                    .append("系统查询到您有")
                    .append("未确认存款").setForegroundColor(UiUtils.getColorById(R.color.color_f74b4b))
                    .appendLine("的订单，")
                    .append("需要去处理")
                    .create()
            )
            .setTitle("温馨提示")
            .setRightButtonText(getString(R.string.goto_settle))
            .setRightButtonTextColor(UiUtils.getColorById(R.color.color_c8a96f))
            .setRightButtonListener {
                // Both the button and a tap outside the dialog open the progress page, so
                // dismissing by tapping outside still navigates.
                openDepositProgress(order, moleType)
            }
            .setOutsideClickListener {
                openDepositProgress(order, moleType)
            }
            .build()
        dialog.show(childFragmentManager, "ebc2c_order_incomplete_dialog")
    }

    private fun openDepositProgress(model: CurrencyPayUrlResponse, type: Int) {
        // The order goes as a serializable extra with origin true and the mole type, and
        // onBackClick is called after navigation is started.
        buildPostcard("/deposit/progress")
            .withSerializable("order", model)
            .withBoolean("origin", true)
            .withInt("mole", type)
            .navigation()
        onBackClick()
    }

    override fun onResume() {
        super.onResume()
        // The view model runs this query at most once per instance. Because that instance is
        // activity-scoped, later resumes never query or prompt again.
        viewModel.checkProgressOrder()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDepositBinding? =
        FragmentDepositBinding.inflate(inflater, container, false)

    override fun setupRecyclerView(savedInstanceState: android.os.Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        setupTitleBar()
        // Unlike checkProgressOrder, nothing guards this call, so each call fetches the config and
        // list again.
        viewModel.loadDepositLists()
    }

    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        // The new view has no tabs while the StateFlow replays the same state. Without this reset,
        // renderState would match the old key and never build them.
        lastStateKey = null
        super.onDestroyView()
    }
}

/**
 * 需隐藏入口的支付渠道类型标识。
 */
val hiddenTypeMarks: List<String> = listOf(
    "ub", "usdt", "ebpay", "ezpay", "topay", "okpay"
)

/**
 * 从存款列表中移除被隐藏的类型。
 */
fun removeHiddenTypes(depositList: List<DepositListModel>): List<DepositListModel> {
    // ezpay is always dropped here, while the virtual page shows it only when enabled. A disabled
    // ezpay therefore appears on neither page.
    return depositList.filter { it.typeMark !in hiddenTypeMarks }
}
