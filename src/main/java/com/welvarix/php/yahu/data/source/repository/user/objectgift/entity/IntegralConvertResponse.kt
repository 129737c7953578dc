/*
 * Carries one points-exchange record from the queryOrderOne reply: the item, quantity and points
 * spent, receiver contact details and address, status, and the shipment carrier and tracking
 * number.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class IntegralConvertResponse(
    val address: String,
    val imageUrl: String,
    val phoneNumber: String,
    val pointRecordType: Int,
    val points: String,
    val pointsId: Int,
    val receiverName: String,
    val remark: String,
    val rewardName: String,
    val rewardQuantity: Int,
    val rewardSpecification: String,
    val spendType: Int,
    val status: Int,
    val title: String,
    val updateTimeStr: String,
    val shipmentCompany: String,
    val shipmentNumber: String
)  : BaseProguard
