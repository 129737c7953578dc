/*
 * Implements the object-gift data source by getting an ObjectGiftService from BaseRepository's
 * getApiService on each call. Each Retrofit Flowable is passed through CommonResponseTransformer,
 * which turns the ResponseInfo wrapper into the bare payload type the interface promises. Callers
 * reach one shared instance through the companion object.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift

import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.IntegralConvertResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftDetailResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftRequest
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftResponse
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer

import io.reactivex.Flowable

class ObjectGiftRepository : BaseRepository(), ObjectGiftDataSource {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * single instance and later reads reuse it.
         */
        val instance by lazy {
            createInstance()
        }

        private fun createInstance(): ObjectGiftRepository {
            return ObjectGiftRepository()
        }
    }

    override fun fetchObjectGifts(request: ObjectGiftRequest): Flowable<ObjectGiftResponse> {
        return getApiService(ObjectGiftService::class.java)
            .queryObjectGiftList(request).compose(CommonResponseTransformer())
    }

    override fun fetchIntegralConvert(id: String, type: String): Flowable<IntegralConvertResponse> {
        // The id and type pair is wrapped in a new ObjectGiftRequest with named arguments, so
        // callers never build the request themselves.
        return getApiService(ObjectGiftService::class.java)
            .queryIntegralConvert(ObjectGiftRequest(type = type, id = id)).compose(CommonResponseTransformer())
    }

    override fun fetchObjectGiftDetail(id: String, type:String): Flowable<ObjectGiftDetailResponse> {
        return getApiService(ObjectGiftService::class.java)
            .queryObjectGiftDetail(ObjectGiftRequest(type = type, id = id)).compose(CommonResponseTransformer())
    }
}
