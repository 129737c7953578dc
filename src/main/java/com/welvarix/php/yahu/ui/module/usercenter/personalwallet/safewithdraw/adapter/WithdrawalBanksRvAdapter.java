/*
 * Lists withdrawal accounts for selection, mixing account rows and add-account rows in one
 * RecyclerView. A delegate picks each row's type from isAccount. convert fills account rows with
 * icon, display name, a tag for mode 11, the selection background and the card state. It fills add
 * rows with a label built from the mode. The mode number drives both getWalletName, which picks
 * the wallet label, and getBankDisplayName, which picks how SafeWithdrawBankListMapper formats
 * name and account.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.mapper.SafeWithdrawBankListMapper;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.WithdrawalBankModel;
import com.welvarix.yahu.R;

import java.util.List;

public class WithdrawalBanksRvAdapter extends BaseDelegateMultiAdapter<WithdrawalBankModel, BaseViewHolder> {

    public WithdrawalBanksRvAdapter(List<WithdrawalBankModel> data) {
        super(data);
        // Accounts get type 0 and everything else type 1; the addItemType calls below use the same
        // numbers, so each type finds its layout.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<WithdrawalBankModel>() {
            @Override
            public int getItemType(List<? extends WithdrawalBankModel> data, int position) {
                return data.get(position).isAccount() ? 0 : 1;
            }
        });
        getMultiTypeDelegate().addItemType(0, R.layout.item_withdrawal_bank_select_bank);
        getMultiTypeDelegate().addItemType(1, R.layout.item_withdrawal_bank_select_add);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WithdrawalBankModel withdrawalBankModel) {

        int mode = withdrawalBankModel.getMode();
        // The switch repeats the delegate's decision by looking up the model's position in the
        // list.
        switch (getItemViewType(getItemPosition(withdrawalBankModel))) {
            case 0:
                ((SimpleDraweeView) baseViewHolder.getView(R.id.bank_icon_sdv)).setImageURI(withdrawalBankModel.getIcon());
                // The name text depends on the mode. Only mode 11 gets a tag drawable at the end
                // of the same text view; other modes pass 0 and clear it, which matters when a
                // holder is reused.
                baseViewHolder.setText(R.id.bank_name_tv, getBankDisplayName(mode, withdrawalBankModel.getName(), withdrawalBankModel.getNumber()));
                ((TextView) baseViewHolder.getView(R.id.bank_name_tv)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mode == 11 ? R.drawable.icon_ubit_tag : 0, 0);

                View bottomPlaceView = baseViewHolder.getView(R.id.bottom_place_view);
                // The spacer shows when the model is an Alipay account or isLastLimitModel is
                // true, and otherwise it is removed from the layout.
                bottomPlaceView.setVisibility(withdrawalBankModel.isAliPay() || withdrawalBankModel.isLastLimitModel() ? View.VISIBLE : View.GONE);
                // Selected rows get color_3f456e and others color_2f3452; both branches set a
                // colour because holders are reused.
                ConstraintLayout layout = baseViewHolder.getView(R.id.layout);
                //是否选中
                if (withdrawalBankModel.isSelect()) {
                    layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_3f456e));
                } else {
                    layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_2f3452));
                }

                // 设置卡的状态
                TextView choose_withdrawal_account_da_state_tv = baseViewHolder.getView(R.id.choose_withdrawal_account_state_tv);
                // Flag 0 shows the opened text and -1 the disabled text; any other flag leaves the
                // text the view already holds.
                if (withdrawalBankModel.getFlag() == 0) {
                    choose_withdrawal_account_da_state_tv.setText(R.string.card_opened);
                } else if (withdrawalBankModel.getFlag() == -1) {
                    choose_withdrawal_account_da_state_tv.setText(R.string.card_disable);
                }
                break;
            case 1:
                TextView textView = baseViewHolder.getView(R.id.add_tv);
                // Add rows read e.g. 添加支付宝 for mode 2, or 添加新的银行卡 for mode 1 or any unlisted mode.
                String walletName = getWalletName(mode);
                textView.setText(String.format("添加%s", walletName));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bank_add_icon, 0, 0, 0);
                break;
        }
    }

    /**
     * Modes 3, 4 and 5 share the digital wallet label, and any mode without a case, such as 8,
     * falls back to the new bank card label, as mode 1 does.
     */
    public final String getWalletName(int mode) {
        String name;
        switch (mode) {
            case 1: // 新的银行卡
                name = "新的银行卡";
                break;
            case 2: // 支付宝
                name = "支付宝";
                break;
            case 3: // 数字钱包
            case 4:
            case 5:
                name = "数字钱包";
                break;
            case 6: // EBPAY钱包
                name = "EBPAY钱包";
                break;
            case 7: // TOPAY钱包
                name = "TOPAY钱包";
                break;
            case 11: // UBIT钱包
                name = "UBIT钱包";
                break;
            case 12: // OKPAY钱包
                name = "OKPAY钱包";
                break;
            case 13: // KDPAY钱包
                name = "KDPAY钱包";
                break;
            case 14: // 数字人民币
                name = "数字人民币";
                break;
            case 16: // EZPAY钱包
                name = "EZPAY钱包";
                break;
            default: // 新的银行卡
                name = "新的银行卡";
                break;
        }
        return name;
    }

    public final String getBankDisplayName(int mode, String name, String account) {
        // The tail-number format is the starting value, so a mode without a case, such as 8, keeps
        // it. Of the listed modes only 2 switches to the masked-account format; the rest compute
        // the same tail-number result again.
        String bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
        switch (mode) {
            case 1: // 新的银行卡
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 2: // 支付宝
                bankNameTwo = SafeWithdrawBankListMapper.formatMaskedAccount(name, account);
                break;
            case 3: // 数字钱包
            case 4: // 数字钱包
            case 5: // 数字钱包
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 13: // KDPAY钱包
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 6: // EBPAY钱包
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 7: // TOPAY钱包
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 11: // UBIT钱包
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 12: // OKPAY钱包
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 14: // 数字人民币
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
            case 16: // EZPAY钱包
                bankNameTwo = SafeWithdrawBankListMapper.formatTailNumber(name, account);
                break;
        }
        return bankNameTwo;
    }


}
