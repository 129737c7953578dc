/*
 * Shows one appeal's details. The header is filled from the query model that arrives as the
 * "platformValue" argument. The progress list comes from the view model through the base class's
 * list handling. loadPage passes the query to the view model, listResult pushes each result into
 * the adapter, and refreshFinished only ends the refresh indicator. Load-more is turned off, so
 * the list is always one page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.adapter.AppealDetailAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressDetailModel
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressQueryModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.AppealProgressDetailFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/user/appeal/detail;Fragment")
@AndroidEntryPoint
class AppealDetailFragment :
    Hilt_AppealDetailFragment<AppealProgressDetailFragmentBinding>() {

    /**
     * Filled from the fragment arguments by the router injector. If it stays null, loadPage loads
     * nothing and the header keeps its layout text.
     */
    @Autowired(name = "platformValue")
    @JvmField
    var queryModel: AppealProgressQueryModel? = null

    private val viewModel: AppealDetailViewModel by viewModels()

    override fun getTitleMode(): Int {
        return 2
    }

    override fun getCenterTitleRes(): Int {
        return R.string.appeal_detail
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart when it
            // returns, so results are never applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission replaces the whole list as a first page with no further pages,
                    // then ends any refresh in progress.
                    viewModel.listResult.collect { result ->
                        setPageData(true, false, result.dataList)
                        stopRefreshing()
                    }
                }
                launch {
                    // Stops the refresh indicator on this signal alone, whether or not a list was
                    // emitted.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        // The cast only fits the base class's Any item type. Items are checked with is before use
        // in the click handler.
        return AppealDetailAdapter() as BaseQuickAdapter<Any, *>
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        // pageIndex and pageSize are ignored because the whole list loads in one call.
        val query = queryModel ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends once so work already queued on the main dispatcher runs before the load
            // starts.
            yield()
            viewModel.loadDetailList(query)
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        queryModel?.let { query ->
            binding?.resetWhatTv?.text = query.resetWhat
            binding?.numberTv?.text = query.appealNumber
            binding?.dateTv?.text = query.createDate
            binding?.statusTv?.text = query.statusTxt
            binding?.statusTv?.setTextColor(query.statusTxtColor)
        }
        // Acts only on clicks on the description view, and only for items flagged for customer
        // service. Those open the service-and-help page.
        adapter?.setOnItemClickListener { _, view, i ->
            if (view.id == R.id.appeal_progress_detail_desc_tv) {
                val item = adapter?.data?.get(i)
                if (item is AppealProgressDetailModel) {
                    if (item.isContactCustomerService) {
                        navigateTo("/player/serviceAndHelp")
                    }
                }
            }
        }
        binding?.copyTv?.setOnClickListener {
            onClick(it)
        }
    }

    private fun onClick(v: View) {
        if (v.id == R.id.appeal_progress_detail_copy_tv) {
            // Copies the text of numberTv, which holds the appeal number, not the copy button's
            // own text.
            UiUtils.copyToClipboard(activity, UiUtils.getViewText(binding?.numberTv))
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AppealProgressDetailFragmentBinding {
        // The view is not attached to the parent here; the fragment machinery attaches it later.
        return AppealProgressDetailFragmentBinding.inflate(inflater, parent, false)
    }
}
