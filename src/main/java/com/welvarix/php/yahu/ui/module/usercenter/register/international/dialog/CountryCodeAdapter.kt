/*
 * Shows country entries in a RecyclerView, each row with a name, a dialing code and a flag image
 * loaded through Glide. A tap on a row hands that row's item to the callback given at
 * construction. setItems swaps in a whole new list and redraws every row, so a caller that filters
 * just passes the filtered list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.international.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvarix.yahu.R

/**
 * 国家码RecyclerView适配器
 */
class CountryCodeAdapter(
    private var items: List<CountryCodeSelectDialog.CountryCodeItem>,
    private val onItemClick: (CountryCodeSelectDialog.CountryCodeItem) -> Unit
) : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country_code, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener captures the item bound here, so a tap reports the row's current
        // item. When a holder is recycled and rebound, its listener is replaced.
        val item = items[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * 更新数据列表
     */
    fun setItems(newList: List<CountryCodeSelectDialog.CountryCodeItem>) {
        // The adapter keeps the list reference it is given. Later changes to that list only appear
        // after a notify call, and with no diffing every visible row rebinds.
        items = newList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_country_name)
        private val codeView: TextView = itemView.findViewById(R.id.tv_country_code)
        private val flagView: ImageView = itemView.findViewById(R.id.iv_country_flag)

        fun bind(item: CountryCodeSelectDialog.CountryCodeItem) {
            nameView.text = item.countryName
            codeView.text = item.countryCode

            // 加载国旗图片
            val flagUrl = item.countryImageUrl
            // Clearing the view in the else branch stops a recycled holder from showing the
            // previous row's flag. It also keeps a still-pending load for that row from landing
            // later.
            if (!flagUrl.isNullOrEmpty()) {
                Glide.with(itemView.context)
                    .load(flagUrl)
                    .into(flagView)
            } else {
                // 没有图片URL时清除图片
                Glide.with(itemView.context).clear(flagView)
                flagView.setImageDrawable(null)
            }
        }
    }
}
