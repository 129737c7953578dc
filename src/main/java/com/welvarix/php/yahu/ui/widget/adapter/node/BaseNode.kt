/*
 * Observable tree node base whose subclasses supply children, possibly null.
 */
package com.welvarix.php.yahu.ui.widget.adapter.node

import androidx.databinding.BaseObservable

abstract class BaseNode : BaseObservable(){
    abstract val childNode: List<BaseNode>?
}
