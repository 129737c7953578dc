/*
 * Holds one page of order-list results: the paging fields give position and totals, pageContents
 * holds groups that each pair a key with its DataBean entries, and itemType exposes viewType
 * through MultiItemEntity.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.order

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OrderListResponse(
    var pageNumber: Int,
    var size: Int,
    var totalRecords: Int,
    var totalPages: Int,
    var pageContents: List<OrderBean>,
    var viewType: Int
) : MultiItemEntity {
    /**
     * Copied once at construction, so assigning viewType afterwards leaves itemType unchanged.
     */
    override val itemType: Int = viewType

    data class OrderBean(
        var key: String,
        var data: List<DataBean>
    )

    data class DataBean(
        var id:String,
        var billType:Int,
        var billStatusStr:String,
        var billsDateTime:String,
        var title:String,
        var amount:String,
        var giftAmount:String,
        var source:String,
        var billStatus:Int,
        var depositBill:Boolean
    )
}
