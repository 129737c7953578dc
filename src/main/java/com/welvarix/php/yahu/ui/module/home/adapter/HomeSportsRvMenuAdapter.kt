/*
 * Binds a list of OtherPlatBean entries as menu items, each showing a name and an icon, with one
 * item highlighted. The highlight lives in selectedPosition. updateSelection moves it and rebinds
 * only the old and new rows with a selection payload, so just the text color and icon are redrawn.
 * A full bind also sets the name. setSelectedPosition changes the state without any redraw.
 */
package com.welvarix.php.yahu.ui.module.home.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.norvonor.sport.data.OtherPlatBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

/**
 * 首页体育菜单适配器
 */
class HomeSportsRvMenuAdapter : BaseQuickAdapter<OtherPlatBean, BaseViewHolder>(R.layout.item_home_sport_rv_menu) {

    /**
     * Index of the highlighted item, compared against each holder's bindingAdapterPosition; the
     * first item starts highlighted.
     */
    private var selectedPosition = 0

    /**
     * Stores the index only and notifies no rows, so the caller must refresh the list before the
     * change shows.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: OtherPlatBean) {
        holder.getView<TextView>(R.id.tvGameName).text = item.gameName
        bindMenuItem(holder, item)
    }

    /**
     * A selection payload skips resetting the name and rebinds only color and icon; any other call
     * falls back to the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: OtherPlatBean, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_SELECTION)) {
            bindMenuItem(holder, item)
            return
        }
        convert(holder, item)
    }

    /**
     * Out-of-range or unchanged positions are ignored; moving from 0 to 2 notifies rows 0 and 2
     * and no others.
     */
    fun updateSelection(position: Int) {
        if (position < 0 || position >= data.size) return
        if (position == selectedPosition) return

        val oldPosition = selectedPosition
        selectedPosition = position

        // The old index can be out of range if the data shrank after setSelectedPosition.
        if (oldPosition in data.indices) {
            notifyItemChanged(oldPosition, PAYLOAD_SELECTION)
        }
        notifyItemChanged(position, PAYLOAD_SELECTION)
    }

    private fun bindMenuItem(holder: BaseViewHolder, item: OtherPlatBean) {
        val menuIcon = holder.getView<ImageView>(R.id.menu_icon)
        val menuName = holder.getView<TextView>(R.id.tvGameName)
        val adapterPosition = holder.bindingAdapterPosition
        // A holder with no adapter position (-1) is always drawn unselected.
        val isSelected = adapterPosition != -1 && adapterPosition == selectedPosition

        menuName.setTextColor(Color.parseColor(if (isSelected) "#E1E9FF" else "#8A90A2"))

        // Only OB and FB platforms with nativeId "1" switch to selectedIcon when highlighted; all
        // others keep icon in both states.
        val iconUrl = if (listOf("OB", "FB").contains(item.platCode) && item.nativeId == "1" && isSelected) {
            item.selectedIcon
        } else {
            item.icon
        }
         Glide.with(context)
             .load(iconUrl)
             .placeholder(R.drawable.icon_home_sport_title_ob_default)
             .error(R.drawable.icon_home_sport_title_ob_default)
             .into(menuIcon)
    }

    companion object {
        private const val PAYLOAD_SELECTION = "payload_selection"
    }
}
