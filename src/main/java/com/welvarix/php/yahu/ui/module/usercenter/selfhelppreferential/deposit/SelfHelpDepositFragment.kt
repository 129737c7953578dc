/*
 * Shows the self-service deposit screen: the main account balance, a two-column grid of game
 * platforms with their own balances, and buttons to refresh the balance and to transfer everything
 * back to the main account. The view model pushes effects, which initViews collects and routes
 * through the companion helpers into the fragment's public update methods. Clicks go the other
 * way, from the views through companion helpers into view-model calls. Two view tags carry state
 * between methods: the main balance TextView's tag holds the last balance string for the discount
 * page, and the RecyclerView's tag marks whether platform balances were already requested for the
 * current list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse.TypeListBean
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.adapter.SelfDepositPlatListAdapter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpDepositFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 自助优惠存款
 */
@Route(path = "/preferential/selfHelp/deposit;Fragment")
@AndroidEntryPoint
class SelfHelpDepositFragment : Hilt_SelfHelpDepositFragment<SelfHelpDepositFragmentBinding>(){

    // 使用lazy委托ViewModel
    private val viewModel: SelfHelpDepositViewModel by viewModels()

    override fun getCenterTitleRes(): Int =
        R.string.self_help_deposit_title

    override fun getRightIconRes(): Int =
        R.drawable.function_icon_tip2

    override fun getTitleType(): Int =
        1


    /**
     * The base class calls this to refresh; the reload itself is left to the view model, and its
     * results arrive as effects.
     */
    override fun onRefreshData() {
        viewModel.onRefreshData()
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SelfHelpDepositFragmentBinding {
        return SelfHelpDepositFragmentBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // 处理通用 UI 事件
        collectUiEvents(viewModel)

        // 处理自助存款特定事件
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle: it is cancelled when the view drops below
            // STARTED and restarted when it returns, so no effect touches the binding after the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SelfHelpDepositEffect.ShowSuccessToast -> {
                            showSuccessMessage(effect.msg)
                        }
                        is SelfHelpDepositEffect.RenderMainAccountBalance -> {
                            renderMainBalance(
                                this@SelfHelpDepositFragment,
                                effect.balance
                            )
                        }

                        is SelfHelpDepositEffect.RenderGamePlats -> {
                            renderPlatList(
                                this@SelfHelpDepositFragment,
                                effect.list
                            )
                        }

                        is SelfHelpDepositEffect.RenderPlatBalance -> {
                            renderPlatBalance(
                                this@SelfHelpDepositFragment,
                                effect.position,
                                effect.balance,
                                effect.error,
                                effect.platCode
                            )
                        }
                        // This branch matches a single object, not a type, so no `is` check is
                        // needed; a successful one-key transfer changes every balance, so all
                        // initial data is reloaded.
                        SelfHelpDepositEffect.OnKeySuccess -> {
                            // 重新加载初始数据
                            viewModel.loadInitData()
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // 初始化场馆列表
        binding!!.selfDepositPlatRv.apply {
            // Two columns; the spacing decoration below is given the same span count of 2 so its
            // gaps line up with the grid.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingItemDecoration(
                    context,
                    2,
                    10f,
                    true,
                    10f,
                    true,
                    true
                )
            )
            // The adapter is created here, so later casts to SelfDepositPlatListAdapter in
            // updatePlatBalance, setPlatList and requestBalancesOnLayout find it once this method
            // has run.
            adapter = SelfDepositPlatListAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    onPlatItemClick(this@SelfHelpDepositFragment, adapter, view, position)
                }
            }
        }

        // 设置刷新余额按钮点击事件
        binding!!.selfDepositMainBalanceTv.setOnClickListener {
            onRefreshBalanceClick(this@SelfHelpDepositFragment, it)
        }

        // 设置一键转出按钮点击事件
        binding!!.selfDepositReturnOverBtn.setOnClickListener {
            onOneKeyTransferClick(this@SelfHelpDepositFragment, it)
        }
    }

    fun showMainBalance(balance: String) {
        // The tag keeps the raw balance string so onPlatItemClick can read it back without parsing
        // the TextView text.
        binding!!.selfDepositMainBalanceTv.tag = balance
        binding!!.selfDepositMainBalanceTv.text = balance
    }

    /**
     * 更新单个游戏平台的余额
     */
    fun updatePlatBalance(
        position: Int,
        balance: String?,
        error: String?,
        platCode: String
    ) {
        // Negative positions are dropped first, and the size check below drops positions past the
        // end of the current list.
        if (position >= 0) {
            val adapter = binding!!.selfDepositPlatRv.adapter as? SelfDepositPlatListAdapter
            if (adapter != null && position < adapter.data.size) {
                val listItem = adapter.data[position]
                // The platform code check drops a result whose position now holds another
                // platform. For example, if a balance for platCode "A" at position 3 arrives after
                // setPlatList has put "B" at position 3, nothing is updated.
                if (listItem.platCode == platCode) {
                    listItem.balance = balance
                    listItem.error = error
                    // Marks the item as finished loading whether it got a balance or an error,
                    // then redraws only that row.
                    listItem.isLoadedBal = true
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * 设置游戏平台列表数据并初始化余额加载
     */
    fun setPlatList(list: List<GamePlatBalanceInfo>) {
        val recyclerView = binding!!.selfDepositPlatRv
        val adapter = recyclerView.adapter as? SelfDepositPlatListAdapter
        adapter?.setList(list)
        // Clearing the flag lets the next layout pass request balances for the new list; without
        // it a second list would never load its balances.
        recyclerView.tag = null
        
        // 布局完成后请求各平台余额（仅执行一次，用 tag 标记）
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener({
            // Runs after each layout, so the requested positions match the items the adapter now
            // holds.
            requestBalancesOnLayout(recyclerView, this@SelfHelpDepositFragment)
        })
    }

    companion object {
        // 事件处理实现
        // 渲染平台列表
        private fun renderPlatList(
            fragment: SelfHelpDepositFragment,
            list: List<GamePlatBalanceInfo>
        ) {
            fragment.setPlatList(list)
        }

        // 渲染主账户余额
        private fun renderMainBalance(fragment: SelfHelpDepositFragment, balance: String) {
            fragment.showMainBalance(balance)
        }

        // 渲染平台余额（更新单个 item）
        private fun renderPlatBalance(
            fragment: SelfHelpDepositFragment,
            position: Int,
            balance: String?,
            error: String?,
            platCode: String
        ) {
            fragment.updatePlatBalance(position, balance, error, platCode)
        }

        // UI 事件处理
        // 处理平台列表项点击
        private fun onPlatItemClick(
            fragment: SelfHelpDepositFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val viewModel = fragment.viewModel
            // Items in this adapter are GamePlatBalanceInfo, so the cast matches the list set in
            // setPlatList.
            val bean = adapter.data[position] as GamePlatBalanceInfo
            // Discounts are looked up by the platform's deposit code; an empty result shows the
            // "no discount" message instead of opening a page.
            val platDobonusList = viewModel.getPlatDiscounts(bean.depositCode)
            if (platDobonusList.isNotEmpty()) {
                // If showMainBalance has not run yet, the tag is not a String, so "0.00" is passed
                // as the balance.
                val balance = when (val tag = fragment.binding!!.selfDepositMainBalanceTv.tag) {
                    is String -> tag
                    else -> "0.00"
                }
                // Opens the discount page on the fragment stack, passing the balance, the platform
                // name and that platform's discount list.
                fragment.pushFragment(SelfDepositDiscountFragment.newInstance(
                    balance, 
                    bean.platform, 
                    platDobonusList as ArrayList<TypeListBean>),
                    "self_deposit_discount"
                )
            } else {
                fragment.showErrorMessage("暂无优惠")
            }
        }

        // 处理刷新余额按钮点击
        private fun onRefreshBalanceClick(fragment: SelfHelpDepositFragment, view: View) {
            // Only the main account balance is refreshed here; platform balances are requested
            // only through requestBalancesOnLayout.
            fragment.viewModel.refreshMainAccountBalance()
        }

        // 处理一键转出按钮点击
        private fun onOneKeyTransferClick(fragment: SelfHelpDepositFragment, view: View) {
            // On success the view model emits OnKeySuccess, which reloads all data in initViews.
            fragment.viewModel.oneKeyTransferToMainAccount()
        }

        /**
         * The global layout listener fires on every layout pass and is never removed, so the
         * Boolean tag on the RecyclerView makes only the first pass after each new list request
         * balances. The tag stays true until setPlatList sets a new list.
         */
        private fun requestBalancesOnLayout(recyclerView: RecyclerView, fragment: SelfHelpDepositFragment) {
            val hasExecuted = recyclerView.tag as? Boolean
            // A null tag (fresh list) or false both count as not yet requested.
            if (hasExecuted != true) {
                // The flag is set before the request so later layout passes, including the ones
                // caused by notifyItemChanged in updatePlatBalance, do not request again.
                recyclerView.tag = true
                val adapter = recyclerView.adapter as? SelfDepositPlatListAdapter
                if (adapter != null) {
                    // Balances for every current item are requested at once; each result comes
                    // back as a RenderPlatBalance effect carrying its position and platform code.
                    fragment.viewModel.requestPlatBalances(adapter.data)
                }
            }
        }
    }
}
