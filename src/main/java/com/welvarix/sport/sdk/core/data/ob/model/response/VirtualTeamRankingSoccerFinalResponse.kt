package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

// 杯赛赛淘汰赛接口
data class VirtualTeamRankingSoccerFinalResponse(
    val awayName: String,                                                      //客队简称
    val awayNameCode: String,                                                  //客队代码
    val awayScore: String,                                                     //客队比分
    val homeName: String,                                                      //主队简称
    val homeNameCode: String,                                                  //主队代码
    val homeScore: String,                                                     //主队比分
    val isSecond: String,                                                    //是否是第二场淘汰赛
    val phase: String,                                                          //阶段：int 1-4分别是："1/8决赛", "1/4决赛", "半决赛", "决赛"
    val tournamentId: String                                                   //赛季id
) : Serializable
