/*
 * Leaf node of the instant-dynamic list holding one HTML content string; getChildNode returns
 * null, so it has nothing to expand.
 */
package com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter;

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;

import java.util.List;

/**
 * 最新动态的内容行（HTML 文本），叶子节点。
 */
public class InstantDynamicLv1Model extends BaseNode {
    private final String content;

    public InstantDynamicLv1Model(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
