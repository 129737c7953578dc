/*
 * Shows the media chosen for a new post, followed by an add tile until maxCount items are chosen.
 * setList swaps the list without notifying the RecyclerView, so the caller must notify afterwards,
 * and likewise after setSelectMax. Each media row shows a local preview from the path matching its
 * crop and compression state, plus a GIF label and a duration label with a play icon. Taps on a
 * media row go to onItemClickListener, and taps on the add tile go to addPictureListener.
 */
package com.welvarix.php.yahu.ui.module.moment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.utils.loadLocalImage
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import java.io.File

/**
 * Description: 动态发布图片Adapter
 */
class DynamicPublishPicAdapter(context: Context, addLitener: OnAddPictureClickListener?) :
    RecyclerView.Adapter<DynamicPublishPicAdapter.ViewHolder>() {

    private var context: Context = context
    private var addPictureListener: OnAddPictureClickListener? = addLitener
    private var layoutInflater: LayoutInflater? = null

    /**
     * Held by reference rather than copied, so changes the caller makes to it appear on the next
     * bind.
     */
    private var mediaList: List<LocalMedia> = ArrayList()
    /**
     * Defaults to 9, and once mediaList reaches this size the add tile disappears.
     */
    private var maxCount = 9
    private var onItemClickListener: OnItemClickListener? = null

    init {
        this.layoutInflater = LayoutInflater.from(this.context)
    }

    /**
     * 设置数据集合
     */
    fun setList(list: List<LocalMedia>) {
        mediaList = list
    }

    /**
     * 设置图片最大选择数量
     */
    fun setSelectMax(selectMax: Int) {
        this.maxCount = selectMax
    }

    /**
     * 判断是否为添加图片的位置
     *
     * @return 是否
     */
    private fun isAddPosition(position: Int): Boolean {
        // Both branches give mediaList.size, so the add tile is the slot just past the last media,
        // for example position 3 with three items.
        val index = if (mediaList.isEmpty()) 0 else mediaList.size
        return position == index
    }

    /**
     * With maxCount 9, three items give 4 rows and the last row is the add tile, while nine items
     * give 9 rows and no add tile.
     */
    override fun getItemCount(): Int {
        return if (mediaList.size < maxCount) {
            mediaList.size + 1
        } else {
            mediaList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) {
            // 1 marks the add tile and 2 a media row, and both are inflated from the same layout
            // in onCreateViewHolder.
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(viewHolder: DynamicPublishPicAdapter.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            viewHolder.image.setImageResource(R.drawable.rect_moment_publish_add)
            // This listener is set on the image only, not on the whole row.
            viewHolder.image.setOnClickListener {
                addPictureListener?.onAddClick()
            }
        } else {

            val media = mediaList[position]
            val pictureType = media.mimeType

            val path: String
            // A cut, uncompressed item uses cutPath, an item neither cut nor compressed uses path,
            // and any compressed item uses compressPath whether or not it was cut. The second test
            // reduces to !isCompressed because the first test already handled the cut case.
            if (media.isCut && !media.isCompressed) {
                // 裁剪过
                path = media.cutPath
            } else if (!media.isCompressed && (!media.isCut || !media.isCompressed)) {
                // 原图
                path = media.path
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.compressPath

            }

            // Logs the compressed size in whole KB using integer division, so 153,600 bytes logs
            // as 150k.
            if (media.isCompressed) {
                GLogger.logInfoTag(
                    "compress image result:", (File(media.compressPath).length() / 1024).toString() + "k"
                )
                GLogger.logInfoTag("压缩地址::", media.compressPath)
            }
            viewHolder.gifText.visibility =
                if (PictureMimeType.isHasGif(media.mimeType)) View.VISIBLE else View.GONE

            GLogger.logInfoTag("原图地址::", media.path)

            val pictureTypeaa = PictureMimeType.getMimeType(media.mimeType)
            if (media.isCut) {
                GLogger.logInfoTag("裁剪地址::", media.cutPath)
            }

            val duration = media.duration
            // The duration label and play icon show only when getMimeType returns 2. The audio
            // branch below then forces the duration label visible anyway.
            viewHolder.durationText.setVisibility(if (pictureTypeaa == 2) View.VISIBLE else View.GONE)
            viewHolder.playIcon.setVisibility(if (pictureTypeaa == 2) View.VISIBLE else View.GONE)
            if (PictureMimeType.isHasAudio(pictureType)) {
                viewHolder.durationText.setVisibility(View.VISIBLE)
                val drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio)
                viewHolder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable, null, null, null
                )
            } else {
                val drawable = ContextCompat.getDrawable(context, R.drawable.video_icon)
                viewHolder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable, null, null, null
                )
            }

            // The duration text is set even when the label is hidden.
            viewHolder.durationText.setText(DateUtils.formatDurationTime(duration))
            if (PictureMimeType.isHasAudio(pictureType)) {
                // Audio items get a fixed placeholder because there is no image to preview.
                viewHolder.image.setImageResource(R.drawable.audio_placeholder)
            } else {
                loadLocalImage(viewHolder.image, path)
            }

            // The row click is attached only if a listener exists at bind time, so rows bound
            // earlier get one only when rebound. The position is read at click time, which reports
            // the row's current index even after moves.
            if (onItemClickListener != null) {
                viewHolder.itemView.setOnClickListener { view ->
                    val currentPosition = viewHolder.adapterPosition
                    onItemClickListener?.onItemClick(currentPosition, view)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DynamicPublishPicAdapter.ViewHolder {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the view itself.
        val view = layoutInflater!!.inflate(R.layout.moment_dynamic_publish_pic_item, viewGroup, false)
        return ViewHolder(view)
    }

    fun setListener(listener: OnAddPictureClickListener?) {
        this.addPictureListener = listener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, v: View)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: SimpleDraweeView = view.findViewById(R.id.fiv)
        val durationText: TextView = view.findViewById(R.id.tv_duration)
        val gifText: TextView = view.findViewById(R.id.tv_isGif)
        val playIcon: ImageView = view.findViewById(R.id.video_play_iv)
    }

    interface OnAddPictureClickListener {
        /** 点击添加图片  */
        fun onAddClick()
    }


}
