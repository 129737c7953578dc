/*
 * Shows a mixed list of information posts and advertising banners, picking each row's layout from
 * the model's itemTypeM. Types 0 and 3 show text only, type 1 shows the first image, and type 2
 * shows a grid of images that open a full preview when tapped. Type 4 shows an auto-playing
 * advertisement banner whose taps go to the OnAdvertisementClickListener. The delegate set up in
 * init maps each type number to a layout before any row is bound, and convert then branches on the
 * same numbers.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.data.source.repository.moment.entity.AdvertisementListBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel
import com.welvarix.php.yahu.ui.utils.picture.startPreview
import com.welvarix.php.yahu.ui.widget.GridSpacingItemDecoration
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners
import com.welvarix.yahu.R
import com.luck.picture.lib.entity.LocalMedia
import com.stx.xhb.xbanner.XBanner
import java.util.ArrayList

class MomentInformationAdapter(private val fragment: Fragment) :
    BaseDelegateMultiAdapter<MomentHotSpotMultiItemModel, BaseViewHolder>(ArrayList()),
    LoadMoreModule {
    init {
        // The view type is taken straight from the model, so an itemTypeM outside 0 to 4 has no
        // registered layout.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MomentHotSpotMultiItemModel>() {
            override fun getItemType(data: List<MomentHotSpotMultiItemModel>, position: Int) =
                data[position].itemTypeM
        })
        // Types 0 and 3 share the text-only layout and are bound the same way in convert.
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.item_moment_information_text_only)
            ?.addItemType(1, R.layout.item_moment_information_single_image)
            ?.addItemType(2, R.layout.item_moment_information_multi_image)
            ?.addItemType(3, R.layout.item_moment_information_text_only)
            ?.addItemType(4, R.layout.item_moment_information_advertise)
    }

    /**
     * Null until set, and banner taps are dropped while it is null.
     */
    private var advertisementClickListener: OnAdvertisementClickListener ?=null
    interface OnAdvertisementClickListener{
        fun onAdvertisementClick(model:AdvertisementListBean)
    }

    fun setOnAdvertisementClickListener(listener: OnAdvertisementClickListener?) {
        advertisementClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MomentHotSpotMultiItemModel) {
        when (holder.itemViewType) {
            0, 3 -> {
                holder.setText(R.id.item_title_tv, item.title)
                    .setText(R.id.item_time_tv, item.showTime)
                    .setText(R.id.item_read_count_tv, item.browseCount.toString())
            }
            1 -> {
                holder.setText(R.id.item_title_tv, item.title)
                    .setText(R.id.item_time_tv, item.showTime)
                    .setText(R.id.item_read_count_tv, item.browseCount.toString())
                val imgs = item.contentImgs
                // With no images the image view is not loaded at all. Otherwise only the first URL
                // is shown, with 4dp rounded corners and the placeholder used for both loading and
                // error.
                if (!imgs.isNullOrEmpty()) {
                    holder.getView<ImageView>(R.id.item_image_sdv)
                        .apply { Glide.with(this@MomentInformationAdapter.context).load(imgs[0]).placeholder(R.drawable.home_banner_place_holder)
                            .error(R.drawable.home_banner_place_holder)
                            .apply(RequestOptions.bitmapTransform(CustomRoundedCorners(SizeUtils.dp2px(4f),0)))
                            .into(this)
                        }
                }
            }
            2 -> {
                holder.setText(R.id.item_title_tv, item.title)
                    .setText(R.id.item_time_tv, item.showTime)
                    .setText(R.id.item_read_count_tv, item.browseCount.toString())
                val imgRV = holder.getView<RecyclerView>(R.id.item_images_rv)
                val imgs = item.contentImgs
                // With one image or none, the grid gets no new adapter.
                if (!imgs.isNullOrEmpty() && imgs.size>1) {
                    //标志是几宫格，
                    val spanCount = if (imgs.size>2)3 else 2
                    // The RecyclerView may be recycled from an earlier row, so the layout manager
                    // and spacing decoration are created only once, and later binds only apply a
                    // changed column count. Two images give 2 columns, and three or more give 3.
                    if (imgRV.layoutManager == null) {
                        imgRV.layoutManager = GridLayoutManager(imgRV.context,spanCount)
                        imgRV.addItemDecoration(
                            GridSpacingItemDecoration(
                                imgRV.context, spanCount, 8, false,
                                8, false, false, false
                            )
                        )
                    } else if ((imgRV.layoutManager as GridLayoutManager).spanCount != spanCount) {
                        (imgRV.layoutManager as GridLayoutManager).spanCount = spanCount
                        // Index 0 holds the decoration added on the first bind. It is swapped for
                        // one built with the new column count so the spacing matches the columns.
                        imgRV.removeItemDecorationAt(0)
                        imgRV.addItemDecoration(
                            GridSpacingItemDecoration(
                                imgRV.context, spanCount, 8, false,
                                8, false, false, false
                            )
                        )
                    }
                    // A new DynamicImgAdapter is built on every bind, so the grid always shows
                    // this row's images.
                    val adapter = DynamicImgAdapter(true,imgs)
                    imgRV.adapter = adapter
                    // A tap opens the preview at the tapped index, over all the images of this
                    // post.
                    adapter.setOnItemClickListener { _, _, position ->
                        // 预览图片
                        previewImages(position, imgs)
                    }
                }
            }
            4 -> {
                val mHelperIntroduceBanner = holder.getView<XBanner>(R.id.item_xbanner)
                // The banner height is a quarter of the screen width, for example 270px on a
                // 1080px-wide screen.
                mHelperIntroduceBanner.layoutParams=ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ScreenUtils.getScreenWidth()/4 )
                // Each banner model is cast to AdvertisementListBean and passed to the listener.
                mHelperIntroduceBanner.setOnItemClickListener { banner, model, view, position ->
                    val bannerData = model as AdvertisementListBean
                    advertisementClickListener?.onAdvertisementClick(bannerData)
                }
                // When a banner page view is a SimpleDraweeView, it gets a 4.5 aspect ratio and
                // the advertisement's image URI.
                mHelperIntroduceBanner.r { _, model, view, _ ->
                    val data = model as AdvertisementListBean
                    (view as SimpleDraweeView?)?.apply {
                        aspectRatio = 4.5f
                        setImageURI(data.image)
                    }
                }
                mHelperIntroduceBanner.setAutoPlayAble(true)
                mHelperIntroduceBanner.v(R.layout.moment_layout_fresco_banner, item.advertiseList as ArrayList<AdvertisementListBean>)
            }
        }
    }

    /**
     * Wraps each URL in a LocalMedia whose path is that URL, keeping the order, then opens the
     * preview at pos through the fragment.
     */
    fun previewImages(pos: Int, imgs: List<String>) {
        val selectList = ArrayList<LocalMedia>()
        imgs.forEach {
            val media = LocalMedia().apply {
                path = it
            }
            selectList.add(media)
        }
        fragment.startPreview(pos, false, selectList)
    }
}
