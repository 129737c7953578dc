/*
 * Feeds a RecyclerView of welfare entries that is split into a met-requirements section and an
 * unmet section, with a text row between them. buildDataList turns a WelfareInProgressResponse
 * into WelfareItem wrappers; each wrapper carries a type code and its raw entity. setData stores
 * that list, getItemViewType reads the code, and onCreateViewHolder picks a layout and holder for
 * it; each holder's bind then casts the entity back and fills its views. Holders that raise
 * callbacks get the adapter through setAdapter and forward taps either to the OnItemClickListener
 * or to the dispatch methods, which invoke the lambda listener fields. countItems counts the same
 * entries buildDataList adds, leaving out the separator.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.AllGameBalance
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.BirthdayMoney
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.CouponConfig
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.HbConfig
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.LosePromoItem
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.MonthlyFeedback
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.OnekeyData
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareInProgressResponse
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_claimed.RecordDialogType
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R

import java.text.DecimalFormat

import kotlin.math.floor

/**
 * 福利中心-进行中 适配器
 * 支持多种item类型
 */
class WelfareInProgressAdapter : RecyclerView.Adapter<WelfareInProgressAdapter.WelfareViewHolder>() {

    // ============= 数据类型定义 =============
    sealed class WelfareItem(val itemType: Int, val data: Any) {
        // 已达标区域
        class SuccessHb(val hb: HbConfig) : WelfareItem(TYPE_SUCCESS_HB, hb)
        /**
         * Each subclass ties one type code to one entity type, and data exposes that same entity
         * untyped. The holder for that code casts data back, so a type code must only ever be
         * paired with the entity its holder expects.
         */
        class SuccessCoupon(val coupon: CouponConfig) : WelfareItem(TYPE_SUCCESS_COUPON, coupon)
        class RescueFund(val rescueData: LosePromoItem) : WelfareItem(TYPE_RESCUE_FUND, rescueData)
        class BirthdayGift(val giftData: BirthdayMoney) : WelfareItem(TYPE_BIRTHDAY_GIFT, giftData)
        class FreeChips(val chipsData: MonthlyFeedback) : WelfareItem(TYPE_FREE_CHIPS, chipsData)
        class SelfRebate(val rebateData: OnekeyData) : WelfareItem(TYPE_SELF_REBATE, rebateData)
        class SelfDeposit(val depositData: AllGameBalance) : WelfareItem(TYPE_SELF_DEPOSIT, depositData)

        // 未达标区域
        class Separator(val text: String) : WelfareItem(TYPE_SEPARATOR, text)
        /**
         * FailureHb and FailureCoupon reuse HbConfig and CouponConfig but carry their own codes,
         * so unmet rows get separate holders with grey styling.
         */
        class FailureHb(val hb: HbConfig) : WelfareItem(TYPE_FAILURE_HB, hb)
        class FailureCoupon(val coupon: CouponConfig) : WelfareItem(TYPE_FAILURE_COUPON, coupon)
    }

    /**
     * Invoked only by dispatchRecordClick, always with RecordDialogType.RESCUE_FUND, when the tips
     * icon of a rescue row is tapped; if it is left null the tap does nothing.
     */
    var recordClickListener: ((RecordDialogType, LosePromoItem) -> Unit)? = null
    /**
     * Invoked only by dispatchRescueClick, with the fixed key "RESCUE_FUND" and the row's
     * LosePromoItem, when the VIP label of a rescue row is tapped.
     */
    var rescueClickListener: ((String, LosePromoItem) -> Unit)? = null

    /**
     * Fired from the VIP label of a birthday row, but only in its met state, because the unmet
     * branch of bind hides that label.
     */
    var birthdayClickListener: ((BirthdayMoney) -> Unit)? = null
    /**
     * Fired from the VIP label of a monthly-feedback row, whichever state the row is in.
     */
    var feedbackClickListener: ((MonthlyFeedback) -> Unit)? = null

    /**
     * Fired from the VIP label of a self-rebate row with that row's OnekeyData.
     */
    var selfRebateClickListener: ((OnekeyData) -> Unit)? = null



    // ============= ViewHolder基类 =============
    abstract class WelfareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, including when a recycled holder is reused for another item of the
         * same view type, so implementations must set every view property that can differ between
         * items or states.
         */
        abstract fun bind(item: WelfareItem)
        
        /**
         * Anchors on the holder's iv_tips view and returns silently if the layout has none; the
         * popup text always comes from the bonus_mission_tips string resource.
         */
        fun showBonusTips(context: Context, hb: HbConfig?) {
            val anchor = itemView.findViewById<View>(R.id.iv_tips) ?: return
            val tips = context.getString(R.string.bonus_mission_tips)
            showTipsPopup(anchor, tips)
        }

        /**
         * Inflates the tooltip layout, fills its content TextView and shows it over the anchor's
         * root view. The anchor only supplies the context and the window to attach to, not the
         * position.
         */
        fun showTipsPopup(anchor: View, contentText: CharSequence) {
            val context = anchor.context
            val inflater = LayoutInflater.from(context)
            // Inflated with a null root, so layout params on the popup XML's root are not applied;
            // the PopupWindow constructor sets the size instead.
            val popupView = inflater.inflate(R.layout.layout_welfare_tips_popup, null)
            // 弹窗布局缺少内容控件时不显示
            val contentView = popupView.findViewById<TextView>(R.id.tv_tooltip_content) ?: return
            contentView.text = contentText
            
            // Width is 85% of the screen width in pixels, truncated to an Int: on a 1080 px wide
            // screen that gives 918 px. Height wraps the content.
            val widthPx = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
            
            val popupWindow = PopupWindow(
                popupView,
                widthPx,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true // focusable
            ).apply {
                // Lets the popup receive touches outside its bounds; isFocusable repeats the
                // focusable value already passed to the constructor.
                isOutsideTouchable = true
                isFocusable = true
            }
            

            
            // Centred on the root view with zero offsets, so the anchor's position on screen does
            // not affect placement. Nothing is shown if the root is not a ViewGroup.
            anchor.rootView?.let { rootView ->
                if (rootView is ViewGroup) {
                    // showAtLocation can throw when the window is not in a state to attach a
                    // popup; the error is logged and the tap is otherwise ignored.
                    try {
                        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
                    } catch (e: Exception) {
                        android.util.Log.e("WelfareInProgressAdapter", "showTipsPopup failed", e)
                    }
                }
            }
        }
    }

    // ============= Item类型 =============
    companion object {
        private const val TAG = "WelfareInProgressAdapter"
        /**
         * getItemViewType returns these codes and onCreateViewHolder switches on them. Each code
         * must be unique, and a code that onCreateViewHolder does not handle falls back to the
         * success-coupon layout and holder.
         */
        private const val TYPE_SEPARATOR = 0
        private const val TYPE_SUCCESS_COUPON = 1
        private const val TYPE_SUCCESS_HB = 2
        private const val TYPE_FAILURE_HB = 3
        private const val TYPE_BIRTHDAY_GIFT = 4
        private const val TYPE_FREE_CHIPS = 5
        private const val TYPE_RESCUE_FUND = 6
        private const val TYPE_SELF_REBATE = 7
        private const val TYPE_SELF_DEPOSIT = 8
        /**
         * The layout switch has no branch for this code, so it inflates
         * item_welfare_success_coupon. FailureCouponViewHolder then binds that layout and
         * recolours it grey.
         */
        private const val TYPE_FAILURE_COUPON = 9
    }

    /**
     * Only setData replaces it, and it is never changed in place, so positions stay consistent
     * with the last notifyDataSetChanged.
     */
    private var items: List<WelfareItem> = emptyList()

    // ============= 点击事件监听器接口 =============
    interface OnItemClickListener {
        // Each method receives the whole WelfareItem rather than the entity, so the implementer
        // casts data itself. This one is called from the claim area of a met red-packet row.
        fun onSuccessHbClick(item: WelfareItem)
        // Called from the action text of a rescue row, not from a claim area.
        fun onRescueFundClick(item: WelfareItem)
        // Called from the status text of an unmet birthday row and from the claim area of a met
        // one, so the implementer has to tell the two states apart.
        fun onBirthdayGiftClick(item: WelfareItem)
        // Called from the claim area of a monthly-feedback row; that area is disabled while the
        // row's flag is 0.
        fun onChipsClick(item: WelfareItem)
        // Called from the claim area of a self-rebate row.
        fun onSelfRebateClick(item: WelfareItem)
    }

    /**
     * Holders read this through their adapter reference at tap time, so replacing it later also
     * changes what already bound rows call.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Positions out of range report TYPE_SUCCESS_COUPON, the same fallback that onCreateViewHolder
     * uses.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in items.indices) items[position].itemType else TYPE_SUCCESS_COUPON
    }

    /**
     * A position outside the list leaves the holder unbound, still showing whatever it displayed
     * before.
     */
    override fun onBindViewHolder(holder: WelfareViewHolder, position: Int) {
        if (position in items.indices) {
            holder.bind(items[position])
        }
    }

    /**
     * Inflates the layout for the type and wraps it in the matching holder. The five holders that
     * raise callbacks get this adapter right after construction, before any bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareViewHolder {
        val layoutRes = when (viewType) {
            TYPE_SEPARATOR -> R.layout.item_welfare_separator
            TYPE_SUCCESS_HB -> R.layout.item_welfare_success_hb
            TYPE_FAILURE_HB -> R.layout.item_welfare_failure_hb
            TYPE_SUCCESS_COUPON -> R.layout.item_welfare_success_coupon
            TYPE_FREE_CHIPS -> R.layout.item_welfare_free_chips
            TYPE_BIRTHDAY_GIFT -> R.layout.item_welfare_birthday_gift
            TYPE_RESCUE_FUND -> R.layout.item_welfare_rescue_fund
            TYPE_SELF_REBATE -> R.layout.item_welfare_self_rebate
            TYPE_SELF_DEPOSIT -> R.layout.item_welfare_self_deposit
            else -> R.layout.item_welfare_success_coupon
        }
        // Inflated against the parent with attachToRoot false, so the item root gets RecyclerView
        // layout params and RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

        return when(viewType) {
            TYPE_SEPARATOR -> SeparatorViewHolder(view)
            // Without setAdapter the holder's adapter stays null and its callback taps do nothing,
            // so any new callback-raising holder needs the same apply block.
            TYPE_SUCCESS_HB -> SuccessHbViewHolder(view).apply { setAdapter(this@WelfareInProgressAdapter) }
            // The FailureHb, SuccessCoupon, FailureCoupon, SelfDeposit and Separator holders take
            // no adapter; where they react to taps at all, they navigate directly or show the tips
            // popup.
            TYPE_FAILURE_HB -> FailureHbViewHolder(view)
            TYPE_SUCCESS_COUPON -> SuccessCouponViewHolder(view)
            TYPE_FAILURE_COUPON -> FailureCouponViewHolder(view)
            TYPE_FREE_CHIPS -> FreeChipsViewHolder(view).apply { setAdapter(this@WelfareInProgressAdapter) }
            TYPE_BIRTHDAY_GIFT -> BirthdayGiftViewHolder(view).apply { setAdapter(this@WelfareInProgressAdapter) }
            TYPE_RESCUE_FUND -> RescueFundViewHolder(view).apply { setAdapter(this@WelfareInProgressAdapter) }
            TYPE_SELF_REBATE -> SelfRebateViewHolder(view).apply { setAdapter(this@WelfareInProgressAdapter) }
            TYPE_SELF_DEPOSIT -> SelfDepositViewHolder(view)
            else -> SuccessCouponViewHolder(view)
        }
    }



    // ============= 已达标区域 ViewHolder =============

    /**
     * 已达标-代金券
     */
    class SuccessCouponViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        /**
         * Coupon rows have two looks. When couponType is "319", the amount is a percentage and the
         * deposit line is hidden; any other type shows a yuan amount and, when a deposit threshold
         * exists, a current/required deposit line.
         */
        @Suppress("DEPRECATION")
        override fun bind(item: WelfareItem) {
            val coupon = item.data as CouponConfig

            if(coupon.couponType == "319"){
                itemView.findViewById<TextView>(R.id.tv_welfare_deposit)?.visibility = View.GONE
                val format = DecimalFormat("###")
                // percent is scaled by 100 and formatted with no decimals using DecimalFormat's
                // default half-even rounding: 0.15 gives "15%" and 0.125 gives "12%".
                val percentText = format.format(coupon.percent?.times(100f))
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = "${percentText}%"
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.text = coupon.couponTitle.toString()
                itemView.findViewById<ImageView>(R.id.iv_welfare_icon)?.setImageResource(R.drawable.icon_welfare_in_progress_cun_song_quan)
            }else {
                // A null giftAmount is passed on as "0", so the amount shows ¥0.
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = "¥${UiUtils.trimTrailingZeros(coupon.giftAmount ?: "0")}"
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.text = coupon.couponTitle.toString()
                itemView.findViewById<ImageView>(R.id.iv_welfare_icon)?.setImageResource(R.drawable.icon_welfare_in_progress_hong_bao_quan)

                // 仅当存款门槛存在时显示存款行
                if (coupon.deposit != null) {
                    itemView.findViewById<TextView>(R.id.tv_welfare_deposit)?.apply {
                        text = "存款要求: ${UiUtils.trimTrailingZeros(coupon.currentDeposit ?: "0")}/${UiUtils.trimTrailingZeros(coupon.deposit?: "0")}"
                        visibility = View.VISIBLE
                    }
                } else {
                    // Hidden explicitly because a recycled view may have shown this line for an
                    // earlier coupon.
                    itemView.findViewById<TextView>(R.id.tv_welfare_deposit)?.visibility = View.GONE
                }
            }
            // The turnover multiple and expiry lines are filled for both coupon looks.
            itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "流水：${UiUtils.trimTrailingZeros(coupon.oneBetMultiples ?: "0")}"
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "有效期至：${coupon.effectiveEndTime}"

            // A null or empty platform list both fall back to the unknown label; otherwise the
            // names are joined with a full-width comma.
            val platformText = coupon.platformTypeList?.let {
                if (it.isNotEmpty()) {
                    it.joinToString("，")
                } else "未知"
            } ?: "未知"
            itemView.findViewById<TextView>(R.id.tv_use_platform)?.text = "适用平台：$platformText"

            // Converted once per bind and captured by the click lambda, so a tap sends the coupon
            // as it was at bind time.
            val couponDTO = CouponConverter.convert(coupon)
            itemView.findViewById<LinearLayout>(R.id.ll_click_receive).setOnClickListener {
                // Only the types "319" and "419" navigate, each to the share route with its own
                // mode string; for any other couponType the tap does nothing.
                when (coupon.couponType) {
                    "319" -> {
                        ARouter.getInstance().build("/preferential/couponsShare")
                            .withString("mode", "useDepositCoupon")
                            .withSerializable("model", couponDTO)
                            .navigation()
                    }
                    "419" -> {
                        ARouter.getInstance().build("/preferential/couponsShare")
                            .withString("mode", "usePacketCoupon")
                            .withSerializable("model", couponDTO)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * 已达标-红包
     */
    class SuccessHbViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        /**
         * Set once in onCreateViewHolder and used only to reach itemClickListener when the claim
         * area is tapped.
         */
        private var adapter: WelfareInProgressAdapter? = null

        fun setAdapter(adapter: WelfareInProgressAdapter) {
            this.adapter = adapter
        }
        /**
         * Resets the background and action colour on every bind, so a recycled view never keeps an
         * earlier style.
         */
        override fun bind(item: WelfareItem) {
            // 默认为已达标样式（蓝色背景）
            itemView.findViewById<View>(R.id.cl_bg)?.setBackgroundResource(R.drawable.bg_welfare_progress_item_success)
            itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setTextColor(itemView.context.getColor(R.color.color_f1d274))

            val hb = item.data as HbConfig
            // hbType 0 compares deposit with limitStartMoney under a deposit label. Any other
            // value compares the same deposit field with limitBetStartMoney under a betting label.
            if(hb.hbType == 0){
                itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "存款要求: ${UiUtils.trimTrailingZeros(hb.deposit.toString() ?: "0")}/${UiUtils.trimTrailingZeros(hb.limitStartMoney.toString() ?: "0")}"
            }else {
                itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "投注要求: ${UiUtils.trimTrailingZeros(hb.deposit.toString() ?: "0")}/${UiUtils.trimTrailingZeros(hb.limitBetStartMoney.toString() ?: "0")}"
            }
            // The bonus line reads remark, not an amount field; a null remark shows as 0.
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "奖金: ${UiUtils.trimTrailingZeros(hb.remark ?: "0")}"

            // 设置提示点击事件
            itemView.findViewById<ImageView>(R.id.iv_tips)?.setOnClickListener {
                val context = itemView.context
                showBonusTips(context, hb)
            }

            // 设置领取点击事件
            itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setOnClickListener {
                // Forwards the whole WelfareItem; nothing happens if no OnItemClickListener has
                // been set.
                adapter?.itemClickListener?.onSuccessHbClick(item)
            }
        }
    }

    /**
     * 未达标-红包
     */
    class FailureHbViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        /**
         * Shows the same texts as the met red-packet row but with grey styling and no claim
         * listener; only the tips icon responds to taps.
         */
        override fun bind(item: WelfareItem) {
            // 未达标样式（灰色背景）
            itemView.findViewById<View>(R.id.cl_bg)?.setBackgroundResource(R.drawable.bg_welfare_progress_item_failure)
            itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))

            val hb = item.data as HbConfig
            if(hb.hbType == 0){
                itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "存款要求: ${UiUtils.trimTrailingZeros(hb.deposit.toString() ?: "0")}/${UiUtils.trimTrailingZeros(hb.limitStartMoney.toString() ?: "0")}"
            }else {
                itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "投注要求: ${UiUtils.trimTrailingZeros(hb.deposit.toString() ?: "0")}/${UiUtils.trimTrailingZeros(hb.limitBetStartMoney.toString() ?: "0")}"
            }
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "奖金: ${UiUtils.trimTrailingZeros(hb.remark ?: "0")}"

            // 设置提示点击事件
            itemView.findViewById<ImageView>(R.id.iv_tips)?.setOnClickListener {
                val context = itemView.context
                showBonusTips(context, hb)
            }
        }
    }

    /**
     * 未达标-券
     */
    class FailureCouponViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        /**
         * Repeats the met coupon row's text logic on the success-coupon layout. It first recolours
         * cl, the title, the amount and the action grey, and it sets no claim listener.
         */
        @Suppress("DEPRECATION")
        override fun bind(item: WelfareItem) {
            val coupon = item.data as CouponConfig

            itemView.findViewById<ConstraintLayout>(R.id.cl)?.setBackgroundResource(R.drawable.bg_welfare_progress_item_failure)
            itemView.findViewById<TextView>(R.id.tv_welfare_title)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
            itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
            itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))

            if(coupon.couponType == "319"){
                itemView.findViewById<TextView>(R.id.tv_welfare_deposit)?.visibility = View.GONE
                val format = DecimalFormat("###")
                val percentText = format.format(coupon.percent?.times(100f))
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = "${percentText}%"
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.text = coupon.couponTitle.toString()
                itemView.findViewById<ImageView>(R.id.iv_welfare_icon)?.setImageResource(R.drawable.icon_welfare_in_progress_cun_song_quan)
            }else {
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = "¥${UiUtils.trimTrailingZeros(coupon.giftAmount ?: "0")}"
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.text = coupon.couponTitle.toString()
                itemView.findViewById<ImageView>(R.id.iv_welfare_icon)?.setImageResource(R.drawable.icon_welfare_in_progress_hong_bao_quan)

                // 仅当存款门槛存在时显示存款行
                if (coupon.deposit != null) {
                    itemView.findViewById<TextView>(R.id.tv_welfare_deposit)?.apply {
                        text = "存款要求: ${UiUtils.trimTrailingZeros(coupon.currentDeposit ?: "0")}/${UiUtils.trimTrailingZeros(coupon.deposit?: "0")}"
                        visibility = View.VISIBLE
                    }
                } else {
                    itemView.findViewById<TextView>(R.id.tv_welfare_deposit)?.visibility = View.GONE
                }
            }
            itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "流水：${UiUtils.trimTrailingZeros(coupon.oneBetMultiples ?: "0")}"
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "有效期至：${coupon.effectiveEndTime}"

            val platformText = coupon.platformTypeList?.let {
                if (it.isNotEmpty()) {
                    it.joinToString("，")
                } else "未知"
            } ?: "未知"
            itemView.findViewById<TextView>(R.id.tv_use_platform)?.text = "适用平台：$platformText"
        }
    }

    /**
     * 救援金
     */
    class RescueFundViewHolder(itemView: View) : WelfareViewHolder(itemView){
        private var adapter: WelfareInProgressAdapter? = null
        fun setAdapter(adapter: WelfareInProgressAdapter) {
            this.adapter = adapter
        }
        /**
         * Uses a safe cast, so an unexpected entity becomes null. Each field then renders as
         * "null" or its fallback text instead of crashing.
         */
        override fun bind(item: WelfareItem) {
            val rescueData = item.data as? LosePromoItem
            itemView.findViewById<TextView>(R.id.tv_vip_level)?.text = "VIP${rescueData?.userLevel}>"
            val promo =rescueData?.promo?:0.0
            // The amount is the floored promo: 12.7 shows as ¥12, and a null promo shows as ¥0.
            val wholePromo = floor(promo).toInt()
            itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = "¥${wholePromo}"
            itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "流水: ${rescueData?.times}倍"
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "派发日期：${rescueData?.createTime}"
            itemView.findViewById<TextView>(R.id.tv_welfare_time)?.text = "有效日期：${rescueData?.validDate}"

            // mapNotNull drops entries without a plat_key. If a list has entries but every key is
            // null, the label is shown with nothing after it.
            val platformText = rescueData?.platformInfo?.let {
                if (it.isNotEmpty()) {
                    "适用平台：" + it.mapNotNull { info -> info.plat_key }.joinToString("，")
                } else "适用平台：未知"
            } ?: "适用平台：未知"
            itemView.findViewById<TextView>(R.id.tv_use_platform)?.text = platformText
            // The tips icon goes to the record callback, the VIP label to the rescue callback and
            // the action text to the interface callback. Both dispatch calls ignore null
            // rescueData.
            itemView.findViewById<ImageView>(R.id.iv_tips)?.setOnClickListener {
                adapter?.dispatchRecordClick(rescueData)
            }
            itemView.findViewById<TextView>(R.id.tv_vip_level)?.setOnClickListener {
                adapter?.dispatchRescueClick(rescueData)
            }
            itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setOnClickListener {
                adapter?.itemClickListener?.onRescueFundClick(item)
            }
        }
    }

    /**
     * 生日礼金
     */
    class BirthdayGiftViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        private var adapter: WelfareInProgressAdapter? = null
        fun setAdapter(adapter: WelfareInProgressAdapter) {
            this.adapter = adapter
        }

        /**
         * The row has two states keyed on birthdayConfig.flag. Both branches set the background,
         * the colours, the status text's clickability and the claim listener, so a recycled view
         * switches cleanly between them.
         */
        override fun bind(item: WelfareItem) {
            val birthdayData = item.data as? BirthdayMoney
            // Null birthdayData or a null birthdayConfig also lands in this unmet branch, because
            // the comparison with 1 is then false.
            if(birthdayData?.birthdayConfig?.flag != 1) {
                // 隐藏VIP等级文本
                itemView.findViewById<TextView>(R.id.tv_vip_level)?.setGone()
                // 设置为未达标样式（灰色背景）
                itemView.findViewById<View>(R.id.cl_bg)?.setBackgroundResource(R.drawable.bg_welfare_progress_item_failure)
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
                // 未达标时操作文案为灰色
                itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))

                // 显示生日或提示
                if(!birthdayData?.birthday.isNullOrEmpty()){
                    // 已设置生日时显示有效期
                    itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "有效日期:${birthdayData?.birthdayConfig?.validdateStr}"
                    itemView.findViewById<TextView>(R.id.tv_welfare_status)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
                }else{
                    // 未设置生日时引导设置
                    itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "请先设置生日"
                    itemView.findViewById<TextView>(R.id.tv_welfare_status)?.setTextColor(itemView.context.getColor(R.color.color_2d89ff))
                }
                // The status text becomes a tap target in the unmet state, whether it shows a
                // validity date or the prompt to set a birthday.
                itemView.findViewById<TextView>(R.id.tv_welfare_status)?.setOnClickListener {
                    adapter?.itemClickListener?.onBirthdayGiftClick(item)
                }
                itemView.findViewById<TextView>(R.id.tv_welfare_status)?.isEnabled = true
                itemView.findViewById<TextView>(R.id.tv_welfare_status)?.isClickable = true
                // Clears any claim listener left over from a met bind, so in this state only the
                // status text reacts to taps.
                itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setOnClickListener(null)
            }else{
                // 已达标：显示蓝色背景和VIP信息
                // 启用领取点击与样式
                itemView.findViewById<View>(R.id.cl_bg)?.setBackgroundResource(R.drawable.bg_welfare_progress_item_success)
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.setTextColor(itemView.context.getColor(R.color.color_e1e9ff))
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.setTextColor(itemView.context.getColor(R.color.color_e1e9ff))
                itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setTextColor(itemView.context.getColor(R.color.color_f1d274))

                // 显示有效期
                itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "有效日期:${birthdayData?.birthdayConfig?.validdateStr}"

                // 有效期文本不可点击
                itemView.findViewById<TextView>(R.id.tv_welfare_status)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
                // A disabled view does not fire clicks, so the status listener left over from an
                // unmet bind stays attached but inert.
                itemView.findViewById<TextView>(R.id.tv_welfare_status)?.isEnabled = false
                itemView.findViewById<TextView>(R.id.tv_welfare_status)?.isClickable = false

                // 设置VIP级别文本和点击事件
                itemView.findViewById<TextView>(R.id.tv_vip_level)?.text = "VIP${birthdayData?.userLevel}>"
                // Undoes the setGone from the unmet branch, which a recycled view may still carry.
                itemView.findViewById<TextView>(R.id.tv_vip_level)?.setVisible()

                // 设置领取点击事件
                itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setOnClickListener {
                    adapter?.itemClickListener?.onBirthdayGiftClick(item)
                }

                // 设置VIP级别点击事件
                itemView.findViewById<TextView>(R.id.tv_vip_level)?.setOnClickListener {
                    adapter?.dispatchBirthdayClick(birthdayData)
                }
            }

            // 设置固定标题
            itemView.findViewById<TextView>(R.id.tv_welfare_title)?.text = "生日礼金"
            

            // 设置存款进度（当前存款 / 要求）
            itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text =
                "近一年存款：${UiUtils.trimTrailingZeros(birthdayData?.birthdayConfig?.deposit) ?: 0}/${UiUtils.trimTrailingZeros(birthdayData?.birthdayConfig?.limitMoney) ?: 0}"

            // 设置领取金额
            itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = "¥${UiUtils.trimTrailingZeros(birthdayData?.birthdayConfig?.limitMoney?.toString() ?: "0")}"
            
            // 设置适用平台
            val platformText = birthdayData?.platformInfo?.let {
                // Platform text is built the same way as in the rescue row: null keys are dropped,
                // and null or empty lists show the unknown label.
                if (it.isNotEmpty()) {
                    "适用平台：" + it.mapNotNull { info -> info.plat_key }.toList().joinToString("，")
                } else "适用平台：未知"
            } ?: "适用平台：未知"
            itemView.findViewById<TextView>(R.id.tv_use_platform)?.text = platformText

            // 操作按钮：统一文案
            itemView.findViewById<TextView>(R.id.tv_welfare_action)?.text = "点击领取"
        }
    }
    /**
     * 每月返水
     */
    class FreeChipsViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        private var adapter: WelfareInProgressAdapter? = null
        fun setAdapter(adapter: WelfareInProgressAdapter) {
            this.adapter = adapter
        }

        /**
         * flag 0 greys the row and disables the claim area; any other value restores the met look
         * and enables it. Both branches touch the same views so a recycled row does not keep the
         * other state.
         */
        @SuppressLint("ResourceAsColor", "CutPasteId")
        override fun bind(item: WelfareItem) {
            val chipsData = item.data as? MonthlyFeedback
            // This is false for null chipsData, so missing data gets the met look.
            if(chipsData?.flag == 0) {
                // 每月返水需包含背景处理
                // 设置为未达标样式（灰色背景）
                itemView.findViewById<View>(R.id.cl_bg)?.setBackgroundResource(R.drawable.bg_welfare_progress_item_failure)
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
                itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.setTextColor(itemView.context.getColor(R.color.color_8a90a2))
                // setOnClickListener later in bind makes the area clickable again, but a disabled
                // view still does not perform the click.
                itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setEnabled(false)
                itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setClickable(false)
            }else{
                // 设置为已达标样式（蓝色背景）
                itemView.findViewById<View>(R.id.cl_bg)?.setBackgroundResource(R.drawable.bg_welfare_progress_item_success)
                itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.setTextColor(itemView.context.getColor(R.color.color_e1e9ff))
                itemView.findViewById<TextView>(R.id.tv_welfare_title)?.setTextColor(itemView.context.getColor(R.color.color_e1e9ff))
                itemView.findViewById<TextView>(R.id.tv_welfare_action)?.setTextColor(itemView.context.getColor(R.color.color_f1d274))
                itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setEnabled(true)
                itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setClickable(true)
            }

            // 设置存款进度（当前存款 / 上限）
            itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text =
                "本月存款: ${UiUtils.trimTrailingZeros(chipsData?.deposit ?: "0")}/${UiUtils.trimTrailingZeros(chipsData?.limitMoney ?: "0")}"

            // 设置有效日期
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "有效日期: ${chipsData?.validdate}"

            // 设置VIP级别
            itemView.findViewById<TextView>(R.id.tv_vip_level)?.text = "VIP${chipsData?.vip}>"

            // 设置领取金额
            itemView.findViewById<TextView>(R.id.tv_welfare_amount)?.text = "¥${UiUtils.trimTrailingZeros(chipsData?.limitMoney ?: "0")}"

            // 设置适用平台
            val platformText = chipsData?.platformInfo?.let {
                if (it.isNotEmpty()) {
                    "适用平台：" + it.mapNotNull { info -> info.plat_key }.toList().joinToString("，")
                } else "适用平台：未知"
            } ?: "适用平台：未知"
            itemView.findViewById<TextView>(R.id.tv_use_platform)?.text = platformText

            // 设置领取点击事件
            itemView.findViewById<LinearLayout>(R.id.ll_click_receive).setOnClickListener {
                adapter?.itemClickListener?.onChipsClick(item)
            }

            // 设置VIP级别点击事件
            itemView.findViewById<TextView>(R.id.tv_vip_level)?.setOnClickListener {
                // dispatchFeedbackClick drops a null chipsData, so this tap does nothing when the
                // cast failed.
                adapter?.dispatchFeedbackClick(chipsData)
            }
        }
    }

    /**
     * 自助返水
     */
    class SelfRebateViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        private var adapter: WelfareInProgressAdapter? = null

        fun setAdapter(adapter: WelfareInProgressAdapter) {
            this.adapter = adapter
        }
        /**
         * The two rates fall back to 0 when they are missing. The VIP text has no fallback, so a
         * missing level renders as "VIPnull>".
         */
        override fun bind(item: WelfareItem) {
            val rebateData = item.data as? OnekeyData
            
            // 设置真人比例
            itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text = "真人比例: ${rebateData?.liveRate?:0}%"
            
            // 设置老虎机比例
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "老虎机比例: ${rebateData?.ecRate ?: 0}%"
            
            // 设置VIP级别
            itemView.findViewById<TextView>(R.id.tv_vip_level)?.text = "VIP${rebateData?.userLevel}>"
            
            // 设置领取点击事件
            itemView.findViewById<LinearLayout>(R.id.ll_click_receive)?.setOnClickListener {
                // The claim area goes to onSelfRebateClick with the WelfareItem, while the VIP
                // label sends the entity to selfRebateClickListener.
                adapter?.itemClickListener?.onSelfRebateClick(item)
            }
            
            // 设置VIP级别点击事件
            itemView.findViewById<TextView>(R.id.tv_vip_level)?.setOnClickListener {
                adapter?.dispatchSelfRebateClick(rebateData)
            }
        }
    }
    /**
     * 自助全额返存
     */
    class SelfDepositViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        /**
         * Gets no adapter, so its only action is direct navigation to the self-help deposit route;
         * the VIP text is fixed.
         */
        override fun bind(item: WelfareItem) {
            val depositData = item.data as? AllGameBalance

            // 设置流水倍数
            itemView.findViewById<TextView>(R.id.tv_welfare_desc)?.text =  "流水: ${UiUtils.trimTrailingZeros(depositData?.betMultiples)?:"未知"}倍"
            
            // 设置可参与平台数量
            itemView.findViewById<TextView>(R.id.tv_welfare_status)?.text = "可参与平台: ${depositData?.platFormSize?.toString()?:"0"}"
            
            // 设置VIP格式
            itemView.findViewById<TextView>(R.id.tv_vip_level)?.text = "VIP未知>"
            
            // 设置前往存款按钮点击事件
            itemView.findViewById<TextView>(R.id.tv_welfare_action).setOnClickListener {
                onDepositClick(it)
            }
            
            // 设置适用平台信息
            val platformText = depositData?.platformInfo?.let {
                // A null or empty platformInfo falls back to the unknown label.
                if (it.isNotEmpty()) {
                    "适用平台：" + it.map { info -> info.plat_key }.toList().joinToString("，")
                } else "适用平台：未知"
            } ?: "适用平台：未知"
            itemView.findViewById<TextView>(R.id.tv_use_platform)?.text = platformText
        }

        /**
         * Kept in a companion object so the navigation needs no holder or adapter state.
         */
        companion object {
            /** 前往存款页 */
            fun onDepositClick(view: View) {
                ARouter.getInstance().build("/preferential/selfHelp/deposit").navigation()
            }
        }
    }

    // ============= 通用组件 =============

    /**
     * 条目分隔符
     */
    class SeparatorViewHolder(itemView: View) : WelfareViewHolder(itemView) {
        override fun bind(item: WelfareItem) {
            // A direct cast, which holds only because Separator items are the only ones carrying a
            // String.
            val separatorText = item.data as String
            itemView.findViewById<TextView>(R.id.tv_separator_text)?.text = separatorText
        }
    }
    /**
     * Swaps the list reference and redraws every row with notifyDataSetChanged. The caller's list
     * is stored by reference, so changing it later without calling setData again leaves the
     * adapter out of sync.
     */
    fun setData(newItems: List<WelfareItem>) {
        items = newItems
        notifyDataSetChanged()
    }


    /**
     * Counts the rows buildDataList creates for the same response, minus the separator, with the
     * same filters. On the success side: red packets with flag 1, birthday with flag 1, any
     * monthly feedback, and every rescue, coupon, self-rebate and self-deposit entry. On the
     * failure side: red packets, monthly feedback and birthday with flag 0, plus every coupon.
     */
    fun countItems(response: WelfareInProgressResponse): Int {
        return try{
            var total = 0

            // successResult
            val success = response.successResult
            // Example: red packets flagged 1, 1 and 0, one rescue entry and a monthly feedback on
            // the success side, plus one failure coupon, give 2 + 1 + 1 + 1 = 5.
            if (success != null) {
                // An exception here returns the partial total and skips the failure side.
                // buildDataList returns an empty list in the same case, so the two can disagree.
                try{
                    // 统计有效红包数量（flag == 1）
                    total += success.hbConfigList?.count { it.flag == 1 } ?: 0

                    // 统计救援金数量
                    success.losePromoList?.size?.let { total += it }

                    // 本月返水：只要有数据即可，不需要检查flag
                    success.monthlyFeedback?.let { total += 1 }

                    // 生日金：flag == 1 时计入
                    val birthdayConfig = success.birthdayMoney?.birthdayConfig
                    if (birthdayConfig != null && birthdayConfig.flag == 1) {
                        total += 1
                    }
                    // Every coupon, self-rebate and self-deposit entry counts without any flag
                    // check.
                    success.couponConfigList?.size?.let { total += it }
                    success.onekeyData?.size?.let { total += it }
                    success.allGameBalance?.size?.let { total += it }
                }catch(e:Exception){
                    Log.e(TAG, "计算数量时发生异常", e)
                    return total
                }
            }
            // An exception on the failure side also returns whatever had been counted by then.
            try{
                // failureResult
                val failure = response.failureResult
                if (failure != null) {
                    // 统计无效红包数量（flag == 0）
                    total += failure.hbConfigList?.count { it.flag == 0 } ?: 0

                    // 统计未达标券数量
                    total += failure.couponConfigList?.size ?: 0

                    // 本月返水：flag == 0 时计入
                    failure.monthlyFeedback?.let { monthlyFeedback ->
                        if (monthlyFeedback.flag == 0) {
                            total += 1
                        }
                    }

                    // 生日金：flag == 0 时计入
                    failure.birthdayMoney?.let { birthdayMoney ->
                        val birthdayConfig = birthdayMoney.birthdayConfig
                        if (birthdayConfig != null && birthdayConfig.flag == 0) {
                            total += 1
                        }
                    }
                }
            }catch(e:Exception){
                Log.e(TAG, "计算数量时发生异常", e)
                return total
            }
            total
        }catch(e:Exception){
            // The outer catch turns any other exception into a count of 0.
            Log.e(TAG, "计算数量时发生异常", e)
            0
        }
    }
    /**
     * The adding order sets the display order: met red packets, rescue, monthly feedback,
     * birthday, coupons, self-rebate, self-deposit, then the separator, then unmet red packets,
     * coupons, monthly feedback and birthday. An exception in either section discards everything
     * built so far and returns an empty list.
     */
    fun buildDataList(response: WelfareInProgressResponse): List<WelfareItem> {
        return try{


            val list = mutableListOf<WelfareItem>()

            // 已达标区域
            val success = response.successResult
            if (success != null) {
                try{
                    // Success Hb（只显示 flag == 1）
                    success.hbConfigList?.filter { it.flag == 1 }?.forEach {
                        list.add(WelfareItem.SuccessHb(it))
                    }

                    // Losepromo
                    success.losePromoList?.forEach {
                        list.add(WelfareItem.RescueFund(it))
                    }

                    // Monthly Feedback
                    // 只要有数据即可显示，不需要检查flag
                    success.monthlyFeedback?.let {
                        // A feedback with flag 0 inside the success result is still added here,
                        // and FreeChipsViewHolder then renders it grey.
                        list.add(WelfareItem.FreeChips(it))
                    }

                    // Birthday Money
                    // 只显示 flag == 1
                    success.birthdayMoney?.let {
                        if(it.birthdayConfig?.flag == 1) {
                            list.add(WelfareItem.BirthdayGift(it))
                        }
                    }

                    // Coupon Config
                    success.couponConfigList?.forEach {
                        list.add(WelfareItem.SuccessCoupon(it))
                    }

                    // OneKey
                    success.onekeyData?.forEach {
                        list.add(WelfareItem.SelfRebate(it))
                    }

                    // All Game
                    success.allGameBalance?.forEach {
                        list.add(WelfareItem.SelfDeposit(it))
                    }

                }catch(e:Exception){
                    Log.e(TAG, "createDataList failed", e)
                    return emptyList()
                }
            }

            // "未达标"分隔符
            if (list.isNotEmpty() && response.failureResult != null) {
                // The separator needs at least one met row and a non-null failureResult, but no
                // unmet rows. If the failure result yields nothing, the separator ends the list.
                list.add(WelfareItem.Separator("未达标"))
            }

            // 未达标区域（flag == 0）
            val failure = response.failureResult
            if (failure != null) {
                try{
                    // Failure Hb
                    failure.hbConfigList?.filter { it.flag == 0 }?.forEach {
                        list.add(WelfareItem.FailureHb(it))
                    }

                    // Failure Coupon（使用独立ViewHolder）
                    failure.couponConfigList?.forEach {
                        list.add(WelfareItem.FailureCoupon(it))
                    }

                    // Failure Monthly Feedback
                    failure.monthlyFeedback?.let {
                        if (it.flag == 0) {
                            // Uses the same FreeChips type as the met side; FreeChipsViewHolder
                            // chooses the look from flag.
                            list.add(WelfareItem.FreeChips(it))
                        }
                    }

                    // Failure Birthday Money
                    failure.birthdayMoney?.let {
                        val birthdayConfig = it.birthdayConfig
                        if (birthdayConfig != null && birthdayConfig.flag == 0) {
                            // Uses the same BirthdayGift type as the met side;
                            // BirthdayGiftViewHolder styles it from birthdayConfig.flag.
                            list.add(WelfareItem.BirthdayGift(it))
                        }
                    }
                } catch(e:Exception){
                    Log.e(TAG, "createDataList failed", e)
                    return emptyList()
                }
            }

            list

        }catch(e:Exception){
            Log.e(TAG, "createDataList failed", e)
            emptyList()
        }
    }

    /**
     * 内部方法：触发生日礼金点击回调（供ViewHolder调用）
     */
    fun dispatchBirthdayClick(birthdayData: BirthdayMoney?) {
        // Null entities are dropped here, so the listener only ever receives non-null data.
        birthdayData?.let {
            birthdayClickListener?.invoke(it)
        }
    }

    /**
     * 内部方法：触发每月返水点击回调（供ViewHolder调用）
     */
    fun dispatchFeedbackClick(freeChipsData: MonthlyFeedback?) {
        // Null entities are dropped here, as in the other dispatch methods.
        freeChipsData?.let {
            feedbackClickListener?.invoke(it)
        }
    }

    /**
     * 内部方法：触发救援金点击回调（供ViewHolder调用）
     */
    fun dispatchRescueClick(rescueData: LosePromoItem?) {
        rescueData?.let {
            // The key string is always "RESCUE_FUND" here, so rescueClickListener gets nothing
            // that tells one rescue row from another besides the LosePromoItem.
            rescueClickListener?.invoke("RESCUE_FUND", it)
        }
    }

    /**
     * 内部方法：触发救援金记录点击回调（供ViewHolder调用）
     */
    fun dispatchRecordClick(rescueData: LosePromoItem?) {
        rescueData?.let {
            // Null rescue data never reaches recordClickListener.
            recordClickListener?.invoke(RecordDialogType.RESCUE_FUND, it)
        }
    }

    /**
     * 内部方法：触发自助返水点击回调（供ViewHolder调用）
     */
    fun dispatchSelfRebateClick(selfRebateData: OnekeyData?) {
        selfRebateData?.let {
            // Null rebate data never reaches selfRebateClickListener.
            selfRebateClickListener?.invoke(it)
        }
    }
}
