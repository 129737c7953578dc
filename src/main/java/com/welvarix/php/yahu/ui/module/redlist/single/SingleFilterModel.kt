/*
 * One wheel option: a position index (default 2) and a label, which toString returns on its own.
 */
package com.welvarix.php.yahu.ui.module.redlist.single

import java.io.Serializable

data class SingleFilterModel(val index: Int = 2, val value: String) : Serializable {
    constructor(value: String) : this(2, value)

    override fun toString(): String {
        return value
    }
}
