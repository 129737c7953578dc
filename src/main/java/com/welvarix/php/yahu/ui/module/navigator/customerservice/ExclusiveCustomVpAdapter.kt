/*
 * Builds one ViewPager page per ServiceCodeModel, showing the avatar, nickname, title, a rounded
 * QR image and an underlined download-address line. Page state lives in four mutable fields, set
 * by the constructor or the setters. setModels, setIsHideTvRealChat and setImUrl call
 * notifyDataSetChanged, and getItemPosition returns POSITION_NONE, so each page is rebuilt with
 * the new values. QR and download clicks go to the listener, and the real-chat button opens imUrl.
 * A second button on titles starting with "飞鱼" first tries an installed app that handles a custom
 * URI, then falls back to the remark address.
 */
package com.welvarix.php.yahu.ui.module.navigator.customerservice

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.module.navigator.customerservice.model.ServiceCodeModel
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R

class ExclusiveCustomVpAdapter(
    models: List<ServiceCodeModel?>? = null,
    isHideTvRealChat: Int? = 0,
    listener: ExclusiveCustomChildViewClickListener? = null,
    imUrl: String? = null
) : PagerAdapter() {
    private var models: List<ServiceCodeModel?>? = null
    private var isHideTvRealChat: Int? = null
    private var listener: ExclusiveCustomChildViewClickListener? = null
    private var imUrl: String? = null
    /**
     * Reads imUrl at click time, so the current field value is opened, not the value from when the
     * page was built.
     */
    private fun openImUrl(container: ViewGroup, v: View) {
        BrowserUtils.openByFlag(
            container.getContext(),
            false,
            imUrl
        )
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    /** 该页是否显示在线客服或飞鱼按钮 */
    fun hasActionButton(position: Int): Boolean {
        // Mirrors instantiateItem: the real-chat button shows when the flag is null or nonzero and
        // hides only for 0; an out-of-range position gives a null model, so only the flag decides.
        val isShowTvRealChat = isHideTvRealChat == null || isHideTvRealChat != 0
        val model = models?.getOrNull(position)
        val isFeiyu = model?.title?.startsWith("飞鱼") == true
        return isShowTvRealChat || isFeiyu
    }

    override fun getCount(): Int {
        // Null models give zero pages.
        return if (models != null) models!!.size else 0
    }

    /**
     * POSITION_NONE makes ViewPager destroy and re-instantiate every page on notifyDataSetChanged,
     * which is how setter changes reach pages that are already built.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val isShowTvRealChat = isHideTvRealChat == null || isHideTvRealChat != 0
        // Unlike hasActionButton this uses get, so position must be inside models; a null entry is
        // allowed, and every model?. access then yields null.
        val model = models?.get(position)
        val isFeiyu = model?.title?.startsWith("飞鱼") == true
        val isShowTvGotoFeiyu = isFeiyu

        val itemView = View.inflate(
            container.getContext(),
            R.layout.layout_exclusive_coustom_vp_item,
            null
        )
        // Width leaves 72dp of the screen unused, and height keeps a fixed ratio: a 1080px screen
        // at density 3 gives 1080 − 216 = 864px wide and (864 × 1.0855263).toInt() = 937px high.
        val itemWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(72f)
        val itemHeight = (itemWidth * 1.0855263f).toInt()
        val params = ViewGroup.LayoutParams(itemWidth, itemHeight)
        itemView.setLayoutParams(params)

        val mItemIconIv = itemView.findViewById<SimpleDraweeView>(R.id.item_icon_iv)
        mItemIconIv.setImageURI(model?.icon)

        val mItemNameTv = itemView.findViewById<TextView>(R.id.item_name_tv)
        mItemNameTv.setText(model?.nickname)

        val mItemAccountTv = itemView.findViewById<TextView>(R.id.item_account_tv)
        mItemAccountTv.setText(model?.title)

        val mItemServiceCodeIv = itemView.findViewById<ImageView>(R.id.item_service_code_iv)
        Glide.with(container.getContext())
            .load(model?.qrCode)
            .placeholder(R.drawable.img_exclusive_code_place_bg)
            .error(R.drawable.img_exclusive_code_place_bg)
            .apply(
                RequestOptions.bitmapTransform(
                    CustomRoundedCorners(SizeUtils.dp2px(6f), 0)
                )
            )
            .into(mItemServiceCodeIv)

        // The listener field is read on click, so setListener, which does not notify, still
        // affects existing pages.
        mItemServiceCodeIv.setOnClickListener { v ->
            if (listener != null) {
                listener!!.onServiceCodeClick(model)
            }
        }
        val mItemDownloadUrlTv = itemView.findViewById<TextView>(R.id.item_download_url_tv)
        val spanText = SpanUtils()
            .append("下载地址：")
            .append(model?.remark ?: "")
            .setUnderline()
            .create()
        mItemDownloadUrlTv.text = spanText
        mItemDownloadUrlTv.setOnClickListener { v ->
            if (listener != null) {
                listener!!.onDownloadUrlClick(model?.remark)
            }
        }
        val mTvRealChat = itemView.findViewById<TextView>(R.id.tvRealChat)
        mTvRealChat.visibility =
            if (isShowTvRealChat) View.VISIBLE else View.GONE
        // The click handler is attached only if imUrl was non-empty when the page was built;
        // otherwise the button is visible but inert until setImUrl rebuilds the page.
        if (mTvRealChat.visibility == View.VISIBLE && imUrl != null && imUrl!!.isNotEmpty()) {
            mTvRealChat.setOnClickListener { v -> openImUrl(container, v) }
        }

        val mTvGotoFeiyu = itemView.findViewById<TextView>(R.id.tvGotoFeiyu)
        mTvGotoFeiyu.visibility = if (isShowTvGotoFeiyu) View.VISIBLE else View.GONE
        if (mTvGotoFeiyu.visibility == View.VISIBLE) {
            mTvGotoFeiyu.setOnClickListener { v ->
                val mTitle = model?.title ?: ""
                val remark = model?.remark ?: ""
                try {
                    val uri = Uri.parse("michat://action=user&shikuId=$mTitle")
                    // 启动其他app的Activity
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.addCategory("android.intent.category.BROWSABLE")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val pm = container.context.packageManager
                    val currentPackageName = container.context.packageName
                    // Activities from this app's own package are filtered out, and the first
                    // remaining match is launched explicitly by package.
                    val resolveInfoList = pm.queryIntentActivities(intent, 0)
                    val resolveInfoFilteredList: MutableList<ResolveInfo> =
                        mutableListOf()
                    for (resolveInfo in resolveInfoList) {
                        if (resolveInfo.activityInfo.packageName != currentPackageName) {
                            resolveInfoFilteredList.add(resolveInfo)
                        }
                    }
                    if (!resolveInfoFilteredList.isEmpty()) {
                        val packageName = resolveInfoFilteredList[0].activityInfo.packageName
                        val implicitIntent = Intent(Intent.ACTION_VIEW, uri)
                        implicitIntent.setPackage(packageName)
                        implicitIntent.addCategory("android.intent.category.DEFAULT")
                        implicitIntent.addCategory("android.intent.category.BROWSABLE")
                        implicitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        container.getContext().startActivity(implicitIntent)
                    } else {
                        // 当前手机没装飞鱼app，打开下载地址
                        BrowserUtils.openByFlag(
                            container.getContext(),
                            true,
                            remark
                        )
                    }
                } catch (e: Exception) {
                    // 打开下载地址
                    BrowserUtils.openByFlag(container.getContext(), true, remark)
                }
            }
        }

        val mContainerPlaceView = itemView.findViewById<View>(R.id.container_place_view)
        // The placeholder grows from 292dp to 352dp whenever either action button is visible.
        val height = if ((!isShowTvRealChat && !isShowTvGotoFeiyu)) SizeUtils.dp2px(
            292f
        ) else SizeUtils.dp2px(352f)
        mContainerPlaceView.getLayoutParams().height = height

        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * Stores the given list reference, and the pages are rebuilt immediately.
     */
    fun setModels(models: List<ServiceCodeModel?>) {
        this.models = models
        notifyDataSetChanged()
    }

    /**
     * Only 0 hides the real-chat button; any other value shows it.
     */
    fun setIsHideTvRealChat(isHideTvRealChat: Int) {
        this.isHideTvRealChat = isHideTvRealChat
        notifyDataSetChanged()
    }

    fun setImUrl(url: String?) {
        this.imUrl = url
        notifyDataSetChanged()
    }

    fun setListener(listener: ExclusiveCustomChildViewClickListener?) {
        this.listener = listener
    }

    //点击回调
    interface ExclusiveCustomChildViewClickListener {
        //二维码点击
        fun onServiceCodeClick(model: ServiceCodeModel?)

        //下载地址点击
        fun onDownloadUrlClick(downloadUrl: String?)
    }

    /**
     * Runs after the field initialisers declared above, so the constructor arguments overwrite
     * their nulls; placing init before those fields would reset them to null.
     */
    init {
        this.isHideTvRealChat = isHideTvRealChat
        this.models = models
        this.listener = listener
        this.imUrl = imUrl
    }
}
