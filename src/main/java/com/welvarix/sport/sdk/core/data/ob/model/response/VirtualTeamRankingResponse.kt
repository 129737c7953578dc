package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

// 其他积分榜
data class VirtualTeamRankingResponse(
    val forecast: List<Int>,                                                    //预测 int 0无效，1失败，2侯补，3晋级
    val form: Int, //状态：int 0-逆势上升，1-稳定，2-跌势，3- 棒极了，4- 好，5-糟糕透顶
    val name: String,                                                              //战队名字
    val number: String,                                                            //积分
    val star: String                                                              //头像
) : Serializable
