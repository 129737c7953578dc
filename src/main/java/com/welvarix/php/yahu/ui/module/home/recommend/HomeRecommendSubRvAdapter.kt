/*
 * Binds recommend-section child items into one of two row layouts, chosen by each item's
 * modelType: type 1 shows a single image and type 2 shows a title, remark and icon. The delegate
 * set in init must exist before rows are bound, because convert switches on the view type it
 * produces.
 */
package com.welvarix.php.yahu.ui.module.home.recommend

import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.yahu.R

class HomeRecommendSubRvAdapter(data: MutableList<RecommendRvChildModel>) : BaseDelegateMultiAdapter<RecommendRvChildModel, BaseViewHolder>(data) {

    init {
        // Each row's view type is read straight from the item's modelType, and only 1 and 2 have
        // layouts registered below.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<RecommendRvChildModel>() {
            override fun getItemType(data: List<RecommendRvChildModel>, position: Int): Int {
                return data[position].modelType
            }
        })

        getMultiTypeDelegate()?.let {
            it.addItemType(1, R.layout.item_home_recommend_sub_platform)
            it.addItemType(2, R.layout.item_home_recommend_sub_apps)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecommendRvChildModel) {
        when(holder.itemViewType) {
            1 -> {
                // The position comes from looking the item up in the adapter data, not from the
                // holder, and only the item at index 0 gets the wider banner styling.
                val isFirst = getItemPosition(item) == 0
                val iconSdv = holder.getView<SimpleDraweeView>(R.id.item_image_sdv)
                if (isFirst) {
                    val layoutParams = iconSdv.layoutParams as LinearLayoutCompat.LayoutParams
                    layoutParams.leftMargin = SizeUtils.dp2px(10f)
                    layoutParams.rightMargin = layoutParams.leftMargin
                }

                iconSdv.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_XY
                // Aspect ratio is width over height, so a 1060 px wide image is 400 px tall when
                // it is first and about 707 px tall otherwise.
                iconSdv.aspectRatio = if (isFirst) 2.65f else 1.5f
                iconSdv.hierarchy.setPlaceholderImage(if(isFirst) R.drawable.home_sport_first_place else R.drawable.home_sport_base_place)
                iconSdv.setImageURI(item.icon)
            }
            2 -> {
                holder.setText(R.id.item_title_tv, item.title)
                    .setText(R.id.item_remark_tv, item.remark)
                holder.getView<SimpleDraweeView>(R.id.item_icon_sv).setImageURI(item.icon)
            }
        }
    }
}
