// Stand-in for BRV (com.drake.brv, not served): global settings. modelId is the data-binding
// variable id that BindingAdapter sets to each item's model before onBind runs.
package com.drake.brv.utils

object BRV {
    /** Data-binding variable id for the model; -1 sets none. */
    var modelId: Int = -1
}
