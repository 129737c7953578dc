/*
 * Binds a list of drawable resource ids, one ImageView per row, to show the sample proof images.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.yahu.R;

/**
 * 充值凭证中展示的示例图片列表
 */

public class ProofSimpleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ProofSimpleAdapter() {
        super(R.layout.item_proof_simple);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer integer) {
        // The item value is used directly as the drawable resource id.
        holder.setImageResource(R.id.iv_image, integer);
    }
}
