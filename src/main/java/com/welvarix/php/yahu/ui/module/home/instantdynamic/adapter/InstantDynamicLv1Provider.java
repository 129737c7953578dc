/*
 * Binds level-1 child rows, showing each node's content as rendered HTML.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter;

import android.text.Html;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;
import com.welvarix.yahu.R;

class InstantDynamicLv1Provider extends BaseNodeProvider {
    public InstantDynamicLv1Provider() {
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.instant_dynamic_item_lv1;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        InstantDynamicLv1Model model = (InstantDynamicLv1Model)baseNode;
        // HTML tags in the content become styled text, not literal markup.
        baseViewHolder.setText(R.id.tv_content, Html.fromHtml(model.getContent()));
    }
}
