/*
 * Lets a node type optionally expose a footer node, possibly null.
 */
package com.welvarix.php.yahu.ui.widget.adapter.node

interface NodeFooterImp {
    val footerNode: com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode?
}
