/*
 * Binds bonus record rows: the activity name, the time, a signed and coloured amount, and a detail
 * tag. One income flag, fixed at construction, sets the sign and colour of every row. Implementing
 * LoadMoreModule lets the base adapter attach paging to this list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.PlatformBetBean;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * @ClassName :BonusIncomeRvAdapter
 * @Description :彩金收支记录Adapter
 */
public class BonusIncomeRvAdapter extends BaseQuickAdapter<BonusInfoRecordsResponse.PageContentsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * True means every row shows a plus sign and the gold colour; false means a minus sign and the
     * green colour.
     */
    public final boolean income;

    public BonusIncomeRvAdapter(List<BonusInfoRecordsResponse.PageContentsBean> list, boolean incomeType) {
        super(R.layout.bonus_income_record_item, list);
        income = incomeType;
    }

    @Override
    public void convert(BaseViewHolder holder, BonusInfoRecordsResponse.PageContentsBean bean) {
        holder.setText(R.id.item_transfer_title_tv, bean.getActivityName())
                .setText(R.id.item_transfer_time_tv, bean.getTempCreateTime())
                .setText(R.id.item_transfer_amount_tv,income ? "+"+bean.getAmountStr() : "-"+bean.getAmountStr())
                .setTextColor(R.id.item_transfer_amount_tv,income ? 0xFFFFC964 : 0xFF429F61);
        List<PlatformBetBean> shareDetail = bean.getShareDetail();
        // The tag is hidden when the share detail is null or empty. The null test runs first, so
        // size() is never called on null.
        holder.setGone(R.id.item_detail_tag_iv,shareDetail == null || shareDetail.size() <= 0);
    }

    public boolean isIncome() {
        return income;
    }
}
