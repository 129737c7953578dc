/*
 * Carries the paging, bill type, status code and start/end time filters for one order-list query,
 * with the status codes kept as companion constants.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.order

/**
 * billsStatus 取值见 TYPE_ALL / TYPE_DONE / TYPE_ING / TYPE_CLOSE
 */
class OrderRequest(
    var pageIndex:Int,
    var pageSize:Int,
    var billsType:Int,
    var billsStatus:Int,
    var billsStartTime:String,
    var billsEndTime:String
) {
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_DONE = 1
        const val TYPE_ING = 2
        const val TYPE_CLOSE = 3
    }
}
