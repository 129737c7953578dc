/*
 * Binds a paged feed of hot-spot posts with mixed layouts chosen by each item's itemType: 0 text
 * only, 1 one image, 2 an image grid, 3 a video cover. All types first fill the shared title,
 * comment count, publish time and view count fields, then a branch per type fills the media.
 * Tapping an image turns the item's URLs into LocalMedia entries and opens a preview through the
 * host fragment, which also decides whether the comment count is shown.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastFragment
import com.welvarix.php.yahu.ui.utils.loadNetworkImage
import com.welvarix.php.yahu.ui.utils.picture.startPreview
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.yahu.R
import com.luck.picture.lib.entity.LocalMedia

/**
 * The fragment is used to start image previews and to check whether the host is a
 * FageBroadcastFragment.
 */
class TodayHotSpotAdapter(private val fragment: BaseFragment<*, *>) :
    BaseMultiItemQuickAdapter<MomentHotSpotMultiItemModel, BaseViewHolder>(
        ArrayList()
    ), LoadMoreModule {

    /**
     * Every itemType value a model can return needs a layout registered here; type 0 gets no extra
     * binding in convert.
     */
    init {
            addItemType(1, R.layout.moment_hotspot_item_img_one)
            addItemType(2, R.layout.moment_hotspot_item_img_three)
            addItemType(3, R.layout.moment_hotspot_item_video)
            addItemType(0, R.layout.moment_hotspot_item_text_only)
    }

    override fun convert(holder: BaseViewHolder, item: MomentHotSpotMultiItemModel) {
        holder.setText(R.id.tv_content, item.title)
            .setText(R.id.tv_comment, "${item.commentCount}评")
            .setGone(R.id.tv_comment, fragment !is FageBroadcastFragment)
            .setText(R.id.tv_publish_time, item.showTime)
        val tvBrowse = holder.getView<TextView>(R.id.tv_browse_count)
        val browse = item.browseCount
        val browseStr = browse.toString()
        // Counts above 10000 are divided by 10000 with integer division, so 25800 shows as 2 and
        // 9000 stays 9000; no unit text is added here.
        tvBrowse.text = if (browse > 10000) (browse / 10000).toString() else browseStr


        val itemViewType = item.itemType

        when(itemViewType){
            1 -> {
                val imgs = item.contentImgs
                if (!imgs.isNullOrEmpty()) {
                    val view = holder.getView<SimpleDraweeView>(R.id.iv_img)
                    loadNetworkImage(view, imgs[0])
                    // The preview opens at index 0 over the full list, even though the card shows
                    // only the first image.
                    view.setOnClickListener {
                        previewImages(0, imgs)
                    }
                }
            }

            2 -> {
                val recylerImage = holder.getView<RecyclerView>(R.id.recylerImage)
                val contentImgs = item.contentImgs
                // A grid needs at least two images: two give 2 columns, three or more give 3; a
                // single or missing image leaves the grid as it was.
                if (contentImgs != null && contentImgs.size > 1) {
                    val spanCount = if (contentImgs.size > 2) 3 else 2
                    // The layout manager and spacing are set on this view's first bind and again
                    // only when the span count changes; the old decoration is removed so it does
                    // not stack.
                    val gridManager = recylerImage.layoutManager as? GridLayoutManager
                    if (recylerImage.layoutManager == null || (gridManager != null && gridManager.spanCount != spanCount)) {
                        recylerImage.layoutManager = GridLayoutManager(recylerImage.context, spanCount)
                        if (recylerImage.itemDecorationCount > 0) {
                            recylerImage.removeItemDecorationAt(0)
                        }
                        recylerImage.addItemDecoration(GridSpacingItemDecoration(
                            recylerImage.context,
                            spanCount,
                            8,
                            verSpacing = 8
                        ))
                    }
                    // A new DynamicImgAdapter is attached on each bind, so tap positions index
                    // into this item's contentImgs.
                    recylerImage.adapter = DynamicImgAdapter(true, contentImgs).apply {
                        setOnItemClickListener { _, _, position ->
                            previewImages(position, contentImgs)
                        }
                    }
                }

            }

            3 -> {
                val iv = holder.getView<SimpleDraweeView>(R.id.iv_video_cover)
                // Only the cover is set for video items; no click handling is attached here.
                iv.setImageURI(item.videoCover)
            }
        }
    }

    /**
     * Each URL becomes a LocalMedia whose path is that URL, in list order, so pos picks the tapped
     * image.
     */
    private fun previewImages(pos: Int, imgs: List<String>) {
        val data = ArrayList<LocalMedia>()
        imgs.forEach {
            val media = LocalMedia().apply {
                path = it
            }
            data.add(media)
        }
        fragment.startPreview(pos, false, data)
    }
}
