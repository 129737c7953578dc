// Stand-in for StateLayout (com.drake.statelayout, not served by any registry): the states a
// StateLayout shows.
package com.drake.statelayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }
