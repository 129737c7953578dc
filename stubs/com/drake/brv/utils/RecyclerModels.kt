// Stand-in for BRV (com.drake.brv.utils, not served): RecyclerView.setModels, the function form of
// the models property that some callers use.
package com.drake.brv.utils

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}
