/*
 * Two-level expandable list adapter with load-more support, joining the level-0 and level-1
 * providers.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeAdapter;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.List;

public class InstantDynamicAdapter extends BaseNodeAdapter implements LoadMoreModule {
    public InstantDynamicAdapter(List<BaseNode> baseNodeList) {
        super(baseNodeList);
        // Providers are registered under view types 1 and 2, which must match the values
        // getItemType returns.
        addNodeProvider(new InstantDynamicLv0Provider());
        addNodeProvider(new InstantDynamicLv1Provider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // InstantDynamicLv0Model rows map to type 1 and every other node to type 2; for example an
        // InstantDynamicLv1Model gets 2.
        if (node instanceof InstantDynamicLv0Model){
            return 1;
        }

        return 2;
    }
}
