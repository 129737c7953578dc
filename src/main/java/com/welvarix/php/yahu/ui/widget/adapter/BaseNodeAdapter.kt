package com.welvarix.php.yahu.ui.widget.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseExpandNode
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.php.yahu.ui.widget.adapter.node.NodeFooterImp

/**
 * A multi-type adapter over a tree of [BaseNode]s. Its data is the flat list of the visible nodes:
 * each node, then its children (a [BaseExpandNode] only while expanded), then its footer node.
 * Each item type is drawn by the [BaseNodeProvider] registered with [addNodeProvider].
 */
abstract class BaseNodeAdapter(nodeList: MutableList<BaseNode>? = null) :
    BaseProviderMultiAdapter<BaseNode>(null) {

    init {
        if (!nodeList.isNullOrEmpty()) {
            data.addAll(flatten(nodeList))
        }
    }

    fun addNodeProvider(provider: BaseNodeProvider) {
        addItemProvider(provider)
    }

    override fun setNewInstance(list: MutableList<BaseNode>?) {
        super.setNewInstance(list?.let { flatten(it).toMutableList() })
    }

    override fun setList(list: Collection<BaseNode>?) {
        super.setList(list?.let { flatten(it) })
    }

    override fun addData(newData: Collection<BaseNode>) {
        super.addData(flatten(newData))
    }

    /** Shows the children of the expandable node at [position] (a data index). */
    fun expand(position: Int) {
        val node = data.getOrNull(position) as? BaseExpandNode ?: return
        if (node.isExpanded) return
        node.isExpanded = true
        val children = flatten(node.childNode.orEmpty())
        data.addAll(position + 1, children)
        notifyItemChanged(position + headerLayoutCount)
        notifyItemRangeInserted(position + 1 + headerLayoutCount, children.size)
    }

    /** Hides the children of the expandable node at [position] (a data index). */
    fun collapse(position: Int) {
        val node = data.getOrNull(position) as? BaseExpandNode ?: return
        if (!node.isExpanded) return
        val count = flatten(node.childNode.orEmpty()).size
        node.isExpanded = false
        data.subList(position + 1, position + 1 + count).clear()
        notifyItemChanged(position + headerLayoutCount)
        notifyItemRangeRemoved(position + 1 + headerLayoutCount, count)
    }

    /** Expands the node at [position] and collapses its expanded siblings. */
    fun expandAndCollapseOther(position: Int) {
        val target = data.getOrNull(position) ?: return
        val parent = findParentNode(position)
        for (i in data.indices.reversed()) {
            val node = data[i]
            if (node !== target && node is BaseExpandNode && node.isExpanded && findParentNode(i) === parent) {
                collapse(i)
            }
        }
        expand(data.indexOfFirst { it === target })
    }

    private fun findParentNode(position: Int): BaseNode? {
        val node = data[position]
        for (i in position - 1 downTo 0) {
            if (data[i].childNode?.any { it === node } == true) return data[i]
        }
        return null
    }

    private fun flatten(list: Collection<BaseNode>): List<BaseNode> {
        val result = ArrayList<BaseNode>()
        for (node in list) {
            result.add(node)
            if (node !is BaseExpandNode || node.isExpanded) {
                node.childNode?.let { result.addAll(flatten(it)) }
            }
            if (node is NodeFooterImp) {
                node.footerNode?.let { result.add(it) }
            }
        }
        return result
    }
}
