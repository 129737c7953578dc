/*
 * Shows the invited-bonus balance details from a JSON snapshot passed in the fragment arguments.
 * The current and accumulated amounts are drawn with a small currency prefix and a larger figure.
 * Two child pages, income and expenditure, are switched by radio buttons, and a popup filter sends
 * a numeric bonus type to the view model. A transfer-out button opens a route carrying the
 * remaining balance. Amounts emitted by the view model's balanceRefresh are added to
 * transferredTotal, and initResponse with transferredTotal together drive both the transfer route
 * and the shown balance.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.welvarix.commonlibrary.widget.tablayout.utils.FragmentChangeManager
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendGiftBonusInitResponse
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendFragment
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInvitedBonusDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 邀请记录分红收益交易记录
 */
@AndroidEntryPoint
class InvitedBonusDetailsFragment :
    Hilt_InvitedBonusDetailsFragment<FragmentInvitedBonusDetailsBinding>() {
    /**
     * Fragment-scoped view model that supplies balanceRefresh emissions and receives filter type
     * switches.
     */
    private val viewModel: InvitedBonusDetailViewModel by viewModels()

    /**
     * 切换类型
     */
    private var switchGroup: RadioGroup? = null

    /**
     * Built on the first showFilterPopup call and reused afterwards, so the radio listener is
     * attached only once.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * 分红初始化数据
     */
    private var initResponse: FriendGiftBonusInitResponse? = null

    /**
     * Set only when the init JSON parses to non-null data; while it is null, setIncomeSelected
     * switches no page.
     */
    private var fragmentChangeManager: FragmentChangeManager? = null

    /**
     * 已转出金额累计
     */
    private var transferredTotal = 0f

    companion object {
        /**
         * Stores the raw JSON under the "initJson" key, which initAdapter reads back, so the two
         * keys must stay equal.
         */
        fun newInstance(initJson: String?): InvitedBonusDetailsFragment {
            val fragment = InvitedBonusDetailsFragment()
            val bundle = Bundle()
            bundle.putString("initJson", initJson)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentInvitedBonusDetailsBinding {
        return FragmentInvitedBonusDetailsBinding.inflate(inflater, container, false)
    }

    /**
     * Parses the arguments, fills the amount labels and wires every listener. If the JSON is
     * absent or parses to null, the labels, pages and listeners are all left unset.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        binding?.apply {
            val initJson = arguments?.getString("initJson")
            val gson = Gson()
            val initData =
                gson.fromJson<FriendGiftBonusInitResponse>(
                    initJson,
                    FriendGiftBonusInitResponse::class.java,
                )
            initResponse = initData
            if (initData != null) {
                currentInvitedBonusAmountTv.text =
                    SpanUtils()
                        .append(getString(R.string.rmb_symbol) + getString(R.string.space))
                        .setFontSize(10, true)
                        .append(initData.moneyStr)
                        .setFontSize(18, true)
                        .create()
                accumulatedInvitedBonusAmountTv.text =
                    SpanUtils()
                        .append(getString(R.string.rmb_symbol) + getString(R.string.space))
                        .setFontSize(10, true)
                        .append(initData.sumMoney)
                        .setFontSize(18, true)
                        .create()

                // The list order matters: index 0 is income and index 1 is expenditure, matching
                // the indices used in setIncomeSelected.
                val fragments: ArrayList<Fragment> = ArrayList()
                fragments.add(InvitedBonusIncomeFragment.newInstance())
                fragments.add(InvitedBonusExpendFragment.newInstance())
                fragmentChangeManager = FragmentChangeManager(childFragmentManager, R.id.container_fl, fragments)

                // Each listener acts only on isChecked true, so the button losing its check does
                // not switch pages a second time.
                bonusIncomeRb.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                    if (isChecked) {
                        setIncomeSelected(true)
                    }
                }
                bonusExpendRb.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                    if (isChecked) {
                        setIncomeSelected(false)
                    }
                }
                bonusTransferOutBtn.setOnClickListener {
                    navigateTransferOut()
                }
                bonusTypeSwitchTv.setOnClickListener {
                    showFilterPopup()
                }
            }
        }
    }

    /**
     * Collection is tied to the view lifecycle: repeatOnLifecycle cancels it below STARTED and
     * restarts it on return.
     */
    override fun initLazyViews() {
        collectUiEvents(viewModel)
        // 余额刷新
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.balanceRefresh.collect { newBalance: String ->
                    updateBalanceAfterTransfer(newBalance)
                }
            }
        }
    }

    /**
     * 设置收益或支出选择
     *
     * @param isIncome true为收益，false为支出
     */
    private fun setIncomeSelected(isIncome: Boolean) {
        val currentBinding = binding
        if (currentBinding != null) {
            // The filter trigger is visible only on the income page.
            currentBinding.bonusTypeSwitchTv.visibility = if (isIncome) View.VISIBLE else View.GONE
            fragmentChangeManager?.setFragments(if (isIncome) 0 else 1)
        }
    }

    /**
     * 跳转到转出页面
     */
    private fun navigateTransferOut() {
        // Does nothing until initAdapter has stored parsed data.
        val current = initResponse ?: return
        val gson = Gson()
        val platJson = gson.toJson(current.platformList)
        // Navigation happens only when the serialized platform list is non-empty.
        if (!TextUtils.isEmpty(platJson)) {
            // The balance is the initial money minus everything transferred in this fragment. With
            // money 100 and transferredTotal 30, the route gets the string of 70. With no
            // transfers it gets money unchanged.
            buildPostcard("/common/bonus/transferOut")
                .withInt("type", 2)
                .withString(
                    "balance",
                    if (transferredTotal == 0f) current.money.toString() else (current.money - transferredTotal).toString(),
                )
                .withString("platJson", platJson)
                .navigation()
        }
    }

    /**
     * 根据转出金额更新余额显示
     *
     * @param newBalance 转出金额
     */
    private fun updateBalanceAfterTransfer(newBalance: String) {
        val currentBinding = binding
        // If the view or init data is missing, the amount is dropped and not added to
        // transferredTotal.
        if (currentBinding != null && initResponse != null) {
            try {
                val transferBal = newBalance.toFloat()
                // The result is the initial money minus all amounts so far: with money 100, an
                // emission of "30" shows 70, and a later "20" shows 50.
                transferredTotal += transferBal
                // The displayed value is always recomputed from the original money, not from the
                // previous label text.
                val balance = initResponse!!.money - transferredTotal
                currentBinding.currentInvitedBonusAmountTv.text =
                    SpanUtils()
                        .append(getString(R.string.rmb_symbol) + getString(R.string.space))
                        .setFontSize(10, true)
                        .append(balance.toString())
                        .setFontSize(18, true)
                        .create()
            } catch (e: NumberFormatException) {
                // toFloat throws before the addition, so a non-numeric value leaves
                // transferredTotal and the label unchanged.
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示筛选弹窗
     */
    private fun showFilterPopup() {
        val currentBinding = binding ?: return
        // Maps the three radio ids to types 1, 2 and 3 for the view model, then closes the popup
        // after any selection.
        if (popupWindow == null) {
            val popupView =
                LayoutInflater.from(activity).inflate(
                    R.layout.invited_bonus_income_filter_dialog,
                    null,
                )
            switchGroup = popupView.findViewById(R.id.rg_switch)
            switchGroup?.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
                when (checkedId) {
                    R.id.rb01_all_profit -> viewModel.onBonusTypeSwitch(1)
                    R.id.rb02_invite_profit -> viewModel.onBonusTypeSwitch(2)
                    R.id.rb03_commission_profit -> viewModel.onBonusTypeSwitch(3)
                    else -> {}
                }
                if (popupWindow?.isShowing == true) {
                    popupWindow?.dismiss()
                }
            }
            // The popup spans the full screen width, is 96dp tall and is focusable.
            popupWindow =
                PopupWindow(
                    popupView,
                    ScreenUtils.getScreenWidth(),
                    SizeUtils.dp2px(96f),
                    true,
                )
        }
        // Shown directly below the anchor layout with no offset.
        popupWindow?.showAsDropDown(currentBinding.switchDialogArcherLl, 0, 0)
    }
}
