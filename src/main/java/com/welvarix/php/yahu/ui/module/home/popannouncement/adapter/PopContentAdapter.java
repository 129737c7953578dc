/*
 * Binds pop-up content items to list rows: each row shows the item's title as plain text and its
 * detail string rendered from HTML markup through Html.fromHtml.
 */
package com.welvarix.php.yahu.ui.module.home.popannouncement.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.yahu.R;

public class PopContentAdapter extends BaseQuickAdapter<PopContentItemModel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, PopContentItemModel model) {
        holder.setText(R.id.item_title_tv, model.getTitle()).setText(R.id.item_detail_tv, Html.fromHtml(model.getDetail()));
    }

    protected PopContentAdapter() {
        super(0);
    }
}
