// Stand-in for BRV (com.drake.brv, not served): an item that gives the adapter its stable id
// (used when the adapter has stable ids).
package com.drake.brv.item

interface ItemStableId {
    fun getItemId(): Long
}
