/*
 * Builds the withdrawal form of a wallet screen. It offers a choice between a normal and an
 * exclusive C2C method, a chosen payout account, an optional grid of preset amounts, and an amount
 * field checked against per-channel limits. Limits and hints come from range pairs read from
 * GlobalCache, where a maximum of "0" means only a minimum applies. The host feeds the view
 * through setHasBankCard, setMainPlatBalance and setExclusiveC2cMode, and hears back through
 * OnViewEventListener about method, pay type, amount validity and account-picker clicks. Choosing
 * an account rebuilds the hint and clears the field, and each edit of the field reruns validation
 * for the selected account's channel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.bankcard.Bank;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.mapper.SafeWithdrawBankListMapper;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel;
import com.welvarix.php.yahu.ui.utils.MaxInputFilter;
import com.welvarix.php.yahu.ui.utils.NumberUtil;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.yahu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public class WithdrawalInputView extends LinearLayout {

    @BindView(R.id.withdrawal_method_title_tv) TextView methodTitleTv;
    @BindView(R.id.withdrawal_method_rg) RadioGroup methodRadioGroup;
    @BindView(R.id.withdrawal_exclusive_c2c_rb) RadioButton withdrawalExclusiveC2CRb;
    @BindView(R.id.withdrawal_c2c_amount_rv) RecyclerView withdrawalAmountRv;
    @BindView(R.id.withdrawal_amount_title_tv) TextView withdrawalAmountTitleTv;
    // 选择收款账户
    @BindView(R.id.withdrawal_select_bind_tv) TextView selectBindTv;
    @BindView(R.id.withdrawal_selected_bank_rl) RelativeLayout selectedBankRl;
    @BindView(R.id.withdrawal_bank_icon_iv) ImageView bankIconIv;
    @BindView(R.id.withdrawal_bank_name_number_tv) TextView bankNameNumberTv;
    // 输入金额
    @BindView(R.id.withdrawal_amount_input_ll) LinearLayout withdrawalAmountInputLl;
    /**
     * Amount field; its text drives onTextChanged, and its hint and input filter are set by the
     * range and balance code below.
     */
    @BindView(R.id.withdrawal_input_bal_cet) ClearableEditText inputBalanceCet;
    @BindView(R.id.withdrawal_all_tv) TextView allTv;
    @BindView(R.id.withdrawal_input_error_underline_view) View errorUlView;
    @BindView(R.id.withdrawal_input_error_tip_tv) TextView inputErrorTv;

    /**
     * Created only by setExclusiveC2cMode(true, ...) and null otherwise, so every use checks it
     * first.
     */
    public AmountAdapter amountAdapter;
    public List<Bank> bankList;
    /**
     * Preset amounts parsed from a comma-separated string. It starts as an empty list so
     * onCheckChanged can always hand it to the adapter, and after parsing it is the fixed-size
     * list from Arrays.asList.
     */
    public List<String> amountOptions;
    public WithdrawalBankModel selectedBank;
    /**
     * True only when the last setHasBankCard call received a non-empty list.
     */
    public boolean hasBankCard;
    /**
     * Boxed and null-checked at each use; only setExclusiveC2cMode changes it.
     */
    public Boolean exclusiveC2cEnabled = false;
    /**
     * Balance text used for the "all" button and for the over-balance check when no account is
     * selected; setMainPlatBalance stores "0" in place of an empty value.
     */
    public String mainPlatBalance;
    public OnViewEventListener viewEventListener;

    public WithdrawalInputView(Context context) {
        this(context, null);
    }

    public WithdrawalInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WithdrawalInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come first, since ButterKnife.bind looks up the bound
        // views by id among the inflated children.
        inflate(context, R.layout.layout_withdrawal_input_view_copy, this);
        ButterKnife.bind(this);
        amountOptions = new ArrayList<>();
    }

    // Maps an account's bank name to its channel type code.
    public final int resolveChannelType(String bankInfo) {
        // Checks run in order and the first match wins, so a name containing both the bank
        // substring and "USDT" returns 1. Latin names match case-insensitively through
        // toUpperCase, so "usdt" gives 3. Empty input and names matching nothing also give 1.
        if (TextUtils.isEmpty(bankInfo)) {
            return 1;
        } else if (bankInfo.contains("支付宝")) {
            return 2;
        } else if (bankInfo.contains("银行")) {
            return 1;
        } else if (bankInfo.toUpperCase().contains("USDT")) {
            return 3;
        } else if (bankInfo.toUpperCase().contains("UPAY")) {
            return 5;
        } else if (bankInfo.toUpperCase().contains("CGPAY")) {
            return 4;
        } else if (bankInfo.contains("数字人民币")) {
            return 14;
        } else if (bankInfo.toUpperCase().contains("EZPAY")) {
            return 16;
        } else if (bankInfo.toUpperCase().contains("EBPAY")) {
            return 6;
        } else if (bankInfo.toUpperCase().contains("KDPAY")) {
            return 13;
        } else if (bankInfo.toUpperCase().contains("TOPAY")) {
            return 7;
        } else if (bankInfo.toUpperCase().contains("OKPAY")) {
            return 12;
        } else if (bankInfo.toUpperCase().contains("UBIT")) {
            return 11;
        } else {
            return 1;
        }
    }

    public Pair<Boolean, Boolean> getMethodSelection() {
        // Returns (true, true) when the C2C button is checked and (false, false) otherwise,
        // including when no button is checked.
        return methodRadioGroup.getCheckedRadioButtonId() == R.id.withdrawal_exclusive_c2c_rb ? new Pair<>(true, true) : new Pair<>(false, false);
    }

    public boolean hasBankCard() {
        return hasBankCard;
    }

    public final void onAmountItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Items are the preset amount strings, so the cast holds for this adapter.
        String amount = (String) adapter.getItem(position);
        // The highlight moves before the amount is used, so the grid reflects the tap even when
        // only the listener is told.
        amountAdapter.setSelectedPosition(position);
        if (withdrawalExclusiveC2CRb.isChecked()) {
            // Filling the field reruns onTextChanged; because the amount is one of the options,
            // the highlight set just above is kept.
            inputBalanceCet.setText(amount);
        } else if (viewEventListener != null) {
            viewEventListener.onAmountOptionSelected(amount);
        }
    }

    public void setExclusiveC2cMode(boolean enabled, String bankAmountStr) {
        exclusiveC2cEnabled = enabled;
        withdrawalExclusiveC2CRb.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // Grid setup runs only when enabled, with three columns. Calling with false hides the C2C
        // button but keeps any adapter made by an earlier call.
        if (enabled) {
            withdrawalAmountRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            withdrawalAmountRv.addItemDecoration(new GridSpacingItemDecoration(getContext(), 3, 10, true, 10, true));
            amountAdapter = new AmountAdapter();
            amountAdapter.setOnItemChildClickListener((adapter, view, position) -> onAmountItemClick(adapter, view, position));
            withdrawalAmountRv.setAdapter(amountAdapter);
        }

        // Options are replaced only when an adapter exists and the string holds a comma. So
        // "100,200,500" gives three items, while "100" alone leaves the previous options
        // unchanged.
        if (amountAdapter != null && !TextUtils.isEmpty(bankAmountStr) && bankAmountStr.contains(",")) {
            amountOptions = Arrays.asList(bankAmountStr.split(","));
            amountAdapter.setNewInstance(amountOptions);
        }

    }

    public List<Bank> getAvailableBankList() {
        // Null until setHasBankCard runs; never null after that.
        return bankList;
    }

    public ClearableEditText getInputBalanceEditText() {
        return inputBalanceCet;
    }

    public String getInputWithdrawalBalance() {
        // Trimmed text, or "" when the field or its text is missing.
        String inputBalance = inputBalanceCet != null && inputBalanceCet.getText() != null
                ? inputBalanceCet.getText().toString().trim()
                : "";
        // In C2C mode an empty field falls back to the grid's highlighted amount, which is "" when
        // nothing is highlighted.
        if (exclusiveC2cEnabled != null && exclusiveC2cEnabled
                && withdrawalExclusiveC2CRb != null && withdrawalExclusiveC2CRb.isChecked()
                && TextUtils.isEmpty(inputBalance)) {
            return amountAdapter != null ? amountAdapter.getSelectedAmount() : "";
        }
        return inputBalance;
    }

    public WithdrawalBankModel getSelectedBank() {
        // Null until setHasBankCard finds an account or setSelectedBank is called.
        return selectedBank;
    }

    @OnCheckedChanged({R.id.withdrawal_normal_rb, R.id.withdrawal_exclusive_c2c_rb})
    public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Both radio buttons report here, including the one losing its check; handling only the
        // newly checked one keeps a branch from running twice per switch.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.withdrawal_normal_rb:
                withdrawalAmountRv.setVisibility(View.GONE);
                withdrawalAmountTitleTv.setVisibility(View.VISIBLE);
                withdrawalAmountInputLl.setVisibility(View.VISIBLE);
                // The hint shows only the minimum when the maximum is "0": ("100","0") gives
                // "最低100元", while ("100","5000") gives "100元-5000元".
                Pair<String, String> pairs = GlobalCache.getInstance().getRangeOne();
                if (pairs != null) {
                    String pairMin = pairs.getFirst();
                    String pairMax = pairs.getSecond();
                    if (TextUtils.equals("0", pairMax)) {
                        inputBalanceCet.setHint("最低" + pairMin + "元");
                    } else {
                        inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                    }
                }
                if (viewEventListener != null) {
                    // The pair reports (C2C chosen, normal chosen).
                    viewEventListener.onMethodChanged(new Pair<>(false, true));
                }
                break;
            case R.id.withdrawal_exclusive_c2c_rb:
                withdrawalAmountRv.setVisibility(View.VISIBLE);
                withdrawalAmountTitleTv.setVisibility(View.VISIBLE);
                withdrawalAmountInputLl.setVisibility(View.VISIBLE);
                // Re-pushing the options redraws the grid after it was hidden; the highlighted
                // position is not reset here.
                if (amountAdapter != null && amountOptions != null) {
                    amountAdapter.setNewInstance(amountOptions);
                }
                // C2C mode reads its limits from getRangeTen instead of getRangeOne.
                Pair<String, String> pairsTen = GlobalCache.getInstance().getRangeTen();
                if (pairsTen != null) {
                    String pairMin = pairsTen.getFirst();
                    String pairMax = pairsTen.getSecond();
                    if (TextUtils.equals("0", pairMax)) {
                        inputBalanceCet.setHint("最低" + pairMin + "元");
                    } else {
                        inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                    }
                }
                if (viewEventListener != null) {
                    viewEventListener.onMethodChanged(new Pair<>(true, false));
                }
                break;
        }
    }

    @OnClick({R.id.withdrawal_all_tv, R.id.withdrawal_select_bank_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_all_tv:
                if (!TextUtils.isEmpty(mainPlatBalance)) {
                    // The int cast keeps only the whole part of the parsed balance; the cursor is
                    // then placed at the end of the new text.
                    String mainBal = String.valueOf((int) NumberUtil.parseNumber(mainPlatBalance));
                    inputBalanceCet.setText(mainBal);
                    if (!TextUtils.isEmpty(mainBal)) {
                        inputBalanceCet.setSelection(mainBal.length());
                    }
                }
                break;
            case R.id.withdrawal_select_bank_ll:
                if (viewEventListener != null) {
                    // Opening the account list is left to the listener.
                    viewEventListener.onSelectBankClick();
                }
                break;
        }
    }

    @OnTextChanged(value = R.id.withdrawal_input_bal_cet, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    @SuppressLint("NonConstantResourceId")
    public void onTextChanged(Editable editable) {
        String amountContent = editable.toString();
        // An empty field resets to the small text size and the normal underline, hides the error
        // tip and reports the amount as invalid.
        if (TextUtils.isEmpty(amountContent)) {
            inputBalanceCet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            errorUlView.setBackgroundColor(0x1AFFFFFF);
            inputErrorTv.setVisibility(View.GONE);
            if (viewEventListener != null) {
                viewEventListener.onAmountValidChanged(false);
            }
            return;
        }

        // Non-empty amounts use the larger 25sp size, and both amounts are compared as whole
        // numbers after the int cast.
        inputBalanceCet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        int currentBalance = (int) NumberUtil.parseNumber(amountContent);
        int walletBalance = (int) NumberUtil.parseNumber(mainPlatBalance);
        boolean isAmountValid = false;
        // With no usable account, only the balance is checked. An amount above the wallet balance
        // switches the underline to the error color and shows the tip, but validity stays false
        // whatever the amount. The other branches leave the underline and tip as they were last
        // set.
        if (selectedBank == null || TextUtils.isEmpty(selectedBank.getName())) {
            errorUlView.setBackgroundColor(currentBalance > walletBalance ? -1159092 : 0x1AFFFFFF);
            inputErrorTv.setVisibility(currentBalance > walletBalance ? View.VISIBLE : View.GONE);
        } else if (selectedBank.isAliPay()) {
            // Channel branches are tested in this order, so the C2C limits apply only when the
            // account matches none of the named channels.
            Pair<String, String> pairs = GlobalCache.getInstance().getRangeTwo();
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                // A maximum of "0" means no upper bound: with ("100","0") an amount of 150 passes,
                // and with ("100","5000") 6000 fails.
                if (TextUtils.equals("0", pairMax)) {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin);
                } else {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin) && currentBalance <= Integer.parseInt(pairMax);
                }
                // When getRetryCount is positive, the listener also learns whether the amount is
                // at or below it; zero or less skips this report.
                int maxTransitCount = GlobalCache.getInstance().getRetryCount();
                if (maxTransitCount > 0 && viewEventListener != null) {
                    viewEventListener.onMaxLimitChecked(currentBalance <= maxTransitCount);
                }
            }
        } else if (selectedBank.isCGPay()) {
            // This channel has only a minimum, read from getWalletMin, and no upper bound.
            isAmountValid = currentBalance >= Integer.parseInt(GlobalCache.getInstance().getWalletMin());
        } else if (selectedBank.isUpay() || selectedBank.isUsdt() || selectedBank.isUbit() || selectedBank.isEBPay() || selectedBank.isEzPay() || selectedBank.isSZRMB() || selectedBank.isTOPay() || selectedBank.isOKPay() || selectedBank.isKDPAY()) {
            // Each channel in the condition above has its own range getter; the final else covers
            // TOPay.
            Pair<String, String> pairs = null;
            if (selectedBank.isUpay()) {
                pairs = GlobalCache.getInstance().getRangeFour();
            } else if (selectedBank.isUsdt()) {
                pairs = GlobalCache.getInstance().getRangeThree();
            } else if (selectedBank.isUbit()) {
                pairs = GlobalCache.getInstance().getRangeFive();
            } else if (selectedBank.isSZRMB()) {
                pairs = GlobalCache.getInstance().getRangeEight();
            } else if (selectedBank.isEzPay()) {
                pairs = GlobalCache.getInstance().getRangeSeven();
            } else if (selectedBank.isEBPay()) {
                pairs = GlobalCache.getInstance().getRangeSix();
            } else if (selectedBank.isOKPay()) {
                pairs = GlobalCache.getInstance().getRangeEleven();
            } else if (selectedBank.isKDPAY()) {
                pairs = GlobalCache.getInstance().getRangeTwelve();
            } else {
                pairs = GlobalCache.getInstance().getRangeNine();
            }
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin);
                } else {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin) && currentBalance <= Integer.parseInt(pairMax);
                }
            }
        } else if (exclusiveC2cEnabled != null && exclusiveC2cEnabled && withdrawalExclusiveC2CRb != null && withdrawalExclusiveC2CRb.isChecked()) {
            // Typing an amount that is not one of the presets drops the grid highlight, so the
            // grid never shows a preset that differs from the field.
            if (amountAdapter != null && amountOptions != null && !amountOptions.contains(amountContent)) {
                amountAdapter.clearSelection();
            }
            Pair<String, String> pairs = GlobalCache.getInstance().getRangeTen();
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin);
                } else {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin) && currentBalance <= Integer.parseInt(pairMax);
                }
            }
        } else {
            // Accounts of no named channel under the normal method use getRangeOne.
            Pair<String, String> pairs = GlobalCache.getInstance().getRangeOne();
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin);
                } else {
                    isAmountValid = currentBalance >= Integer.parseInt(pairMin) && currentBalance <= Integer.parseInt(pairMax);
                }
            }
        }

        // Validity is reported on every non-empty edit, and is false when no range pair was found.
        if (viewEventListener != null) {
            viewEventListener.onAmountValidChanged(isAmountValid);
        }
    }

    public void setHasBankCard(List<Bank> list) {
        // A null or empty list counts as no account. The label then offers to add an account
        // instead of selecting one, and bankList becomes an empty list rather than null.
        hasBankCard = list != null && !list.isEmpty();
        selectBindTv.setText(hasBankCard ? "选择提款账户" : "添加提款账户");

        this.bankList = hasBankCard ? list : new ArrayList<>();

        GLogger.logDebug("abc.bank.size===" + this.bankList.size());

        if (hasBankCard) {
            // The first account is selected automatically, with its channel type derived from its
            // bank name; with no accounts, an earlier selection stays in selectedBank.
            setSelectedBank(SafeWithdrawBankListMapper.toWithdrawalModel(list.get(0), resolveChannelType(list.get(0).getBankname())));
        }
    }

    public void setInputBalance(String balance) {
        // A null balance clears the field and then makes the length call throw; the exception is
        // caught and printed.
        try {
            inputBalanceCet.setText(balance);
            inputBalanceCet.setSelection(balance.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMainPlatBalance(String mainPlatBalance) {
        // Empty input is treated as a zero balance.
        if (TextUtils.isEmpty(mainPlatBalance)) {
            mainPlatBalance = "0";
        }
        this.mainPlatBalance = mainPlatBalance;
        int maxBalance = (int) NumberUtil.parseMaxNumber(mainPlatBalance);
        // Balances under 100 hide the "all" button and install no filter, so a filter from an
        // earlier call stays. Otherwise setFilters replaces every existing filter on the field
        // with a cap at the balance.
        if (maxBalance >= 100) {
            allTv.setVisibility(View.VISIBLE);
            final MaxInputFilter maxInputFilter = new MaxInputFilter(maxBalance, inputBalanceCet);
            inputBalanceCet.setFilters(new InputFilter[]{maxInputFilter});
        } else {
            allTv.setVisibility(View.GONE);
        }
    }

    public void setOnViewEventListener(OnViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    public void setSelectedBank(WithdrawalBankModel bankInfo) {
        selectedBank = bankInfo;
        // Clearing the label leaves the selected-account row as the only visible account text.
        selectBindTv.setText(null);
        selectedBankRl.setVisibility(View.VISIBLE);
        // Glide ties the icon request to this view.
        Glide.with(this).load(bankInfo.getIcon()).into(bankIconIv);
        String bankNameStr = bankInfo.getName();
        bankNameNumberTv.setText(SafeWithdrawBankListMapper.formatTailNumber(bankNameStr, bankInfo.getNumber()));

        // Named-channel accounts hide the method choice and the amount grid. CGPay is not in this
        // list, so it keeps the method group like a plain bank account.
        if (bankInfo.isUsdt() || bankInfo.isUbit() || bankInfo.isUpay() || bankInfo.isAliPay()|| bankInfo.isEBPay() || bankInfo.isEzPay() || bankInfo.isSZRMB() || bankInfo.isTOPay() || bankInfo.isOKPay() || bankInfo.isKDPAY()) {
            methodTitleTv.setVisibility(View.GONE);
            methodRadioGroup.setVisibility(View.GONE);
            withdrawalAmountRv.setVisibility(View.GONE);
            withdrawalAmountInputLl.setVisibility(View.VISIBLE);
            // Clearing the field reruns onTextChanged with empty text, which reports the amount as
            // invalid.
            inputBalanceCet.setText(null);
            if (viewEventListener != null) {
                // Only the second flag varies here; it is true for accounts where isAliPay holds.
                viewEventListener.onMethodChanged(new Pair<>(false, bankInfo.isAliPay()));
            }
        } else {
            methodTitleTv.setVisibility(View.VISIBLE);
            methodRadioGroup.setVisibility(View.VISIBLE);
            // The grid reappears only if C2C is enabled and its button is the checked one.
            withdrawalAmountRv.setVisibility(exclusiveC2cEnabled != null && exclusiveC2cEnabled && methodRadioGroup.getCheckedRadioButtonId() == R.id.withdrawal_exclusive_c2c_rb ? View.VISIBLE : View.GONE);
            withdrawalAmountInputLl.setVisibility(View.VISIBLE);
            inputBalanceCet.setText(null);
            if (viewEventListener != null) {
                // The pair reports whether C2C is in effect and whether the normal button is
                // checked; both are false when neither button is checked.
                viewEventListener.onMethodChanged(new Pair<>(exclusiveC2cEnabled != null && exclusiveC2cEnabled && methodRadioGroup.getCheckedRadioButtonId() == R.id.withdrawal_exclusive_c2c_rb, methodRadioGroup.getCheckedRadioButtonId() == R.id.withdrawal_normal_rb));
            }
        }

        // This chain sets the hint from the channel's range and reports a pay-type code. It
        // repeats the channel order of onTextChanged, so the two must be changed together.
        if (bankInfo.isCGPay()) {
            inputBalanceCet.setHint("最低" + GlobalCache.getInstance().getWalletMin() + "元");
            if (viewEventListener != null) {
                // CGPay shows only a minimum, read from getWalletMin.
                viewEventListener.onPayTypeSelected(0);
            }
        } else if (bankInfo.isUpay()) {
            Pair<String, String> pairs = GlobalCache.getInstance().getRangeFour();
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    inputBalanceCet.setHint("最低" + pairMin + "元");
                } else {
                    inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                }
            }
            if (viewEventListener != null) {
                viewEventListener.onPayTypeSelected(0);
            }
        } else if (bankInfo.isUsdt()) {
            Pair<String, String> pairs = GlobalCache.getInstance().getRangeThree();
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    inputBalanceCet.setHint("最低" + pairMin + "元");
                } else {
                    inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                }
            }
            if (viewEventListener != null) {
                viewEventListener.onPayTypeSelected(0);
            }
        } else if (bankInfo.isUbit()) {
            Pair<String, String> pairs = GlobalCache.getInstance().getRangeFive();
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    inputBalanceCet.setHint("最低" + pairMin + "元");
                } else {
                    // Same minimum-only and range hint rules as the other channels, using
                    // getRangeFive.
                    inputBalanceCet.setHint(pairMin + "元 -" + pairMax + "元");
                }
            }
            if (viewEventListener != null) {
                viewEventListener.onPayTypeSelected(5);
            }
        } else if (bankInfo.isEBPay() || bankInfo.isEzPay() || bankInfo.isSZRMB() || bankInfo.isTOPay() || bankInfo.isOKPay() || bankInfo.isKDPAY()) {
            // TOPay is the one channel in this group that reaches the final else and uses
            // getRangeNine.
            Pair<String, String> pairs = null;
            if (bankInfo.isSZRMB()) {
                pairs = GlobalCache.getInstance().getRangeEight();
            } else if (bankInfo.isEzPay()) {
                pairs = GlobalCache.getInstance().getRangeSeven();
            } else if (bankInfo.isEBPay()) {
                pairs = GlobalCache.getInstance().getRangeSix();
            } else if (bankInfo.isOKPay()) {
                pairs = GlobalCache.getInstance().getRangeEleven();
            } else if (bankInfo.isKDPAY()) {
                pairs = GlobalCache.getInstance().getRangeTwelve();
            } else {
                pairs = GlobalCache.getInstance().getRangeNine();
            }
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    inputBalanceCet.setHint("最低" + pairMin + "元");
                } else {
                    inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                }
            }
            if (viewEventListener != null) {
                // TOPay and KDPAY both fall through to the final 4 in this chain.
                viewEventListener.onPayTypeSelected(bankInfo.isSZRMB() ? 8 : bankInfo.isEzPay() ? 7 : bankInfo.isEBPay() ? 3 : bankInfo.isOKPay() ? 6 : 4);
            }
        } else if (bankInfo.isAliPay()) {
            Pair<String, String> pairs = GlobalCache.getInstance().getRangeTwo();
            if (pairs != null) {
                String pairMin = pairs.getFirst();
                String pairMax = pairs.getSecond();
                if (TextUtils.equals("0", pairMax)) {
                    inputBalanceCet.setHint("最低" + pairMin + "元");
                } else {
                    inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                }
            }
            if (viewEventListener != null) {
                viewEventListener.onPayTypeSelected(1);
            }
        } else {
            // Plain bank accounts follow the method: C2C uses getRangeTen and the normal method
            // uses getRangeOne, and both report pay type 2.
            if (withdrawalExclusiveC2CRb.isChecked()) {
                Pair<String, String> pairs = GlobalCache.getInstance().getRangeTen();
                if (pairs != null) {
                    String pairMin = pairs.getFirst();
                    String pairMax = pairs.getSecond();
                    if (TextUtils.equals("0", pairMax)) {
                        inputBalanceCet.setHint("最低" + pairMin + "元");
                    } else {
                        inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                    }
                }
            } else {
                Pair<String, String> pairs = GlobalCache.getInstance().getRangeOne();
                if (pairs != null) {
                    String pairMin = pairs.getFirst();
                    String pairMax = pairs.getSecond();
                    if (TextUtils.equals("0", pairMax)) {
                        inputBalanceCet.setHint("最低" + pairMin + "元");
                    } else {
                        inputBalanceCet.setHint(pairMin + "元-" + pairMax + "元");
                    }
                }
            }
            if (viewEventListener != null) {
                viewEventListener.onPayTypeSelected(2);
            }
        }
    }

    /**
     * Grid adapter for preset amounts that tracks one highlighted position as the selection.
     */
    public static class AmountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * -1 means nothing is highlighted.
         */
        public int selectedPosition = -1;

        public AmountAdapter() {
            super(R.layout.item_single_amount_select);
            // Registering the text view as a child click view makes taps reach the item-child
            // listener set in setExclusiveC2cMode.
            addChildClickViewIds(R.id.item_tv);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_tv, item);
            // An item is drawn highlighted when its position in the data equals selectedPosition.
            boolean selected = getItemPosition(item) == selectedPosition;
            helper.setTextColor(R.id.item_tv, UiUtils.getColorById(selected ? R.color.color_white : R.color.color_8a90a2))
                    .setBackgroundResource(R.id.item_tv, selected ? R.drawable.rrect_4dp_c8a96f_bg : R.drawable.rrect_4dp_303857_bg);
        }

        @Override
        public void convert(BaseViewHolder helper, String item, List<?> payloads) {
            // Partial rebinds with the "selected" payload only recolor the row and leave its bound
            // text alone.
            super.convert(helper, item, payloads);
            boolean selected = getItemPosition(item) == selectedPosition;
            helper.setTextColor(R.id.item_tv, UiUtils.getColorById(selected ? R.color.color_white : R.color.color_8a90a2))
                    .setBackgroundResource(R.id.item_tv, selected ? R.drawable.rrect_4dp_c8a96f_bg : R.drawable.rrect_4dp_303857_bg);
        }

        public void clearSelection() {
            // Does nothing when no item is highlighted; otherwise it clears the index and then
            // repaints the old row.
            if (selectedPosition >= 0) {
                int previous = selectedPosition;
                selectedPosition = -1;
                notifyItemChanged(previous, "selected");
            }
        }

        public String getSelectedAmount() {
            // Returns "" when nothing is highlighted.
            return selectedPosition == -1 ? "" : getItem(selectedPosition);
        }

        public void setSelectedPosition(int position) {
            int previous = selectedPosition;
            // Both the old and the new rows are notified, so the old highlight is removed and the
            // new one drawn; a negative position only clears.
            if (previous >= 0) {
                notifyItemChanged(previous, "selected");
            }
            selectedPosition = position;
            if (position >= 0) {
                notifyItemChanged(position, "selected");
            }
        }
    }

    /**
     * Callbacks the view raises toward its host; each one is skipped while no listener is set.
     */
    public interface OnViewEventListener {

        void onAmountOptionSelected(String amount);

        /**
         * onCheckChanged and the plain-bank path of setSelectedBank send (C2C chosen, normal
         * chosen), while named channels send (false, isAliPay).
         */
        void onMethodChanged(Pair<Boolean, Boolean> pair);

        /**
         * Codes come from setSelectedBank's channel chain; TOPay and KDPAY share the same code.
         */
        void onPayTypeSelected(int payType);

        void onAmountValidChanged(boolean isValid);

        void onSelectBankClick();

        /**
         * Receives whether the amount is at or below the getRetryCount limit; it is raised only
         * for the isAliPay channel.
         */
        void onMaxLimitChecked(boolean isMatch);
    }
}
