// Stand-in for BRV (com.drake.brv, not served by any registry): an item that expands into its
// sublist. Besides the group fields it carries `key` and `isLiveGroup`, which every implementer in
// the app overrides. The adapter (BindingAdapter) inserts or removes the sublist.
package com.drake.brv.item

interface ItemExpand {
    /** Group index the app assigns; the adapter does not change it. */
    var itemGroupPosition: Int

    /** Whether the sublist is shown right after this item. */
    var itemExpand: Boolean

    /** Children shown while expanded (they may themselves be ItemExpand). */
    var itemSublist: List<Any?>?

    var isLiveGroup: Boolean

    var key: String
}
