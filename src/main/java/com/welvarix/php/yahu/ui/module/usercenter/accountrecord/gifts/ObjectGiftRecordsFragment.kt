/*
 * Shows a paged list of physical gift records in a shared list-fragment base, with a title bar
 * whose right icon opens a strategy page. The base class requests pages through loadPage, which
 * forwards to the view model. Results return through three flows collected in observeViewModel and
 * are passed to the base's setPageData, loadMoreFailed and stopRefreshing. Tapping a row opens a
 * detail fragment built by the router.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftPageContent
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.adapter.ObjectGiftListAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy.ObjectGiftStrategyFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentObjectGiftRecordsBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/records/objectGiftList;Fragment")
class ObjectGiftRecordsFragment : Hilt_ObjectGiftRecordsFragment<FragmentObjectGiftRecordsBinding>() {

    override fun getTitleType(): Int {
        return 1
    }

    override fun getCenterTitleRes(): Int {
        return R.string.real_gift
    }

    override fun isRightFunctionVisible(): Boolean {
        return true
    }

    override fun getRightIconRes(): Int {
        return R.drawable.function_icon_tip
    }

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        pushFragment(ObjectGiftStrategyFragment.create(), "object_strategy")
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and restarts with it, so no
            // UI updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission destructures into records, a Boolean named page and hasMore.
                    // When page is true, the refresh indicator also stops.
                    viewModel.listResult.collect { (records, page, hasMore) ->
                        setPageData(page, hasMore, records)
                        if (page) {
                            stopRefreshing()
                        }
                    }
                }

                launch {
                    viewModel.loadMoreFailed.collect {
                        loadMoreFailed()
                    }
                }

                launch {
                    // This separate signal stops the refresh indicator independently of listResult
                    // emissions.
                    viewModel.refreshFinished.collect { _ ->
                        stopRefreshing()
                    }
                }
            }
        }
    }

    /**
     * The adapter is typed to its own items, so it is cast to the Any-typed adapter the base
     * expects. The click listener casts each item back to ObjectGiftPageContent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return ObjectGiftListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val giftListItem = adapter.getItem(position) as ObjectGiftPageContent
                // The detail route receives the record's id, and its source as "type". The router
                // result is cast to Fragment before it is pushed.
                val detailFragment = buildPostcard("/records/objectGiftDetail;Fragment")
                    .withString("id", giftListItem.id)
                    .withString("type", giftListItem.source)
                    .navigation() as Fragment
                pushFragment(detailFragment, "objectGiftDetail")
            }
        } as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int {
        return R.layout.layout_bill_empty_view
    }

    override fun loadPage(page: Int, pageSize: Int) {
        viewModel.loadPage(page, pageSize)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Adds an inset divider between rows after the base creates the RecyclerView. The safe
        // call skips this when there is none.
        recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.line_dimen_dp_1)
                .colorResId(R.color.color_262c44)
                .marginResId(R.dimen.height_dimen_dp_70, com.lihang.R.dimen.dp_15)
                .build()
        )
    }

    /**
     * The view model is scoped to this fragment, so list state survives configuration changes but
     * not removal of the fragment.
     */
    private val viewModel by viewModels<ObjectGiftRecordsViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentObjectGiftRecordsBinding {
        return FragmentObjectGiftRecordsBinding.inflate(inflater, parent, false)
    }
}
