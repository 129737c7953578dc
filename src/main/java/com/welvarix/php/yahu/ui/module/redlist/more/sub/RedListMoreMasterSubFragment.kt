/*
 * Shows one tab of a paged list of RedListMasterInfo rows, chosen by the "index" argument; tab 0
 * behaves differently from all other tabs. Page requests go to the view model, and its list
 * results, load-more failures, refresh completions and effects are collected while the view is at
 * least STARTED. A tap on the follow button calls followDone. The effects it emits are applied to
 * adapter rows by updateItem, addOrMarkFollowed and markUnfollowed. After a follow change, other
 * pages are notified with a 500 ms delay.
 */
package com.welvarix.php.yahu.ui.module.redlist.more.sub

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo
import com.welvarix.php.yahu.ui.module.redlist.adapter.RedListMoreMasterAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedListMoreMasterBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RedListMoreMasterSubFragment : Hilt_RedListMoreMasterSubFragment<FragmentRedListMoreMasterBinding>(){


    private val viewModel by viewModels<RedListMoreMasterSubViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRedListMoreMasterBinding = FragmentRedListMoreMasterBinding.inflate(inflater, container, false)

   companion object {
        // The tab number is stored under the "index" key, which getIndex reads back.
        fun newInstance(index: Int): RedListMoreMasterSubFragment {
            val fragment = RedListMoreMasterSubFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun getIndex(): Int {
        // If no arguments were set, the fragment acts as tab 0.
        return arguments?.getInt("index") ?: 0
    }

    override fun initPaging() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // This is declared outside repeatOnLifecycle so that it survives stop/start cycles. If
            // collection restarts and the same result object is emitted again, the identity check
            // skips reapplying that page.
            var lastAppliedResult: Any? = null
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.filterNotNull().collect { result ->
                        if (result === lastAppliedResult) return@collect
                        lastAppliedResult = result
                        loadPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // A first-page result also ends any pull-to-refresh in progress.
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
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is RedListMoreMasterSubEffect.FollowSuccess -> {
                                updateItem(effect.pos, effect.model)
                            }
                            is RedListMoreMasterSubEffect.AddToFollowList -> {
                                addOrMarkFollowed(effect.model)
                            }
                            is RedListMoreMasterSubEffect.RefreshUnFollow -> {
                                markUnfollowed(effect.id)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        // Page requests always carry this fragment's tab number along with the paging values.
        viewModel.loadPage(getIndex(), pageIndex, pageSize)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(pos:Int, model: RedListMasterInfo) {
        val masterAdapter = adapter as? RedListMoreMasterAdapter
        
        // In tab 0 the row is found and removed by id, so pos is not used. The delayed
        // notification then passes false.
        if (getIndex() == 0) {
            val current = masterAdapter?.data?.indexOfFirst { it.id == model.id } ?: -1
            if (current >= 0) {
                masterAdapter?.removeAt(current)
            }
            // 延迟通知其他页面
            binding?.root?.postDelayed({
                viewModel.notifyMasterFollowChanged(model.id, false, model)
            }, 500)
        } else {
            // In other tabs the row at pos is refreshed with the model as payload. Other pages are
            // notified (with true) only when the model's follow is 1.
            masterAdapter?.notifyItemChanged(pos, model)
            if (model.follow == 1) {
                // 延迟通知其他页面
                binding?.root?.postDelayed({
                    viewModel.notifyMasterFollowChanged(model.id, true, model)
                }, 500)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun addOrMarkFollowed(model: RedListMasterInfo) {

        // Only tab 0 reacts to this effect; other tabs ignore it.
        if (getIndex() == 0) {
            val masterAdapter = adapter as? RedListMoreMasterAdapter

            val exists = masterAdapter?.data?.find { it.id == model.id }
            // An id not in the list appends the model. An id already present sets that row's
            // follow to 1 and redraws the whole list.
            if (exists == null) {
                // 列表中没有则追加
                masterAdapter?.addData(model)
            } else {
                exists.follow = 1
                masterAdapter?.notifyDataSetChanged()
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun markUnfollowed(id: Int) {

        val masterAdapter = adapter as? RedListMoreMasterAdapter

        // The method returns quietly if the adapter is not a RedListMoreMasterAdapter or no row
        // has this id.
        val data = masterAdapter?.data?.find { it.id == id } ?: return

        // indexOf finds the row's position so that only that row is redrawn.
        val index = masterAdapter.data.indexOf(data)

        data.follow = 0
        // 只刷新变化的item，避免闪烁
        masterAdapter.notifyItemChanged(index, data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any,*> {
        // The adapter is told whether this is tab 0.
        val masterAdapter = RedListMoreMasterAdapter(getIndex() == 0)
        masterAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RedListMasterInfo
            when (view.id) {
                R.id.tv_follow -> {
                    // A follow value of 2 ignores the tap. A value of 0 sends action true, and any
                    // other value (for example 1) sends false.
                    if (item.follow != 2){
                        val action = item.follow == 0
                        // The position is passed along so FollowSuccess can update this exact row.
                        viewModel.followDone(action, position, item)
                    }
                }
                R.id.item_iv ->{
                    // Tapping the image opens "/moment/minePage" with the user name, the id as a
                    // string and isShowPlanPage set to true.
                    buildPostcard("/moment/minePage")
                        .withString("userName",item.userName)
                        .withString("userId", item.id.toString())
                        .withBoolean("isShowPlanPage",true)
                        .navigation()
                }
            }
        }
        // The base class expects BaseQuickAdapter<Any, *>, so the typed adapter is cast unchecked.
        return masterAdapter as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewId(): Int {
        return R.layout.layout_moment_empty
    }


    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // Only tabs other than 0 get the divider decoration between rows.
        if (getIndex() != 0){
            recyclerView?.addItemDecoration(HorizontalDividerItemDecoration
                .Builder(context)
                .sizeResId(R.dimen.dp_1)
                .marginResId(R.dimen.dp_85,R.dimen.dp_30)
                .colorResId(R.color.color_262c44)
                .build())
        }
    }

}
