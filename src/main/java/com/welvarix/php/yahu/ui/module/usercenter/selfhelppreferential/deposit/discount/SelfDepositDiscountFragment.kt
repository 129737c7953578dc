/*
 * A fragment screen where the user picks a deposit discount type, enters an amount, sees the
 * computed actual credit and bonus, and claims the discount. Its arguments (balance string,
 * deposit code, list of types) seed the balance text, the default type and a choice dialog. After
 * that, the view model's effects drive the balance refresh, bonus display, success navigation and
 * toasts. Views double as shared state: the balance view's tag holds the raw balance string, the
 * type view's tag holds the selected type, and the actual-amount view's tag holds the formatted
 * bonus, and several methods read these tags rather than fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.DepositResponse
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.dialog.DiscountChooseDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.formatTwoDecimals
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSelfHelpDepositDiscountBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Registered under this router path so it can be opened by path; the arguments read in
 * initViewsAndEvents are expected under the keys balance, code and list.
 */
@Route(path = "/preferential/selfHelp/depositDiscount")
@AndroidEntryPoint
class SelfDepositDiscountFragment :
    Hilt_SelfDepositDiscountFragment<FragmentSelfHelpDepositDiscountBinding>() {

    private var chooseDialog: DiscountChooseDialog? = null //选择存款优惠类型弹窗

    /**
     * Set only by renderSelectedType, from the first list entry or a dialog pick; submitDeposit
     * and fillAllBalance read it.
     */
    private var selectedType: DepositResponse.TypeListBean? = null

    /**
     * Only checked for null in submitDeposit; its value itself is not sent to the view model.
     */
    private var depositCode: String? = null //存款服务编号

    /**
     * Parsed from the balance string, or 0.0 when it cannot be parsed; submitDeposit compares the
     * input against it.
     */
    private var mainBalanceAmount: Double = 0.0 //主账户余额

    /**
     * Copied from the selected type's lowestAmount and kept when the type is cleared;
     * validateAmountInput uses it to enable the commit button.
     */
    private var minDepositAmount: Double = 0.0 //最低存款金额

    private val viewModel: SelfDepositDiscountViewModel by viewModels()

    companion object {

        // Packs the arguments under the keys initViewsAndEvents reads; the list goes in as
        // Serializable and is read back with a cast.
        fun newInstance(
            mainBalance: String,
            code: String,
            list: ArrayList<DepositResponse.TypeListBean>
        ) = SelfDepositDiscountFragment().apply {
            val bundle = Bundle()
            bundle.putString("balance", mainBalance)
            bundle.putString("code", code)
            bundle.putSerializable("list", list)
            arguments = bundle
        }
    }

    /**
     * 提交存款申请
     */
    private fun submitDeposit() {
        // Blank or unparsable input becomes 0.0 and so fails the lowest-amount check. Example:
        // with a lowest amount of 100, an input of 50 shows the lowest-amount message and stops.
        val amount = getInputAmount()
        if (amount < selectedType!!.lowestAmount) {
            showErrorMessage(
                getString(R.string.recharge_amount_lowest_format) +
                        selectedType!!.lowestAmount + getString(R.string.recharge_amount_lowest_format_yuan)
            )
            return
        }
        // Balance check: an input of 600 against a balance of 500 shows the not-enough toast and
        // stops.
        if (amount >= selectedType!!.lowestAmount) {
            if (getInputAmount() > mainBalanceAmount) {
                showErrorToast(R.string.recharge_amount_not_enough)
                return
            }
        }
        if (depositCode != null) {
            // The trimmed input text is sent rather than the parsed amount, along with the type's
            // id, platformId and titleId.
            viewModel.commitSelfDeposit(selectedType!!.id,selectedType!!.platformId,selectedType!!.titleId,binding!!.selfDepositInputAmountCet.text.toString().trim())
        }
    }

    /**
     * 渲染主账户余额
     */
    private fun renderMainBalance(balance: String) {
        // On a parse failure the view still shows and tags the original string, so
        // validateAmountInput also fails when it parses that string.
        mainBalanceAmount = try {
            balance.toDouble()
        } catch (e: Exception) {
            0.0
        }
        binding!!.selfDepositMainBalanceTv.also {
            it.tag = balance
            it.text = balance
        }
    }

    /**
     * 一键转入：将主账户余额的整数部分填入输入框
     */
    private fun fillAllBalance() {
        if (selectedType != null) {
            var text = binding!!.selfDepositMainBalanceTv.text
            if (!TextUtils.isEmpty(text)) {//去小数
                // Truncates rather than rounds, so 1234.99 becomes 1234. Setting the text fires
                // the text watcher, which validates the amount and may request the bonus.
                if (text.contains(".")) {
                    text = text.subSequence(0, text.indexOf(".")).toString()
                }
            }
            binding!!.selfDepositInputAmountCet.setText(text)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSelfHelpDepositDiscountBinding {
        return FragmentSelfHelpDepositDiscountBinding.inflate(inflater, parent, false)
    }

    /**
     * 渲染存款优惠金额
     */
    private fun renderBonusAmount(actual: Double, bonus: Double) {
        binding!!.selfDepositActualBalanceTv.also {
            it.text = SpanUtils()
                .append("实际到帐：")
                .append(formatTwoDecimals(actual))
                .setForegroundColor(UiUtils.getColorById(R.color.c_c8a96f))
                .append("   优惠：")
                .append(formatTwoDecimals(bonus))
                .setForegroundColor(UiUtils.getColorById(R.color.c_c8a96f))
                .create()
            // Stores the formatted bonus so renderReceivedSuccess can pass it on; resetForm clears
            // it.
            it.tag = formatTwoDecimals(bonus)
        }
    }

    /**
     * 渲染领取优惠成功界面
     */
    private fun renderReceivedSuccess(transferAmount: String) {
        // Both values are read from view tags before resetForm clears those tags. Reading them
        // after the reset would lose the type and the bonus.
        val type = binding!!.selfDepositDiscountTv.tag as DepositResponse.TypeListBean
        val discount = (binding!!.selfDepositActualBalanceTv.tag as? String) ?: "0.00"
        resetForm()//清空信息
        // Opens the success page with the transfer amount, platform name, bonus and type 2;
        // onBackClick then leaves this screen.
        buildPostcard("/preferential/getSuc")
            .withString("balance", transferAmount)
            .withString("plat", type.platformName)
            .withString("resultTitle", "领取成功")
            .withString(
                "discount",
                discount
            )
            .withInt("type", 2)
            .navigation()
        onBackClick()
    }

    /**
     * 渲染所选存款优惠类型
     */
    private fun renderSelectedType(item: DepositResponse.TypeListBean?) {
        // Assigned even when null, while minDepositAmount and the input hint keep their last
        // values in that case.
        selectedType = item
        item?.let {
            binding!!.selfDepositDiscountTv.also { tv ->
                tv.tag = it
                tv.text = SpanUtils()
                    .append(it.aliasTitle)
                    .append(" (${it.betMultiples}倍流水)")
                    .setFontSize(12, true)
                    .create()
            }
            binding!!.selfDepositInputAmountCet.hint = "最低${it.lowestAmount}元"
            minDepositAmount = it.lowestAmount
        } ?: binding!!.selfDepositDiscountTv.also {
            it.tag = null
            it.text = null
        }
    }

    /**
     * Clears the type tag before the input, so the watcher fired by setText(null) finds no type
     * and skips calculation. selectedType and minDepositAmount are left as they were.
     */
    private fun resetForm() {
        binding!!.selfDepositDiscountTv.also {
            it.tag = null
            it.text = null
        }
        binding!!.selfDepositInputAmountCet.setText(null)
        binding!!.selfDepositErrorTv.setText(null)
        binding!!.selfDepositActualBalanceTv.also {
            it.setText(null)
            it.tag = null
        }
    }

    override fun getTitleMode(): Int {
        return 2
    }

    override fun getTitleType(): Int {
        return 1
    }

    /**
     * Collection stops when the view drops below STARTED and restarts each time it returns there,
     * following the view lifecycle rather than the fragment's.
     */
    override fun observeViewModel() {
        collectUiEvents(viewModel) //订阅状态流
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        //渲染存款优惠主账户余额
                        is SelfDepositDiscountEffect.RenderMainBalance -> {
                            renderMainBalance(effect.balance)
                        }
                        //渲染存款优惠金额
                        is SelfDepositDiscountEffect.RenderBonusAmount -> {
                            renderBonusAmount(effect.actualAmount, effect.bonusAmount)
                        }
                        //渲染领取成功页面
                        is SelfDepositDiscountEffect.RenderReceivedSuccessView -> {
                            renderReceivedSuccess(effect.transferAmount)
                        }
                        //渲染成功提示
                        is SelfDepositDiscountEffect.ShowSuccessToast -> {
                            showSuccessMessage(effect.message)
                        }
                    }
                }
            }
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Without arguments, depositCode stays null, the balance stays 0.0, and no type or dialog
        // is set, so tapping the type view does nothing.
        arguments?.let {
            //存款服务编号
            depositCode = it.getString("code")
            //渲染主账户余额
            it.getString("balance")?.let { balance ->//主账户余额
                renderMainBalance(balance)
            }
            //渲染所选存款项目和优惠类型列表
            (it.getSerializable("list") as? ArrayList<DepositResponse.TypeListBean>)?.let { list ->
                mCenterTitleTv?.text = list[0].platformName
                // The first list entry supplies the title and the default selection. The dialog
                // gets the whole list and reports each pick back through renderSelectedType.
                renderSelectedType(list[0])
                chooseDialog = DiscountChooseDialog.newInstance(list)
                chooseDialog?.setOnTypeSelectedListener { typeItem ->
                    renderSelectedType(typeItem)
                }
            }
        }
        binding!!.selfDepositInputAmountCet.also {
            //输入框文字变化监听
            it.addTextChangedListener(object : SimpleTextWatcher() {
                // Font size grows to 27 once text is present. A bonus is only requested when the
                // type tag is set and validation passes; validation also updates the error text
                // and the commit button.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    //动态调整输入框文字大小
                    it.textSize = if (s.isNullOrEmpty()) 14.0f else 27.0f
                    (binding!!.selfDepositDiscountTv.tag as? DepositResponse.TypeListBean)?.also { v ->
                        if (validateAmountInput(s)) {//验证输入
                            // Passes the untrimmed text. Example: with a balance of 500, an input
                            // of 300 is requested, while 600 shows the shortage message and clears
                            // the actual amount.
                            viewModel.calculateBonusAmount(s.toString(), v)//计算存款优惠金额
                        }
                    }
                }
            })
        }
        //返回他页
        binding!!.selfDepositReturnOverBtn.setOnClickListener {
            viewModel.click2ReturnOver()
        }
        //选择类型
        binding!!.selfDepositDiscountTv.setOnClickListener {
            chooseDialog?.show(childFragmentManager, "choose_discounts")
        }
        //请求主账户余额
        binding!!.selfDepositMainBalanceTv.setOnClickListener {
            // Tapping the balance asks the view model for a refresh; the result arrives as a
            // RenderMainBalance effect.
            viewModel.requestMainBalance()
        }
        //领取优惠
        binding!!.selfDepositCommitBtn.setOnClickListener {
            // The button is enabled by validateAmountInput, and submitDeposit checks the limits
            // again.
            submitDeposit()
        }

        //一键转入
        binding!!.selfDepositAllTv.setOnClickListener {
            fillAllBalance()
        }
    }

    /**
     * 验证输入
     */
    private fun validateAmountInput(input: CharSequence?): Boolean {
        // The tag holds the raw balance string set in renderMainBalance; with no tag, an
        // unparsable balance, or an amount above the balance, the input counts as
        // invalid.
        val mainBalance = binding!!.selfDepositMainBalanceTv.tag as? String
        val result = mainBalance?.let {
            try {
                val balance = mainBalance.toDouble()
                val amount = (input.toString().toDoubleOrNull() ?: 0.0)
                amount <= balance
            } catch (e: Exception) {
                false
            }
        } ?: false
        // Clearing the actual-amount line on failure keeps a stale bonus from showing next to an
        // invalid amount.
        binding!!.selfDepositErrorTv.setText(if (result) null else "主账户余额不足")
        if (!result)
            binding!!.selfDepositActualBalanceTv.setText(null)
        // The commit button is enabled only when the amount is at most the balance and at
        // least the selected type's lowest amount; empty input counts as 0.0.
        return result.also {
            val amount = (input.toString().toDoubleOrNull() ?: 0.0)
            // Example: with a balance of 500 and a lowest amount of 100, an input of 50 is valid
            // but leaves the button disabled, while 100 enables it.
            binding!!.selfDepositCommitBtn.isEnabled = it && amount >= minDepositAmount
        }
    }

    /**
     * 获取输入的存款金额
     */
    private fun getInputAmount(): Double {
        // Unlike validateAmountInput, this trims before parsing; blank or unparsable text gives
        // 0.0.
        return binding!!.selfDepositInputAmountCet.text.toString().trim().let {
            try {
                it.toDouble()
            } catch (e: Exception) {
                0.0
            }
        }
    }
}
