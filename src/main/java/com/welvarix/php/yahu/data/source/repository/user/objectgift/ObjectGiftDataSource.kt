/*
 * Declares the contract for reading physical-gift exchange data as RxJava Flowables: a filtered
 * list, a points-exchange record and a gift detail. The last two are looked up by an id and type
 * pair.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift

import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.IntegralConvertResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftDetailResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftRequest
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftResponse

import io.reactivex.Flowable

interface ObjectGiftDataSource {
    fun fetchObjectGifts(request: ObjectGiftRequest): Flowable<ObjectGiftResponse>

    fun fetchIntegralConvert(id: String, type: String): Flowable<IntegralConvertResponse>

    fun fetchObjectGiftDetail(id: String, type:String): Flowable<ObjectGiftDetailResponse>
}
