/*
 * Transfer form with a source and a target platform, their balances and an amount field. Callers
 * set each side through setPlatBalanceInfo, which stores the info and redraws both sides through
 * updateViews. The source balance caps the amount through MaxInputFilter and decides whether the
 * amount field and the "all" button can be used. Typed amounts are checked in onTextChanged
 * against the whole part of the source balance, and the result goes to a listener that also
 * receives platform-pick taps. The swap icon exchanges both sides and redraws them.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo;
import com.welvarix.php.yahu.ui.utils.MaxInputFilter;
import com.welvarix.yahu.R;

/**
 * 分两部分，源平台和目标平台
 *
 */
public class TransferSelectInputPlatView extends LinearLayout {

    @BindView(R.id.transfer_source_plat_tv)
    TextView sourcePlatTv;

    @BindView(R.id.transfer_target_plat_tv)
    TextView targetPlatTv;

    @BindView(R.id.transfer_source_balance_tv)
    TextView sourceBalanceTv;

    @BindView(R.id.transfer_target_balance_tv)
    TextView targetBalanceTv;

    @BindView(R.id.transfer_input_bal_cet)
    EditText inputBalanceCet;

    @BindView(R.id.transfer_all_tv)
    TextView allTv;

    @BindView(R.id.transfer_input_error_underline_view)
    View errorUlView;

    @BindView(R.id.transfer_input_error_tip_tv)
    TextView inputErrorTv;

    /**
     * Null until chosen and reset by clearSelection; both fields are read by updateViews, onClick
     * and onTextChanged.
     */
    public GamePlatBalanceInfo sourcePlat;

    public GamePlatBalanceInfo targetPlat;

    /**
     * Optional; while it is null, pick taps and validity changes are not reported.
     */
    public OnSelectPlatformClickListener platformClickListener;

    public TransferSelectInputPlatView(Context context) {
        this(context, null);
    }

    public TransferSelectInputPlatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransferSelectInputPlatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.layout_transfer_plat_select_view, this);
        ButterKnife.bind(this);
    }

    public void clearInput() {
        // Clearing the field fires onTextChanged with empty text, which reports the amount as
        // invalid.
        inputBalanceCet.setText(null);
    }

    /**
     * 清除当前的所有选择，返回最初的显示状态
     */
    public void clearSelection() {
        // Each side's labels are reset only if that side was set; the amount field and its filters
        // stay as they are.
        if (sourcePlat != null) {
            sourcePlat = null;
            sourcePlatTv.setText(null);
            sourceBalanceTv.setText(null);
        }
        if (targetPlat != null) {
            targetPlat = null;
            targetPlatTv.setText(null);
            targetBalanceTv.setText(null);
        }
    }

    /**
     * 获取指定的游戏平台信息
     *
     * @param isSrc 源平台还是目标平台
     * @return 对应的平台信息，如果没有选择则为空
     */
    public GamePlatBalanceInfo getPlatBalanceInfo(boolean isSrc) {
        return isSrc ? sourcePlat : targetPlat;
    }

    public final void updateViews() {
        boolean isAmountClickable = false;
        // The source side drives the amount cap and whether the amount can be entered.
        if (sourcePlat != null) {
            sourcePlatTv.setText(sourcePlat.getPlat());
            String balance = sourcePlat.getBalance();
            if (!TextUtils.isEmpty(balance)) {
                sourceBalanceTv.setText(String.format("%s元", balance));
                // The balance must be numeric text and is cut to its whole part: "12.8" gives a
                // cap of 12 and enables input, while "0.5" gives 0, removes the cap and leaves
                // input disabled.
                if ((int) Float.parseFloat(balance) >= 1) {
                    InputFilter inputFilter = new MaxInputFilter((int) Float.parseFloat(balance), inputBalanceCet);
                    inputBalanceCet.setFilters(new InputFilter[] {inputFilter});
                    isAmountClickable = true;
                } else {
                    // An empty filter array removes any cap left over from an earlier source.
                    inputBalanceCet.setFilters(new InputFilter[0]);
                }
            } else {
                sourceBalanceTv.setText(null);
            }

        }
        if (targetPlat != null) {
            targetPlatTv.setText(targetPlat.getPlat());
            String balance = targetPlat.getBalance();
            if (!TextUtils.isEmpty(balance)) {
                targetBalanceTv.setText(String.format("%s元", balance));
            } else {
                targetBalanceTv.setText(null);
            }

        }

        // The amount field is reset and enabled only once both sides are chosen; with one side
        // set, it keeps its earlier state.
        if (sourcePlat != null && targetPlat != null) {
            // Emptying the field fires onTextChanged, so the listener is told the amount is
            // invalid after every full redraw.
            inputBalanceCet.setText("");
            inputBalanceCet.setEnabled(isAmountClickable);
            allTv.setVisibility(isAmountClickable ? VISIBLE : GONE);
        }
    }

    public void setPlatBalanceInfo(boolean isSrc, GamePlatBalanceInfo info) {
        if (isSrc) {
            sourcePlat = info;
        } else {
            targetPlat = info;
        }
        // Every change, whether to the source or the target, redraws both sides.
        updateViews();
    }

    @OnClick({R.id.transfer_source_plat_tv, R.id.transfer_target_plat_tv, R.id.transfer_all_tv, R.id.transfer_replace_plat_iv})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.transfer_target_plat_tv:
            if (platformClickListener != null) {
                platformClickListener.onSelectPlatform(false);
            }
            break;
        case R.id.transfer_source_plat_tv:
            if (platformClickListener != null) {
                platformClickListener.onSelectPlatform(true);
            }
            break;
        case R.id.transfer_all_tv:
            if (sourcePlat != null && !TextUtils.isEmpty(sourcePlat.getBalance())) {
                // Fills in the whole part of the source balance; "12.8" becomes "12", and the
                // cursor moves to the end.
                String allText = String.valueOf((int) Double.valueOf(sourcePlat.getBalance()).doubleValue());
                inputBalanceCet.setText(allText);
                inputBalanceCet.setSelection(allText.length());
            }
            break;
        case R.id.transfer_replace_plat_iv:
            if (sourcePlat != null && targetPlat != null) {
                // The fields are swapped first, so the two calls below only reassign them;
                // updateViews runs twice and clears the amount.
                GamePlatBalanceInfo tempInfo = sourcePlat;
                sourcePlat = targetPlat;
                targetPlat = tempInfo;
                setPlatBalanceInfo(true, sourcePlat);
                setPlatBalanceInfo(false, targetPlat);
            }
            break;
        default:
            break;
        }
    }

    @OnTextChanged(R.id.transfer_input_bal_cet)
    public void onTextChanged(Editable s) {
        String typeText = s.toString();
        if (TextUtils.isEmpty(typeText)) {
            // Empty input: a smaller text size, the normal underline, the error tip hidden, and
            // the amount reported invalid.
            inputBalanceCet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            errorUlView.setBackgroundColor(0x1AFFFFFF);
            inputErrorTv.setVisibility(GONE);

            if (platformClickListener != null) {
                platformClickListener.onAmountValidityChanged(false);
            }
        } else {
            inputBalanceCet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f);
            // With no source the amount counts as over the limit. Otherwise whole parts are
            // compared: typing "12" against a balance of "12.8" is valid, while "13" is over.
            boolean overLimit = sourcePlat == null
                    || Double.valueOf(typeText).intValue() > Double.valueOf(sourcePlat.getBalance()).intValue();
            // The underline turns to the error color and the tip shows only while the amount is
            // over the limit.
            errorUlView.setBackgroundColor(overLimit ? 0xFFEE504C : 0x1AFFFFFF);
            inputErrorTv.setVisibility(overLimit ? VISIBLE : GONE);

            if (platformClickListener != null) {
                platformClickListener.onAmountValidityChanged(!overLimit);
            }
        }

    }

    public String getInputAmountText() {
        // Trimmed, but not parsed; callers get the raw text.
        return inputBalanceCet.getText().toString().trim();
    }

    public void setOnSelectPlatformClickListener(OnSelectPlatformClickListener listener) {
        this.platformClickListener = listener;
    }

    public interface OnSelectPlatformClickListener {
        /**
         * 选择平台
         *
         * @param isSource 源平台还是目标平台
         */
        void onSelectPlatform(boolean isSource);

        /**
         * 金额是否有效改变
         *
         * @param valid 金额是否有效 true-有效
         */
        void onAmountValidityChanged(boolean valid);
    }
}
