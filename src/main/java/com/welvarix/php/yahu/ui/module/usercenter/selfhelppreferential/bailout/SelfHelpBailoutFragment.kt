/*
 * Shows a paged list of bailout records with a running total and lets the user claim records
 * either one at a time or all at once, into a platform picked from a dialog. The view model's
 * flows drive the screen: listResult fills the page and total, loadMoreFailed and refreshFinished
 * end the loading states, and effects build the platform dialog, mark a record claimed or open the
 * success screen. The dialog exists only after a ShowPlatList effect arrives, so until then
 * platSelectDialog is null and claim taps show nothing. A tap sets selectedPno and oneKeyMode, and
 * the dialog's listener reads both to choose which view model call to make.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.GamePlatMapper
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpBailoutFragmentBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/selfHelp/bailout;Fragment")
class SelfHelpBailoutFragment : Hilt_SelfHelpBailoutFragment<SelfHelpBailoutFragmentBinding>()
{
    private val viewModel by viewModels<SelfHelpBailoutViewModel>()

    /**
     * Holds the pno of the row whose claim button was last tapped. It is read only in single-claim
     * mode and is not cleared after a claim.
     */
    private var selectedPno: String? = null
    // true: the platform picked in the dialog is used for a one-key claim of all listed records
    private var oneKeyMode = false
    private var platSelectDialog: PlatSelectDialog? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SelfHelpBailoutFragmentBinding =
        SelfHelpBailoutFragmentBinding.inflate(inflater, container, false)

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.self_help_jiu_yuan_jin

    override fun isRightFunctionVisible(): Boolean = true

    override fun getRightIconRes(): Int = R.drawable.function_icon_tip2

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        // Opens the shared description page, with a help URL built from the cached API domain.
        buildPostcard("/commonDescription/commonDescription")
            .withInt("type", 2)
            .withInt("titleBarText", R.string.vip_direction)
            .withString(
                "url",
                GlobalCache.getInstance().getApiDomain() + "mobile/discount/view/helpMobile.jsp"
            )
            .navigation()
    }

    override fun observeViewModel()
    {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // The collectors below run only while the view is at least STARTED. They are cancelled on
        // stop and started again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.listResult.collect { result ->
                        showTotalText(result.totalReceived)
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends pull-to-refresh; results from load-more
                        // pages leave it as is.
                        if (result.isFirstPage) stopRefreshing()
                    }
                }

                launch {
                    viewModel.loadMoreFailed.collect { loadMoreFailed() }
                }

                launch {
                    viewModel.refreshFinished.collect { stopRefreshing() }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is SelfHelpBailoutEffect.ShowPlatList -> showPlatSelectDialog(effect.list)
                            is SelfHelpBailoutEffect.NotifyItemByPno -> markItemClaimed(effect.pno)
                            is SelfHelpBailoutEffect.OnGetSuccess -> navigateToSuccess(effect.balance, effect.plat)
                        }
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<Any, *> =
        SelfHelpBailoutAdapter().apply {
            setOnItemChildClickListener { ad, view, position ->
                val data = ad.data[position] as BailoutRecordResponse.PageContentsBean
                // Only rows with status "0" open the dialog. markItemClaimed sets status to "1",
                // so a claimed row stops responding to taps.
                if (view.id == R.id.item_click_btn && data.status == "0") {
                    GLogger.logDebug("aaa.status===" + data.status)
                    selectedPno = data.pno
                    oneKeyMode = false
                    // Shows whichever dialog showPlatSelectDialog stored last. If no ShowPlatList
                    // effect has arrived yet, nothing is shown.
                    platSelectDialog?.show(childFragmentManager, "bailoutFrg")
                }
            }
        } as BaseQuickAdapter<Any, *>

    override fun getEmptyViewResId(): Int = R.layout.layout_common_empty_view

    override fun loadPage(page: Int, pageSize: Int) {
        viewModel.loadPage(page, pageSize)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            val dividerItemDecoration = HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dp_half)
                .colorResId(R.color.common_divide_color)
                .marginResId(R.dimen.dp_10, R.dimen.dp_10)
                .build()
            addItemDecoration(dividerItemDecoration)
        }

        binding!!.bailoutReceiveRecordTv.setOnClickListener {
            pushFragmentByPath(
                "/preferential/selfHelp/bailoutRecord",
                "bailout_record"
            )
        }

        // Neither button sets selectedPno here, so one-key mode relies only on the rows currently
        // loaded in the adapter.
        binding!!.bailoutCommitBtn.setOnClickListener {
            // The platform picked in the dialog then claims every listed record.
            oneKeyMode = true
            platSelectDialog?.show(childFragmentManager, "bailoutFrg")
        }
    }

    override fun onRefreshData() {
        // Without a recycler view the refresh is skipped, and page keeps its old value.
        if (recyclerView != null) {
            // Resetting page to 1 lets later load-more requests continue from the first page
            // again.
            page = 1
            loadPage(1, BaseFragment.PAGE_SIZE)
        }
    }

    private fun showTotalText(totalReceived: String) {
        binding!!.bailoutTotalReceivedBalanceTv.text =
            "累计领取救援金：$totalReceived"
    }

    private fun markItemClaimed(pno: String?) {
        (adapter?.data as List<BailoutRecordResponse.PageContentsBean>?)?.forEachIndexed { index, item ->
            if (TextUtils.equals(item.pno, pno)) {
                item.status = "1"
                adapter?.notifyItemChanged(index)
            }
        }
    }

    private fun oneKeyClaim(platform: String) {
        val data = adapter?.data
        if (data != null) {
            // filterIsInstance drops any adapter item of another type. Status is not checked, so
            // rows already claimed are passed along too.
            val codes = GamePlatMapper.joinPnos(data.filterIsInstance<BailoutRecordResponse.PageContentsBean>())
            viewModel.oneKeyGet(codes, platform)
        }
    }

    private fun navigateToSuccess(balance: String?, plat: String?) {
        buildPostcard("/preferential/getSuc")
            .withString("balance", balance)
            .withString("plat", plat)
            .withString("resultTitle", "领取成功")
            .withString("discount", "")
            .withInt("type", 0)
            .navigation()
    }

    private fun showPlatSelectDialog(list: ArrayList<GamePlatBalanceInfo>) {
        // Each ShowPlatList effect replaces the earlier dialog with a new one built from the fresh
        // balance list.
        val dialog = PlatSelectDialog.newInstance(list)
        dialog.setOnPlatSelectedListener { info ->
            if (oneKeyMode) {
                oneKeyClaim(info.platCode)
            } else {
                // If no row has been tapped yet, selectedPno is null and a pick made in
                // single-claim mode is ignored.
                selectedPno?.let { viewModel.claimButtonClick(it, info.platCode) }
            }
        }
        platSelectDialog = dialog
    }
}
