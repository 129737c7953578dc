/*
 * Binds client entries to list rows. Each row shows a rounded image loaded by Glide, a title and a
 * remark. The download button is registered as a child click view, so taps on it reach the host's
 * child-click listener rather than the row click.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.gameslobby.HomeClientBean;
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 平台客户端
 * </pre>
 */
public class PlatClientsRvAdapter extends BaseQuickAdapter<HomeClientBean, BaseViewHolder> {

    public PlatClientsRvAdapter(List<HomeClientBean> data) {
        super(R.layout.fragment_games_lobby_3_client_item, data);
        addChildClickViewIds(R.id.item_download_btn);
    }


    @Override
    public void convert(BaseViewHolder holder, HomeClientBean data) {
        // Corner radius is 6dp in pixels; at density 3 that is 18 px.
        int roundCorners = SizeUtils.dp2px(6.0F);
        // The same placeholder shows while loading and on failure; SIZE_ORIGINAL loads the image
        // at source size rather than view size.
        Glide.with(getContext()).load(data.getImageUrl()).placeholder(R.drawable.home_third_app_place).error(R.drawable.home_third_app_place)
                .override(Target.SIZE_ORIGINAL).apply(RequestOptions.bitmapTransform(new CustomRoundedCorners(roundCorners, 0)))
                .into((ImageView) holder.getView(R.id.item_client_iv));

        holder.setText(R.id.item_client_name_tv, data.getTitle())
                .setText(R.id.item_client_ads_tv, data.getRemark());

    }


}
