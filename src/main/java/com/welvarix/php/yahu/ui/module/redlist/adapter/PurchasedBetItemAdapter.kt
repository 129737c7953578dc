/*
 * Shows a list of PlanBetItem values as one line of styled text each in a RecyclerView. A view
 * binding is inflated for each holder and kept on it.
 */
package com.welvarix.php.yahu.ui.module.redlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.utils.SpanUtils
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBetItem
import com.welvarix.yahu.databinding.ItemRedListSolutionBottomBinding

class PurchasedBetItemAdapter(data: List<PlanBetItem>?) :
    RecyclerView.Adapter<PurchasedBetItemAdapter.BannerViewHolder>() {


    private val betItems: List<PlanBetItem>?

    init {
        betItems = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflate = ItemRedListSolutionBottomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BannerViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {

        // Builds "one four (two)" from the item's fields, with font sizes 22 and 10 set after the
        // second and third parts. A missing item or field becomes an empty string, so values A,
        // 1.5 and B give "A 1.5 (B)".
        SpanUtils.with(holder.binding.itemText)
            .append((betItems?.get(position)?.one ?: "") + " ")
            .append((betItems?.get(position)?.four ?: "") + " ").setFontSize(22, true)
            .append("(" + (betItems?.get(position)?.two ?: "") + ")").setFontSize(10, true)
            .create()

    }

    override fun getItemCount() = betItems!!.size

    inner class BannerViewHolder(val binding: ItemRedListSolutionBottomBinding) :
        RecyclerView.ViewHolder(binding.root)
}
