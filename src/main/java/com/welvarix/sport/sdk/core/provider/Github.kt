/*
 * Holds two library page addresses as compile-time string constants, each named by a short
 * acronym.
 */
package com.welvarix.sport.sdk.core.provider

object Github {
    // https://github.com/liangjingkanji/BRV
    const val BRV = "https://github.com/liangjingkanji/BRV"

    //https://github.com/CymChad/BaseRecyclerViewAdapterHelper
    const val BRVAH = "https://github.com/CymChad/BaseRecyclerViewAdapterHelper"
}
