/*
 * Binds each SlotGameBean into a slot game row. A row shows a cover image loaded with Glide and
 * rounded at the top, the game name, a category tag, and a tag line built from the line count and
 * up to two game type names. It also shows a jackpot badge, a trial label and a collect icon. Taps
 * on the trial label and the collect icon arrive as child clicks, and a "refresh_collect" payload
 * updates only the collect icon.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub;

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

public class SlotPlatformSubRvAdapter extends BaseQuickAdapter<SlotGameBean, BaseViewHolder> {


    /**
     * Maps game type codes to display names; while it is null, rows show only the line text.
     */
    public HashMap<String, String> gameTypeNames;
    public final RequestOptions cornerOptions;


    public SlotPlatformSubRvAdapter(List<SlotGameBean> data) {
        super(R.layout.games_lobby_slot_game_rv_item, data);
        addChildClickViewIds(R.id.item_try_status_tv, R.id.item_collected_iv);

        int dp4 = SizeUtils.dp2px(4.0F);
        // Built once from 4dp in pixels, 0 and the TOP corner type, and shared by every row's
        // image load.
        cornerOptions = RequestOptions.bitmapTransform(new CustomRoundedCorners(dp4, 0, CustomRoundedCorners.CornerType.TOP));

    }


    @Override
    public void convert(BaseViewHolder holder, SlotGameBean bean) {
        ImageView ivPlat = holder.getView(R.id.item_plat_iv);
        //1.照片
        Glide.with(getContext()).load(bean.getImageUrl())
                .placeholder(R.drawable.game_plat_place_holder)
                .error(R.drawable.game_plat_place_holder)
                .apply(cornerOptions)
                .into(ivPlat);

        SpanUtils spanUtils = new SpanUtils();
        //线     更多 | 7线 | 经典老虎机
        String gameLine = ("MORE".equalsIgnoreCase(bean.getGameLine())) ? "更多" : bean.getGameLine() + "线";
        spanUtils.append(gameLine);

        if (gameTypeNames != null) {
            String gameType = bean.getGameType();//gameType  多个逗号分割
            if (!TextUtils.isEmpty(gameType)) {
                // For "a,b,c" with all three mapped, only the first two are shown, giving 7线 | A |
                // B; codes with no mapping are skipped and not counted.
                if (gameType.contains(",")) {
                    String[] split = gameType.split(",");
                    int count = 0;
                    for (String type : split) {
                        if (gameTypeNames.containsKey(type)) {
                            count++;
                            spanUtils.append(" | ").setForegroundColor(0x99969696).append(gameTypeNames.get(type));
                            if (count == 2) break;
                        }
                    }
                } else {
                    if (gameTypeNames.containsKey(gameType)) {
                        spanUtils.append(" | ").setForegroundColor(0x99969696).append(gameTypeNames.get(gameType));
                    }
                }

            }
        }
        SpannableStringBuilder builder = spanUtils.create();

        String gameCategory = bean.getGameCategory();
        // PTASIA and DT map to fixed labels; any other category, including null, is shown
        // unchanged.
        String tag = TextUtils.equals("PTASIA", gameCategory) ? "PT国际" :
                (TextUtils.equals("DT", gameCategory) ? "LGD" : gameCategory);

        holder.setText(R.id.item_game_name_tv, bean.getGameCName())
                .setText(R.id.item_type_tag_tv, tag)
                .setText(R.id.item_plat_tag_tv, builder);

        //gameStatus 3试玩
        holder.setGone(R.id.item_jackpot_tag_tv, !TextUtils.equals("Y", bean.getJackpotFlag()))//jackpotFlag
                .setGone(R.id.item_try_status_tv, !TextUtils.equals("3", bean.getGameStatus()));
        //collectFlag
        holder.setImageResource(R.id.item_collected_iv, TextUtils.equals("Y", bean.getCollectFlag()) ?
                R.drawable.games_lobby_slot_collected :
                R.drawable.games_lobby_slot_nocollect);

    }


    @Override
    public void convert(BaseViewHolder holder, SlotGameBean bean, List<?> payloads) {
        super.convert(holder, bean, payloads);
        for (Object payload : payloads) {
            // For this payload only the collect icon is reset, so the cover image and texts are
            // not bound again.
            if ("refresh_collect".equals(payload)) {
                holder.setImageResource(R.id.item_collected_iv, TextUtils.equals("Y", bean.getCollectFlag()) ?
                        R.drawable.games_lobby_slot_collected :
                        R.drawable.games_lobby_slot_nocollect);
            }
        }

    }

    public void setGameTypeNames(HashMap<String, String> gameTypeNames) {
        // A null map is ignored and the previous one is kept; rows already bound keep their text
        // until they are bound again.
        if (gameTypeNames == null) return;
        this.gameTypeNames = gameTypeNames;
    }


}
