/*
 * Binds a mixed list of bill rows to their layouts and exposes the same list to the sticky-header
 * handler, with load-more support from the library module. Each item's view type picks one of five
 * layouts, and convert casts the item to the matching model before setting its views. The three
 * bill-row types color their amount through getBillColor and draw a type badge through
 * bindTypeBadge. Row clicks come from the registered child views, except that title rows with no
 * adapter position call the callback stored by setClickCallback.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillHeadModel
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemCSModel
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemCloseModel
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemModel
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillTitleModel
import com.welvarix.php.yahu.ui.widget.stickyheader.StickyHeaderHandler
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

class BillListAdapter(data: ArrayList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), StickyHeaderHandler,
    LoadMoreModule {

    /**
     * These numbers are the same view types that convert switches on, so a new row type has to be
     * added in both places.
     */
    init {
        addItemType(0, R.layout.account_list_title_item)
        addItemType(4, R.layout.account_list_head_item)
        addItemType(1, R.layout.account_list_close_item)
        addItemType(2, R.layout.account_list_cs_item)
        addItemType(3, R.layout.account_list_base_item)

        // Child clicks on these ids go to the adapter's child click listener: the type and status
        // views in the head row, and the root view of each other row layout.
        addChildClickViewIds(R.id.tv_type_account, R.id.tv_status_account)
        addChildClickViewIds(R.id.root_title_item)
        addChildClickViewIds(R.id.root_order_close)
        addChildClickViewIds(R.id.root_order_cs)
        addChildClickViewIds(R.id.root_order_base)
    }

    /**
     * Hands the adapter's live data list to the sticky header handler, so header lookup sees the
     * same items that are bound here.
     */
    override fun getAdapterData(): List<MultiItemEntity> {
        return data
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            0 -> {
                val itemModel = item as BillTitleModel
                holder.setText(R.id.tv_title_bill_item, itemModel.date)
                // The listener is set only when the holder reports no adapter position (-1).
                // Holders at a real list position get no listener here and rely on the child click
                // registered for root_title_item.
                if (holder.adapterPosition == -1) {
                    holder.itemView.setOnClickListener {
                        clickCallback?.invoke()
                    }
                }
            }
            4 -> {
                val itemModel = item as BillHeadModel
                holder.setText(R.id.tv_type_account, itemModel.billType)
                    .setText(R.id.tv_status_account, itemModel.status)
                    .setGone(R.id.tv_status_account, TextUtils.isEmpty(itemModel.status))
            }
            1 -> {
                val itemModel = item as BillItemCloseModel
                holder.setText(R.id.tv_amount, itemModel.amount)
                    .setTextColor(
                        R.id.tv_amount,
                        getColorById(getBillColor(itemModel.billType, itemModel.title))
                    )
                    .setText(R.id.tv_title, itemModel.title)
                    .setText(R.id.tv_time, itemModel.billsDateTime)
                    .setText(R.id.tv_status, itemModel.billStatusStr)
                bindTypeBadge(holder, itemModel.billType)
            }
            2 -> {
                val itemModel = item as BillItemCSModel
                holder.setText(R.id.tv_amount, itemModel.amount)
                    .setTextColor(
                        R.id.tv_amount,
                        getColorById(getBillColor(itemModel.billType, itemModel.title))
                    )
                // This row type has a gift amount but no status view, so it sets no status text.
                holder.setText(R.id.tv_gift_amount, itemModel.giftAmount)
                    .setText(R.id.tv_title, itemModel.title)
                    .setText(R.id.tv_time, itemModel.billsDateTime)
                bindTypeBadge(holder, itemModel.billType)
            }
            3 -> {
                val itemModel = item as BillItemModel
                holder.setText(R.id.tv_amount, itemModel.amount)
                    .setTextColor(
                        R.id.tv_amount,
                        getColorById(getBillColor(itemModel.billType, itemModel.title))
                    )
                    .setGone(R.id.tv_amount, itemModel.billStatus == 0)
                    .setText(R.id.tv_amount_only, itemModel.amount)
                    .setGone(R.id.tv_amount_only, itemModel.billStatus != 0)
                    .setTextColor(
                        R.id.tv_amount_only,
                        getColorById(getBillColor(itemModel.billType, itemModel.title))
                    )
                    .setText(R.id.tv_title, itemModel.title)
                    .setText(R.id.tv_time, itemModel.billsDateTime)
                    .setText(R.id.tv_status, itemModel.billStatusStr)
                    .setGone(R.id.tv_status, itemModel.billStatus == 0)
                bindTypeBadge(holder, itemModel.billType)
            }
        }
    }

    /**
     * Returns a color resource id, which convert resolves with getColorById. For example, type 4
     * gives color_ffc964 and type 3 gives color_e1e9ff. Type 5 uses color_ffc964 only when the
     * title contains the literal in the check, so a null title falls back to color_e1e9ff, as do
     * unlisted types.
     */
    fun getBillColor(billType: Int, title: String?): Int {
        return when (billType) {
            1 -> R.color.color_ffc964
            2 -> R.color.color_e1e9ff
            3 -> R.color.color_e1e9ff
            4 -> R.color.color_ffc964
            5 -> {
                if (title != null && title.contains("体验金")) R.color.color_ffc964
                else R.color.color_e1e9ff
            }
            else -> R.color.color_e1e9ff
        }
    }

    /**
     * Map billType (1-6) to the corresponding label and background color and set it on the tag view.
     * 1=Deposit 2=Withdraw 3=Transfer 4=Return 5=Bonus 6=Other
     */
    fun bindTypeBadge(holder: BaseViewHolder, billType: Int) {
        // Values outside 1–6 match no branch and leave the badge view as it is.
        when (billType) {
            1 -> {
                val tv = holder.getView<TextView>(R.id.tv_account)
                // mutate() gives this view its own drawable before setColor, so recoloring one
                // badge does not change others that share the background's state. The cast throws
                // ClassCastException if the tv_account background is not a GradientDrawable.
                val bg = tv.background.mutate() as GradientDrawable
                bg.setColor(getColorById(R.color.color_e55c5c))
                tv.text = "充"
            }
            2 -> {
                val tv = holder.getView<TextView>(R.id.tv_account)
                val bg = tv.background.mutate() as GradientDrawable
                bg.setColor(getColorById(R.color.color_52a46e))
                tv.text = "提"
            }
            3 -> {
                val tv = holder.getView<TextView>(R.id.tv_account)
                val bg = tv.background.mutate() as GradientDrawable
                bg.setColor(getColorById(R.color.color_4384f6))
                tv.text = "转"
            }
            4 -> {
                val tv = holder.getView<TextView>(R.id.tv_account)
                val bg = tv.background.mutate() as GradientDrawable
                bg.setColor(getColorById(R.color.color_ff7e50))
                tv.text = "返"
            }
            5 -> {
                val tv = holder.getView<TextView>(R.id.tv_account)
                val bg = tv.background.mutate() as GradientDrawable
                bg.setColor(getColorById(R.color.color_b04cee))
                tv.text = "惠"
            }
            6 -> {
                val tv = holder.getView<TextView>(R.id.tv_account)
                val bg = tv.background.mutate() as GradientDrawable
                bg.setColor(getColorById(R.color.color_0066b3))
                tv.text = "其他"
            }
        }
    }

    /**
     * Only title rows without an adapter position invoke this callback. While it is null, such a
     * click does nothing.
     */
    private var clickCallback: (() -> Unit)? = null

    /**
     * The listener reads the field each time it fires, so a callback set after binding still takes
     * effect on the next click.
     */
    fun setClickCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }
}
