/*
 * Binds a WithdrawalInputView to the views under a source root. The constructor looks each view up
 * by id, stores it in the target's fields, and attaches listeners that pass check changes, edited
 * text and clicks to the target's onCheckChanged, onTextChanged and onClick. Each view that gets a
 * listener is also held in a field of this object, so unbind can detach exactly those listeners
 * later. The target gets its views and events from the end of construction until unbind. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

public class WithdrawalInputView_ViewBinding implements Unbinder {
    public WithdrawalInputView target;
    /**
     * These views received a listener and are kept only so unbind can remove it; unbind sets each
     * of them back to null.
     */
    public View exclusiveC2CRbView;
    public View inputBalanceView;
    /**
     * This is held as the same instance that was added, because removeTextChangedListener in
     * unbind removes only that exact object.
     */
    public TextWatcher inputBalanceWatcher;
    public View allTvView;
    public View normalRbView;
    public View selectBankLlView;

    public WithdrawalInputView_ViewBinding(WithdrawalInputView target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from source or the view is not
        // of the given class; the quoted text names the field in that error.
        target.selectedBankRl = Utils.findRequiredViewAsType(source, R.id.withdrawal_selected_bank_rl, "field 'selectedBankRl'", RelativeLayout.class);
        target.bankIconIv = Utils.findRequiredViewAsType(source, R.id.withdrawal_bank_icon_iv, "field 'bankIconIv'", ImageView.class);
        target.bankNameNumberTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_bank_name_number_tv, "field 'bankNameNumberTv'", TextView.class);
        target.selectBindTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_select_bind_tv, "field 'selectBindTv'", TextView.class);
        target.methodTitleTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_method_title_tv, "field 'methodTitleTv'", TextView.class);
        target.methodRadioGroup = Utils.findRequiredViewAsType(source, R.id.withdrawal_method_rg, "field 'methodRadioGroup'", RadioGroup.class);
        View view;
        // The exclusive C2C button is both stored on the target and given a listener, so it is
        // found first and then cast, and the found view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.withdrawal_exclusive_c2c_rb, "field 'withdrawalExclusiveC2CRb' and method 'onCheckChanged'");
        target.withdrawalExclusiveC2CRb = Utils.castView(view, R.id.withdrawal_exclusive_c2c_rb, "field 'withdrawalExclusiveC2CRb'", RadioButton.class);
        exclusiveC2CRbView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Both radio buttons call the same target method, so that method must tell them
                // apart by the button it is passed.
                target.onCheckChanged(button, checked);
            }
        });
        target.withdrawalAmountRv = Utils.findRequiredViewAsType(source, R.id.withdrawal_c2c_amount_rv, "field 'withdrawalAmountRv'", RecyclerView.class);
        target.withdrawalAmountTitleTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount_title_tv, "field 'withdrawalAmountTitleTv'", TextView.class);
        target.withdrawalAmountInputLl = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount_input_ll, "field 'withdrawalAmountInputLl'", LinearLayout.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.withdrawal_input_bal_cet, "field 'inputBalanceCet' and method 'onTextChanged'");
        target.inputBalanceCet = Utils.castView(view1, R.id.withdrawal_input_bal_cet, "field 'inputBalanceCet'", ClearableEditText.class);
        inputBalanceView = view1;
        // Only afterTextChanged passes anything on, handing over the final Editable; the other two
        // callbacks are empty, so the target sees each edit after it is applied.
        inputBalanceWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onTextChanged(editable);
            }
        };
        ((TextView) view1).addTextChangedListener(inputBalanceWatcher);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.withdrawal_all_tv, "field 'allTv' and method 'onClick'");
        target.allTv = Utils.castView(view2, R.id.withdrawal_all_tv, "field 'allTv'", TextView.class);
        allTvView = view2;
        // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
        // fast double tap reaches onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.errorUlView = Utils.findRequiredView(source, R.id.withdrawal_input_error_underline_view, "field 'errorUlView'");
        target.inputErrorTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_input_error_tip_tv, "field 'inputErrorTv'", TextView.class);
        View view3;
        // The normal radio button and the bank selector below are needed only for their listeners;
        // the target has no field for either of them.
        view3 = Utils.findRequiredView(source, R.id.withdrawal_normal_rb, "method 'onCheckChanged'");
        normalRbView = view3;
        ((CompoundButton) view3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckChanged(button, checked);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.withdrawal_select_bank_ll, "method 'onClick'");
        selectBankLlView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Setting this.target to null first makes any later unbind hit the null check.
        WithdrawalInputView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the target's fields to null drops its references to the views.
        target.selectedBankRl = null;
        target.bankIconIv = null;
        target.bankNameNumberTv = null;
        target.selectBindTv = null;
        target.methodTitleTv = null;
        target.methodRadioGroup = null;
        target.withdrawalExclusiveC2CRb = null;
        target.withdrawalAmountRv = null;
        target.withdrawalAmountTitleTv = null;
        target.withdrawalAmountInputLl = null;
        target.inputBalanceCet = null;
        target.allTv = null;
        target.errorUlView = null;
        target.inputErrorTv = null;

        ((CompoundButton) exclusiveC2CRbView).setOnCheckedChangeListener(null);
        exclusiveC2CRbView = null;
        ((TextView) inputBalanceView).removeTextChangedListener(inputBalanceWatcher);
        inputBalanceWatcher = null;
        inputBalanceView = null;
        allTvView.setOnClickListener(null);
        allTvView = null;
        ((CompoundButton) normalRbView).setOnCheckedChangeListener(null);
        normalRbView = null;
        selectBankLlView.setOnClickListener(null);
        selectBankLlView = null;
    }
}
