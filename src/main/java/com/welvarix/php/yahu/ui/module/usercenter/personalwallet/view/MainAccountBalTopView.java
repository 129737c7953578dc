/*
 * Compound view that shows the main account balance next to a return-to-main button. It inflates
 * its layout and binds fields and clicks through ButterKnife. The balance string is mirrored into
 * the balance view's tag, so getMainBalance returns the raw value rather than the displayed text.
 * Clicks on the return button and on the balance go to an optional listener, while a click on the
 * title opens a route.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvarix.yahu.R;

/**
 * 钱包主账户余额和一键回收视图
 */
public class MainAccountBalTopView extends LinearLayout {

    @BindView(R.id.transfer_return_to_main_tv)
    TextView returnToMainTv;

    @BindView(R.id.main_account_title_tv)
    TextView accountTitleTv;

    @BindView(R.id.main_account_balance_tv)
    TextView accountBalTv;

    /**
     * Optional; while it is null, return and refresh clicks do nothing.
     */
    public OnReturnOrRefreshClickListener clickListener;

    public MainAccountBalTopView(Context context) {
        this(context, null);
    }

    public MainAccountBalTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainAccountBalTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.layout_main_account_bal_view, this);
        // Must follow inflate, because the bound views live in the layout inflated just above.
        ButterKnife.bind(this);
    }

    public String getMainBalance() {
        // Reads the tag that setMainAccountBal stores; for example, no call yet or
        // setMainAccountBal("") both give "".
        Object tag = accountBalTv.getTag();
        String balance = tag == null ? null : (String) tag;
        return TextUtils.isEmpty(balance) ? "" : balance;
    }

    @OnClick({R.id.transfer_return_to_main_tv, R.id.main_account_title_tv, R.id.main_account_balance_tv})
    public void onClick(View view) {
        switch (view.getId()) {
        // Return and refresh are left to the listener; this view only reports the tap.
        case R.id.transfer_return_to_main_tv:
            if (clickListener != null) {
                clickListener.onReturnToMainClick();
            }
            break;
        case R.id.main_account_balance_tv:
            if (clickListener != null) {
                clickListener.onRefreshClick();
            }
            break;
        case R.id.main_account_title_tv:
            // The title needs no listener and navigates straight to this route.
            ARouter.getInstance().build("/platform/balance").navigation();
            break;
        }
    }

    public void setMainAccountBal(String bal) {
        accountBalTv.setText(bal);
        // The tag keeps the same string as the displayed text, for getMainBalance.
        accountBalTv.setTag(bal);
    }

    public void setOnReturnOrRefreshClickListener(OnReturnOrRefreshClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 设置 是否允许按钮点击
     *
     * @param isAllow 是-允许 否-不允许
     */
    public void setOneKeyReturnButtonStatus(boolean isAllow) {
        // Only the return button is toggled; the title and balance stay clickable.
        returnToMainTv.setEnabled(isAllow);
    }

    public interface OnReturnOrRefreshClickListener {
        void onReturnToMainClick();

        void onRefreshClick();
    }
}
