/*
 * Shows the self-help xima screen: a top card that submits a one-key xima request, a link to past
 * records, and expandable slot and live bet tables. initViews collects the view model's uiState
 * and effects while the view is STARTED. Each state goes through renderUiState to bindSummary for
 * the card and to bindBetDetails for the two tables. A card click calls submitOneKeyXima, and the
 * resulting OneKeyResult effect ends in showSubmitResult. Each expand toggle keeps its open flag
 * in its arrow view's tag, and the rendering methods assume binding is set.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.model.XiMaSingleViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.OperationResultDialog
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpXiMaFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 洗码模块
 * 内容: 1.申请一键洗码；2.过往洗码记录
 */
@AndroidEntryPoint
@Route(path = "/preferential/selfHelp/xima;Fragment")
class SelfHelpXiMaFragment : Hilt_SelfHelpXiMaFragment<SelfHelpXiMaFragmentBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation and keeps state and
     * pending work across it.
     */
    private val viewModel: SelfHelpXiMaViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SelfHelpXiMaFragmentBinding {
        // attachToParent is false; the container only supplies layout params for the inflated
        // root.
        return SelfHelpXiMaFragmentBinding.inflate(inflater, container, false)
    }

    override fun getCenterTitleRes(): Int {
        return R.string.self_help_wash
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun isRightFunctionVisible(): Boolean {
        return true
    }

    override fun getRightIconRes(): Int {
        return R.drawable.function_icon_tip2
    }

    override fun onRightFunctionClick(it: View) {
        super.onRightFunctionClick(it)
        // The page URL is the API domain concatenated with a relative path with no separator
        // added, so the domain must already end with a slash.
        buildPostcard("/commonDescription/commonDescription")
            .withInt("type", 2)
            .withInt("titleBarText", R.string.vip_direction)
            .withString(
                "url",
                GlobalCache.getInstance().getApiDomain() + "mobile/discount/view/ximaMobile.jsp"
            )
            .navigation()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.apply {
            // Builds the record link text underlined and tinted so it reads as a link.
            val ss = SpanUtils()
                .append(getString(R.string.xima_record_next))
                .setForegroundColor(Color.parseColor("#ffc964"))
                .setUnderline()
                .create()
            ximaRecordEnterTv.text = ss

            ximaTopRoundView.throttleClick { onOneKeyClick(this) }

            ximaRecordEnterTv.throttleClick { onRecordClick(this) }

            // Both toggles receive the binding captured by apply and flip only their own section.
            slotShowSheetClickIv.throttleClick { toggleSlotDetail(this@apply) }

            liveShowSheetClickIv.throttleClick { toggleLiveDetail(this@apply) }
        }
    }


    override fun initViews() {
        collectUiEvents(viewModel)

        // 状态流
        viewLifecycleOwner.lifecycleScope.launch {
            // The two collectors run as sibling child coroutines so neither blocks the other; both
            // are cancelled when the view drops below STARTED and relaunched when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        renderUiState(state)
                    }
                }
                // 效果流（一次性事件）
                launch {
                    // OneKeyResult is the only effect handled; it carries the submit outcome and
                    // message to showSubmitResult.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is XiMaEffect.OneKeyResult -> showSubmitResult(
                                effect.isSucceed,
                                effect.msg
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Every state re-renders the whole summary and rebuilds both detail tables from scratch.
     */
    private fun renderUiState(state: XiMaUiState) {
        // 顶部 summary 数据
        bindSummary(
            ecRate = state.ecRate,
            liveRate = state.liveRate,
            isXimaFlag = state.isXimaFlag,
            totalXimaAmount = state.totalXimaAmount,
            totalBet = state.totalBet,
            lastTime = state.lastTime,
            hasXimaAmount = state.hasXimaAmount
        )

        // 下拉表格的聚合和渲染
        bindBetDetails(
            slotModels = state.slotModels,
            liveModels = state.liveModels
        )
    }

    /**
     * 顶部洗码信息展示
     */
    private fun bindSummary(
        ecRate: String,
        liveRate: String,
        isXimaFlag: Boolean,
        totalXimaAmount: String,
        totalBet: String,
        lastTime: String,
        hasXimaAmount: Boolean
    ) {
        // When isXimaFlag is set, the card is disabled and shows settlement text; the balance and
        // rate labels are not touched, so they keep whatever they showed before.
        if (isXimaFlag) {
            binding!!.apply {
                ximaTopRoundView.setBackgroundResource(R.drawable.self_help_reback)
                //禁用背景View
                ximaTopRoundView.isEnabled = false
                // ximaValidBalanceTv is reused here for the settlement notice instead of the bet
                // total.
                ximaValidBalanceTv.setText(R.string.system_settle_time)
                ximaLastTimeTv.visibility = View.VISIBLE
                ximaLastTimeTv.setText(R.string.system_settle_time_no_xima)
                tvOneKey.text = null
            }
        } else {
            binding!!.apply {
                ximaTopRoundView.setBackgroundResource(R.drawable.sround_5ed795_2fd083_bg)
                // The card only accepts clicks when there is an amount to claim, so onOneKeyClick
                // cannot fire from it otherwise.
                ximaTopRoundView.isEnabled = hasXimaAmount
                // The rate string is inserted as given; for example, ecRate "0.8" shows as
                // 返水比例0.8%.
                ximaSlotRatioPercentTv.text = "返水比例${ecRate}%"
                ximaLiveRatioPercentTv.text = "返水比例${liveRate}%"
                tvOneKey.setText(R.string.one_key_xi_ma)

                // totalXimaAmount, totalBet and lastTime are shown exactly as the state formats
                // them.
                ximaBalanceTv.setText(totalXimaAmount)
                ximaValidBalanceTv.setText(totalBet)
                ximaLastTimeTv.setText(lastTime)
            }
        }
    }

    /**
     * 绑定投注详情
     */
    private fun bindBetDetails(
        slotModels: List<XiMaSingleViewModel>,
        liveModels: List<XiMaSingleViewModel>
    ) {
        val slotBetLl: LinearLayout = binding!!.slotBetDetailContainerLl
        fillBetDetails(slotBetLl, slotModels, true)
        val liveLl: LinearLayout = binding!!.liveBetDetailContainerLl
        fillBetDetails(liveLl, liveModels, false)
    }

    private fun fillBetDetails(
        containerLl: LinearLayout,
        models: List<XiMaSingleViewModel>,
        isSlot: Boolean
    ) {
        // Old rows are cleared first so that repeated state emissions replace the table rather
        // than append duplicate rows.
        if (containerLl.childCount > 0) {
            containerLl.removeAllViews()
        }
        if (models.isNotEmpty()) {
            val inflater = LayoutInflater.from(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Totals accumulate as Float while rows are added; for example, day totals of 100.5
            // and 20 give "120.5", and a whole sum prints as "120.0" via Float.toString, not with
            // two fixed decimals.
            var unsettledBet = 0f
            var unsettledReturn = 0f
            var totalBetting = 0f
            models.forEach {
                totalBetting += it.totalBettingOnTheDay
                unsettledBet += it.unsettledBet
                unsettledReturn += it.unsettledReturnAmount
                // Inflated with a null root, so the item's own root layout params are ignored and
                // the shared params passed to addView apply instead.
                val itemLy = inflater.inflate(R.layout.self_help_xi_ma_ll_item, null)
                val platformTv = itemLy.findViewById<TextView>(R.id.self_help_xi_ma_platform_tv)
                val unsettledReturnAmountTv =
                    itemLy.findViewById<TextView>(R.id.self_help_xi_ma_unsettled_return_amount_tv)
                val unsettledBetTv = itemLy.findViewById<TextView>(R.id.self_help_xi_ma_unsettled_bet_tv)
                val totalBettingOnTheDayTv =
                    itemLy.findViewById<TextView>(R.id.self_help_xi_ma_total_betting_on_the_day_tv)
                platformTv.text = it.platform
                unsettledReturnAmountTv.text = it.unsettledReturnAmount.toString()
                unsettledBetTv.text = it.unsettledBet.toString()
                totalBettingOnTheDayTv.text = it.totalBettingOnTheDay.toString()
                containerLl.addView(itemLy, params)
            }
            // Totals are written only when the list is non-empty; an empty list leaves the
            // previous total labels unchanged.
            if (isSlot) {
                binding!!.ximaSlotTodayBetBalanceTv.text = totalBetting.toString()
                binding!!.ximaSlotAddedBetBalanceTv.text = unsettledBet.toString()
                binding!!.ximaSlotAddReturnBalanceTv.text = unsettledReturn.toString()
            } else {
                binding!!.ximaLiveTodayBetBalanceTv.text = totalBetting.toString()
                binding!!.ximaLiveAddedBetBalanceTv.text = unsettledBet.toString()
                binding!!.ximaLiveAddReturnBalanceTv.text = unsettledReturn.toString()
            }
        } else {
            //没有数据
            val textView = TextView(context)
            // With no rows, a single centred hint with an icon above it takes the place of the
            // table.
            textView.text = getString(R.string.xi_ma_no_data_hint)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
            textView.setTextColor(-0x222223)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.self_help_xi_ma_no_data_icon,
                0,
                0
            )
            textView.compoundDrawablePadding = SizeUtils.dp2px(5f)
            textView.gravity = Gravity.CENTER
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            val params = LinearLayout.LayoutParams(-1, -2)
            params.topMargin = SizeUtils.dp2px(20f)
            params.bottomMargin = SizeUtils.dp2px(20f)
            containerLl.addView(textView, params)
        }
    }

    /**
     * 提示信息
     */
    private fun showSubmitResult(isSucceed: Boolean, msg: String) {
        // On success the balance is cleared to 0.00, the success page opens with isCommit set, and
        // this screen is closed; on failure the user stays here and sees the message.
        if (isSucceed) {
            binding!!.ximaBalanceTv.setText("0.00")
            buildPostcard("/preferential/selfHelp/ximaSuc")
                .withBoolean(
                    "isCommit",
                    true
                )
                .navigation()
            onBackClick()
        } else {
            // isSucceed is always false in this branch, so the dialog shows the failure state.
            val dialog =
                OperationResultDialog.newInstance(isSucceed, msg)
            dialog.showIn(childFragmentManager)
        }
    }

    /**
     * 一键洗码
     */
    private fun onOneKeyClick(it: View) {
        // Only forwards the request; the outcome comes back through the effects flow rather than a
        // return value.
        viewModel.submitOneKeyXima()
    }

    /**
     * 洗码记录
     */
    private fun onRecordClick(it: View) {
        // Opens the past xima records page.
        navigateTo("/preferential/selfHelp/ximaRecord")
    }

    /**
     * 电子收起/展开详情
     */
    private fun toggleSlotDetail(binding: SelfHelpXiMaFragmentBinding) {
        // A missing or non-Boolean tag counts as closed, so the first tap expands the slot table
        // and sets the tag to true.
        val openTag = binding.slotShowSheetClickIv.tag as? Boolean
        if (openTag == true) {
            binding.slotShowSheetClickIv.tag = false
            //收起
            binding.slotShowSheetClickIv.setImageResource(R.drawable.self_help_reback_down_double)
            binding.ximaSlotBetSheetGroup.visibility = View.GONE
        } else {
            binding.slotShowSheetClickIv.tag = true
            //展开
            binding.slotShowSheetClickIv.setImageResource(R.drawable.self_help_reback_up_double)
            binding.ximaSlotBetSheetGroup.visibility = View.VISIBLE
        }
    }

    /**
     * 真人收起/展开详情
     */
    private fun toggleLiveDetail(binding: SelfHelpXiMaFragmentBinding) {
        // Mirrors toggleSlotDetail for the live section, with its own tag, so the two sections
        // open and close independently.
        val openTag = binding.liveShowSheetClickIv.tag as? Boolean
        if (openTag == true) {
            binding.liveShowSheetClickIv.tag = false
            //收起
            binding.liveShowSheetClickIv.setImageResource(R.drawable.self_help_reback_down_double)
            binding.ximaLiveBetSheetGroup.visibility = View.GONE
        } else {
            binding.liveShowSheetClickIv.tag = true
            //展开
            binding.liveShowSheetClickIv.setImageResource(R.drawable.self_help_reback_up_double)
            binding.ximaLiveBetSheetGroup.visibility = View.VISIBLE
        }
    }

}
