/*
 * Binds PreferentialResponse items into preferential_sub_item rows, with load-more support.
 * convert sets the title, builds a two-colour received count with SpanUtils, loads the cover image
 * through Glide with rounded top corners, and applies a saturation filter chosen by the grayscale
 * flag. onCreateDefViewHolder sets each new holder's image height from the screen width once, so
 * convert only supplies content.
 */
package com.welvarix.php.yahu.ui.module.preferential.sub;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse;
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners;
import com.welvarix.yahu.R;

public class PreferentialSubAdater extends
        BaseQuickAdapter<PreferentialResponse, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind rather than only in the constructor, so a change reaches rows bound
     * afterwards, while rows already on screen keep their filter until they are rebound.
     */
    public boolean grayscale;

    public PreferentialSubAdater(boolean grayscale) {
        super(R.layout.preferential_sub_item);

        this.grayscale = grayscale;
    }

    @Override
    public void convert(BaseViewHolder vh, PreferentialResponse item) {
        // The adapter's context serves both the string lookup and Glide's request scope.
        Context context = getContext();
        // One span carries the number in the first colour and the person_received text in the
        // second.
        vh.setText(R.id.preferential_sub_item_title_tv, item.getActivityTitle())
                .setText(R.id.preferential_sub_item_player_get_count_tv,
                        new SpanUtils()
                                .append(String.valueOf(item.getReceiveNumber()))
                                .setForegroundColor(0xFFEE504C)
                                .append(context.getString(R.string.person_received))
                                .setForegroundColor(0xFF8A90A2)
                                .create());

        ImageView imageIv = vh.getView(R.id.preferential_sub_item_image_iv);
        // Placeholder and error use the same drawable, so a failed load looks like a pending one;
        // the corners come from 6dp converted to pixels with CornerType.TOP.
        Glide.with(context)
                .load(item.getActivityImageUrl())
                .placeholder(R.drawable.home_sport_base_place)
                .error(R.drawable.home_sport_base_place)
                .apply(RequestOptions.bitmapTransform(new CustomRoundedCorners(SizeUtils.dp2px(6f),
                        0,
                        CustomRoundedCorners.CornerType.TOP)))
                .into(imageIv);
        // Zero saturation renders the image in grayscale.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(grayscale ? 0f : 1f);
        // A filter is set on every bind, including full saturation, so a recycled view never keeps
        // the grayscale of its previous item.
        imageIv.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The superclass builds the holder from the layout passed to the constructor.
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);

        // Two columns across the screen; the image height follows a fixed aspect ratio.
        ImageView imageIv = baseViewHolder.getView(R.id.preferential_sub_item_image_iv);
        float horizontalPadding = SizeUtils.dp2px(10f);
        // Padding is removed from both sides before halving, and the math stays in float until the
        // height is cast.
        float imageWidth = (ScreenUtils.getScreenWidth() - horizontalPadding * 2f) / 2f;
        // The cast requires the image view's parent to be a ConstraintLayout; any other parent
        // type throws ClassCastException.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageIv.getLayoutParams();
        // Set once per holder at creation, so every row has the same height. For example, with
        // 1080 from ScreenUtils.getScreenWidth() and padding 30, imageWidth is 510 and the height truncates
        // from 309.09 to 309.
        lp.height = (int) (imageWidth * 0.6060606f);

        return baseViewHolder;
    }
}
