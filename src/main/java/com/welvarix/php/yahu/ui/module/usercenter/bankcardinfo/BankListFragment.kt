/*
 * Lists the user's withdrawal accounts and routes the add, unbind and complete actions on them.
 * The base class calls loadPage, which asks the view model to load, and the view model's bankCards
 * flow fills the adapter. Taps on add rows go through onItemChildClick and onItemClick, which use
 * usdtWhite to choose between opening the add screen directly and first asking the view model, via
 * verifyBindBankBefore, whether a card is already bound. That answer comes back on bindStatus to
 * showBindPrompt. Unbinding asks for an SMS code in some cases and for the withdrawal password in
 * others.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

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
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.adapter.BankCardInfoRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneDialog
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBankCardInfoBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * 描述：银行卡信息界面
 */
@Route(path = "/player/bankCard/info;Fragment")
class BankListFragment : Hilt_BankListFragment<FragmentBankCardInfoBinding>() {

    /**
     * Filled by router injection from the "isAgentBind" extra, and copied into the view model in
     * setupRecyclerView.
     */
    @JvmField
    @Autowired(name = "isAgentBind")
    var agentBind: Boolean = false

    /**
     * Selects the branch in onItemClick. It starts from the injected extra and is overwritten by
     * each BankListEffect.UsdtWhite effect; with 0, or any value other than 1 to 3, taps only show
     * an error.
     */
    @JvmField
    @Autowired(name = "usdtWhite")
    var usdtWhite: Int = 0

    private val viewModel: BankListViewModel by viewModels()
    /**
     * Replaced on every unbind tap with the row that was tapped, and may be null.
     */
    private var selectedBank: BankListTypeModel.SubBank? = null
    /**
     * Kept so that the unbind success effect can dismiss the SMS dialog it opened.
     */
    private var unbindDialog: UnbindVerifyPhoneDialog? = null

    override fun getCenterTitleRes(): Int = R.string.withdrawal_account
    override fun getTitleType(): Int = 1
    override fun isLoadMoreEnabled(): Boolean = false

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBankCardInfoBinding =
        FragmentBankCardInfoBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors run only while the view is at least STARTED; they are cancelled
            // when it drops below that state and relaunched when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.bankCards.collect { bankList ->
                        if (bankList != null) {
                            // A null emission is skipped, so the adapter keeps the previous list.
                            adapter?.setList(bankList)
                        }
                    }
                }
                launch {
                    // Each emission is the answer to an earlier verifyBindBankBefore call and
                    // carries the row and the clicked view id from that tap.
                    viewModel.bindStatus.collect { result ->
                        showBindPrompt(result.isBindBefore, result.model, result.viewId)
                    }
                }
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is BankListEffect.UnbindDigitalOrBankSuccess -> {
                                showErrorMessage(getString(R.string.unbind_success_format))
                                // A safe call, because unbindDialog stays null if no SMS dialog
                                // has been shown yet.
                                unbindDialog?.dismiss()
                            }
                            is BankListEffect.UsdtWhite -> {
                                usdtWhite = effect.value
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The base expects Any items, so the typed adapter is cast to BaseQuickAdapter<Any, *>.
     */
    override fun createAdapter(): BaseQuickAdapter<Any, *> =
        BankCardInfoRvAdapter(mutableListOf()) as BaseQuickAdapter<Any, *>

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope starts on the main thread right away; yield suspends once, so load
            // runs after the current setup work has finished.
            yield()
            viewModel.load()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the add, unbind and phone pages that
        // this fragment opens.
        viewModel.onResumeResetBindFlag()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Set this before the base setup, which may request the first page through
        // loadPage, so load sees the agent flag.
        viewModel.setAgentBind(agentBind)
        super.setupRecyclerView(savedInstanceState)
        // Both refresh and load-more are off, so the list loads only through loadPage.
        swipeRefreshLayout?.isEnabled = false
        // Color 0 is fully transparent, so the divider adds 15dp of empty space between rows.
        recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(activity)
                .size(SizeUtils.dp2px(15.0f))
                .color(0)
                .build()
        )
        (adapter as BankCardInfoRvAdapter).apply {
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(adapter, view, position)
            }
            setOnChildClickListener(object : BankCardInfoRvAdapter.OnChildClickListener {
                override fun onUnbind(bank: BankListTypeModel.SubBank?) {
                    selectedBank = bank
                    // The two negations cancel, so isPayId is true only when a bank is selected
                    // and it is EB or TO pay. The next four flags follow the same pattern.
                    val isPayId = !(selectedBank != null && (selectedBank!!.isEBPay || selectedBank!!.isTOPay)).not()
                    val isEzPay = !(selectedBank != null && selectedBank!!.isEZPay).not()
                    val isSzRmbPay = !(selectedBank != null && selectedBank!!.isSZRMB).not()
                    val isOKPay = !(selectedBank != null && selectedBank!!.isOKPay).not()
                    val isKDPay = !(selectedBank != null && selectedBank!!.isKDPay).not()
                    // True for a USDT or UBIT bank and false when no bank is selected; the line
                    // below then adds the other wallet flags and the agent check.
                    var result = if (selectedBank != null && selectedBank!!.isUSDT) {
                        true
                    } else if (selectedBank == null) {
                        false
                    } else {
                        selectedBank!!.isUBIT
                    }
                    // Digital wallets and agents unbind via SMS code; plain bank cards need the withdrawal password
                    result = result || isPayId || isEzPay || isSzRmbPay || isOKPay || isKDPay || isAgent()

                    if (result) {
                        // The first value is the phone number and the second its verify flag. The
                        // code needs a non-empty number and a flag equal to "1" before the SMS
                        // dialog can open.
                        val phoneStatus = viewModel.getUserPhoneSetupStatus()
                        val phoneNumber = phoneStatus.first
                        val phoneVerify = phoneStatus.second
                        // With no phone number, the confirm button opens the phone page in bind
                        // mode and the unbind stops here.
                        if (phoneNumber.isEmpty()) {
                            CommonTipDialog.Builder()
                                .setTitle(getString(R.string.notice))
                                .setContent(getString(R.string.phone_not_bind_click_to_bind))
                                .setLeftButtonText(getString(R.string.cancel))
                                .setRightButtonText(getString(R.string.confirm))
                                .setRightButtonListener {
                                    navigateToPhoneSet(true, phoneNumber)
                                }
                                .build()
                                .show(childFragmentManager, "bind_withdrawal_pwd")
                            return
                        }
                        // With a number present but a flag such as "0", the confirm button opens
                        // the phone page in verify mode.
                        if (phoneVerify != "1") {
                            CommonTipDialog.Builder()
                                .setTitle(getString(R.string.notice))
                                .setContent(getString(R.string.phone_not_verify_click_to_verify))
                                .setLeftButtonText(getString(R.string.cancel))
                                .setRightButtonText(getString(R.string.confirm))
                                .setRightButtonListener {
                                    navigateToPhoneSet(false, phoneNumber)
                                }
                                .build()
                                .show(childFragmentManager, "bind_withdrawal_pwd")
                            return
                        }
                        val bankId = bank?.id
                        // Both a null id and an empty id stop the unbind with a refresh hint,
                        // because the SMS commit needs the id.
                        if (bankId.isNullOrEmpty()) {
                            showErrorMessage("账户信息异常，请刷新后重试")
                            return
                        }
                        val dlg = UnbindVerifyPhoneDialog.newInstance(bank?.bankNumber)
                        // The code the user enters is sent with the bank id and an isBank flag,
                        // which is false when bank is null. Success comes back as
                        // UnbindDigitalOrBankSuccess.
                        dlg.setValidateCodeCallback { code ->
                            viewModel.commitUnbindWalletOrBankWithSmsCode(
                                bank != null && bank.isBank,
                                bankId,
                                code
                            )
                        }
                        unbindDialog = dlg
                        dlg.show(childFragmentManager, "unbind_verify_phone")
                    } else {
                        // Bank cards on this path go to the unbind page with the whole SubBank as
                        // an extra, but only when a withdrawal password already exists; otherwise
                        // the user is offered the page that sets one.
                        if (viewModel.isSetWithdrawalPassword()) {
                            buildPostcard("/unbind/bankCard")
                                .withSerializable("bank", bank)
                                .navigation()
                        } else {
                            CommonTipDialog.Builder()
                                .setTitle(getString(R.string.warm_reminder_title))
                                .setContent(getString(R.string.please_set_the_withdrawal_password_first))
                                .setLeftButtonText(getString(R.string.i_knew))
                                .setRightButtonText(getString(R.string.going_to_set))
                                .setRightButtonListener {
                                    // Agents set the withdrawal password on the agent password
                                    // page, with isWithdrawalPwd true; players use the player
                                    // withdrawal-password page. Both open with isModify false.
                                    if (isAgent()) {
                                        buildPostcard("/agent/updatePassword")
                                            .withBoolean("isWithdrawalPwd", true)
                                            .withBoolean("isModify", false)
                                            .navigation()
                                    } else {
                                        buildPostcard("/player/set/withdrawalPwd")
                                            .withBoolean("isModify", false)
                                            .navigation()
                                    }
                                }
                                .build()
                                .show(childFragmentManager, "bind_withdrawal_pwd")
                        }
                    }
                }

                override fun onCompleteAlipay(bank: BankListTypeModel.SubBank?) {
                    // A null bank does nothing. Otherwise the add screen opens in mode 3, with the
                    // row's id and bankNumber passed together as a pair.
                    if (bank != null) {
                        buildPostcard("/player/add/bankCard")
                            .withInt("mode", 3)
                            .withSerializable("alipayPair", Pair(bank.id, bank.bankNumber))
                            .navigation()
                    }
                }
            })
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps less than 800ms apart are dropped, so a double tap cannot open two screens.
        if (ClickUtils.isFastClick(800)) return
        val model = adapter.data[position] as BankListTypeModel
        // Rows with itemType 1 have three add buttons: cgpay, upay and usdt. All other rows react
        // only to item_add_layout.
        if (model.itemType == 1) {
            when (view.id) {
                R.id.item_add_cgpay_layout,
                R.id.item_add_upay_layout,
                R.id.item_add_usdt_layout -> onItemClick(model, view)
            }
        } else if (view.id == R.id.item_add_layout) {
            onItemClick(model, view)
        }
    }

    private fun navigateToPhoneSet(isBindPhone: Boolean, phone: String?) {
        val bundle = Bundle().apply {
            // Mode 0 asks the phone page to bind a number and mode 1 asks it to verify the given
            // number.
            putInt("mode", if (isBindPhone) 0 else 1)
            putString("account", phone)
        }
        buildPostcard("/player/phoneSet").with(bundle).navigation()
    }

    private fun onItemClick(o: BankListTypeModel, viewId: View) {
        // Modes 1, 3 and 10 are handled as digital currency and always open the add screen with
        // just their mode, in every whitelist branch.
        val isDigitalCurrency = o.mode == 1 || o.mode == 3 || o.mode == 10
        when (usdtWhite) {
            // For whitelist 1, any row that is not digital currency goes straight to
            // navigateByItemType, with no check for a bound card.
            1 -> {
                if (isDigitalCurrency) {
                    buildPostcard("/player/add/bankCard").withInt("mode", o.mode).navigation()
                    return
                }
                navigateByItemType(o, viewId.id)
            }
            // For whitelist 2, every row that is not digital currency first asks the view model
            // whether a card is bound. The answer arrives through bindStatus and is handled in
            // showBindPrompt.
            2 -> {
                if (isDigitalCurrency) {
                    buildPostcard("/player/add/bankCard").withInt("mode", o.mode).navigation()
                    return
                }
                viewModel.verifyBindBankBefore(o, viewId.id)
            }
            // For whitelist 3, modes 2 and 6 skip the bound-card check, and any other mode must
            // pass it. For example, mode 6 tapped on item_add_layout leads to navigateByItemType
            // and then to withdrawalType 11.
            3 -> {
                when (o.mode) {
                    1, 3, 10 -> {
                        buildPostcard("/player/add/bankCard").withInt("mode", o.mode).navigation()
                    }
                    2, 6 -> {
                        navigateByItemType(o, viewId.id)
                    }
                    else -> {
                        viewModel.verifyBindBankBefore(o, viewId.id)
                    }
                }
            }
            else -> showErrorMessage("白名单异常")
        }
    }

    /**
     * Chooses withdrawalType from the tapped button: cgpay gives 4, upay gives 5 and usdt gives 3.
     * Any other view id on an itemType 1 row opens nothing.
     */
    private fun navigateByItemType(o: BankListTypeModel, viewId: Int) {
        if (o.itemType == 1) {
            when (viewId) {
                R.id.item_add_cgpay_layout -> {
                    buildPostcard("/player/add/bankCard")
                        .withInt("mode", o.mode)
                        .withInt("withdrawalType", 4)
                        .navigation()
                }
                R.id.item_add_upay_layout -> {
                    buildPostcard("/player/add/bankCard")
                        .withInt("mode", o.mode)
                        .withInt("withdrawalType", 5)
                        .navigation()
                }
                R.id.item_add_usdt_layout -> {
                    buildPostcard("/player/add/bankCard")
                        .withInt("mode", o.mode)
                        .withInt("withdrawalType", 3)
                        .navigation()
                }
            }
        } else if (viewId == R.id.item_add_layout) {
            val postcard = buildPostcard("/player/add/bankCard")
            // Only mode 6 adds a withdrawalType, 11; other single-button rows pass just their
            // mode.
            if (o.mode == 6) {
                postcard.withInt("withdrawalType", 11)
            }
            postcard.withInt("mode", o.mode).navigation()
        }
    }

    private fun showBindPrompt(isBindBefore: Boolean, o: BankListTypeModel, viewId: Int) {
        // If a card is already bound, the original tap continues; if not, a dialog offers to add a
        // bank card first.
        if (isBindBefore) {
            navigateByItemType(o, viewId)
        } else {
            CommonTipDialog.Builder()
                .setContent(getString(R.string.pls_bind_bank_card_first))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.goto_bind))
                .setRightButtonListener { navigateToAddBankCard(it) }
                .build()
                .show(childFragmentManager, "bind_dialog")
        }
    }

    private fun navigateToAddBankCard(view: View) {
        // The add screen always opens in mode 1, whatever row led here.
        buildPostcard("/player/add/bankCard").withInt("mode", 1).navigation()
    }
}
