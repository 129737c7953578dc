/*
 * Shows each platform as a single icon row. The image width is fixed once, when each view holder
 * is created, to the screen width minus 50dp on each side, so convert only has to load the icon.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean;
import com.welvarix.yahu.R;

/**
 * <pre>
 *     desc   : 其他平台
 * </pre>
 */
public class SelectionPlatsRvAdapter extends BaseQuickAdapter<OtherPlatBean, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder holder, OtherPlatBean data) {
        // Loads the icon at original size, with the placeholder shown both while loading and when
        // loading fails.
        Glide.with(getContext()).load(data.getIcon()).placeholder(R.drawable.game_plat_place_holder).override(Target.SIZE_ORIGINAL).error(R.drawable.game_plat_place_holder)
                .override(Target.SIZE_ORIGINAL)
                .into((ImageView) holder.getView(R.id.item_plat_iv));

    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // The cast holds only if the image view is the item layout's root, since only then does
        // RecyclerView supply its layout params.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ((ImageView) baseViewHolder.getView(R.id.item_plat_iv)).getLayoutParams();
        // Example: on a 1080 px screen at density 3, 50dp is 150 px, so the width is 1080 − 300 =
        // 780 px.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50.0F) * 2;
        return baseViewHolder;
    }

    /**
     * Takes only the row layout and no initial data; being protected, it is reached from
     * subclasses or this package.
     */
    protected SelectionPlatsRvAdapter() {
        super(R.layout.games_lobby_selection_plat_rv_item);
    }
}
