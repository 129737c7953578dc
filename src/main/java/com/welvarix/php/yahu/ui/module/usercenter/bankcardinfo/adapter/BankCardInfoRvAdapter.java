/*
 * Displays a user's payout accounts as a two-level list. Each outer row is a BankListTypeModel
 * group, and bindTypeHeader sets that group's header text and add button from its item type and
 * mode. The group's nested RecyclerView shows its sub-entries through BankSubRvAdapter. convert
 * binds the header first, then reuses the nested adapter or replaces it, depending on whether its
 * mode still matches the group. Taps on a sub-entry's unbind or complete views go through
 * onSubBankChildClick to the one OnChildClickListener set by setOnChildClickListener.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.commonlibrary.utils.ClickUtils;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel;
import com.welvarix.php.yahu.utils.EncryptUtils;
import com.welvarix.yahu.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BankCardInfoRvAdapter extends BaseMultiItemQuickAdapter<BankListTypeModel, BaseViewHolder> {
    /**
     * Created on the first bind of a non-empty group and then shared by every nested list, giving
     * a 10dp transparent gap between sub-entries.
     */
    public HorizontalDividerItemDecoration dividerItemDecoration;
    /**
     * Receives unbind and complete actions from nested rows; while it is null, those taps are
     * dropped after the fast-click check.
     */
    public OnChildClickListener childClickListener;

    public BankCardInfoRvAdapter(List<BankListTypeModel> list) {
        super(list);
        // Type 0 groups use the parent layout and type 1 groups use the wallet layout, and
        // bindTypeHeader switches on the same two values.
        addItemType(0, R.layout.bank_card_info_rv_parent_item);
        addItemType(1, R.layout.bank_card_info_rv_wallet_item);

        // These add views raise the outer adapter's own child-click callbacks, not the nested
        // listener below.
        addChildClickViewIds(R.id.item_add_layout,
                R.id.item_add_usdt_layout,
                R.id.item_add_upay_layout);

        addChildClickViewIds(R.id.item_add_cgpay_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, BankListTypeModel item) {
        // getSubBanks must be non-null here, because size decides both the header count and
        // whether the nested list is shown.
        int size = item.getSubBanks().size();

        //头
        bindTypeHeader(helper, item, size);

        RecyclerView subRv = helper.getView(R.id.sub_rv);
        // Nested scrolling is off so the inner list does not take scroll gestures away from the
        // outer list.
        subRv.setNestedScrollingEnabled(false);
        // 填充每个区域的卡片列表
        if (size > 0) {
            subRv.setVisibility(View.VISIBLE);
            // A recycled holder keeps its layout manager, so one is created only the first time
            // this view is bound.
            if (subRv.getLayoutManager() == null) {
                subRv.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            subRv.setHasFixedSize(true);

            if (dividerItemDecoration == null) {
                dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                        .sizeResId(R.dimen.dp_10)
                        .color(Color.TRANSPARENT)
                        .build();
            }
            // Removing before adding stops a recycled RecyclerView from stacking the same
            // decoration twice, which would double the 10dp gap.
            subRv.removeItemDecoration(dividerItemDecoration);
            subRv.addItemDecoration(dividerItemDecoration);

            // A recycled adapter is kept only when its final mode matches this group, since
            // masking depends on mode. For example, a mode-3 group bound to a holder last used by
            // a mode-1 group gets a new adapter; a match only swaps in the new sub-entries.
            BankSubRvAdapter subRvAdapter = (BankSubRvAdapter) subRv.getAdapter();
            if (subRvAdapter == null
                    || (subRvAdapter != null && subRvAdapter.getMode() != item.getMode())) {
                subRvAdapter = new BankSubRvAdapter(item.getSubBanks(), item.getMode());
                subRv.setAdapter(subRvAdapter);
            } else {
                subRvAdapter.setNewData(item.getSubBanks());
            }

            BaseQuickAdapter inAdapter = subRvAdapter;
            // Set on every bind, including on an adapter just created above, so each nested
            // adapter forwards taps to onSubBankChildClick.
            inAdapter.setOnItemChildClickListener((adapter, view, position) -> onSubBankChildClick(adapter, view, position));
            // Only for the first outer row, the nested list's parent is laid out again after the
            // current pass, so its height follows the newly bound sub-entries.
            View parentView = (getItemPosition(item) == 0) ? (subRv.getParent() instanceof View ? (View) subRv.getParent() : null) : null;
            if (parentView != null) {
                subRv.post(() -> {
                    subRv.requestLayout();
                    parentView.requestLayout();
                });
            }
        } else {
            subRv.setVisibility(View.GONE);
            // Same first-row relayout as above, so the parent can shrink once the nested list is
            // gone.
            View parentView = (getItemPosition(item) == 0) ? (subRv.getParent() instanceof View ? (View) subRv.getParent() : null) : null;
            if (parentView != null) {
                subRv.post(() -> parentView.requestLayout());
            }
        }
    }

    /**
     * Drops taps that ClickUtils.isFastClick(600) reports as too quick, then reads the tapped row
     * as a SubBank and dispatches by view id; any other id is ignored.
     */
    public final void onSubBankChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils.isFastClick(600)) {
            return;
        }
        BankListTypeModel.SubBank model = (BankListTypeModel.SubBank) (adapter.getData().get(position));
        if (view.getId() == R.id.tv_unbind) {
            if (childClickListener != null) {
                childClickListener.onUnbind(model);
            }
        } else if (view.getId() == R.id.tv_complete_alipay) {
            if (childClickListener != null) {
                childClickListener.onCompleteAlipay(model);
            }
        }
    }

    /**
     * For type 1, shows the wallet count and toggles two add entries from model flags. For type 0,
     * picks title and description by mode, and a mode matched by no branch takes the final else
     * strings. Any other item type leaves the header as it was.
     */
    public final void bindTypeHeader(BaseViewHolder holder, BankListTypeModel item, int size) {
        boolean mIsAlipay = item.getMode() == 3;
        boolean mIsBank = item.getMode() == 1;
        boolean mIsEBPAY = item.getMode() == 4;
        boolean mIsEZPAY = item.getMode() == 9;
        boolean mIsSzRmb = item.getMode() == 10;
        boolean mIsTOPAY = item.getMode() == 5;
        boolean mIsUBIT = item.getMode() == 6;
        boolean mIsOKPAY = item.getMode() == 7;
        boolean mIsKDPAY = item.getMode() == 8;

        String title;
        String desc;
        switch (item.getItemType()) {
            case 1://钱包
                holder.setText(R.id.item_type_tv, getContext().getString(R.string.qb_usdt_format, size));
                holder.setText(R.id.item_type_detail_tv, getContext().getString(R.string.wallet_tip_item));
                // setGone(true) hides a view, so each add entry shows only while its model flag is
                // true.
                holder.setGone(R.id.item_add_usdt_tv, !item.isAddUsdtVisible());
                holder.setGone(R.id.item_add_upay_layout, !item.isAddUPayVisible());
                break;
            case 0://银行卡
                if (mIsBank) {
                    title = "银行卡";
                } else if (mIsAlipay) {
                    title = "支付宝";
                } else if (mIsSzRmb) {
                    title = "数字人民币";
                } else if (mIsEBPAY) {
                    title = "EBPAY";
                } else if(mIsEZPAY){
                    title = "EZPAY";
                } else if(mIsKDPAY){
                    title = "KDPAY";
                } else if (mIsTOPAY) {
                    title = "TOPAY";
                } else if (mIsOKPAY) {
                    title = "OKPAY";
                } else {
                    title = "优币钱包";
                }
                if (mIsBank) {
                    desc = "最多可以添加3张不同银行的储蓄卡";
                } else if (mIsAlipay) {
                    desc = "添加后，可通过支付宝提款，仅能添加1个账号";
                } else if (mIsSzRmb) {
                    desc = getContext().getString(R.string.szrmb_wallet_tip);
                } else if (mIsEBPAY) {
                    desc = "最多可添加3个EBPAY地址";
                } else if (mIsEZPAY) {
                    desc = "最多可添加3个EZPAY地址";
                } else if (mIsKDPAY) {
                    desc = "最多可添加3个KDPAY地址";
                } else if (mIsTOPAY) {
                    desc = "最多可添加3个TOPAY地址";
                } else if (mIsOKPAY) {
                    desc = "最多可以添加3个OKPAY地址";
                } else {
                    desc = "最多可添加3个UBIT地址";
                }
                // The count goes in parentheses after the title, so a title with size 2 becomes
                // title(2).
                holder.setText(R.id.item_type_tv, title + String.format("(%s)", size));
                holder.setText(R.id.item_type_detail_tv, desc);
                // 未匹配任何已知类型时也隐藏添加入口
                if ((!mIsBank || size >= 3) &&
                        (!mIsAlipay || size != 0) &&
                        (!mIsSzRmb || size != 0) &&
                        (!mIsEBPAY || size >= 3) &&
                        (!mIsEZPAY || size >= 3) &&
                        (!mIsKDPAY || size >= 3) &&
                        (!mIsTOPAY || size >= 3) &&
                        (!mIsUBIT || size >= 3) &&
                        (!mIsOKPAY || size >= 3)) {
                    // Modes 1, 4, 5, 6, 7, 8 and 9 hide the add row once they hold 3 entries, and
                    // modes 3 and 10 hide it once they hold 1. For example, mode 1 with size 2
                    // shows the row, size 3 hides it, and mode 3 shows it only at size 0.
                    holder.setGone(R.id.item_add_layout, true);
                } else {
                    holder.setGone(R.id.item_add_layout, false);
                }
                // The add label reuses the chosen title.
                holder.setText(R.id.item_add_tv, String.format("添加%1$s", title));
                TextView itemTypeTv = holder.getView(R.id.item_type_tv);
                // Only mode 6 gets the trailing tag drawable; every other mode clears it, because
                // the header view may be recycled.
                itemTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mIsUBIT ? R.drawable.icon_ubit_tag : 0, 0);
        }
    }

    /**
     * Shows one group's sub-entries. The mode is fixed at construction and decides how each number
     * is masked, which is why the outer convert replaces this adapter when a group's mode differs.
     */
    public static class BankSubRvAdapter extends BaseQuickAdapter<BankListTypeModel.SubBank, BaseViewHolder> {
        public final int mode;

        public BankSubRvAdapter(List<BankListTypeModel.SubBank> data, int mode) {
            super(R.layout.bank_card_info_rv_sub_item, data);
            this.mode = mode;
            addChildClickViewIds(R.id.tv_unbind, R.id.tv_complete_alipay);
        }

        @Override
        public void convert(BaseViewHolder holder, BankListTypeModel.SubBank item) {
            // The QR and complete-button handling applies only when the mode is 3 and the entry
            // itself reports isAlipay.
            boolean mIsAlipay = (mode == 3) && item.isAlipay();
            // Modes 2, 4, 8, 9 and 10 mask the number as a wallet address. Qualifying mode-3
            // entries mask it as an email when it contains @, or as a phone number otherwise.
            // Everything else, including mode-3 entries failing isAlipay, is masked as a bank
            // card.
            boolean mIsUsdt = mode == 2 || mode == 8
                    || mode == 4
                    || mode == 9
                    || mode == 10;

            // 根据卡片类型显示不同的信息
            String mask = "";
            // Must be non-null on the mode-3 path, where contains is called on it.
            String bankNumber = item.getBankNumber();
            if (mIsUsdt) {
                mask = EncryptUtils.maskWalletAddress(bankNumber);
            } else if (mIsAlipay) {
                if (bankNumber.contains("@")) {
                    mask = EncryptUtils.maskEmailLocalPart(bankNumber);
                } else {
                    mask = EncryptUtils.maskPhoneNumber(bankNumber);
                }
            } else {
                mask = EncryptUtils.maskBankCard(bankNumber);
            }

            holder.setText(R.id.tv_bank_num, mask)
                    .setText(R.id.tv_bank_name, item.getBankName());
            if (mIsAlipay) {
                // With a non-empty QR value, the QR icon shows and the complete button and tip
                // hide; with an empty or null value, the icon is cleared and both views show.
                boolean bAlipayQr = !TextUtils.isEmpty(item.getAlipayQrCode());
                TextView bankNumTv = holder.getView(R.id.tv_bank_num);
                bankNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, bAlipayQr ? R.drawable.icon_qrcode : 0, 0);
                holder.setGone(R.id.tv_complete_alipay, bAlipayQr)
                        .setGone(R.id.tv_alipay_tip, bAlipayQr);
            } else {
                // Other rows reset the drawable and hide both views, since a holder may still
                // carry a mode-3 row's state.
                TextView bankNumTv = holder.getView(R.id.tv_bank_num);
                bankNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                holder.setGone(R.id.tv_complete_alipay, true)
                        .setGone(R.id.tv_alipay_tip, true);
            }

            // 仅加载图片
            Glide.with(getContext())
                    .load(item.getIcon())
                    .placeholder(R.drawable.bank_card_default_icon)
                    .error(R.drawable.bank_card_default_icon)
                    .into((ImageView) holder.getView(R.id.iv_bank_icon));
            // Both images use local drawables while loading and on failure, so a failed load still
            // leaves a default picture.
            Glide.with(getContext())
                    .load(item.getBankImgBg())
                    .placeholder(R.drawable.bank_card_info_rv_normal_bg)
                    .error(R.drawable.bank_card_info_rv_normal_bg)
                    .into((ImageView) holder.getView(R.id.iv_item_bg));
        }

        /**
         * Read by the outer convert to decide whether this adapter can be reused for a group.
         */
        public int getMode() {
            return mode;
        }
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
    }

    public interface OnChildClickListener {
        /**
         * 子卡片绑定信息
         */
        void onUnbind(BankListTypeModel.SubBank subBank);

        /**
         * Called when a qualifying mode-3 row's complete view is tapped; that view is visible only
         * while the entry has no QR value.
         */
        void onCompleteAlipay(BankListTypeModel.SubBank item);
    }
}
