/*
 * Shows the user's push order records as a paged list backed by MyPushOrderRecordViewModel. Page
 * requests go to the view model, and its list results, load-more failures and refresh-finished
 * signals are collected while the view is started and passed to the inherited paging helpers.
 * Tapping a row opens a detail route carrying the selected PushOrderModel.
 */
package com.welvarix.php.yahu.ui.module.redlist.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.MyPushOrderRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPushOrderRecordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyPushOrderRecordFragment : Hilt_MyPushOrderRecordFragment<FragmentPushOrderRecordBinding>() {
    /**
     * The view model is scoped to this fragment, and the getter below creates it on first use.
     */
    private val viewModelLazy: Lazy<MyPushOrderRecordViewModel> = viewModels()
    private val viewModel get() = viewModelLazy.value

    companion object {
        fun newInstance(): MyPushOrderRecordFragment {
            // An empty Bundle is attached, so arguments is non-null even though no values are
            // passed.
            val args = Bundle()
            val fragment = MyPushOrderRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // Declared outside repeatOnLifecycle, so it survives each stop and restart of the
        // collectors; the identity check below uses it to skip the same result object if it is
        // emitted again after a restart.
        var lastDeliveredResult: Any? = null
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view drops below STARTED and relaunched
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null values, such as before any load, are skipped, as is a result this view
                    // has already shown.
                    viewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastDeliveredResult) return@collect
                        lastDeliveredResult = result
                        loadPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends the refresh indicator; appended pages
                        // leave it alone.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    viewModel.loadMoreFailed.collect {
                        onLoadMoreFailed()
                    }
                }
                launch {
                    // Ends the refresh even when no list result arrives.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPushOrderRecordBinding {
        return FragmentPushOrderRecordBinding.inflate(inflater, container, false)
    }

    /**
     * The cast lets this adapter fill the Any-typed slot; the click handler relies on every item
     * being a PushOrderModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return MyPushOrderRvAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val model = adapter.getItem(position) as PushOrderModel
                // The model is passed under the key "model" to the detail route.
                buildPostcard("/moment/redList/myOrderDetail").withSerializable("model", model).navigation()
            }
        } as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewId(): Int {
        return R.layout.layout_moment_empty
    }
}
