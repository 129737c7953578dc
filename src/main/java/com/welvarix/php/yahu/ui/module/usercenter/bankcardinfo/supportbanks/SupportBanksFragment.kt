/*
 * Shows the supported banks as a four-column grid in which title rows span the whole width. A load
 * starts in loadPage, which hands off to SupportBanksViewModel.loadSupportList. The result comes
 * back through listResult, which fills the page and stops refreshing; refreshFinished only stops
 * refreshing. Both flows are collected only while the view lifecycle is at least STARTED.
 * Load-more is off, so the list always arrives as a single page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.adapter.SupportBanksRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.SupportedBankModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSupportBanksBinding
import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/player/supportBanks;Fragment")
@AndroidEntryPoint
class SupportBanksFragment : Hilt_SupportBanksFragment<FragmentSupportBanksBinding>() {

    private val viewModel: SupportBanksViewModel by viewModels()


    override fun getTitleType() = 1

    override fun getCenterTitleRes() = R.string.support_bank

    override fun initViews() {

        collectUiEvents(viewModel = viewModel)



        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it comes back, so a stopped view gets no updates.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                launch { viewModel.listResult.collect { dataList->

                    setPageData(true,false,dataList.list)
                    stopRefreshing()
                 }}


                // This stops the indicator on its own, so refreshing also ends when this flow
                // emits without a new list.
                launch{viewModel.refreshFinished.collect {
                stopRefreshing()
                }}

            }


        }

    }


    /**
     * The base class expects an adapter typed on Any, so the cast is unchecked; the span lookup
     * below casts each item back to SupportedBankModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> = SupportBanksRvAdapter() as BaseQuickAdapter<Any, *>

    /**
     * pageIndex and pageSize are ignored, and each call asks for the full list.
     */
    override fun loadPage(pageIndex: Int, pageSize: Int) {

        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope runs on Main.immediate, so yield() lets loadPage return before
            // loadSupportList starts.
            yield()

            viewModel.loadSupportList()



        }


    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }


    @SuppressLint("WrongConstant")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        recyclerView?.apply {
           // The span count of 4 must match the 4 returned for title rows, or titles would not
           // fill a row.
           layoutManager = GridLayoutManager(context,4 )
            adapter = this@SupportBanksFragment.adapter
        }
       adapter?.let { quickAdapter ->
           // Title rows span the whole grid, bank items take one cell
           quickAdapter.setGridSpanSizeLookup { _, _, position ->
               val itemData : SupportedBankModel = quickAdapter.data[position] as SupportedBankModel
               if(itemData.isTitle) 4 else 1
           }
       }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSupportBanksBinding {
        // attachToParent is false because the fragment's container attaches the returned view
        // itself.
        return FragmentSupportBanksBinding.inflate(inflater, container, false)
    }



}
