/*
 * Builds the request that chooses whether marquee and detailed announcements are wanted.
 */
package com.welvarix.sport.sdk.core.data.ob.model.request

import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import java.io.Serializable

class AnnouncementRequest {
    companion object {
        /**
         * @param marquee 跑马灯公告
         * @param detail 详细公告
         * */
        @JvmStatic
        @JvmOverloads
        fun createAnnouncementRequest(marquee: Boolean = true, detail: Boolean = false) =
            Request(marquee, detail)
    }

    /**
     * Built directly, both flags default to false; only the factory defaults marquee to true.
     */
    data class Request(var marquee: Boolean = false, var detail: Boolean = false) : Serializable,
        IAnnouncementRequest
}
