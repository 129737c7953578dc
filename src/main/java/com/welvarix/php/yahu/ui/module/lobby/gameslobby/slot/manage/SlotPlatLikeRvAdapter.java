/*
 * Adapter for a draggable list of SlotPlatInfoBean items, each showing a rounded icon and a delete
 * button. Whether the delete button shows depends on the item count. addData and removeAt adjust
 * their change notifications so that crossing the three-item boundary rebinds every row.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotPlatInfoBean;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * 喜爱的平台列表，可拖动；超过三个时才显示删除按钮
 */
public class SlotPlatLikeRvAdapter extends BaseQuickAdapter<SlotPlatInfoBean, BaseViewHolder>
    implements DraggableModule {

  public SlotPlatLikeRvAdapter(List<SlotPlatInfoBean> data) {
    super(R.layout.fragment_games_lobby_slot_manage_likes_item, data);
    // Registers only the delete icon for child clicks. The attached child-click listener receives
    // those clicks.
    addChildClickViewIds(R.id.item_delete_plat_iv);
  }

  @Override
  public void addData(SlotPlatInfoBean data) {
    getData().add(data);
    notifyItemInserted(getData().size() + getHeaderLayoutCount());
    // Going from three to four items makes every row show its delete button, so all rows are
    // rebound, not just the new one.
    if (getData().size() == 4) { // 刷新所有条目的删除按钮
      notifyDataSetChanged();
    }
  }

  @Override
  public void convert(BaseViewHolder holder, SlotPlatInfoBean item) {
    // The delete button is visible only when there are more than three items. With 4 items it
    // shows; with 3 it is gone.
    holder.setGone(R.id.item_delete_plat_iv, !(getItemCount() > 3));
    // The icon is drawn with 6 dp corners converted to pixels. The placeholder image also stands
    // in when the load fails.
    Glide.with(getContext()).load(item.getIcon()).placeholder(R.drawable.game_plat_place_holder)
        .error(R.drawable.game_plat_place_holder)
        .apply(
            RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(6f))))
        .into((ImageView) holder.getView(R.id.item_bg_iv));
  }

  @Override
  public void removeAt(int position) {
    getData().remove(position);
    int adjustPosition = position + getHeaderLayoutCount();
    notifyItemRemoved(adjustPosition);
    // Dropping to exactly three items hides every delete button, so all rows rebind. Otherwise
    // only the rows from the removed position onward are refreshed.
    if (getData().size() == 3) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeChanged(adjustPosition, getData().size() - adjustPosition);
    }
  }
}
