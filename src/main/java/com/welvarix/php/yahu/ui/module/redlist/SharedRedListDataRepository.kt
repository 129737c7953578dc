/*
 * Holds two process-wide mutable values that any code may read or change.
 */
package com.welvarix.php.yahu.ui.module.redlist

object SharedRedListDataRepository{
    var defaultValue: String = "0"

    var cachedId: Int? = null
}
