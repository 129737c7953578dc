/*
 * Shows a paged list of appeal records on a list screen that the Hilt-generated superclass
 * provides. The base class calls loadPage, and the view model fetches that page. Each page comes
 * back through listResult, goes to setPageData, and stops the refresh indicator. refreshFinished
 * stops the indicator without delivering any data. Tapping a row opens the detail screen for that
 * row's model.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.adapter.AppealRecordAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.model.AppealProgressQueryModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.AppealListFrgBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/accountSettings/appealProgressQuery;Fragment")
@AndroidEntryPoint
class AppealRecordFragment: Hilt_AppealRecordFragment<AppealListFrgBinding>() {
    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.appeal
    }

    /**
     * Only pageIndex goes to the view model.
     */
    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // yield() suspends once, so the caller of loadPage returns before the
            // appeal list load starts.
            yield()
            viewModel.loadAppealList(pageIndex)
        }
    }

    /**
     * viewModels scopes the view model to this fragment, so its list state outlives view
     * recreation.
     */
    private val viewModel by viewModels<AppealListViewModel>()

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AppealListFrgBinding {
        return AppealListFrgBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
            // start, so page data never reaches a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.collect {
                        // isFirstPage lets the base class choose between replacing the list and
                        // appending, and hasMore decides whether load-more stays active.
                        setPageData(it.isFirstPage, it.hasMore, it.items)
                        stopRefreshing()
                    }
                }
                launch {
                    // This second stream can end the refresh indicator even when no page result is
                    // emitted.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    /**
     * The unchecked cast means the adapter must hold only AppealProgressQueryModel items, or the
     * cast in the click handler throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return AppealRecordAdapter().apply {
            // The tapped row's model is sent to the detail screen under the key "platformValue".
            setOnItemClickListener { adapter, _, position ->
                val fragment = buildPostcard("/user/appeal/detail;Fragment")
                    .withParcelable("platformValue", adapter.data[position] as AppealProgressQueryModel)
                    .navigation() as Fragment
                pushFragment(fragment, "appealProgressDetail")
            }
        } as BaseQuickAdapter<Any, *>
    }

    /**
     * This layout is shown when the list has no items.
     */
    override fun getEmptyViewResId(): Int {
        return R.layout.layout_common_empty_view
    }
}
