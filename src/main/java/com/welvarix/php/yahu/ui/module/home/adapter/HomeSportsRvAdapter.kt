/*
 * Lists sport categories with name, event count and icon. Each icon URL comes from platform info
 * held in GlobalCache, chosen by pageType and keyed by the item's sportId. When the platform, its
 * icon map or the entry for that sport is missing, the adapter logs the gap and loads an empty
 * URL. Glide caches every loaded icon on disk.
 */
package com.welvarix.php.yahu.ui.module.home.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.repository.game.entity.SportPlatformsResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.home.model.SportsTypeDetailResponse
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R

class HomeSportsRvAdapter(
    data: MutableList<SportsTypeDetailResponse.CountDataBean.ContentBean>,  private val pageType: Int
) :
    BaseQuickAdapter<SportsTypeDetailResponse.CountDataBean.ContentBean, BaseViewHolder>(
        R.layout.item_home_sports_detail, data) {
    override fun convert(holder: BaseViewHolder, item: SportsTypeDetailResponse.CountDataBean.ContentBean) {
        // VR items hide their count label.
        holder.setGone(R.id.sport_count_tv, item.isVR)
        holder.setText(R.id.sport_title_tv, item.sportName).setText(R.id.sport_count_tv, item.count.toString())
        val iconUrl: String?
        val platformsBean: SportPlatformsResponse.PlatformsBean? = if (pageType == 1) {
            GlobalCache.getInstance().imPlatformInfo
        } else {
            GlobalCache.getInstance().obPlatformInfo
        }
        // Any of three gaps ends here: no platform, no icon map, or no entry for this sportId.
        if (platformsBean == null || platformsBean.iconData == null || platformsBean.iconData[item.sportId] == null) {
            // The log names the platform when one exists, so gaps can be traced to IM or OB.
            if (null != platformsBean) {
                GLogger.logInfo(
                    platformsBean?.name + "缺少图片SportId为：" + item.sportId + "运动名称为" + item.sportName
                )
            } else {
                GLogger.logInfo("缺少图片SportId为：" + item.sportId + "运动名称为" + item.sportName)
            }
            iconUrl = ""
        } else {
            // The entry exists, yet its home_icon may still be null.
            iconUrl = platformsBean.iconData[item.sportId]?.home_icon
        }
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context).load(iconUrl)
            .error(R.drawable.home_game_platform_place_holder)
            .placeholder(R.drawable.home_game_platform_place_holder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        requestBuilder.into(holder.getView<ImageView>(R.id.iv_sport_bg))
    }
}
