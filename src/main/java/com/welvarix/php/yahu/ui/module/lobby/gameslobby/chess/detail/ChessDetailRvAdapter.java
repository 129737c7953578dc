/*
 * Binds a list of OtherPlatBean items to rows that each show the item's icon, loaded by Glide into
 * item_bg_iv with rounded corners.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean;
import com.welvarix.yahu.R;

import java.util.List;

public class ChessDetailRvAdapter extends BaseQuickAdapter<OtherPlatBean, BaseViewHolder> {

    public ChessDetailRvAdapter(List<OtherPlatBean> data) {
        super(R.layout.fragment_games_lobby_chess_detail_rv_item, data);
    }


    /**
     * The same placeholder is shown while loading and when the load fails. dp2px turns the 6dp
     * corner radius into pixels for the screen density, for example 18 pixels at density 3.
     */
    @Override
    public void convert(BaseViewHolder helper, OtherPlatBean item) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .load(item.getIcon())
                .placeholder(R.drawable.game_plat_place_holder))
                .error(R.drawable.game_plat_place_holder))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(6))))
                .into((ImageView) helper.getView(R.id.item_bg_iv));
    }

}
