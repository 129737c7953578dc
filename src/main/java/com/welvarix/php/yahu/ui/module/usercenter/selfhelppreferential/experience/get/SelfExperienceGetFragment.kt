/*
 * Shows a two-column grid of game platforms where the user picks one and commits an
 * experience-fund transfer to it. The view model loads pages, and its list, refresh, per-item
 * balance and result-effect flows are collected while the view is started; they drive the adapter
 * and navigation. The adapter's click listener stores the tapped item in selectedPlat, and the
 * commit button reads it, so a commit needs a prior tap. A success or failure effect opens a
 * result page and then leaves this screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get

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
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpExperienceGetFrgBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/experienceGet;Fragment")
class SelfExperienceGetFragment : Hilt_SelfExperienceGetFragment<SelfHelpExperienceGetFrgBinding>() {
    private val viewModel by viewModels<SelfExperienceGetViewModel>()
    private var selectedPlat: GamePlatBalanceInfo? = null

    override fun getCenterTitleRes(): Int = R.string.self_ti_yan_jin

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        this.collectUiEvents(viewModel)

        // Collectors are tied to viewLifecycleOwner with repeatOnLifecycle(STARTED), so they stop
        // when the view stops and restart when it is started again. Each flow gets its own launch
        // because collect suspends and would otherwise block the flows after it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.listResult.collect { result ->
                        setPageData(result.isFirstPage, result.hasMoreData, result.items)
                        // Only a first-page result ends the refresh indicator here;
                        // refreshFinished below can also end it.
                        if (result.isFirstPage) {
                            stopRefreshing()
                        }
                    }
                }
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
                launch {
                    viewModel.balanceUpdates.collect { update ->
                        applyBalanceUpdate(update)
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is ExperienceGetEffect.GetExperienceSuccess ->
                                navigateToSuccessPage(effect.balance, effect.plat)

                            is ExperienceGetEffect.GetExperienceFail ->
                                navigateToFailPage(effect.msg)
                        }
                    }
                }
            }
        }
    }

    private fun applyBalanceUpdate(update: ExperienceGetBalanceUpdate) {
        // Returns without effect when the binding is gone or the adapter is not a
        // PlatSelectRvAdapter.
        val platAdapter = binding?.commonPagingRv?.adapter as? PlatSelectRvAdapter ?: return
        val item = platAdapter.data.getOrNull(update.position) ?: return
        // Drops stale updates: if the list reloaded and position 3 now holds another platform, the
        // mismatched platCode stops one platform's balance from being written onto a different
        // row.
        if (item.platCode != update.platCode) {
            return
        }
        item.balance = update.balance
        item.error = update.error
        // The item is changed in place, so only that row is redrawn.
        platAdapter.notifyItemChanged(update.position)
    }

    /**
     * The cast is unchecked because the element type is erased; the click handler casts items back
     * to GamePlatBalanceInfo, so the list must hold only that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return PlatSelectRvAdapter().also { adapter ->
            adapter.setOnItemClickListener { baseAdapter, _, position ->
                selectedPlat = baseAdapter.data[position] as GamePlatBalanceInfo
                // selectedPlat holds the item object rather than the position and is not cleared
                // anywhere here when pages reload.
                adapter.updateSelectedPosition(position)
            }
        } as BaseQuickAdapter<Any, *>
    }

    override fun getEmptyViewResId(): Int = R.layout.layout_common_empty_view

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewModel.loadPage(pageIndex, pageSize)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SelfHelpExperienceGetFrgBinding {
        return SelfHelpExperienceGetFrgBinding.inflate(inflater, container, false)
    }

    override fun isLoadMoreEnabled(): Boolean = false

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The decoration's column count of 2 matches the GridLayoutManager span set after
        // super.setupRecyclerView.
        recyclerView?.addItemDecoration(GridSpacingItemDecoration(context, 2, 10F, true, 10F, true, true))
        super.setupRecyclerView(savedInstanceState)
        recyclerView?.layoutManager = GridLayoutManager(context, 2)

        binding?.selfExperienceCommitBtn?.setOnClickListener {
            val selected = selectedPlat
            // Without a prior tap, an error is shown and nothing is sent to the view model.
            if (selected == null) {
                showErrorMessage("请选择需要转入的游戏平台")
                return@setOnClickListener
            }
            viewModel.commitExperience(selected)
        }
    }

    private fun navigateToFailPage(msg: String) {
        buildPostcard("/preferential/getFail")
            .withString("msg", msg)
            .withInt("type", 1)
            .navigation()
        // Failure finishes the host activity, while success calls onBackClick; both routes are
        // started before leaving.
        this.finishActivitySafely()
    }

    private fun navigateToSuccessPage(balance: String, plat: String) {
        buildPostcard("/preferential/getSuc")
            .withString("balance", balance)
            .withString("plat", plat)
            .withString("resultTitle", "体验金转入成功")
            .withString("discount", "")
            .withInt("type", 1)
            .navigation()
        this.onBackClick()
    }
}
