/*
 * A compound input for a transfer amount. It inflates its layout, binds the child views, and
 * re-checks the amount against bonusBalance on every text change. When the amount is too high it
 * turns the underline red and shows an error tip. OnButtonEnableListener gets true only when the
 * integer part of the input is at least 10 and no more than the integer part of the balance.
 * setBonusBalance should run before the user types, because that check parses bonusBalance.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvarix.php.yahu.ui.widget.ClearableEditText;
import com.welvarix.yahu.R;

/***
 * 红利游戏金额输入框
 * */
public class BonusTransferInputView extends LinearLayout {
    @BindView(R.id.bonus_input_bal_cet)
    ClearableEditText inputBalanceCet;
    @BindView(R.id.bonus_all_tv)
    TextView allTv;
    @BindView(R.id.bonus_input_error_underline_view)
    View errorUlView;
    @BindView(R.id.bonus_input_error_tip_tv)
    TextView inputErrorTv;
    /**
     * A decimal string parsed with Double. It must hold a number before any non-empty text
     * arrives, since onTextChanged parses it without a check.
     */
    public String bonusBalance;

    public OnButtonEnableListener buttonEnableListener;

    public BonusTransferInputView(Context context) {
        this(context, null);
    }

    public BonusTransferInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BonusTransferInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_bonus_transfer_input_view, this);
        ButterKnife.bind(this);
    }

    public String getInputTransferBalance() {
        return inputBalanceCet.getText().toString().trim();
    }

    @OnTextChanged(R.id.bonus_input_bal_cet)
    public void onTextChanged(Editable s) {
        String txt = s.toString();
        if (TextUtils.isEmpty(txt)) {
            // Empty input uses smaller text, a neutral underline and no error tip, and the button
            // is disabled.
            inputBalanceCet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            errorUlView.setBackgroundColor(0x1affffff);
            inputErrorTv.setVisibility(GONE);
            if (buttonEnableListener != null) buttonEnableListener.onEnabledChanged(false);
        } else {
            inputBalanceCet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            int curInput;
            try {
                // The input is truncated, so "12.9" becomes 12. Text that cannot be parsed, such
                // as ".", disables the button and leaves the underline and tip as they were.
                curInput = Double.valueOf(txt).intValue();
            } catch (NumberFormatException e) {
                if (buttonEnableListener != null) buttonEnableListener.onEnabledChanged(false);
                return;
            }
            // Only integer parts are compared. With a balance of "100.5" and an input of 100.9,
            // both become 100, so the input is not over.
            boolean over = curInput > Double.valueOf(bonusBalance).intValue();
            errorUlView.setBackgroundColor(over ? 0xffee504c : 0x1affffff);
            inputErrorTv.setVisibility(over ? VISIBLE : GONE);
            // Input 9 disables the button whatever the balance. Input 50 against a balance of 100
            // enables it.
            if (curInput<10f){
                if (buttonEnableListener != null) buttonEnableListener.onEnabledChanged(false);
            }else {
                if (buttonEnableListener != null) buttonEnableListener.onEnabledChanged(!over);
            }
        }
    }

    @OnClick(R.id.bonus_all_tv)
    public void onClick(View v) {
        if (v.getId() == R.id.bonus_all_tv) {
            if (!TextUtils.isEmpty(bonusBalance)) {
                // A balance of "250.75" fills in "250". setText triggers onTextChanged, which
                // checks the new value again, and the cursor then moves to the end.
                String bonus = String.valueOf(Double.valueOf(bonusBalance).intValue());
                inputBalanceCet.setText(bonus);
                if (!TextUtils.isEmpty(bonus)) {
                    inputBalanceCet.setSelection(bonus.length());
                }
            }
        }
    }

    /**
     * Enables the field and shows the all button. Text already in the field is not checked again.
     */
    public void setBonusBalance(String bonus) {
        bonusBalance = bonus;
        inputBalanceCet.setEnabled(true);
        allTv.setVisibility(VISIBLE);
    }

    public void setOnButtonEnableListener(OnButtonEnableListener listener) {
        buttonEnableListener = listener;
    }

    /***
     * 按钮可用状态监听
     * */
    public interface OnButtonEnableListener {
        void onEnabledChanged(boolean enabled);
    }
}
