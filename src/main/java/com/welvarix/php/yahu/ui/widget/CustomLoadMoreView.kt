/*
 * Supplies the adapter's load-more footer. The root view is inflated from one layout, and each
 * load state is mapped to a child view of that layout by id.
 */
package com.welvarix.php.yahu.ui.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.yahu.R

class CustomLoadMoreView : BaseLoadMoreView() {
    
    /**
     * Load complete and load end resolve to the same end view, so these two states look alike.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)
    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)
    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.layout_view_load_more)
}
