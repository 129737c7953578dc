/*
 * Holds one moment feed entry that can be text, images, video, a live stream or an advertisement
 * list, and is read by a multi-type list adapter through MultiItemEntity. The adapter gets the row
 * type from itemType, which returns itemTypeM and is matched against the companion constants.
 * Serializable lets an entry be put into a Bundle or Intent.
 */
package com.welvarix.php.yahu.ui.module.moment.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import com.welvarix.php.yahu.data.source.repository.moment.entity.AdvertisementListBean
import java.io.Serializable

/**
 * itemTypeM defaults to 0, which equals TEXT_ONLY, so an entry whose type is never set is treated
 * as text-only.
 */
data class MomentHotSpotMultiItemModel(
    var itemTypeM: Int = 0,

    var id: String? = null,
    var userId: String? = null,
    var nickname: String? = null,
    var videoUrl: String? = null,
    var videoCover: String? = null,
    var content: String? = null,
    var title: String? = null,
    var browseCount: Int = 0,
    var isLike: Boolean = false,
    var showTime: String? = null,
    var likeCount: Int = 0,
    var commentCount: Int = 0,
    var contentImgs: List<String>? = null,
    var indexSort: Int = 0,
    var createTime: Long = 0,
    var isHotSpot: Boolean = false,
    var isBroadcast: Boolean = false,
    var liveUrl: String? = null,
    var advertiseList: List<AdvertisementListBean>? = null
) : MultiItemEntity, Serializable, BaseProguard {
    // The mappers set itemTypeM after construction, so the type is read from it on each call
    override val itemType: Int
        get() = itemTypeM

    /**
     * The type codes run 0 to 4 without gaps, and an itemTypeM outside that range matches none of
     * them.
     */
    companion object {
        const val TEXT_ONLY = 0// 纯文字
        const val IMG_ONE = 1// 单张图片
        const val IMG_MULTI = 2// 多张图片
        const val VIDEO = 3// 视频
        const val ADVERTISE = 4// 广告
    }
}
