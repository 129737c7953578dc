package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

// 杯赛积分榜
data class VirtualTeamRankingSoccerGroupResponse(
    val groupId: String,                                                          //英文字母A-I，当前组
    val sVirtualSportXZTeamRankingDetailPOList: List<XZTeamRankingDetail>? = listOf() //球队数据
) : Serializable
