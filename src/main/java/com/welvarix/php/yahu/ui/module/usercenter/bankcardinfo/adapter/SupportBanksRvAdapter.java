/*
 * Lists supported banks grouped under section titles, and adds load-more support through
 * LoadMoreModule. The delegate maps each SupportedBankModel to view type 0 when isTitle is true
 * and to type 1 otherwise. convert then fills either the title text or the bank name and icon,
 * according to that type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.SupportedBankModel;
import com.welvarix.yahu.R;

import java.util.List;

public class SupportBanksRvAdapter extends BaseDelegateMultiAdapter<SupportedBankModel, BaseViewHolder> implements LoadMoreModule {
    public SupportBanksRvAdapter() {
        // Starts with no data, so rows appear only once a list is supplied through the adapter's
        // data methods.
        super(null);
        setMultiTypeDelegate(new BaseMultiTypeDelegate<SupportedBankModel>() {
            @Override
            public int getItemType(List<? extends SupportedBankModel> list, int index) {
                return list.get(index).isTitle() ? 0 : 1;
            }
        });
        getMultiTypeDelegate()
                .addItemType(0, R.layout.support_bank_title_item)
                .addItemType(1, R.layout.support_bank_item);
    }

    @Override
    public void convert(final BaseViewHolder holder, final SupportedBankModel item) {
        // Switches on the holder's view type, which the delegate took from isTitle, so a title row
        // reads only getTitle and a bank row reads only the name and icon.
        switch (holder.getItemViewType()) {
            case 0:
                holder.setText(R.id.type_tv, item.getTitle());
                break;
            case 1:
                holder.setText(R.id.bank_tv, item.getBankName());
                // The same placeholder covers both loading and a failed or empty icon load.
                Glide.with(getContext())
                        .load(item.getBankIcon())
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into((ImageView) holder.getView(R.id.icon_iv));
                break;
        }
    }
}
