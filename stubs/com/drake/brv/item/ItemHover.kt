// Stand-in for BRV (com.drake.brv, not served): marks an item as a hover (pinned header) item.
// The stand-in adapter keeps the flag and the hover listener but draws no pinned header.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
