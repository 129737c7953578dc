// Stand-in for BRV (com.drake.brv, not served): an item told its index in the adapter's list each
// time the list is set.
package com.drake.brv.item

interface ItemPosition {
    var itemPosition: Int
}
