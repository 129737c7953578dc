/*
 * Adapter that renders SlotGameBean search results. Each row shows a top-rounded image, a category
 * tag, the game name, a line-count label with up to two game-type names, a collect icon and a
 * try-status view. The type names come from gameTypeMap, which setGameTypeMap fills once. The
 * try-status view and the collect icon are registered for child clicks.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.gameslobby.SlotGameBean;
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners;
import com.welvarix.yahu.R;

import java.util.HashMap;
import java.util.List;

public class SearchSlotGameRvAdapter extends BaseQuickAdapter<SlotGameBean, BaseViewHolder> {

    /**
     * Maps game type codes to display names. While it is null, labels show only the line count.
     */
    public HashMap<String, String> gameTypeMap;

    public SearchSlotGameRvAdapter(List<SlotGameBean> data) {
        super(R.layout.games_lobby_slot_game_search_rv_item, data);
        // Both the try-status text and the collect icon report child clicks to the attached
        // listener.
        addChildClickViewIds(R.id.item_try_status_tv, R.id.item_collected_iv);
    }

    @Override
    public void convert(BaseViewHolder holder, final SlotGameBean item) {
        // 4 dp in pixels, used as the corner radius for the top edge of the game image only.
        int dp4 = SizeUtils.dp2px(4);
        Glide.with(getContext()).load(item.getImageUrl()).placeholder(R.drawable.game_plat_place_holder).error(R.drawable.game_plat_place_holder)
                .apply(RequestOptions.bitmapTransform(
                        new CustomRoundedCorners(dp4, 0, CustomRoundedCorners.CornerType.TOP)))
                .into((ImageView) holder.getView(R.id.item_plat_iv));

        SpanUtils labelTextSpan = new SpanUtils();
        // The label starts with the line count: gameLine "25" gives "25线", and "more" in any case
        // gives "更多".
        labelTextSpan
                .append("MORE".equalsIgnoreCase(item.getGameLine()) ? "更多" : (item.getGameLine() + "线"));

        if (gameTypeMap != null) {
            String gameType = item.getGameType();
            if (!TextUtils.isEmpty(gameType)) {
                // A comma list is split and each code looked up. Codes missing from the map are
                // skipped without counting, so with "a,x,b,c" where x is unknown, the label
                // becomes "25线 | A | B" and c is dropped.
                if (gameType.contains(",")) { // 多个
                    String[] gameTypes = gameType.split(",");
                    int showCount = 0;
                    for (String type : gameTypes) {
                        if (gameTypeMap.containsKey(type)) {
                            // The limit is checked only when a matching code is found, so the loop
                            // stops at the third matching code.
                            if (showCount == 2) { // 最多显示俩
                                break;
                            }
                            labelTextSpan
                                    .append(" | ")
                                    .setForegroundColor(-1718184298) // 0x99969696
                                    .append(gameTypeMap.get(type));
                            showCount++;
                        }
                    }
                } else if (gameTypeMap.containsKey(gameType)) {
                    labelTextSpan
                            .append(" | ")
                            .setForegroundColor(-1718184298) // 0x99969696
                            .append(gameTypeMap.get(gameType));
                }
            }
        }

        SpannableStringBuilder labelTextSpannable = labelTextSpan.create();

        String gameCategory = item.getGameCategory();
        // Category "PTASIA" shows as "PT国际". Any other category, null included, is passed to
        // setText as is.
        holder
                .setText(R.id.item_type_tag_tv,
                        TextUtils.equals("PTASIA", gameCategory) ? "PT国际" : gameCategory)
                .setText(R.id.item_game_name_tv, item.getGameCName())
                .setText(R.id.item_plat_tag_tv, labelTextSpannable);

        // Only collectFlag "Y" shows the collected icon. Any other value, or null, shows the
        // uncollected icon.
        holder
                .setImageResource(R.id.item_collected_iv,
                        TextUtils.equals("Y", item.getCollectFlag()) ? R.drawable.games_lobby_slot_collected : R.drawable.games_lobby_slot_nocollect);

        // The try-status view is visible only when gameStatus is exactly "3".
        holder
                .setGone(R.id.item_try_status_tv, !TextUtils.equals("3", item.getGameStatus()));
    }

    public void setGameTypeMap(HashMap<String, String> gameTypeMap) {
        // Keeps only the first non-null map. Later calls are ignored, so the map cannot be
        // replaced or cleared through this setter.
        if (this.gameTypeMap == null && gameTypeMap != null) {
            this.gameTypeMap = gameTypeMap;
        }
    }
}
