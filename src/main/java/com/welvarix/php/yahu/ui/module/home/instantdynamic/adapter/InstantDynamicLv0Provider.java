/*
 * Binds level-0 header rows and toggles their children when the row is clicked.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;
import com.welvarix.yahu.R;

class InstantDynamicLv0Provider extends BaseNodeProvider {
    public InstantDynamicLv0Provider() {
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.instant_dynamic_item_lv0;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        InstantDynamicLv0Model node = (InstantDynamicLv0Model) baseNode;
        // The icon reflects the node's current expanded state and is rebound after each expand or
        // collapse.
        baseViewHolder.setImageResource(R.id.iv,node.isExpanded()?R.drawable.message_inbox_shrink:R.drawable.message_inbox_expand);
        baseViewHolder.setText(R.id.tv_title, node.getTitle())
                .setText(R.id.tv_date, node.getDate());

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The null check on getAdapter covers a provider that is not yet attached to an adapter,
        // where clicks do nothing.
        super.onClick(helper, view, data, position);
        if (data instanceof InstantDynamicLv0Model && getAdapter() != null) {
            //点击展开的时候，收缩其他的展开的list
            if (((InstantDynamicLv0Model) data).isExpanded()) {
                // An expanded header collapses only itself; a collapsed one expands and closes any
                // other open header, so at most one stays open.
                getAdapter().collapse(position);
            }else {
                // 展开    子节点
                getAdapter().expandAndCollapseOther(position);
            }
        }
    }
}
