// Stand-in for BRV (com.drake.brv, not served): the directions a divider is drawn in.
package com.drake.brv.annotaion

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
