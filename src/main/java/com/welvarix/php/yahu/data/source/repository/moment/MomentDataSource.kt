package com.welvarix.php.yahu.data.source.repository.moment

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentCommentListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentFollowFansListResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentHomeResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicDetailResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUploadImgResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteTheme
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteThemeBean
import io.reactivex.Flowable
import okhttp3.MultipartBody

/**
 * 朋友圈数据源抽象接口
 */
interface MomentDataSource {
    
    /**
     * 图片上传
     */
    fun uploadImage(body: MultipartBody): Flowable<MomentUploadImgResponse>
    
    /**
     * 获取首页数据
     */
    fun getHomeInfo(id: String): Flowable<MomentHomeResponse>
    
    /**
     * 获取指定首页详情
     */
    fun getHomeDetail(id: String): Flowable<MomentHomeResponse>
    
    /**
     * 提交投票
     */
    fun submitVote(items: ArrayList<String>): Flowable<List<VoteThemeBean>>
    
    /**
     * 发布朋友圈
     */
    fun publishCircle(
        content: String,
        imgUrl: String?,
        videoUrl: String?,
        videoImg: String?,
        topicId: String?,
        vote: VoteTheme?
    ): Flowable<NullData>
    
    /**
     * 朋友圈点赞/取消点赞
     */
    fun likeCircle(circleId: String, isLike: Boolean): Flowable<NullData>
    
    /**
     * 获取用户任务
     */
    fun getTasks(): Flowable<List<MomentTaskBean>>
    
    /**
     * 完成&领取任务
     */
    fun completeTask(id: String, userTaskId: String?): Flowable<NullData>
    
    /**
     * 更新用户头像
     */
    fun updatePortrait(portraitUrl: String): Flowable<NullData>
    
    /**
     * 查询用户信息
     */
    fun getUserInfo(loginName: String): Flowable<MomentUserInfoResponse>
    
    /**
     * 更新用户昵称
     */
    fun updateNickname(nickname: String): Flowable<NullData>
    
    /**
     * 动态点赞/取消点赞
     */
    fun toggleCircleLike(circleId: String, isLike: Boolean): Flowable<NullData>
    
    /**
     * 动态点赞状态变更
     */
    fun setCircleLike(circleId: String, isLike: Boolean): Flowable<NullData>
    
    /**
     * 获取关注/粉丝列表
     */
    fun getFollowFansList(otherUserId: String, type: Int, pageNum: Int, pageSize: Int): Flowable<MomentFollowFansListResponse>
    
    /**
     * 关注/取消关注
     */
    fun followUser(beUserId: String, isFollow: Boolean): Flowable<NullData>
    
    /**
     * 评论点赞
     */
    fun likeComment(commentId: String, isLike: Boolean): Flowable<NullData>
    
    /**
     * 回复
     */
    fun addReply(circleId: String, content: String, beUserId: String?): Flowable<NullData>
    
    /**
     * 评论
     */
    fun addComment(circleId: String, content: String, beUserId: String?): Flowable<NullData>
    
    /**
     * 获取话题详情
     */
    fun getTopicDetail(topicId: Int, pageNum: Int, pageSize: Int): Flowable<MomentTopicDetailResponse>
    
    /**
     * 举报用户
     */
    fun reportUser(reasonId: String?, reportReason: String?, msgContent: String, beUserId: String): Flowable<NullData>
    
    /**
     * 获取首页列表
     */
    fun getHomeList(pageNum: Int, pageSize: Int): Flowable<MomentHomeResponse>
    
    /**
     * 获取版块内容
     */
    fun getBoardPage(boardId: Int, pageNum: Int, pageSize: Int): Flowable<MomentHomeResponse>
    
    /**
     * 获取用户动态内容
     */
    fun getDynamicList(userId: String?, type: Int, pageNum: Int, pageSize: Int): Flowable<MomentDynamicListResponse>
    
    /**
     * 获取评论内容
     */
    fun getCommentList(circleId: String, pageNum: Int, pageSize: Int): Flowable<MomentCommentListResponse>
    
    /**
     * 获取话题条目
     */
    fun getTopicList(): Flowable<List<MomentTopicBean>>
    
    /**
     * 获取版块首页
     */
    fun getBoardHome(boardId: Int, pageNum: Int, pageSize: Int): Flowable<MomentHomeResponse>
    
    /**
     * 朋友圈状态变更
     */
    fun updateCircleStatus(circleId: String, type: Int): Flowable<NullData>
    
    /**
     * 删除朋友圈
     */
    fun deleteCircle(circleId: String): Flowable<NullData>
    
    /**
     * 分享朋友圈
     */
    fun markCircleRead(circleId: String): Flowable<NullData>
    
    /**
     * 举报动态或评论
     */
    fun reportDynamic(id: String, reportReason: String?, isDynamic: Boolean): Flowable<NullData>
}
