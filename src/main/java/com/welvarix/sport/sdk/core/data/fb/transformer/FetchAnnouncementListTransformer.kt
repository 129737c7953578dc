/*
 * Turns an announcement fetch result into an AnnouncementUiModel tagged for the FB platform, in
 * one of two shapes chosen by the request's fetchTop10 flag. The top-ten path flattens a list of
 * records into a single numbered marquee string. The other path maps a paged AnnouncementResponse
 * into per-record info entries plus page numbers. A response matching neither shape yields an
 * empty marquee and no details.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.AnnouncementResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper

class FetchAnnouncementListTransformer : ResponseTransformer<IAnnouncementRequest, Any, AnnouncementUiModel> {
    override fun transform(request: IAnnouncementRequest, response: Any, fromNetwork: Boolean): AnnouncementUiModel {
        // The cast is unchecked, so any other IAnnouncementRequest implementation throws
        // ClassCastException here.
        val requestCast = request as AnnouncementRequest.Request
        val announcementList = StringBuilder("")
        return if (requestCast.fetchTop10) {
            // Because of type erasure this only checks that the response is a List; the element
            // types are not checked until each record is read.
            val responseCast = response as? List<AnnouncementResponse.Record> ?: return AnnouncementUiModel(
                marquee = "",
                platformIdentifier = PlatformIdentifier.FB
            )
            // Records are numbered from 1 and joined by single spaces with none trailing: "A " and
            // "B&nbsp;C" give "[1]A [2]B C". Trimming runs before the replace, so a leading or
            // trailing &nbsp; still ends up as a space.
            responseCast.forEachIndexed { index, item ->
                announcementList.append("[${index + 1}]${item.co.trim().replace("&nbsp;", " ")}")
                if (index != responseCast.size - 1) announcementList.append(" ")
            }
            return AnnouncementUiModel(marquee = announcementList.toString(), platformIdentifier = PlatformIdentifier.FB)
        } else if (response is AnnouncementResponse) {
            val infoList = mutableListOf<AnnouncementUiModel.AnnouncementInfo>()
            // A null records list leaves infoList empty, but the page count is still computed
            // below. Each record becomes one info entry holding exactly one Detail, with id passed
            // in both the first and third positions and pt converted through TimeZoneHelper.
            response.records?.forEach {
                val detailList = mutableListOf<AnnouncementUiModel.AnnouncementInfo.Detail>()
                detailList.add(
                    AnnouncementUiModel.AnnouncementInfo.Detail(
                        it.id,
                        it.co,
                        it.id,
                        TimeZoneHelper.convertTimestampToShanghaiTime(it.pt),
                        null,
                        0
                    )
                )

                infoList.add(
                    AnnouncementUiModel.AnnouncementInfo(
                        id = it.id,
                        name = it.ti,
                        detail = detailList
                    )
                )
            }

            // 计算总页数
            val pagesize = if (response.total % response.size == 0) {
                // This is ceiling division: a total of 45 with size 10 gives 45 / 10 = 4 plus a
                // remainder, so 5 pages, while a total of 40 gives exactly 4.
                response.total / response.size
            } else {
                response.total / response.size + 1
            }

            return AnnouncementUiModel(
                marquee = "",
                detail = infoList,
                currentPageNumber = response.current,
                totalPages = pagesize,
                pageSize = response.size,
                platformIdentifier = PlatformIdentifier.FB
            )
        } else {
            return AnnouncementUiModel(
                marquee = "",
                platformIdentifier = PlatformIdentifier.FB
            )
        }
    }
}
