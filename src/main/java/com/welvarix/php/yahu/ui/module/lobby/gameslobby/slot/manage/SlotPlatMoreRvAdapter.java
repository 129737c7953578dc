/*
 * Adapter that binds SlotPlatInfoBean items into a list of platform tiles. It loads each icon with
 * rounded corners and registers an add button for child clicks.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * 更多
 */
public class SlotPlatMoreRvAdapter extends
    BaseQuickAdapter<SlotPlatInfoBean, BaseViewHolder> {

  public SlotPlatMoreRvAdapter(List<SlotPlatInfoBean> data) {
    super(R.layout.fragment_games_lobby_slot_manage_more_item, data);
    // Only the add icon is registered, so its clicks reach the child-click listener that callers
    // attach.
    addChildClickViewIds(R.id.item_add_plat_iv);
  }

  @Override
  public void convert(BaseViewHolder holder, SlotPlatInfoBean item) {
    // The placeholder covers both loading and failure. Corners are rounded by 6 dp converted to
    // pixels.
    Glide.with(getContext()).load(item.getIcon()).placeholder(R.drawable.game_plat_place_holder)
        .error(R.drawable.game_plat_place_holder)
        .apply(
            RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(6f))))
        .into((ImageView) holder.getView(R.id.item_bg_iv));
  }
}
