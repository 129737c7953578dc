package com.welvarix.php.yahu.ui.widget.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode

/**
 * Draws one item type of a [BaseNodeAdapter]; [getAdapter] gives the adapter for expand and
 * collapse.
 */
abstract class BaseNodeProvider : BaseItemProvider<BaseNode>() {

    override fun getAdapter(): BaseNodeAdapter? = super.getAdapter() as? BaseNodeAdapter
}
