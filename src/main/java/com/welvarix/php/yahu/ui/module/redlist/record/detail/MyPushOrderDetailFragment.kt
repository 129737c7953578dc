/*
 * Shows the detail page for one of the user's pushed plans, opened through a route that may carry
 * a PushOrderModel and a plan id. initViewsAndEvents sets the review-status title from the model,
 * then hands the chosen id to the view model. observeViewModel collects non-null UI states and
 * draws each one with renderPlan, and it also stops the refresh indicator when the view model
 * reports that a refresh has finished.
 */
package com.welvarix.php.yahu.ui.module.redlist.record.detail

import android.annotation.SuppressLint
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderModel
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.module.redlist.adapter.RedListMinePlanBetAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMyPushOrderDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/moment/redList/myOrderDetail;Fragment")
@AndroidEntryPoint
class MyPushOrderDetailFragment :
    Hilt_MyPushOrderDetailFragment<FragmentMyPushOrderDetailBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyPushOrderDetailBinding =
        FragmentMyPushOrderDetailBinding.inflate(inflater, container, false)

    override fun getTitleType(): Int = 1

    /**
     * Optional route argument; when present, its state picks the title and its id takes precedence
     * over planId.
     */
    @Autowired(name = "model")
    @JvmField
    var model: PushOrderModel? = null

    /**
     * Fallback id, used only when model is null; it stays 0 if the route supplies neither.
     */
    @Autowired(name = "planId")
    @JvmField
    var planId: Int = 0

    private val viewModel: MyPushOrderDetailViewModel by viewModels()

    override fun onRefreshData() {
        viewModel.refresh()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle starts collection each time the view reaches STARTED and cancels it on
        // stop, so rendering never touches a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // filterNotNull skips the empty initial state; each real state redraws the
                    // whole plan and ends any pull-to-refresh.
                    viewModel.uiState.filterNotNull().collect { state: MyPushOrderDetailUiState ->
                        renderPlan(state.model)
                        stopRefreshing()
                    }
                }
                launch {
                    // Stops the indicator even when a refresh emits no new state, which the
                    // collector above would never see.
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderPlan(plan: RedListPlanCommonModel?) {
        // Nothing is drawn for a missing plan or once the view binding is gone.
        if (plan == null) return
        val b = binding ?: return
        Glide.with(requireContext())
            .load(plan.headUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_fage)
            .into(b.ivAvatar)
        b.tvMasterName.text = plan.nickName
        // The hot icon shows only when fireIcon equals 0; any other value hides it.
        b.ivHot.visibility = if (plan.fireIcon == 0) View.VISIBLE else View.GONE
        b.tvWinningTag.visibility = if (plan.isShowStreamWinTag()) View.VISIBLE else View.GONE
        b.tvWinningTag.text = plan.lianHong.toString() + "连红"
        b.tvMasterLevel.text = plan.levelConfigIdName
        b.tvMasterLevel.visibility = if (!plan.levelConfigIdName.isNullOrEmpty()) View.VISIBLE else View.GONE
        b.tvPlanTitle.text = plan.title
        b.tvPlanTimeLeft.text = plan.createTime.toString() + "发布"
        b.tvLeagueName.text = plan.setLeagueNameWithIcon()
        b.tvMatchTime.text = plan.matchTime
        b.tvVsScore.text = plan.score
        // Status 4 hides the status text and shows the cancel tag; values other than 0, 1, 2 and 4
        // leave both views as they were.
        when (plan.eventStatus) {
            0 -> { // 待开赛
                b.tvMatchStatus.text = getString(R.string.text_not_start)
                b.tvMatchStatus.setTextColor(getColorRes(R.color.color_8a90a2))
            }

            1 -> { //进行中
                b.tvMatchStatus.text = getString(R.string.text_processing)
                b.tvMatchStatus.setTextColor(getColorRes(R.color.color_ffc964))
            }

            2 -> { //已结束
                b.tvMatchStatus.text = getString(R.string.text_match_finished)
                b.tvMatchStatus.setTextColor(getColorRes(R.color.color_ee504c))
            }

            4 -> {
                b.tvMatchStatus.visibility = View.GONE
                b.ivMatchCancelTag.visibility = View.VISIBLE
            }
        }
        b.sdvHomeTeamLogo.setImageURI(plan.homeLogoUrl)
        b.tvHomeTeam.text = plan.homeTeamName
        b.sdvAwayTeamLogo.setImageURI(plan.awayLogoUrl)
        b.tvAwayTeam.text = plan.awayTeamName ?: ""
        // A fresh adapter is built on every render, and the cancelled-or-finished flag is fixed in
        // its constructor.
        b.rvBets.adapter =
            RedListMinePlanBetAdapter(plan.isMatchCancelOrFinished()).apply {
                setList(plan.betItemsList)
            }
        b.tvPlanPrice.text = plan.price.toString() + "积分"
        b.tvPlanAnalyseContent.text = plan.pushOrderContent
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Title mapping: "0" is editing, "2" passed, "3" refused, and any other state is shown as
        // checking; the refusal reason is visible only for "3".
        model?.let {
            mCenterTitleTv?.setText(
                when (it.state) {
                    "0" -> R.string.status_editing
                    "2" -> R.string.status_passed
                    "3" -> R.string.status_refused
                    else -> R.string.status_checking
                }
            )
            binding?.tvRefuseReason?.let { remarkTv ->
                remarkTv.visibility = if (it.state == "3") View.VISIBLE else View.GONE
                remarkTv.text = it.remarks
            }
        } ?: run {
            // Without a model the page is treated as passed, and no refusal reason is shown.
            mCenterTitleTv?.setText(R.string.status_passed)
            binding?.tvRefuseReason?.visibility = View.GONE
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // yield suspends once, so bindPlanId runs after the current main-thread work finishes
            // rather than inside this call.
            yield()
            // Example: with no model and planId 42, id 42 is bound; with neither argument, 0 is
            // bound.
            val id = model?.id ?: planId
            viewModel.bindPlanId(id)
        }
    }
}
