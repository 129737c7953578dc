/*
 * Binds ServiceCodeModel items to rows built from the fragment_exclusive_service_item layout.
 * BaseQuickAdapter calls convert once per bound row. Each call loads the icon through Glide, fills
 * in the title and remark text, and shows the code image only when the item carries a QR code.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ServiceCodeModel;
import com.welvarix.yahu.R;

/**
 * 介绍：专属客服的适配器
 */
public class ExclusiveServiceRvAdapter extends BaseQuickAdapter<ServiceCodeModel, BaseViewHolder> {

    public ExclusiveServiceRvAdapter() {
        super(R.layout.fragment_exclusive_service_item);
        // Registering code_iv sends taps on it to the adapter's child-click listener rather than
        // to the row click.
        addChildClickViewIds(R.id.code_iv);
    }

    @Override
    public void convert(BaseViewHolder holder, ServiceCodeModel item) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .load(item.getIcon())
                .placeholder(R.drawable.ic_placeholder))
                .error(R.drawable.ic_placeholder))
                .into((ImageView) holder.getView(R.id.icon_iv));
        holder.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.content_tv, item.getRemark());
        // TextUtils.isEmpty is true for both null and empty strings, so either one hides the code
        // image.
        holder.setGone(R.id.code_iv, TextUtils.isEmpty(item.getQrCode()));

    }
}
