/*
 * Binds platform tiles for sports and real-play games. Both item types load item.icon into the
 * same image view at its source size and differ only in the placeholder and error drawable. Type 0
 * uses the first-item drawable and type 1 the base one. Any other type is left unbound.
 */
package com.welvarix.php.yahu.ui.module.home.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.entity.homepage.PlatGameInfo
import com.welvarix.yahu.R

class HomeSportRealPlatAdapter : BaseMultiItemQuickAdapter<PlatGameInfo, BaseViewHolder>() {
    companion object {
    }


    override fun convert(holder: BaseViewHolder, item: PlatGameInfo) {
        when (item.type) {
            0 -> {
                val view = holder.getView<SimpleDraweeView>(R.id.iv_sport_real)
                Glide.with(context).load(item.icon)
                    .placeholder(R.drawable.home_sport_first_place)
                    .error(R.drawable.home_sport_first_place)
                    .override(Target.SIZE_ORIGINAL)
                    .into(view)

            }

            1 -> {
                val view = holder.getView<SimpleDraweeView>(R.id.iv_sport_real)
                Glide.with(context).load(item.icon)
                    .placeholder(R.drawable.home_sport_base_place)
                    .error(R.drawable.home_sport_base_place)
                    .override(Target.SIZE_ORIGINAL)
                    .into(view)
            }
        }
    }

}
