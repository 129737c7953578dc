/*
 * Adds an expanded flag, true by default, to tree nodes.
 */
package com.welvarix.php.yahu.ui.widget.adapter.node

abstract class BaseExpandNode : BaseNode() {
    var isExpanded: Boolean = true
}
