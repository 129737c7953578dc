/*
 * Bundles four optional wrapped ranking results into one Serializable holder, so soccer league,
 * cup group, cup knockout and other-sport tables can travel together.
 */
package com.welvarix.sport.sdk.core.data.ob.model.response

import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import java.io.Serializable

/**
 * Every field defaults to null, so a caller sets only the views it has; soccerFinal groups its
 * knockout lists under String keys.
 */
data class VirtualTeamRanking(
    val soccer: OBHttpResult<List<VirtualTeamRankingSoccerResponse>>? = null,                      //足球积分榜视图
    val soccerGroup: OBHttpResult<List<VirtualTeamRankingSoccerGroupResponse>>? = null,                 //杯赛积分榜
    val soccerFinal: OBHttpResult<Map<String, List<VirtualTeamRankingSoccerFinalResponse>>>? = null,            //杯赛赛淘汰赛接口
    val others: OBHttpResult<List<VirtualTeamRankingResponse>>? = null                                 //其他球类积分榜列表
) : Serializable
