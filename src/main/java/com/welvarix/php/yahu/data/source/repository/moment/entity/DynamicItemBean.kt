package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * 动态
 */
data class DynamicItemBean(
    val id: String,//动态id
    val userId: String,    //用户id
    val userName: String,    //用户名
    val userLevel: Int,    //用户Vip等级
    val isPaise: String,    //是否点赞
    val isPaiseList: List<String>?,    //点赞人列表
    val type: Int,//1官方发布
    val nickName: String,    //昵称
    val headUrl: String,    //头像url
    val content: String,    //内容
    val commentCount: Int,    //评论数
    val praiseCount: Int,    //点赞数
    val status: String,        //状态
    val createTime: Long,    //创建时间
    val showTime: String,    //显示时间
    val videoPath: String,  //视频地址
    val videoImg: String,  //视频截图
    val imagePath: String,  //图片地址
    val imageList: MutableList<String>,
    val circleSort: Int,       //排序
    val hot: Int,       //热门度
    val bright: Int,       //推荐置顶度
    val topicId: String,       //话题id
    val topicTitle: String,       //话题标题
    val voteThemes: MutableList<VoteThemeBean>?       //投票
) : BaseProguard {
    /**
     * True only when type is exactly 1, the code marked as official publish on the type field;
     * every other value, including 0 or an unrecognised code, yields false, so callers treat it as
     * not official.
     */
    fun isOfficialPublish() = type == 1


}
