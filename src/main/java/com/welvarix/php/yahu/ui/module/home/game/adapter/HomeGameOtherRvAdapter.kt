/*
 * Shows game platform cards in two layouts. The item named "路子图" gets a web view loaded from
 * openUrl. Every other item gets a common card with a top-rounded icon, its name, its balance and
 * a transfer or lock control. The login flag set through setLoggedIn decides whether the lock can
 * appear. clearBalances blanks every balance and redraws all rows. A partial update with any
 * payload redraws a common card's text and controls without loading the icon.
 */
package com.welvarix.php.yahu.ui.module.home.game.adapter

import android.widget.ImageView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.data.source.entity.gameslobby.OtherPlatBean
import com.welvarix.php.yahu.ui.widget.LiveWebView
import com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class HomeGameOtherRvAdapter : BaseDelegateMultiAdapter<OtherPlatBean, BaseViewHolder>(ArrayList()) {

    init {
        val delegate = object : BaseMultiTypeDelegate<OtherPlatBean>() {
            // The type comes from an exact name match: "路子图" uses layout type 1 and every other
            // item uses type 0.
            override fun getItemType(data: List<OtherPlatBean>, position: Int): Int {
                return if (data[position].gameName == "路子图") 1 else 0
            }
        }
        setMultiTypeDelegate(delegate)
        delegate
            .addItemType(0, R.layout.item_home_game_other_common)
            .addItemType(1, R.layout.item_home_game_other_luzitu)
        // Taps on these ids go to the adapter's child click listener rather than the item click
        // listener.
        addChildClickViewIds(
            R.id.click_overlay,
            R.id.tv_transfer_in,
            R.id.iv_lock,
            R.id.iv_game_icon,
            R.id.fl_enter_game
        )
    }

    /**
     * Read only while binding. Changing it redraws nothing until the rows rebind.
     */
    private var isLogind: Boolean = false

    override fun convert(holder: BaseViewHolder, item: OtherPlatBean) {
        when (holder.itemViewType) {
            0 -> {
                val ivGameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
                Glide.with(context)
                    .load(item.icon)
                    .error(R.drawable.img_game_other_place_holder)
                    .placeholder(R.drawable.img_game_other_place_holder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            CustomRoundedCorners(
                                SizeUtils.dp2px(4f), 0,
                                CustomRoundedCorners.CornerType.TOP
                            )
                        )
                    )
                    .into(ivGameIcon)

                // A null or empty balance shows "¥--" and hides the transfer button.
                val isBalanceNull = item.balance.isNullOrEmpty()
                holder
                    .setText(R.id.tv_game_title, item.gameName)
                    .setText(
                        R.id.tv_game_balance,
                        SpanUtils()
                            .append("余额：")
                            .append("¥" + if (isBalanceNull) "--" else item.balance!!)
                            .setForegroundColor(getColorById(R.color.color_ffc964))
                            .create()
                    )
                    .setGone(
                        R.id.tv_transfer_in,
                        isBalanceNull || item.status != "10000"
                    )
                    .setVisible(
                        R.id.iv_lock,
                        isLogind && !isBalanceNull && item.status != "10000"
                    )
            }

            1 -> {
                // A null openUrl skips initializing the web view.
                item.openUrl?.let { holder.getView<LiveWebView>(R.id.item_image_cwv).initView(it) }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: OtherPlatBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)

        // Any non-empty payload rebinds a type-0 card's name, balance and controls; type-1 cards
        // ignore payloads here.
        if (payloads.isNotEmpty() && holder.itemViewType == 0) {
            val isBalanceNull = item.balance.isNullOrEmpty()
            holder
                .setText(R.id.tv_game_title, item.gameName)
                .setText(
                    R.id.tv_game_balance,
                    SpanUtils()
                        .append("余额：")
                        .append("¥" + if (isBalanceNull) "--" else item.balance!!)
                        .setForegroundColor(getColorById(R.color.color_ffc964))
                        .create()
                )
                .setGone(
                    R.id.tv_transfer_in,
                    isBalanceNull || item.status != "10000"
                )
                .setVisible(
                    R.id.iv_lock,
                    isLogind && !isBalanceNull && item.status != "10000"
                )
        }
    }

    /**
     * 清除所有游戏余额
     */
    fun clearBalances() {
        // An empty list returns early without notifying.
        if (data.isEmpty()) return
        // Balances are nulled in place, so every common card then shows "¥--" with both transfer
        // button and lock hidden; the full refresh also reloads each icon.
        data.forEach { it.balance = null }
        notifyDataSetChanged()
    }

    /**
     * 设置登录状态
     */
    fun setLoggedIn(isLoggedIn: Boolean) {
        // Stores the flag only; call before a refresh for the lock state to take effect.
        isLogind = isLoggedIn
    }

    companion object
}
