/*
 * Renders the platform balance screen as one flat list in three layouts: category titles, ordinary
 * platform rows whose balance arrives later, and bonus platform rows. The type delegate picks each
 * item's layout from its flags, and both convert overloads fill a row the same way. updateBalance
 * and updateError change the item in the shared data list, then notify that position with a
 * payload so the row is rebound in place. Ordinary rows show a refresh button until a balance or
 * error has been stored.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo;
import com.welvarix.yahu.R;

import java.util.List;

public class PlatformBalanceParentRvAdapter extends BaseDelegateMultiAdapter<GamePlatBalanceInfo, BaseViewHolder> {

    public PlatformBalanceParentRvAdapter(List<GamePlatBalanceInfo> data) {
        super(data);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<GamePlatBalanceInfo>() {
            @Override
            public int getItemType(List<? extends GamePlatBalanceInfo> data, int position) {
                GamePlatBalanceInfo result = data.get(position);
                // isCategory is tested first, so an item flagged as both category and bonus still
                // renders as a title; the returned numbers must match the types registered below.
                if (result.isCategory) return 0;
                else if (result.isBonusPlat) return 2;
                else return 1;
            }
        });

        // Every type the delegate can return needs a layout registered here.
        getMultiTypeDelegate().addItemType(0, R.layout.platform_balance_parent_rv_title_item)
                .addItemType(1, R.layout.platform_balance_item_rv_item)
                .addItemType(2, R.layout.platform_balance_bonus_rv_item);

        // These ids are reported through the adapter's child click listener rather than as
        // whole-item clicks.
        addChildClickViewIds(R.id.item_platform_root_fl);
        addChildClickViewIds(R.id.item_use_it_now_btn, R.id.iv_tip_tab);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GamePlatBalanceInfo gamePlatBalanceInfo) {
        // The type is looked up again from the item's position in the data, so it follows the same
        // flag rules as the delegate.
        switch (getItemViewType(getItemPosition(gamePlatBalanceInfo))) {
            case 0:
                TextView parentCategoryTv = baseViewHolder.getView(R.id.platform_balance_parent_rv_title_item_tv);
                String categoryName = gamePlatBalanceInfo.getPlat();
                // Names containing "优惠" are shown unchanged, and any other name gets "余额"
                // appended, e.g. "体育" becomes "体育余额".
                parentCategoryTv.setText(String.format("%s%s", categoryName, categoryName.contains("优惠") ? "" : "余额"));
                // The icon goes at the start edge of the title, chosen from the category name by
                // getPlatformIcon.
                parentCategoryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getPlatformIcon(categoryName), 0, 0, 0);
                break;

            case 1:
                baseViewHolder.setText(R.id.tv_platform_name, gamePlatBalanceInfo.getPlat());
                // Before loading, the balance text is hidden and the refresh button shown; once
                // isLoadedBal is true the two swap.
                baseViewHolder.setGone(R.id.tv_platform_balance, !gamePlatBalanceInfo.isLoadedBal())
                        .setGone(R.id.ib_refresh, gamePlatBalanceInfo.isLoadedBal());
                TextView balanceTv = baseViewHolder.getView(R.id.tv_platform_balance);
                if (gamePlatBalanceInfo.isLoadedBal()) {
                    // A non-empty balance wins over the error, so an item holding both shows the
                    // balance.
                    balanceTv.setText(!TextUtils.isEmpty(gamePlatBalanceInfo.getBalance()) ? gamePlatBalanceInfo.getBalance() : gamePlatBalanceInfo.getError());
                    // Colour choice: a non-empty balance gets the first colour; otherwise an error
                    // containing "维护" gets the second, and any other error, including a null or
                    // empty one, gets the third.
                    balanceTv.setTextColor(!TextUtils.isEmpty(gamePlatBalanceInfo.getBalance()) ? 0xff8a90a2 : !TextUtils.isEmpty(gamePlatBalanceInfo.getError()) && gamePlatBalanceInfo.getError().contains("维护") ? 0xfffc9640 : 0xffee504c);
                }
                break;

            case 2:
                baseViewHolder.setText(R.id.tv_platform_name, gamePlatBalanceInfo.getPlat())
                        .setText(R.id.tv_platform_balance, gamePlatBalanceInfo.getBalance());
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, GamePlatBalanceInfo item, List<?> payloads) {
        // Rows notified with a payload, as updateBalance and updateError do, are rebound through
        // this overload; it repeats the full bind, so its cases must be kept in step with the
        // plain convert.
        super.convert(holder, item, payloads);
        switch (getItemViewType(getItemPosition(item))) {
            case 0:
                TextView parentCategoryTv = holder.getView(R.id.platform_balance_parent_rv_title_item_tv);
                String categoryName = item.getPlat();
                parentCategoryTv.setText(String.format("%s%s", categoryName, categoryName.contains("优惠") ? "" : "余额"));
                parentCategoryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getPlatformIcon(categoryName), 0, 0, 0);
                break;

            case 1:
                holder.setText(R.id.tv_platform_name, item.getPlat());
                holder.setGone(R.id.tv_platform_balance, !item.isLoadedBal())
                        .setGone(R.id.ib_refresh, item.isLoadedBal());
                TextView balanceTv = holder.getView(R.id.tv_platform_balance);
                if (item.isLoadedBal()) {
                    balanceTv.setText(!TextUtils.isEmpty(item.getBalance()) ? item.getBalance() : item.getError());
                    balanceTv.setTextColor(!TextUtils.isEmpty(item.getBalance()) ? 0xff8a90a2 : !TextUtils.isEmpty(item.getError()) && item.getError().contains("维护") ? 0xfffc9640 : 0xffee504c);
                }
                break;

            case 2:
                holder.setText(R.id.tv_platform_name, item.getPlat())
                        .setText(R.id.tv_platform_balance, item.getBalance());
                break;
        }
    }

    /**
     * Tests the name against the keywords in order and returns the first match, so a name
     * containing both "体育" and "真人" gets balance_icon_sports; a name with none of them gets the
     * title tag drawable.
     */
    public final int getPlatformIcon(String category) {
        if (category.contains("体育")) return R.drawable.balance_icon_sports;
        else if (category.contains("老虎机")) return R.drawable.balance_icon_slot;
        else if (category.contains("真人")) return R.drawable.balance_icon_live;
        else if (category.contains("棋牌")) return R.drawable.balance_icon_chess;
        else if (category.contains("捕鱼")) return R.drawable.balance_icon_fish;
        else if (category.contains("彩票")) return R.drawable.balance_icon_lottery;
        else return R.drawable.platform_balance_title_tag;
    }

    /**
     * The platform code is compared so that a reply whose row has moved since the request is
     * ignored rather than written into the wrong row. An out-of-range position is ignored too.
     */
    public void updateBalance(String balance, int position, String platCode) {
        if (position < 0 || position >= getData().size()) return;
        GamePlatBalanceInfo item = getData().get(position);
        if (TextUtils.equals(platCode, item.getPlatCode())) {
            item.setBalance(balance);
            // Setting loadedBal is what makes the bind hide the refresh button and show the
            // balance text.
            item.setLoadedBal(true);
            // Passing the item as payload sends the rebind through the payload convert overload.
            notifyItemChanged(position, item);
        }
    }

    /**
     * Same stale-row checks as updateBalance; only the error is set, so a balance stored earlier
     * stays and, being non-empty, is still shown instead of this error.
     */
    public void updateError(int position, String platCode, String error) {
        if (position < 0 || position >= getData().size()) return;
        GamePlatBalanceInfo item = getData().get(position);
        if (TextUtils.equals(platCode, item.getPlatCode())) {
            item.setError(error);
            item.setLoadedBal(true);
            notifyItemChanged(position, item);
        }
    }
}
