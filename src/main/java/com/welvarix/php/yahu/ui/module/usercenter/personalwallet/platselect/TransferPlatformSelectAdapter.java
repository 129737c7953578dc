/*
 * Adapter for a flat list of game-platform balance entries that mixes two row kinds: category
 * headers, where isCategory is true, and platform rows. The multi-type delegate maps each item to
 * view type 0 or 1, and each type has its own layout. convert then fills the header title or the
 * platform name and balance state. Platform rows show a progress spinner until isLoadedBal is
 * true, then show the balance or, if it is empty, the error text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo;
import com.welvarix.yahu.R;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TransferPlatformSelectAdapter extends BaseDelegateMultiAdapter<GamePlatBalanceInfo, BaseViewHolder> {

    public TransferPlatformSelectAdapter(ArrayList<GamePlatBalanceInfo> transfers) {
        super(transfers);

        setMultiTypeDelegate(new BaseMultiTypeDelegate<GamePlatBalanceInfo>() {
            @Override
            public int getItemType(List<? extends GamePlatBalanceInfo> data, int position) {
                // Example: an item with isCategory true gets type 0, the title layout; every other
                // item gets type 1, the platform row.
                return data.get(position).isCategory ? 0 : 1;
            }
        });
        getMultiTypeDelegate()
                .addItemType(0, R.layout.transfer_platform_title_item)
                .addItemType(1, R.layout.transfer_platform_select_item);

        // Taps on views with this id are reported through the adapter's child-click listener, not
        // its item-click listener.
        addChildClickViewIds(R.id.transfer_platform_root_rl);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GamePlatBalanceInfo severCollectItem) {
        // The type is found again from the item's position in the data, so the item must still be
        // in the list when it is bound.
        switch (getItemViewType(getItemPosition(severCollectItem))) {
            case 0: {
                String platType = severCollectItem.getPlat();
                baseViewHolder.setText(R.id.transfer_platform_type_tv, platType);
                // The detail view is shown only when the header text equals the fixed string on
                // this line; for any other header, null included, it is gone.
                baseViewHolder.setGone(R.id.transfer_platform_detail_tv, !TextUtils.equals("老虎机", platType));
                break;
            }
            case 1: {
                TextView platName = baseViewHolder.getView(R.id.transfer_platform_select_name_tv);
                TextView platBalance = baseViewHolder.getView(R.id.transfer_platform_select_balance_tv);
                ProgressBar platLoading = baseViewHolder.getView(R.id.transfer_platform_select_loading_pb);

                platName.setText(severCollectItem.getPlat());
                // Until the balance is loaded the spinner hides the balance text, so a row never
                // shows a stale or empty value while loading.
                if (severCollectItem.isLoadedBal()) {
                    platLoading.setVisibility(View.GONE);
                    platBalance.setVisibility(View.VISIBLE);
                    // Example: balance "250.00" shows "250.00" at size 13 in the first colour;
                    // balance "" or null shows getError() at size 11 in the second colour.
                    platBalance.setText(!TextUtils.isEmpty(severCollectItem.getBalance()) ? severCollectItem.getBalance() : severCollectItem.getError());
                    platBalance.setTextSize(!TextUtils.isEmpty(severCollectItem.getBalance()) ? 13 : 11);
                    platBalance.setTextColor(!TextUtils.isEmpty(severCollectItem.getBalance()) ? 0xFFA2A4AD : 0xFFEE504C);
                } else {
                    platLoading.setVisibility(View.VISIBLE);
                    platBalance.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
