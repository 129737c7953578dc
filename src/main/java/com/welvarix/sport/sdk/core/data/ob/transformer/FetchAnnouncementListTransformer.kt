/*
 * Turns an announcement response into an AnnouncementUiModel, using the request's marquee flag to
 * choose how the untyped response is read. For a marquee request, a list of announcements is
 * joined into one numbered text line. Otherwise, a detail response is regrouped into info entries,
 * one per notice link, each holding its market details.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementDetailListResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.AnnouncementListResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import com.welvarix.sport.sdk.core.network.utils.millisecondsToMMddHHmmTextByCalendar

class FetchAnnouncementListTransformer :
    ResponseTransformer<IAnnouncementRequest, Any, AnnouncementUiModel> {

    override fun transform(
        request: IAnnouncementRequest,
        response: Any,
        fromNetwork: Boolean
    ): AnnouncementUiModel {
        // The cast is unchecked, so any other IAnnouncementRequest implementation makes transform
        // throw ClassCastException before either branch runs.
        val r = request as AnnouncementRequest.Request
        return if (r.marquee) {
            @Suppress("UNCHECKED_CAST")
            val result = response as List<AnnouncementListResponse>
            // Each entry gets a 1-based prefix and entries are joined with no separator, e.g. "
            // A&nbsp;B " and "C" give "1.A B2.C". Trimming runs before the &nbsp; replacement, so
            // an &nbsp; at either edge stays as a space.
            result.mapIndexed { index, value ->
                "${index + 1}." + value.context.trim().replace("&nbsp;", " ")
            }.fold(StringBuilder()) { acc, s -> acc.append(s) }
                .toString().let { AnnouncementUiModel(it, platformIdentifier = PlatformIdentifier.OB) }
        } else {
            // A null nl leaves componentList empty, so the model still comes back with an empty
            // detail list rather than failing.
            val result = response as AnnouncementDetailListResponse
            val componentList = mutableListOf<AnnouncementUiModel.AnnouncementInfo>()
            // 处理每个 NoticeLink
            result.nl?.forEach { noticeLink ->
                val details = mutableListOf<AnnouncementUiModel.AnnouncementInfo.Detail>()

                // 处理每个 Market
                noticeLink.mtl?.forEach { market ->
                    details.add(
                        AnnouncementUiModel.AnnouncementInfo.Detail(
                            content = "${market.noticeType}",
                            key = market.context,
                            id = market.id,
                            time = market.sendTimeOther?.toLongOrNull()?.millisecondsToMMddHHmmTextByCalendar() ?: "",
                            date = market.sendTime,
                            isTop = market.isTop
                        )
                    )
                }

                // Every notice link yields one info entry, even when its mtl is null or empty; in
                // that case detail is an empty list. Inside each detail, time falls back to an
                // empty string when sendTimeOther is null or is not a whole number.
                componentList.add(
                    AnnouncementUiModel.AnnouncementInfo(
                        id = "${noticeLink.net}",
                        name = noticeLink.nen,
                        detail = details
                    )
                )
            }
            // The text argument is empty because only the marquee branch fills it; detail carries
            // the content here.
            AnnouncementUiModel("", detail = componentList, platformIdentifier = PlatformIdentifier.OB)
        }
    }

}
