/*
 * Shows the user's in-progress welfare items, such as coupons, rescue funds, birthday money, free
 * chips, self rebate and bonus tasks, in a RecyclerView, and starts each claim through the view
 * model. Data comes in two ways: from outside through updateWelfareData, or through refreshWelfare
 * when no response is cached. renderWelfareData turns that data into adapter rows, and
 * filterByType rebuilds a subset from the same cached response. Row clicks call view model
 * requests, and the answers come back as effects that open platform, level or result dialogs or
 * show messages. Deposit tips are only stored when they arrive and are shown later in onResume.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress

import ando.widget.pickerview.builder.TimePickerBuilder
import ando.widget.pickerview.view.TimePickerView
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.entity.usercenter.FanShuiResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.BirthdayMoney
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.CouponConfig
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.HbConfig
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.LosePromoItem
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.MonthlyFeedback
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.OnekeyData
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareInProgressResponse
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.DepositProgressDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.BonusMissionSuccessfulDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.RebateFailedDetailDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.RebateSuccessDetailDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level.BirthdayMoneyLevelDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level.FreeChipsLevelDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level.RescueFundLevelDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.level.SelfRebateLevelDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.RescueFundRecordDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter.WelfareFilterType
import com.welvarix.php.yahu.ui.mvvm.collectLoading
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.GamePlatMapper
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentWelfareInProgressBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 进行中选项卡内容
 */
@AndroidEntryPoint
class WelfareInProgressFragment :
    Hilt_WelfareInProgressFragment<FragmentWelfareInProgressBinding>() {

    companion object {
        /**
         * Takes no arguments, so the new fragment holds no data until updateWelfareData or
         * refreshWelfare fills it.
         */
        fun newInstance(): WelfareInProgressFragment {
            return WelfareInProgressFragment()
        }
    }

    /**
     * The viewModels delegate with no owner argument scopes the view model to this fragment, so it
     * outlives view recreation while the fragment stays alive.
     */
    private val viewModelDelegate by viewModels<WelfareInProgressViewModel>()

    // 最近一次的进行中福利数据
    private var response: WelfareInProgressResponse? = null

    /**
     * Null until setupRecyclerView runs; updateWelfareData checks this to decide whether to render
     * now or leave the data in response for setup to render.
     */
    private var inProgressAdapter: WelfareInProgressAdapter? = null

    // 平台选择弹窗
    private var platSelectDialog: PlatSelectDialog? = null

    // 入款进度弹窗
    private var depositDialog: DepositProgressDialog? = null

    // 存款引导提示弹窗
    private var rechargeDialog: CommonTipDialog? = null

    // 是否有待在onResume中显示的弹窗
    private var hasPendingDialog = false

    // 生日未填写提示弹窗
    private var birthdayDialog: CommonTipDialog? = null

    // 生日选择器
    private var birthdayPicker: TimePickerView? = null

    // 当前领取救援金的条目
    private var rescueItem: LosePromoItem?= null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWelfareInProgressBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentWelfareInProgressBinding.inflate(inflater, container, false)
    }

    /**
     * Returns null once the binding is gone.
     */
    override fun listView(): RecyclerView? = binding?.contentRecycler

    /**
     * Creates a new adapter on every call, so all the listeners below are set again each time the
     * view is rebuilt.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        inProgressAdapter = WelfareInProgressAdapter()

        binding?.contentRecycler?.apply {
            // 确保有 LayoutManager
            if (layoutManager == null) {
                // Keeps any layout manager already set on the recycler and only adds a vertical
                // linear one when none exists.
                layoutManager = LinearLayoutManager(context)
            }
            adapter = this@WelfareInProgressFragment.inProgressAdapter
        }

        // The first callback argument is ignored; only the row's LosePromoItem is needed to open
        // its settlement record dialog.
        inProgressAdapter?.recordClickListener = { _, losePromoItem ->
            showRescueFundRecord(losePromoItem)
        }

        // Passes the level type string through; onLevelDetailRequested only reacts to
        // "RESCUE_FUND".
        inProgressAdapter?.rescueClickListener = { levelType, losePromoItem ->
            onLevelDetailRequested(levelType, losePromoItem)
        }

        // 注册生日礼金点击回调
        inProgressAdapter?.birthdayClickListener = { birthdayData ->
            onBirthdayDataClicked(birthdayData)
        }

        // 注册免费筹码点击回调
        inProgressAdapter?.feedbackClickListener = { freeChipsData ->
            onFreeChipsDataClicked(freeChipsData)
        }

        // 注册自助返水点击回调
        inProgressAdapter?.selfRebateClickListener = { selfRebateData ->
            onSelfRebateDataClicked(selfRebateData)
        }

        // 设置适配器内部item的点击监听事件。
        inProgressAdapter?.setOnItemClickListener(object :
            WelfareInProgressAdapter.OnItemClickListener {
            // 免费赠礼领取监听
            override fun onChipsClick(item: WelfareInProgressAdapter.WelfareItem) {
                // 检测是否能领取
                viewModelDelegate.checkVipGift()
            }

            // 线上优惠领取监听
            override fun onSuccessHbClick(item: WelfareInProgressAdapter.WelfareItem) {
                // Rows whose data is not an HbConfig are ignored, and the check smart-casts
                // item.data for the next line.
                if (item.data !is HbConfig) return

                val hbConfig = item.data
                // Sends both the id and the hbType; the success effect later carries the hbType
                // back so the result dialog can branch on it.
                viewModelDelegate.receiveHb(hbConfig.id, hbConfig.hbType)
            }

            // 线上救援金领取监听
            override fun onRescueFundClick(item: WelfareInProgressAdapter.WelfareItem) {
                if (item.data !is LosePromoItem) return

                // Stored before the platform query because onRescueFundPlatformSelected later
                // reads this row's pno after the user picks a platform.
                rescueItem = item.data
                // The amount is sent as its string form.
                viewModelDelegate.queryRescueFundPlatforms(item.data.amount.toString())
            }

            // 自助返水领取监听
            override fun onSelfRebateClick(item: WelfareInProgressAdapter.WelfareItem) {
                // The clicked item is not used; the self-rebate request takes no per-row data.
                viewModelDelegate.submitSelfRebate()
            }

            // 生日礼金领取监听
            override fun onBirthdayGiftClick(item: WelfareInProgressAdapter.WelfareItem) {
                val data = item.data
                if (data is BirthdayMoney) {
                    val birthdayConfig = data.birthdayConfig
                    // Platforms are queried only when the data is a BirthdayMoney whose
                    // birthdayConfig is not null and has flag 1. Every other case, including data
                    // of another type, falls through to the missing-birthday dialog.
                    if (birthdayConfig != null && birthdayConfig.flag == 1) {
                        viewModelDelegate.queryBirthdayBonusPlatforms()
                        return
                    }
                }
                showBirthdayDialog()
            }
        })

        // Data is loaded last, so observers and listeners are already registered when results
        // arrive.
        // 创建生日提示弹窗
        showBirthdayTip()

        // On the first setup no response is cached, so data is fetched. When the view is rebuilt,
        // the cached response is rendered again without a new request.
        if (response == null) {
            refreshWelfare()
        } else {
            renderWelfareData(response)
        }
    }

    /**
     * 按福利类型过滤列表
     */
    fun filterByType(filterType: WelfareFilterType) {
        // The full list is rebuilt from the cached response on each call, so filters never stack.
        // It is null when there is no response or no adapter.
        val previewList = response?.let { inProgressAdapter?.buildDataList(it) }

        val filterList =  when (filterType) {
            WelfareFilterType.ALL -> previewList

            // 类型1：进行中: 红包优惠券显示(itemType = 1, couponType = 其它), 存款优惠券显示(itemType = 1, couponType = 319)
            WelfareFilterType.RED_PACKET_COUPON -> previewList?.filter {
                // The cast assumes every itemType 1 row holds a CouponConfig. Rows with couponType
                // "319" go to the deposit filter, and any other couponType goes here.
                it.itemType == 1 && (it.data as CouponConfig).couponType != "319"
            }

            WelfareFilterType.DEPOSIT_COUPON -> previewList?.filter {
                it.itemType == 1 && (it.data as CouponConfig).couponType == "319"
            }

            // The item types used by these filters are: 6 rescue fund, 4 birthday money, 5 free
            // chips, 8 self deposit, 7 self rebate, and 2 or 3 bonus task.
            WelfareFilterType.RESCUE_FUND -> previewList?.filter { it.itemType == 6 }

            WelfareFilterType.BIRTHDAY_MONEY -> previewList?.filter { it.itemType == 4 }

            WelfareFilterType.FREE_CHIPS -> previewList?.filter { it.itemType == 5 }

            WelfareFilterType.SELF_DEPOSIT -> previewList?.filter { it.itemType == 8 }

            WelfareFilterType.SELF_REBATE -> previewList?.filter { it.itemType == 7 }

            WelfareFilterType.BONUS_TASK -> previewList?.filter { it.itemType == 2 || it.itemType == 3  }
        }

        // A null result, meaning nothing is cached, clears the list. This call only sets adapter
        // data and does not switch between the empty view and the list.
        inProgressAdapter?.setData(filterList ?: emptyList())
    }

    /**
     * 收集 ViewModel 的界面事件、加载状态和一次性事件
     */
    override fun observeViewModel() {
        collectUiEvents(viewModelDelegate)
        // The view model's loading flag is mapped straight onto the base show and hide loading
        // calls.
        collectLoading(viewModelDelegate) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Collection is tied to the view lifecycle. It stops when the view drops below STARTED and
        // starts again on return, so effects are never handled without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelDelegate.effects.collect {
                    when(it) {
                        is WelfareInProgressEffect.RenderBonusAndPlats -> {
                            // Used for the free-chips flow. The balance is passed on, but the
                            // dialog is built from the platform list alone.
                            showPlatSelectDialog(it.balance, it.list)
                        }

                        is WelfareInProgressEffect.CantBirthdayBonus -> {
                            showErrorMessage(it.msg)
                        }
                        is WelfareInProgressEffect.ShowRecharge -> {
                            // The tip is not shown here. It is stored, and onResume shows it.
                            handleRechargeTip(it.message)
                        }
                        is WelfareInProgressEffect.RenderNoClaimView -> {
                            // Joins status and message with a colon and a space, so status "S" and
                            // message "M" show as "S: M".
                            showErrorMessage(it.status + ": " + it.message)
                        }
                        is WelfareInProgressEffect.OnGetFreeChipsSuccess -> {
                            showSuccessMessage("免费筹码领取成功！平台: ${it.plat}")
                        }
                        is WelfareInProgressEffect.UpdateUserInfoSuccess -> {
                            showSuccessMessage("生日设置成功！")
                        }
                        is WelfareInProgressEffect.RenderBirthdayBonusPlatforms -> {
                            showBirthdayBonusPlatSelect(it.birthday, it.money, it.platformList)
                        }
                        is WelfareInProgressEffect.OnGetBirthdayBonusSuccess -> {
                            showSuccessMessage("生日礼金领取成功！平台: ${it.plat}")
                        }
                        is WelfareInProgressEffect.ExecSelfRebateResult -> {
                            showRebateResultDialog(it.isSucceed, it.msg, it.response)
                        }
                        is WelfareInProgressEffect.RenderRescueFundPlatforms -> {
                            showRescueFundPlatSelect(it.amount, it.platformList)
                        }
                        is WelfareInProgressEffect.OnGetRescueFundSuccess -> {
                            showSuccessMessage("救援金领取成功！平台: ${it.plat}")
                        }
                        is WelfareInProgressEffect.OnReceiveHbSuccess -> {
                            showBonusMissionSuccessDialog(it.amount, it.hbType)
                        }
                        WelfareInProgressEffect.RefreshParent -> {
                            // Reloads the welfare data, which re-renders the list through the
                            // normal data path.
                            refreshWelfare()
                        }
                        WelfareInProgressEffect.NavigateDeposit -> {
                            ARouter.getInstance().build("/player/deposit").navigation()
                        }
                        is WelfareInProgressEffect.OpenDepositUrl -> {
                            // openType decides how the url is opened, and the fixed "deposit"
                            // string is passed as the last argument.
                            BrowserUtils.openByType(requireContext(), it.openType, it.url, "deposit")
                        }
                    }
                }
            }
        }
    }

    /**
     * 生日礼金平台确定按钮
     */
    private fun onBirthdayPlatformSelected(selectedPlatform: GamePlatBalanceInfo) {
        // Forwards the chosen platform only. This flow does not keep a row reference, unlike the
        // rescue-fund flow.
        viewModelDelegate.getBirthdayBonus(selectedPlatform)
    }

    /**
     * 免费赠礼确定按钮
     */
    private fun onFreeChipsPlatformSelected(selectedPlatform: GamePlatBalanceInfo) {
        // 领取免费赠礼
        commitFreeChipsAndDismiss(selectedPlatform)
    }

    /**
     * 线上救援金确定按钮
     */
    private fun onRescueFundPlatformSelected(selectedPlatform: GamePlatBalanceInfo) {
        // Uses the row stored when the claim button was tapped. If no row was stored, the
        // selection is dropped and nothing is sent.
        rescueItem?.let { viewModelDelegate.commitRescueFundClaim(it.pno, selectedPlatform) }
    }

    /**
     * 提交免费赠礼信息，并关闭弹颈
     */
    private fun commitFreeChipsAndDismiss(selectedPlatform: GamePlatBalanceInfo) {

        // 发起相关请求
        viewModelDelegate.commitFreeChipsClaim(selectedPlatform)

        // 最后关闭弹颈
        platSelectDialog?.dismiss()
    }

    // ========================================================================
    // region: 提示弹窗
    // ========================================================================

    // 创建生日未填写提示弹窗并初始化日期选择器
    private fun showBirthdayTip() {
        // Built ahead of time and kept, so showBirthdayDialog only has to show it. It cannot be
        // cancelled by back press, which leaves the close icon and the fill-in button as the ways
        // out.
        birthdayDialog = CommonTipDialog.Builder()
            .setTitle("您尚未填写生日")
            .setContent("没有生日信息无法领取礼金哦～")
            .setRightButtonText("立即填写")
            .setCloseIconVisible(true)
            .setCancelable(false)
            .setRightButtonListener { onBirthdayPickerShow(it) }
            .build()

        // The picker must exist before the fill-in button is tapped, because onBirthdayPickerShow
        // only shows an existing picker.
        initBirthdayPicker()
    }

    // 创建存款引导弹窗
    private fun showRechargeTip(rechargeTip: String) {
        // Each call builds a new dialog and replaces the previous one, so onResume always shows
        // the latest tip text.
        rechargeDialog = CommonTipDialog.Builder()
            .setTitle("提示")
            .setContent(rechargeTip)
            .setRightButtonText("立即充值")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setCloseIconVisible(true)
            .setRightButtonListener {
                onRechargeClicked(it)
            }
            .build()
    }

    /**
     * 存款引导弹窗立即充值按钮
     */
    private fun onRechargeClicked(view: View) {
        // Deposit opening is requested only when checkLogin(true) returns true.
        if (checkLogin(true)) {
            viewModelDelegate.openDeposit()
        }
    }

    fun showBirthdayDialog() {
        // Does nothing if showBirthdayTip has not run yet, because birthdayDialog is still null.
        birthdayDialog?.show(childFragmentManager, "birthday_dialog")
    }

    /**
     * 入款进度
     */
    private fun handleRechargeTip(rechargeTip: String) {
        // Marks a dialog as pending; onResume shows it and clears the flag.
        hasPendingDialog = true

        // A "#" anywhere in the tip, as in "a#b", selects the deposit progress dialog. Otherwise
        // depositDialog is cleared, so onResume falls back to the plain recharge tip built below.
        if (rechargeTip.contains("#")) {
            depositDialog = DepositProgressDialog.newInstance(true, rechargeTip) { onDepositClick() }
        } else {
            depositDialog = null
            showRechargeTip(rechargeTip)
        }
    }

    /**
     * 入款进度中信息的点击监听事件
     */
    private fun onDepositClick() {
        viewModelDelegate.openDeposit()
    }

    override fun onResume() {
        super.onResume()

        // 显示挂起的入款进度或存款引导弹窗
        if (hasPendingDialog) {
            // Cleared before showing, so each stored tip appears at most once, even when resume
            // happens again.
            hasPendingDialog = false
            // The progress dialog takes priority; the recharge tip is shown only when no progress
            // dialog was prepared.
            if (depositDialog != null) {
                depositDialog?.show(childFragmentManager, "deposit_dialog")
            } else {
                rechargeDialog?.show(childFragmentManager, "recharge_dialog")
            }
        }
    }

    // endregion

    // ========================================================================
    // region: 初始化生日弹颈

    /**
     * 点击立即填写生日按钮
     */
    private fun onBirthdayPickerShow(view: View) {
        // Does nothing if initBirthdayPicker has not built the picker yet.
        birthdayPicker?.show()
    }

    /**
     * 初始化TimePicker
     */
    private fun initBirthdayPicker() {
        // Built once per fragment instance; later setupRecyclerView calls keep the existing
        // picker.
        if (birthdayPicker == null) {
            // The selection callback formats the picked date as a four-digit year, two-digit month
            // and two-digit day joined by hyphens, in the default locale, and sends that string to
            // updateBirthday.
            birthdayPicker = TimePickerBuilder(activity) { date, _ ->
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val formattedDate = formatter.format(date)
                viewModelDelegate.updateBirthday(formattedDate)

            }.setLayoutRes(R.layout.layout_custom_pick_time)
                {
                    // 设定日历控件的控件及绑定监听事件
                    it.findViewById<TextView>(R.id.custom_picker_cancel_tv).setOnClickListener { view ->
                        onTimePickerCannel(view)
                    }

                    // The custom layout replaces the picker's own buttons, so these two listeners
                    // are the only way to cancel or confirm.
                    it.findViewById<TextView>(R.id.custom_picker_finish_tv).setOnClickListener { view ->
                        onTimePickerFinish(view)

                    }
                }

                // 控制文字是否显示在中间
                .isCenterLabel(false)
                // 控制时间显示的类型，这里只显示年月日
                .setType(booleanArrayOf(true, true, true, false, false, false))
                // 设置滚动文本大小
                .setContentTextSize(16)
                // 设置分割线颜色
                .setDividerColor(getColorById(R.color.time_pick_color))
                // 设定背景色
                .setBgColor(getColorById(R.color.time_pick_color))
                // 设定文本颜色
                .setTextColorCenter(getColorById(R.color.white))
                // 最后创建
                .build()
        }
    }

    private fun onTimePickerCannel(view: View) {
        birthdayPicker?.dismiss()
    }

    private fun onTimePickerFinish(view: View) {
        // returnData fires the selection callback with the wheels' current date. It has to run
        // before dismiss, or the birthday would not be sent.
        birthdayPicker?.returnData()
        birthdayPicker?.dismiss()
    }

    // endregion

    // ========================================================================
    // region: dialog 的点击回调

    private fun onLevelDetailRequested(levelType: String, item: LosePromoItem?) {
        // Only "RESCUE_FUND" opens a dialog; every other level type is ignored.
        when (levelType) {
            "RESCUE_FUND" -> {
                showRescueFundLevel(item)
            }
            else -> {}
        }
    }

    /**
     * 生日礼金点击回调
     */
    private fun onBirthdayDataClicked(birthdayData: BirthdayMoney) {
        showBirthdayMoneyLevel(birthdayData)
    }

    /**
     * 免费筹码点击回调
     */
    private fun onFreeChipsDataClicked(freeChipsData: MonthlyFeedback) {
        showFreeChipsLevel(freeChipsData)
    }

    /**
     * 自助返水点击回调
     */
    private fun onSelfRebateDataClicked(selfRebateData: OnekeyData) {
        showSelfRebateLevel(selfRebateData)
    }

    /**
     * 自助返水结果弹窗
     */
    private fun showRebateResultDialog(isSucceed: Boolean, msg: String, response: FanShuiResponse?) {
        // On success, the response and message are passed to the detail dialog. The failure dialog
        // receives neither.
        if (isSucceed) {
            RebateSuccessDetailDialog.newInstance(response, msg).show(childFragmentManager, "RebateSuccessDetailDialog")
        } else {
            RebateFailedDetailDialog.newInstance().show(childFragmentManager, "RebateFailedDetailDialog")
        }
    }

    // endregion

    // ========================================================================
    // region: 领取线上优惠成功弹窗

    // 领取线上优惠成功弹窗
    private fun showBonusMissionSuccessDialog(amount: String, hbType: Int) {
        // hbType 1 becomes true for the dialog's flag, and every other value becomes false. The
        // amount goes through UiUtils.trimTrailingZeros before it is shown.
        BonusMissionSuccessfulDialog.newInstance(hbType == 1, UiUtils.trimTrailingZeros(amount)).show(
            childFragmentManager, "BonusMissionSuccessfulDialog"
        )
    }

    // endregion

    // ========================================================================
    // region: 弹颈列表

    private fun showBirthdayMoneyLevel(birthdayData: BirthdayMoney) {
        // The next level is the parsed userLevel plus one. For userLevel "4" the labels are "VIP4"
        // and "VIP5". A level that does not parse falls back to 2, which gives "VIP3".
        val dialog = BirthdayMoneyLevelDialog.newInstance(
            "VIP" + birthdayData.userLevel,
            UiUtils.trimTrailingZeros(birthdayData.birthdayConfig.limitMoney) + "元",
            "VIP" + (birthdayData.userLevel.toIntOrNull() ?: 2).plus(1),
            UiUtils.trimTrailingZeros(birthdayData.upperVipGrade.birthPrize) + "元"
        )
        dialog.show(
            childFragmentManager,
            "BirthdayMoneyLevelDialog"
        )
    }

    private fun showFreeChipsLevel(freeChipsData: MonthlyFeedback) {
        // Uses the same next-level rule as the birthday dialog: a vip that is null or does not
        // parse counts as 2, so the next label is "VIP3".
        val dialog = FreeChipsLevelDialog.newInstance(
            "VIP" + freeChipsData.vip,
            freeChipsData.limitMoney.toString(),
            "VIP" + (freeChipsData.vip?.toIntOrNull() ?: 2).plus(1),
            freeChipsData.upperVipGrade.freeChip.toString()
        )
        dialog.show(
            childFragmentManager,
            "FreeChipsLevelDialog"
        )
    }

    private fun showRescueFundLevel(rescueData: LosePromoItem?) {
        // With no row, nothing is shown.
        if (rescueData ==  null) return
        // Rates become percentages by moving the decimal point two places right. A rate of 0.015
        // shows as "1.5". The upper grade label uses its name directly instead of "VIP" plus a
        // number.
        val dialog = RescueFundLevelDialog.newInstance(
            "VIP" + rescueData.userLevel,
            rescueData.rate.toBigDecimal().movePointRight(2).toPlainString(),
            rescueData.upperVipGrade.name,
            rescueData.upperVipGrade.friendRebate.toBigDecimal().movePointRight(2).toPlainString()
        )
        dialog.show(
            childFragmentManager,
            "RescueFundLevelDialog"
        )
    }

    // 救援金的结算记录弹窗
    private fun showRescueFundRecord(rescueData: LosePromoItem?) {
        // A null row is ignored.
        rescueData?.let {
            RescueFundRecordDialog.newInstance(it).show(
                childFragmentManager,
                "RescueFundRecordDialog"
            )
        }
    }

    // 自助返水(等级列表弹窗)
    private fun showSelfRebateLevel(selfRebateData: OnekeyData) {
        // Here userLevel is numeric and is incremented directly, so level 3 gives the labels
        // "VIP3" and "VIP4".
        val dialog = SelfRebateLevelDialog.newInstance(
            "VIP" + selfRebateData.userLevel,
            selfRebateData.liveRate.toString(),
            selfRebateData.singleDayMaxRebate.toString(),
            "VIP" + (selfRebateData.userLevel + 1),
            selfRebateData.upperVipGrade.liveSportRebate.toString(),
            selfRebateData.upperVipGrade.singleDayMaxRebate.toString()
        )
        dialog.show(childFragmentManager, "SelfRebateLevelDialog")
    }

    // endregion

    // ========================================================================
    // region: 平台选择弹颈

    private fun showBirthdayBonusPlatSelect(birthday: String, givepriceStr: String, realPlatformlist: ArrayList<GamePlatBalanceInfo>) {
        // The birthday and givepriceStr parameters are not used to build this dialog; only the
        // platform list is.
        val dialog = PlatSelectDialog.newInstance(realPlatformlist)
        dialog.setOnPlatSelectedListener {
            onBirthdayPlatformSelected(it)
        }

        // Stored in the shared platSelectDialog field, which commitFreeChipsAndDismiss later
        // dismisses.
        platSelectDialog = dialog
        dialog.show(childFragmentManager, "BirthdayBonusPlatSelectDialog")
    }

    /**
     * This dialog is not stored in platSelectDialog.
     */
    private fun showRescueFundPlatSelect(amount: String, realPlatformlist: ArrayList<GamePlatBalanceInfo>) {
        val dialog = PlatSelectDialog.newInstance(realPlatformlist)
        dialog.setOnPlatSelectedListener {
            onRescueFundPlatformSelected(it)
        }
        dialog.show(childFragmentManager, "RescueFundPlatSelectDialog")
    }

    /**
     * 免费赠礼平台选择弹颈
     */
    private fun showPlatSelectDialog(balance: String, platforms: List<VipGiftResponse.PlatformBean>) {
        // GamePlatMapper converts the gift platforms into the same platform type that the other
        // platform pickers use.
        val dialog = PlatSelectDialog.newInstance(GamePlatMapper.fromVipGiftPlatforms(platforms))
        dialog.setOnPlatSelectedListener {
            onFreeChipsPlatformSelected(it)
        }

        // Stored so commitFreeChipsAndDismiss can close this dialog once the claim is sent.
        platSelectDialog = dialog
        dialog.show(childFragmentManager, "PlatSelectDialog")
    }

    // endregion

    // ========================================================================
    // region: 福利数据渲染

    fun updateWelfareData(data: WelfareInProgressResponse?) {
        // Cached first, even when the adapter does not exist yet, so setupRecyclerView can render
        // it later.
        response = data
        Log.d(
            "WelfareCenter",
            "[InProgress] updateWelfareData dataNull=${data == null} adapterReady=${inProgressAdapter != null}"
        )
        // Before the view is set up, the data is only cached.
        if (inProgressAdapter == null) return
        renderWelfareData(data)
    }

    private fun renderWelfareData(data: WelfareInProgressResponse?) {
        // Also cached here, so both the setup path and updateWelfareData leave response matching
        // what is shown.
        response = data
        finishLoading()

        try {
            // Null data or a missing adapter gives an empty list, which then shows the empty view.
            val list = data?.let { inProgressAdapter?.buildDataList(it) } ?: emptyList<WelfareInProgressAdapter.WelfareItem>()
            inProgressAdapter?.setData(list)
            if (list.isEmpty()) {
                showEmptyView()
            } else {
                showList()
            }
        } catch (e: Exception) {
            inProgressAdapter?.setData(emptyList())
            showEmptyView()
        }
    }

    // endregion
}
