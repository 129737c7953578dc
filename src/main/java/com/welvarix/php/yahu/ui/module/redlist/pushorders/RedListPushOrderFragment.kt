/*
 * Lets the user compose and publish a push-order plan from a title, bets picked in a dialog, an
 * analysis text and a selling price chosen from route-supplied points. The routed centerX and
 * centerY give the origin for the circular show on entry and the circular hide on back. The
 * selected bets live only in the rvPlans adapter's data, which the picker dialog, the reset button
 * and the confirm button all read or replace. Confirm checks the fields in a fixed order and maps
 * at most one bet per play slot into a RedListPushOrderRequest. It then shows a loading dialog
 * tagged "publishing_plan" and hands the request to the view model, whose effects later hide that
 * dialog and, on success, leave the page.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.extension.android.animations.circularHide
import com.norvonor.runtime.extension.android.animations.circularShow
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.runtime.widget.loading.LoadingDialog
import com.blankj.utilcode.util.NumberUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPushOrderRequest
import com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectedPlanDialogFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendedBet
import com.welvarix.sport.sdk.core.toast
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedListPushOrderBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/moment/red/list/push/order;Fragment")
class RedListPushOrderFragment :
    Hilt_RedListPushOrderFragment<FragmentRedListPushOrderBinding>() {

    override fun getTitleMode(): Int = 3
    override fun getCenterTitleRes(): Int = R.string.push_order_title
    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentRedListPushOrderBinding =
        FragmentRedListPushOrderBinding.inflate(inflater, parent, false)

    /**
     * Price options injected by the router; each string becomes one Items in the price grid, with
     * the first one pre-checked, and a null list leaves the grid without models.
     */
    @JvmField
    @Autowired(name = "points")
    var points: ArrayList<String>? = null

    /**
     * Origin of the circular reveal and hide together with centerY; it stays 0 when the route does
     * not supply it.
     */
    @JvmField
    @Autowired(name = "centerX")
    var centerX: Int = 0

    @JvmField
    @Autowired(name = "centerY")
    var centerY: Int = 0

    private val viewModel: RedListPushOrderViewModel by viewModels()

    override fun shouldInterceptBackPress(): Boolean {
        return true
    }

    override fun onCustomBackClick(btnBack: View?) {
        onBackPressed()
    }

    /**
     * Generic UI events are collected first, then the effects flow, whose collection is cancelled
     * whenever the view drops below STARTED and restarted when it returns.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        // The publishing dialog is dismissed before onBackPressed so it is already
                        // gone when the page starts hiding or finishes.
                        RedListPushOrderEffect.PushSuccess -> {
                            hideLoadingDialog("publishing_plan")
                            onBackPressed()
                        }

                        RedListPushOrderEffect.HidePublishingLoading -> {
                            hideLoadingDialog("publishing_plan")
                        }
                    }
                }
            }
        }
    }

    /**
     * Any generic hide-loading request also closes the publishing dialog, because both use the
     * same tag.
     */
    override fun hideLoading() {
        hideLoadingDialog("publishing_plan")
    }

    /**
     * 当前Fragment的返回处理
     */
    override fun onBackPressed(): Boolean {
        // When binding is null nothing happens, yet true is still returned, so the back event
        // counts as consumed in every case.
        binding?.let { binding ->
            if (binding.ctlRoot.circularHide(centerX, centerY, activity)) {
                //circularHide正在执行，自处理Back事件
            } else {
                //没有执行circularHide，关闭页面
                finishActivity()
            }
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Posting defers the reveal to a later message, so circularShow runs after the current
        // setup work has finished.
        activity?.window?.decorView?.post {
            scrollToCenter()
        }
        // The callback is tied to the view lifecycle, so it goes away with the view; system back
        // and the title back button both reach the same onBackPressed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })

        binding?.apply {
            tvPlanChoose.throttleClick {
                showSelectOrderDialog(this)
            }
            // This adapter is the single store of selected bets, which updateBets, reset and
            // confirm read through casts.
            rvPlans.adapter = SelectedBetOrderAdapter()
            //region 卖价选择
            val arr = points?.mapIndexed { index, point ->
                Items(point).apply {
                    // Only index 0 starts checked; with an empty points list nothing is checked,
                    // and confirm then shows the select-price toast.
                    isChecked.set(index == 0)
                }
            }
            rvSellPrice.grid(3)
                .dividerSpace(10, true, DividerOrientation.GRID)
                .setup {
                    addType<Items>(R.layout.item_push_order_price)
                    // Keeps the grid single-select. With three prices and index 0 checked, tapping
                    // index 2 unchecks 0 and checks 2, while tapping the checked item changes
                    // nothing.
                    onFastClick(R.id.tv) {
                        val item = getModel<Items>()
                        if (item.isChecked.get())
                            return@onFastClick
                        val selectedIndex = models?.filterIsInstance<Items>()
                            ?.find { it.isChecked.get() }
                        selectedIndex?.isChecked?.set(false)
                        item.isChecked.set(true)
                    }
                }
                .models = arr

            //endregion

            btnResetAll.throttleClick {
                // Returns every field to its initial state, including the adapter list and the
                // first price being checked again.
                etPlanTitle.setText("")
                tvPlanLeagueName.text = ""
                tvPlanChoose.text = getString(R.string.text_click_to_choose)
                (rvPlans.adapter as? SelectedBetOrderAdapter)?.setList(ArrayList())
                etPlanAnalyse.setText("")
                rvSellPrice.bindingAdapter.models?.filterIsInstance<Items>()
                    ?.forEachIndexed { index, item -> item.isChecked.set(index == 0) }
            }
            // The checks run in a fixed order: empty title, short title, no league name, empty
            // analysis, no selected orders, no checked price; the first failing check shows its
            // toast and stops the push.
            btnConfirmPush.throttleClick(1000) {
                val title = etPlanTitle.text.toString()
                if (title.isEmpty()) {
                    getString(R.string.plan_title_hint).toast()
                    return@throttleClick
                }
                // Length is measured before sanitizeText, so a raw title such as "abcde!" passes
                // with 6 characters but is sent as "abcde".
                if (title.length < 6) {
                    getString(R.string.plan_title_min_length).toast()
                    return@throttleClick
                }
                // tvPlanLeagueName only gets text from updateBets, so this verifies that a plan was
                // chosen.
                if (tvPlanLeagueName.text?.isNotEmpty() != true) {
                    getString(R.string.please_choose_push_plan).toast()
                    return@throttleClick
                }
                val analyse = etPlanAnalyse.text.toString()
                if (analyse.isEmpty()) {
                    getString(R.string.text_input_analyse_content).toast()
                    return@throttleClick
                }
                val selectedOrders =
                    (rvPlans.adapter as SelectedBetOrderAdapter).data
                if (selectedOrders.isEmpty()) {
                    getString(R.string.please_choose_push_plan).toast()
                    return@throttleClick
                }
                val priceRate = rvSellPrice.bindingAdapter.models?.filterIsInstance<Items>()
                    ?.find { it.isChecked.get() }
                if (priceRate == null) {
                    getString(R.string.text_select_selling_price).toast()
                    return@throttleClick
                }
                val rate = priceRate.price

                // 让球与让分共用一个玩法位
                val requiredTypes = listOf("全场让球", "全场让分")
                // The first selected bet supplies every match-level field of the request, such as
                // teams, competition, event and start time.
                val mainInfo = selectedOrders.first()
                // 每种玩法只取第一条，取出后从列表中移除
                val combinedMutableList = selectedOrders.toMutableList()
                val independentWinOrder =
                    combinedMutableList.firstOrNull { it.handicapTitle == "全场独赢" }
                independentWinOrder?.let { combinedMutableList.remove(it) }
                val instructionsWithLine =
                    combinedMutableList.find { it.handicapTitle in requiredTypes }
                instructionsWithLine?.let { combinedMutableList.remove(it) }
                val instructionsWithSize = combinedMutableList.find { it.handicapTitle == "全场大小" }
                instructionsWithSize?.let { combinedMutableList.remove(it) }

                // Participant identifier "1" fills visitingTeam and "2" fills hostTeam; a missing
                // participant yields an empty name.
                val visitingTeam =
                    mainInfo.participants.find { it.participantIdentifier == "1" }?.name.orEmpty()
                val hostTeam =
                    mainInfo.participants.find { it.participantIdentifier == "2" }?.name.orEmpty()
                var totalAmount = 0.0

                // 映射到实体类
                val request = RedListPushOrderRequest(
                    title = title.sanitizeText(),
                    competitionName = mainInfo.competitionName,
                    eventId = mainInfo.eventId,
                    competitionId = mainInfo.competitionId,
                    announceDetail = analyse,
                    pushPrice = rate,
                    isBasketBall = if (mainInfo.sportId == 1) "0" else "1",
                    matchTime = (mainInfo.matchStartTime),
                    visitingTeam = visitingTeam,
                    hostTeam = hostTeam
                )

                // 分玩法注入详细数据
                var optionStringBuilder = ""
                // Case A: 独赢
                independentWinOrder?.let { wOrder ->
                    request.winAloneType = request.generateHomeAwayTieType(
                        wOrder.betOption,
                        visitingTeam,
                        hostTeam
                    )
                    // Copies the stake, payout, odds, market id and option id into the win-alone
                    // fields, and the stake is added to the total.
                    request.winAloneBetAmount = wOrder.stakeAmount
                    request.winAloneCanWinAmount = wOrder.potentialPayout
                    request.winAlonePriceRate = wOrder.odds
                    request.winAloneHandicapId = wOrder.marketId
                    request.winAloneBetItemsId = wOrder.betOptionId
                    totalAmount += wOrder.stakeAmount.toDouble()
                    // Each entry has the form title:option_stake. The first two slots append a
                    // trailing space and the size slot does not, so win plus size gives "W:o_10
                    // S:o_20", while win alone keeps its trailing space.
                    optionStringBuilder += "${wOrder.handicapTitle}:${wOrder.betOption}_${wOrder.stakeAmount} "
                }

                // Case B: 让球 / 让分
                instructionsWithLine?.let { lOrder ->
                    request.letBallType = request.generateHomeAwayTieType(
                        lOrder.betOption,
                        visitingTeam,
                        hostTeam
                    )
                    // Mirrors the win-alone mapping for whichever line-type order was found.
                    request.letBallBetAmount = lOrder.stakeAmount
                    request.letBallCanWinAmount = lOrder.potentialPayout
                    request.letBallPriceRate = lOrder.odds
                    request.letBallHandicapId = lOrder.marketId
                    request.letBallBetItemsId = lOrder.betOptionId
                    totalAmount += lOrder.stakeAmount.toDouble()
                    optionStringBuilder += "${lOrder.handicapTitle}:${lOrder.betOption}_${lOrder.stakeAmount} "
                }

                // Case C: 大小
                instructionsWithSize?.let { sOrder ->
                    request.sizeType = request.generateHomeAwayTieType(
                        sOrder.betOption,
                        visitingTeam,
                        hostTeam
                    )
                    // Mirrors the same mapping for the size order.
                    request.sizeBetAmount = sOrder.stakeAmount
                    request.sizeCanWinAmount = sOrder.potentialPayout
                    request.sizePriceRate = sOrder.odds
                    request.sizeHandicapId = sOrder.marketId
                    request.sizeBetItemsId = sOrder.betOptionId
                    totalAmount += sOrder.stakeAmount.toDouble()
                    optionStringBuilder += "${sOrder.handicapTitle}:${sOrder.betOption}_${sOrder.stakeAmount}"
                }
                request.pushOrderOption = optionStringBuilder
                // The summed stakes are formatted to two decimals, so stakes of 10 and 20.5 give
                // "30.50".
                request.totalBetAmount = NumberUtils.format(totalAmount, 2)
                // The dialog is skipped when the fragment is detached or its state is already
                // saved, but the request is still sent in both cases.
                if (isAdded && !isStateSaved) {
                    activity?.runOnUiThread{
                        showLoadingDialog(tag = "publishing_plan")?.loadingDialogType =
                            LoadingDialog.LOADING_DIALOG_TYPE.PUBLISHING
                    }
                }
                // The outcome comes back only through effects: PushSuccess or
                // HidePublishingLoading.
                viewModel.handlePushPlan(request)
            }
        }
    }

    private fun showSelectOrderDialog(view: View) {
        // The current selection is handed to the dialog, and its result goes back through
        // updateBets.
        val currentSelected =
            (binding?.rvPlans?.adapter as? SelectedBetOrderAdapter)?.data
        showDialog(PushOrdersSelectedPlanDialogFragment.newInstance(currentSelected) {
            updateBets(it)
        }, "select_order_dialog")
    }

    private fun scrollToCenter() {
        binding?.ctlRoot?.circularShow(centerX, centerY)
    }

    /**
     * 去掉首尾空白、末尾换行及末尾的标点符号
     */
    private fun String.sanitizeText(): String {
        val trimmed = trim()
        // Removes runs of line breaks followed only by whitespace up to the end of the trimmed
        // text.
        val withoutTrailingLineBreaks = Regex("[\\n\\r]+(?=\\s*$)").replace(trimmed, "")
        // Removes a trailing run of characters that are neither \w nor whitespace, and \w here
        // covers only ASCII letters, digits and underscore. For example, "Great tip!!" becomes
        // "Great tip".
        return Regex("[^\\w\\s]+$").replace(withoutTrailingLineBreaks, "")
    }

    /**
     * 统一更新选中的玩法状态
     * @param list 来自 Dialog 的选中结果
     */
    private fun updateBets(list: List<ExpertRecommendedBet>) {
        // An empty result is ignored, so the earlier selection and league name stay in place.
        if (list.isEmpty()) return
        binding?.apply {
            // 1. 同步赛事标题 (以第一个选中玩法的赛事为准)
            val firstBet = list[0]
            // Confirm treats a non-empty league name as proof that a plan was chosen; this text is
            // set only here, from the first bet.
            tvPlanLeagueName.text = firstBet.competitionName
            tvPlanChoose.text = getString(R.string.text_more_double_arrow)
            (rvPlans.adapter as? SelectedBetOrderAdapter)?.setList(list)
        }
    }
}
