/*
 * Immutable header values for a topic: icon, description and participant count.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

data class RecommendTopicHeader(

    //图标
    val topIcon : String ,

   //话题描述
    val topicDetail : String,

    //参与人数
    val joinCount : Int

)
